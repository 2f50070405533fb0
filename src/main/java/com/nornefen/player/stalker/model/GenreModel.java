/*
 * Pairs a genre id with its title. The constructor sets both, though both fields stay public and
 * writable afterward.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class GenreModel implements Serializable {
    public String id;
    public String title;

    public GenreModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The output wraps id and title each in single quotes and ends with a brace; null values
        // print as null.
        final StringBuilder sb = new StringBuilder(decode("ScKit-d45afc8fe023624b47eba87aba47db67", "ScKit-894e1096b0805f5d"));
        sb.append(id).append('\'');
        sb.append(decode("ScKit-81e2943f07440f3c6287325deff69609", "ScKit-894e1096b0805f5d")).append(title).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
