/*
 * A Realm-stored, serializable movie keyed by stream_id. It combines the source's list data with
 * local state: the favourite flag, the recent flag and its time, and a time and pro pair.
 * RecyclerVodAdapter reads is_favorite to colour the name yellow and to pick the favourite or
 * unfavourite callback on a long click.
 */
package com.nornefen.player.xc.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A movie of the playlist, as the server lists it (get_vod_streams) or as the M3U file gives it,
 * with its favourite, recent and resume state.
 */
public class MovieModel extends RealmObject implements Serializable {
    /**
     * Realm's primary key, so no two stored movies share a stream_id.
     */
    @PrimaryKey
    private String stream_id;
    private String name;
    private String stream_icon;
    /**
     * rating and added have only getters, so they keep the value the source gave.
     */
    private String rating;
    private String added;
    private String category_id;
    private String category_name;
    /**
     * The JSON key container_extension fills this field through Gson's SerializedName, so code
     * reads it with getExtension.
     */
    @SerializedName("container_extension")
    private String extension;
    private String url;
    private String tmdb_id;
    private boolean is_favorite;
    /**
     * is_recent and recent_mil have setters here but no getters.
     */
    private boolean is_recent;
    private long recent_mil;
    private long time;
    private int pro;

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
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

    public String getRating() {
        return rating;
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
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

    public void setRecent_mil(long recent_mil) {
        this.recent_mil = recent_mil;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }
}
