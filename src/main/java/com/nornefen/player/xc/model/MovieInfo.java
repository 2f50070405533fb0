/*
 * A holder of one movie's details, all as strings. The fields have getters but no setters, so
 * nothing here changes them after they are filled.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

/**
 * The details of a movie in a get_vod_info answer.
 */
public class MovieInfo implements Serializable {
    private String cover_big;
    private String description;
    private String duration;
    private String genre;
    /**
     * Kept as the text the answer holds; no date parsing happens here.
     */
    private String releasedate;
    private String tmdb_id;
    private String youtube_trailer;

    public String getCover_big() {
        return cover_big;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }
}
