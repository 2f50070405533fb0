/*
 * Holds four text fields about a media item, read and written through plain getters and setters,
 * and implements Serializable so instances can go through Java serialization. Only the plot getter
 * replaces null; the other getters return whatever was last set, null included.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class Info implements Serializable {
    private String movie_image;
    private String plot;
    private String rating;
    private String releasedate;

    @Override
    public String toString() {
        // Builds the text form from decoded fixed pieces, each followed by a field value and a
        // closing quote, in the order image, plot, release date, rating, then a closing brace.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-030e0aec89ef209f9d28adde686be72cbb24293c1e058818da027ea951fafc93", "ScKit-9dc94edd801e885a"));
        sb.append(movie_image).append('\'').append(StringDecoder.decode("ScKit-b325ee3c74d6b457d767be3e9453462f", "ScKit-9dc94edd801e885a"));
        sb.append(plot).append('\'').append(StringDecoder.decode("ScKit-23ccf0226ef38f0246261f2e35938a7a", "ScKit-9dc94edd801e885a"));
        sb.append(releasedate).append('\'').append(StringDecoder.decode("ScKit-af4d2ee268e1cf4005daf2e67c163ace", "ScKit-9dc94edd801e885a"));
        sb.append(rating).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getMovie_image() {
        return movie_image;
    }

    public String getPlot() {
        // A missing plot comes back as an empty string, while toString still prints the raw field,
        // null included.
        return plot == null ? "" : plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }
}
