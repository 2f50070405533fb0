/*
 * Holds no state, and getData returns null on every call, so no EpisodeItemData is ever reached
 * through it.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeItemResponse implements Serializable {

    public EpisodeItemData getData() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-a57613be7d69ce4f882ea4f53dc19b1c75c15f87cb2a986c0debd36caeb30bdd", "ScKit-189fe5cd0017ec0a");
    }
}
