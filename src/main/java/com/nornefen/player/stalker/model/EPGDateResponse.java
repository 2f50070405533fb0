/*
 * Holds no state, and getJs returns null on every call, so callers must handle a null date list.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EPGDateResponse implements Serializable {
    public List<EPGDateModel> getJs() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-5ff0201bd6c0969f9ed940147234a52e166421315d74487358c017c0bb84e58a", "ScKit-ee8cb263b3d129d3");
    }
}
