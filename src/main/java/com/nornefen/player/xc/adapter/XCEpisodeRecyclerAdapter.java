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
import com.nornefen.player.xc.model.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The episodes of one season, each named after its series and season. The callback's flag is
 * false on focus and true on a click, which plays the episode.
 */
public class XCEpisodeRecyclerAdapter extends RecyclerView.Adapter<XCEpisodeRecyclerAdapter.EpisodeHolder> {
    private final Context context;
    private List<EpisodeModel> episodeModels;
    private final String series_name;
    private String season_name;
    private final Function3<EpisodeModel, Integer, Boolean, Unit> listener;

    public XCEpisodeRecyclerAdapter(Context context, List<EpisodeModel> episodeModels, String series_name, String season_name,
                                    Function3<EpisodeModel, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.episodeModels = episodeModels;
        this.series_name = series_name;
        this.season_name = season_name;
        this.listener = listener;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels, String season_name) {
        this.episodeModels = episodeModels;
        this.season_name = season_name;
        notifyDataSetChanged();
    }

    static class EpisodeHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        EpisodeHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        EpisodeModel episode = episodeModels.get(position);
        holder.txt_name.setText(series_name + " " + season_name + " - " + episode.getTitle());
        Glide.with(context).load(episode.getStream_icon()).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(episode, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(episode, position, true));
    }

    @Override
    public int getItemCount() {
        return episodeModels == null ? 0 : episodeModels.size();
    }
}
