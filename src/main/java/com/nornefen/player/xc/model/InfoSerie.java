/*
 * Groups seasons, episodes and an untyped info value into one serializable holder; its fields are
 * public, so they can be read or replaced directly as well as through the accessors.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class InfoSerie implements Serializable {
    /**
     * Both collections start as empty objects, so a fresh instance returns non-null values from
     * these getters until a setter passes null.
     */
    public List<Season> seasons = new ArrayList<Season>();
    public ListEpisode episodes = new ListEpisode();

    /**
     * Typed as Object and given no setter, so only direct field assignment changes it; toString
     * prints it through its own toString.
     */
    public Object info;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-d49e1f13219ddeb93e1ab2793ca539637e62581dc84d571a29c7563b39bcfe23", "ScKit-02d7e4c870c5c660"));
        sb.append(seasons);
        sb.append(StringDecoder.decode("ScKit-5763bbed2ab2495656a505a85b331f4e", "ScKit-02d7e4c870c5c660")).append(episodes);
        sb.append(StringDecoder.decode("ScKit-09e00d997ac790523f59121f7f6ba746", "ScKit-02d7e4c870c5c660")).append(info);
        sb.append('}');
        return sb.toString();
    }

    public ListEpisode getEpisodes() {
        return episodes;
    }

    public Object getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setEpisodes(ListEpisode episodes) {
        this.episodes = episodes;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }
}
