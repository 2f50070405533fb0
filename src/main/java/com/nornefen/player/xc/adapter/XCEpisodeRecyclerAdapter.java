package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.xc.model.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The episodes of one season, each named after its series and season. The callback's flag is
 * false on focus and true on a click, which plays the episode.
 */
public class XCEpisodeRecyclerAdapter extends CardRecyclerAdapter<EpisodeModel> {
    private final String series_name;
    private String season_name;

    public XCEpisodeRecyclerAdapter(Context context, List<EpisodeModel> episodeModels, String series_name, String season_name,
                                    Function3<EpisodeModel, Integer, Boolean, Unit> listener) {
        super(context, episodeModels, R.layout.item_card, listener);
        this.series_name = series_name;
        this.season_name = season_name;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels, String season_name) {
        this.season_name = season_name;
        setItems(episodeModels);
    }

    @Override
    protected void bind(CardHolder holder, EpisodeModel episode, int position) {
        holder.txt_name.setText(series_name + " " + season_name + " - " + episode.getTitle());
        loadImage(holder.image_logo, episode.getStream_icon());
    }
}
