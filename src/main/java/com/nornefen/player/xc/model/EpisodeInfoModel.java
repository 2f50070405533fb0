/*
 * Only setters are defined. An EpisodeModel holds one of these as its info.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

/**
 * The picture and plot of an episode.
 */
public class EpisodeInfoModel implements Serializable {
    private String movie_image;
    private String plot;

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }
}
