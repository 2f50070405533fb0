package com.nornefen.player.stalker.adapter;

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
import com.nornefen.player.stalker.model.Movie;

import java.util.List;

/**
 * The portal's recent movies on the home screen: poster and name; a click is reported by
 * position.
 */
public class StalkerHomeVodRecyclerAdapter extends RecyclerView.Adapter<StalkerHomeVodRecyclerAdapter.MovieHolder> {
    private final Context context;
    private final List<Movie> movies;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public StalkerHomeVodRecyclerAdapter(Context context, List<Movie> movies, OnItemClickListener listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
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
        Movie movie = movies.get(position);
        holder.txt_name.setText(movie.getName());
        Glide.with(context).load(movie.getScreenshot_uri()).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }
}
