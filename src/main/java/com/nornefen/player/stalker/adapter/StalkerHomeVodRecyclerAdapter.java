package com.nornefen.player.stalker.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.stalker.model.Movie;

import java.util.List;

/**
 * The portal's recent movies on the home screen: poster and name; a click is reported by
 * position.
 */
public class StalkerHomeVodRecyclerAdapter extends CardRecyclerAdapter<Movie> {

    public StalkerHomeVodRecyclerAdapter(Context context, List<Movie> movies, OnItemClickListener listener) {
        super(context, movies, R.layout.item_card, clicks(listener));
    }

    @Override
    protected void bind(CardHolder holder, Movie movie, int position) {
        holder.txt_name.setText(movie.getName());
        loadImage(holder.image_logo, movie.getScreenshot_uri());
    }
}
