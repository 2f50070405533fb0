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

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's recent movies: poster and name. The callback is told false on focus and true
 * on a click.
 */
public class XCHomeVodRecyclerAdapter extends RecyclerView.Adapter<XCHomeVodRecyclerAdapter.MovieHolder> {
    private final Context context;
    private List<MovieModel> movies;
    private final Function3<MovieModel, Integer, Boolean, Unit> listener;

    public XCHomeVodRecyclerAdapter(Context context, List<MovieModel> movies, Function3<MovieModel, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
    }

    public void setHomeMovies(List<MovieModel> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    static class MovieHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        MovieHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder holder, int position) {
        MovieModel movie = movies.get(position);
        holder.txt_name.setText(movie.getName());
        Glide.with(context).load(movie.getStream_icon()).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(movie, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(movie, position, true));
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }
}
