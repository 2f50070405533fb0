/*
 * A plain holder, not a Realm object, of a series name with an int season position and an int
 * episode position. Both stay 0 until they are set.
 */
package com.nornefen.player.xc.model;

/**
 * Where a series was left: its name, season and episode.
 */
public class ResumeSeriesModel {
    private String name;
    private int season_pos;
    private int episode_pos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }
}
