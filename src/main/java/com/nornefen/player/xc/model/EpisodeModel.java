/*
 * A Realm-stored, serializable episode keyed by its id. For server playback, the play screen joins
 * id and container_extension with the saved server and login. M3U episodes carry their full url
 * and are looked up in the store by series and season name.
 */
package com.nornefen.player.xc.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * One episode: of a series from the server (get_series_info), or an M3U item with its series and
 * season names.
 */
public class EpisodeModel extends RealmObject implements Serializable {
    /**
     * Realm's primary key, so no two stored episodes share an id. The same value is the episode id
     * used to build the server stream address.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String container_extension;
    private String url;
    private String stream_icon;
    private String category_name;
    private String series_name;
    private String season_name;
    private EpisodeInfoModel info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeason_name() {
        return season_name;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public void setInfo(EpisodeInfoModel info) {
        this.info = info;
    }
}
