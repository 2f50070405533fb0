/*
 * Offers a list of SeasonMiddlewareModel entries, but no field backs it.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonMiddlewareData implements Serializable {

    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-986c6376382d5c909e04dd164afedd4afb4ba8454b43cb54b593b8591871951ff0b8fd83f2060398e21f6d1cdaef80de82f59130f414d49d6d0e771ff0862b52", "ScKit-d02f7a9e28776a8f");
    }

    /**
     * Returns null in every case, so any caller iterating the result must check for null first.
     */
    public List<SeasonMiddlewareModel> getSeasonModels() {
        return null;
    }
}
