package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The categories of a list screen, the chosen one marked. The callback's flag is false on focus
 * and true on a click (the user's choice).
 */
public class RecyclerVodCategoryAdapter extends RecyclerView.Adapter<RecyclerVodCategoryAdapter.CategoryHolder> {
    private final Context context;
    private List<CategoryModel> categoryModels;
    private int selected;
    private final Function3<CategoryModel, Integer, Boolean, Unit> listener;

    /** isLive, isM3u and isVod name the screen's kind; the list looks the same for each. */
    public RecyclerVodCategoryAdapter(Context context, List<CategoryModel> categoryModels, int selected, boolean isLive, boolean isM3u,
                                      boolean isVod, Function3<CategoryModel, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.categoryModels = categoryModels;
        this.selected = selected;
        this.listener = listener;
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
        notifyDataSetChanged();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView txt_name;

        CategoryHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CategoryModel model = categoryModels.get(position);
        holder.txt_name.setText(model.getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(model, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
            listener.invoke(model, position, true);
        });
    }

    @Override
    public int getItemCount() {
        return categoryModels == null ? 0 : categoryModels.size();
    }
}
