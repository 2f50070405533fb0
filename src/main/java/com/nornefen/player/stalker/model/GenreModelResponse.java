/*
 * Returns the genre list held in js as given, so it is null when js was never set; toString shows
 * none of its entries.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class GenreModelResponse implements Serializable {
    private List<GenreModel> js;
    public List<GenreModel> getGenreModels() {
        return js;
    }

    @Override
    public String toString() {
        return decode("ScKit-f8b75fb28816b268a076d76d792f089411e83cb1381a28c81d1a82413cf4c8bd", "ScKit-42e77973e21b8996");
    }
}
