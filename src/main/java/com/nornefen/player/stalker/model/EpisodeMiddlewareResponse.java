/*
 * Holds no state, and getEpisodeData returns null on every call, so a chained call such as
 * getEpisodeData().getEpisodeModels() throws NullPointerException.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeMiddlewareResponse implements Serializable {

    public EpisodeMiddlewareData getEpisodeData() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-6d075dcdde82c1f1df1d7da4ce9c963a74566056fd4320ed46db3eefaf54a2b5e07033a7ef991ceecb911030510f69b4", "ScKit-b0ccaf2f4718db36");
    }
}
