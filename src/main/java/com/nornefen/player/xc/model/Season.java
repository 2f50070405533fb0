/*
 * Holds one season of a series as a serializable value: its name, number, cover, category name and
 * episode list. The constructors and setters fill it and the getters read it back, with no checks
 * on any value.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;
import java.util.List;

/**
 * A season of a series (get_series_info) with its episodes.
 */
public class Season implements Serializable {
    private String name;
    private int season_number;
    private String cover;
    private String category_name;
    /**
     * Stays null until setEpisodeModels is called; the getter hands back this same list, so a
     * caller that changes it changes the season.
     */
    private List<EpisodeModel> episodeModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeason_number() {
        return season_number;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }

    public Season() {
    }

    /**
     * Leaves category_name and episodeModels null, so callers set them afterwards.
     */
    public Season(String name, int season_number, String cover) {
        this.name = name;
        this.season_number = season_number;
        this.cover = cover;
    }
}
