package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.xc.model.MovieModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's recent movies: poster and name. The callback is told false on focus and true
 * on a click.
 */
public class XCHomeVodRecyclerAdapter extends CardRecyclerAdapter<MovieModel> {

    public XCHomeVodRecyclerAdapter(Context context, List<MovieModel> movies, Function3<MovieModel, Integer, Boolean, Unit> listener) {
        super(context, movies, R.layout.item_card, listener);
    }

    public void setHomeMovies(List<MovieModel> movies) {
        setItems(movies);
    }

    @Override
    protected void bind(CardHolder holder, MovieModel movie, int position) {
        holder.txt_name.setText(movie.getName());
        loadImage(holder.image_logo, movie.getStream_icon());
    }
}
