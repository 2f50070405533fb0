/*
 * Declares no fields. Each String and list getter returns null and isIs_episode returns false,
 * whatever the instance.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeMiddlewareModel  implements Serializable {

    public String getId() {
        return null;
    }

    public String getSeason_id() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getSeries_number() {
        return null;
    }

    public boolean isIs_episode() {
        return false;
    }

    /**
     * Returns null, not an empty list, so a for-each over the result throws NullPointerException.
     */
    public List<Integer> getSeries() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-6283a8d398d6f9850845515955a423687cd672bfad20ef92c1b9da38909985b6db0a28aff5e262d2559f4b2895fe64e701dc3ff884b8e240128717e47fbd65b6e53493dda5990d7d09fdaacd91bb128e714e47b7e7e1a61988f8e3d72e6a23f90117782cff2069ca6e73abf129fd32354399360fca03416c314647f003658397", "ScKit-3d3d240c8720dcd3");
    }
}
