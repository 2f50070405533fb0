package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.xc.model.MovieModel;

import java.util.List;

/**
 * The movies of a category: poster and name, favourites marked. A click opens a movie, a long
 * click adds it to or removes it from the favourites. The listener is set after construction, so
 * the click and focus hooks tell it instead of the base's callback.
 */
public class RecyclerVodAdapter extends CardRecyclerAdapter<MovieModel> {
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
        super(context, movieModels, R.layout.item_card, null);
        this.selectedPosition = selectFirst ? 0 : -1;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<MovieModel> movieModels) {
        setItems(movieModels);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(CardHolder holder, MovieModel model, int position) {
        holder.txt_name.setText(model.getName());
        holder.txt_name.setTextColor(context.getResources().getColor(model.isIs_favorite() ? R.color.yellow : R.color.white));
        loadImage(holder.image_logo, model.getStream_icon());
        holder.itemView.setSelected(position == selectedPosition);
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
    protected void onClick(MovieModel model, int position) {
        itemClickListener.onItemClick(model, position);
    }

    @Override
    protected void onFocus(MovieModel model, int position, boolean hasFocus) {
        if (hasFocus) {
            itemClickListener.onFocusPosition(position);
        }
    }
}
