package com.nornefen.player.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.parentmodel.CastModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A movie's cast: photo and name. The callback's flag is false on focus and true on a click.
 */
public class CastRecyclerAdapter extends RecyclerView.Adapter<CastRecyclerAdapter.CastHolder> {
    private final Context context;
    private List<CastModel> castModels;
    private final Function3<CastModel, Integer, Boolean, Unit> listener;

    public CastRecyclerAdapter(Context context, List<CastModel> castModels, Function3<CastModel, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.castModels = castModels;
        this.listener = listener;
    }

    public void setMovieData(List<CastModel> castModels) {
        this.castModels = castModels;
        notifyDataSetChanged();
    }

    static class CastHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        CastHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public CastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastHolder holder, int position) {
        CastModel castModel = castModels.get(position);
        holder.txt_name.setText(castModel.name);
        Glide.with(context).load(Constants.IMDB_IMAGE_PREF + castModel.profile_path).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(castModel, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(castModel, position, true));
    }

    @Override
    public int getItemCount() {
        return castModels == null ? 0 : castModels.size();
    }
}
