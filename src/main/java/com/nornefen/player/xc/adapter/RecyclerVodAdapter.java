package com.nornefen.player.xc.adapter;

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
import com.nornefen.player.xc.model.MovieModel;

import java.util.List;

/**
 * The movies of a category: poster and name, favourites marked. A click opens a movie, a long
 * click adds it to or removes it from the favourites.
 */
public class RecyclerVodAdapter extends RecyclerView.Adapter<RecyclerVodAdapter.VodHolder> {
    private final Context context;
    private List<MovieModel> movieModels;
    private int selectedPosition;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(MovieModel model, int position);

        void onFavClick(MovieModel model, int position);

        void onUnFavClick(MovieModel model, int position);

        void onFocusPosition(int position);
    }

    /** selectFirst: whether the first movie starts marked. */
    public RecyclerVodAdapter(Context context, List<MovieModel> movieModels, boolean selectFirst) {
        this.context = context;
        this.movieModels = movieModels;
        this.selectedPosition = selectFirst ? 0 : -1;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<MovieModel> movieModels) {
        this.movieModels = movieModels;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class VodHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        VodHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public VodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VodHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VodHolder holder, int position) {
        MovieModel model = movieModels.get(position);
        holder.txt_name.setText(model.getName());
        holder.txt_name.setTextColor(context.getResources().getColor(model.isIs_favorite() ? R.color.yellow : R.color.white));
        Glide.with(context).load(model.getStream_icon()).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                itemClickListener.onFocusPosition(position);
            }
        });
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(model, position));
        holder.itemView.setOnLongClickListener(v -> {
            if (model.isIs_favorite()) {
                itemClickListener.onUnFavClick(model, position);
            } else {
                itemClickListener.onFavClick(model, position);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return movieModels == null ? 0 : movieModels.size();
    }
}
