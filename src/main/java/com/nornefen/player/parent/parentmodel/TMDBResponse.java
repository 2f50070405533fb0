/*
 * Holds one title's details: image paths, an id and imdb_id, language, overview text, release
 * date, runtime and average vote. Any code can write the fields directly, and the getters only
 * read them back.
 */
package com.nornefen.player.parent.parentmodel;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class TMDBResponse implements Serializable {

    /**
     * Fields keep Java defaults, 0 or null, until something writes them.
     */
    public String backdrop_path;
    public int id;
    public String imdb_id;
    public String original_language;
    public String overview;
    public String poster_path;
    public String release_date;
    public int runtime;
    public float vote_average;

    /**
     * Only getBackdrop_path and getOverview replace null with an empty string; the other string
     * getters may return null.
     */
    public String getBackdrop_path() {
        return backdrop_path == null ? "" : backdrop_path;
    }

    public int getId() {
        return id;
    }

    public String getImdb_id() {
        return imdb_id;
    }

    public String getOriginal_language() {
        return original_language;
    }

    public String getOverview() {
        return overview == null ? "" : overview;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public String getRelease_date() {
        return release_date;
    }

    public int getRuntime() {
        return runtime;
    }

    public float getVote_average() {
        return vote_average;
    }

    @Override
    public String toString() {
        // Each string field is appended as stored, so a null one prints as the text null.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-fec7d725ecf45624a6044d6de40c00280e6ae25b5aa3bc544f6da9b5f9ac0102", "ScKit-2fd9ae501bcae94c"));
        sb.append(backdrop_path).append('\'').append(StringDecoder.decode("ScKit-d6d7733516187b94f8331c0a849799c9", "ScKit-2fd9ae501bcae94c"));
        sb.append(id);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-79b293b95048c0f974323cfe4e35f981", "ScKit-2fd9ae501bcae94c"));
        sb.append(imdb_id).append('\'').append(StringDecoder.decode("ScKit-0507ba7c8d354e9ca577552c2f539e6c3acc6215384e532ad4b444b46b9800fb", "ScKit-2fd9ae501bcae94c"));
        sb.append(original_language).append('\'').append(StringDecoder.decode("ScKit-c27edccd3020aa0c78d3abc5d9869844", "ScKit-2fd9ae501bcae94c"));
        sb.append(overview).append('\'').append(StringDecoder.decode("ScKit-3b2d8b43aae2ce3c976c4ec4df010bfa", "ScKit-2fd9ae501bcae94c"));
        sb.append(poster_path).append('\'').append(StringDecoder.decode("ScKit-99585682d73b3cc2bab2727ffb0938d1fffea896ef6bcbcb05771e484549d39d", "ScKit-2fd9ae501bcae94c"));
        sb.append(release_date).append('\'').append(StringDecoder.decode("ScKit-d204b499230cb01dae7299aebb04cddc", "ScKit-2fd9ae501bcae94c"));
        // Numbers use Java's default text form: a runtime of 120 appends 120, and a vote_average
        // of 7.5f appends 7.5.
        sb.append(runtime);
        sb.append(StringDecoder.decode("ScKit-6d767bd11b2714a8796ebbfbe7dd1834", "ScKit-2fd9ae501bcae94c"));
        sb.append(vote_average);
        sb.append('}');
        return sb.toString();
    }
}
