/*
 * Pairs a total item count with a list of SeasonStalker entries, both returned through getters.
 */
package com.nornefen.player.stalker.model;

import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonData {

    /**
     * Stored separately from data; nothing here checks that it matches the list's size.
     */
    private long total_items;
    private List<SeasonStalker> data;

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("ScKit-ce8953bcb5aa097348953a581228daf9cbf43199ebfd8fc4c87413c7625c7d8a", "ScKit-f77a467296a986d8")).append(total_items)
                .append(StringDecoder.decode("ScKit-6a246c5367f7dff3c0c95755ce83e8dc", "ScKit-f77a467296a986d8")).append(data)
                .append('}').toString();
    }

    public long getTotal_items() {
        return total_items;
    }

    public List<SeasonStalker> getData() {
        // Returns the held list itself, so changes made through it alter this object; the result
        // is null if the field was never set.
        return data;
    }
}
