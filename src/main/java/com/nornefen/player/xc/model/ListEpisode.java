package com.nornefen.player.xc.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The episodes of a series (the "episodes" object of get_series_info): season number to its
 * episodes.
 */
public class ListEpisode extends HashMap<String, List<Episode>> {

    /** The seasons that have episodes here, in the given order; never null. */
    public List<Season> getListSerieDisp(List<Season> seasons) {
        List<Season> available = new ArrayList<>();
        if (seasons != null) {
            for (Season season : seasons) {
                if (!getEpisodesBySaison(season.getSeason_number()).isEmpty()) {
                    available.add(season);
                }
            }
        }
        return available;
    }

    /** The episodes of one season; never null. */
    public List<Episode> getEpisodesBySaison(int season) {
        List<Episode> episodes = get(String.valueOf(season));
        return episodes == null ? new ArrayList<>() : episodes;
    }
}
