/*
 * Holds the catch-up programme entries of one response in a serializable list. The list starts
 * empty rather than null, but setEpg_listings stores whatever it is given, including null.
 */
package com.nornefen.player.xc.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class CatchUpEpgResponse implements Serializable {
    public List<CatchUpEpg> epg_listings=new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        // The text is a prefix built at run time by StringDecoder, then the list's own toString
        // and a closing brace; a null list prints as null.
        return StringDecoder.decode("ScKit-6088f2121bdb2baa4a6a5de0d21a605ca750c7a38ecf95da261055c76053d35dddf2a505f5051c82b65bea487495888f", "ScKit-03af821f39125337") + epg_listings +
                '}';
    }

    public List<CatchUpEpg> getEpg_listings() {
        return epg_listings;
    }

    public void setEpg_listings(List<CatchUpEpg> epg_listings) {
        this.epg_listings = epg_listings;
    }
}
