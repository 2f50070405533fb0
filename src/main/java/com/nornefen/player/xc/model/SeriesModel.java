/*
 * Describes one series both as a Realm row and as a Gson target, and it can also travel as a
 * Serializable. JSON names fill most fields directly; two annotations map different JSON keys onto
 * fields. The favourite and recent flags and the season and episode positions sit beside the
 * server data on the same object, so writing the object back stores them together with it.
 */
package com.nornefen.player.xc.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A series of the playlist (get_series), with its favourite and recent state and the season and
 * episode last watched.
 */
public class SeriesModel extends RealmObject implements Serializable {
    /**
     * series_id is the Realm primary key, so it is what identifies a stored series; two objects
     * with the same id describe the same row.
     */
    @PrimaryKey
    private String series_id;
    private String name;
    /**
     * The JSON key "cover" fills stream_icon, so the field can be renamed in Java without breaking
     * the parse as long as the annotation stays.
     */
    @SerializedName("cover")
    private String stream_icon;
    private String plot;
    private String cast;
    private String genre;
    private String releaseDate;
    private String last_modified;
    private float rating;
    private String category_id;
    private String category_name;
    private String tmdb;
    /**
     * The JSON key "youtube_trailer" fills this field; any other key name is ignored by Gson for
     * it.
     */
    @SerializedName("youtube_trailer")
    private String youtube;
    /**
     * These fields carry no JSON annotation and are set through setters, so they hold app state
     * rather than server data.
     */
    private boolean is_favorite;
    private boolean is_recent;
    private long recent_mil;
    /**
     * Season and episode last watched; both default to 0 until a setter runs, the same value a
     * stored first position would have.
     */
    private int season_pos;
    private int episode_pos;

    public String getSeries_id() {
        return series_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public float getRating() {
        return rating;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getTmdb() {
        return tmdb;
    }

    public String getYoutube() {
        return youtube;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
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
