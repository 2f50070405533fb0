/*
 * Holds one catalogue entry as String fields plus two int flags and exposes them through getters,
 * a few of which replace missing or placeholder values with decoded fallback strings. An instance
 * is built either empty or through the fourteen-argument constructor. The only setters are for fav
 * and lock, though the public fields can also be written directly. toString prints the raw field
 * values, not the getter results.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Fields are public and also read through getters. Only the screenshot_uri, time, year and rate
 * getters substitute defaults; the rest return the raw value, which may be null. No constructor
 * sets fav or lock, so both stay 0 until setFav or setLock.
 */
public class Movie implements Serializable {
    public String id;
    public String name;
    public String time;
    public String year;
    public String cmd;
    public String added;
    /**
     * Kept as the raw string; getRate is the only place that normalises it.
     */
    public String rating_imdb;
    public String actors;
    public String category_id;
    public String description;
    public String director;
    /**
     * Raw value: getScreenshot_uri turns null into an empty string, but toString still prints it
     * unchanged.
     */
    public String screenshot_uri;
    /**
     * Held as a String, not a boolean; nothing in this class parses it.
     */
    public String is_series;
    public String tmdb_id;
    public int fav;
    public int lock;

    /**
     * The null test comes first and the || short-circuits on it, so the equalsIgnoreCase and
     * contains calls never run on null. Because && binds tighter than ||, the first condition
     * reads as null OR (not the first token AND empty). Token comparisons ignore case, while the
     * contains check is case-sensitive.
     */
    public String getRate(){
        // A missing or empty rating gives a fixed decoded value. A rating that neither matches the
        // first token nor contains the second gets a suffix appended. Anything else is returned
        // unchanged.
        if(rating_imdb == null || !rating_imdb.equalsIgnoreCase(StringDecoder.decode("ScKit-7b00117241fd740b50ba30bb2e8d8857", "ScKit-3db966b70326207a")) && rating_imdb.isEmpty())
            return StringDecoder.decode("ScKit-450738d98007fdaaedd26cef63790398", "ScKit-3db966b70326207a");
        else if(!rating_imdb.equalsIgnoreCase(StringDecoder.decode("ScKit-7b00117241fd740b50ba30bb2e8d8857", "ScKit-3db966b70326207a")) && !rating_imdb.contains(StringDecoder.decode("ScKit-0680b74893cb7ae1af7221ec8ef88a29", "ScKit-3db966b70326207a")))
            return (rating_imdb + StringDecoder.decode("ScKit-61ff4334cd82b1c0e8bcb2591cfd80da", "ScKit-3db966b70326207a"));
        else
            return rating_imdb;
    }

    /**
     * Always returns null because no field backs it, so callers must handle a null result.
     */
    public String getAge(){
        return null;
    }

    /**
     * Leaves every String field null and both ints 0, so the getters with fallbacks return their
     * decoded defaults until fields are assigned.
     */
    public Movie() {
    }

    /**
     * Parameters are not in field declaration order: year comes before time. All of them are
     * Strings, so swapped arguments still compile and silently land in the wrong fields.
     */
    public Movie(String actors, String added, String category_id, String cmd, String description, String director, String id, String name, String rating_imdb, String screenshot_uri, String year, String time, String is_series, String tmdb_id) {
        this.actors = actors;
        this.added = added;
        this.category_id = category_id;
        this.cmd = cmd;
        this.description = description;
        this.director = director;
        this.id = id;
        this.name = name;
        this.rating_imdb = rating_imdb;
        this.screenshot_uri = screenshot_uri;
        this.year = year;
        this.time = time;
        this.is_series = is_series;
        this.tmdb_id = tmdb_id;
    }

    public String getActors() {
        return actors;
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public int getFav() {
        return fav;
    }

    public String getId() {
        return id;
    }

    public String getIs_series() {
        return is_series;
    }

    public int getLock() {
        return lock;
    }

    public String getName() {
        return name;
    }

    public String getScreenshot_uri() {
        // Only null is replaced; an empty or blank URI is returned as it is.
        if (screenshot_uri == null)
            return "";
        return screenshot_uri;
    }

    public String getTime() {
        // Both placeholder tokens are matched ignoring case, and null is tested first so
        // equalsIgnoreCase never runs on it. Any other value is returned unchanged.
        if (time == null || time.equalsIgnoreCase(StringDecoder.decode("ScKit-7b00117241fd740b50ba30bb2e8d8857", "ScKit-3db966b70326207a")) || time.equalsIgnoreCase(StringDecoder.decode("ScKit-e6a4f1ed4a51817dc9846423567f08ee", "ScKit-3db966b70326207a")))
            return StringDecoder.decode("ScKit-392c43cba7be9e8c66a367c16621aab4", "ScKit-3db966b70326207a");
        return time;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getYear() {
        // Unlike getTime, only null and empty trigger the fallback, and that fallback is decoded
        // with a different key from the one used by getTime and getRate.
        if(year == null || year.isEmpty())
            return StringDecoder.decode("ScKit-f60441c086c7743de5bb4c55a3dd9b49", "ScKit-2ed2047dbd1c622b");
        return year;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so no fallbacks apply and
        // null fields print as the text null.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-665380e60870f49450f307d700a21d23", "ScKit-2ed2047dbd1c622b"));
        sb.append(actors).append('\'');
        sb.append(StringDecoder.decode("ScKit-fa7ebd0db4ed6ceef7c1affbeb860e92", "ScKit-2ed2047dbd1c622b")).append(added);
        sb.append('\'');
        // this slot always prints null
        sb.append(StringDecoder.decode("ScKit-46d8177d4b79297f21dbf41f27512b60", "ScKit-2ed2047dbd1c622b")).append((String) null);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-ae3283055c754b48ebfaf7e090d26684", "ScKit-2ed2047dbd1c622b")).append(category_id);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-c031715da06eaab1e7a41ac903a6ec45", "ScKit-2ed2047dbd1c622b")).append(cmd);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-5788078000a9632992ff35b9e6d06db5", "ScKit-2ed2047dbd1c622b")).append(description);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-2879a7d4ee07d7c0b9355e1c38c13003", "ScKit-2ed2047dbd1c622b")).append(director);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-ba3eeb367464b4db2dfd7b8ea6cf54cd", "ScKit-2ed2047dbd1c622b")).append(id);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-899d114f0e82e4f61bfbb3103779a56c", "ScKit-2ed2047dbd1c622b")).append(name);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-ba88cb3e893559a9812025be994f7a89", "ScKit-2ed2047dbd1c622b")).append(rating_imdb);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-4962e23c1f54e7d929515d3819b90a5cf22ea070a66fbc004136e176846835fe", "ScKit-2ed2047dbd1c622b")).append(screenshot_uri);
        sb.append('\'');
        sb.append(StringDecoder.decode("ScKit-f05fcf237109de1e25642c498871d738", "ScKit-2ed2047dbd1c622b")).append(year);
        sb.append('\'');
        // From time onward no quote character is appended after each value, unlike the fields
        // above; lock is the last value before the closing brace.
        sb.append(StringDecoder.decode("ScKit-c9b87fe6de37e12f2f416dea99e0e53e", "ScKit-2ed2047dbd1c622b")).append(time);
        sb.append(StringDecoder.decode("ScKit-c14f1c683469bc61960e1939ec66007d", "ScKit-2ed2047dbd1c622b")).append(is_series);
        sb.append(StringDecoder.decode("ScKit-cefcc1463a9797a96ea9c4a5ce0a212c", "ScKit-2ed2047dbd1c622b")).append(tmdb_id);
        sb.append(StringDecoder.decode("ScKit-0191a37e517f284a6311421c406ee5f3", "ScKit-64e749776989d758")).append(fav);
        sb.append(StringDecoder.decode("ScKit-e780cb1e45f6095d54c7b4b982e5909f", "ScKit-64e749776989d758")).append(lock);
        sb.append('}');
        return sb.toString();
    }
}
