package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.parent.parentmodel.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The categories of a list screen, the chosen one marked. The callback's flag is false on focus
 * and true on a click (the user's choice).
 */
public class RecyclerVodCategoryAdapter extends CardRecyclerAdapter<CategoryModel> {
    private int selected;

    /** isLive, isM3u and isVod name the screen's kind; the list looks the same for each. */
    public RecyclerVodCategoryAdapter(Context context, List<CategoryModel> categoryModels, int selected, boolean isLive, boolean isM3u,
                                      boolean isVod, Function3<CategoryModel, Integer, Boolean, Unit> listener) {
        super(context, categoryModels, R.layout.item_text, listener);
        this.selected = selected;
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        setItems(categoryModels);
    }

    @Override
    protected void bind(CardHolder holder, CategoryModel model, int position) {
        holder.txt_name.setText(model.getName());
        holder.itemView.setSelected(position == selected);
    }

    @Override
    protected void onClick(CategoryModel model, int position) {
        selected = position;
        notifyDataSetChanged();
        super.onClick(model, position);
    }
}
