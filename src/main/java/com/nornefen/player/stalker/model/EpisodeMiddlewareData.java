/*
 * Has no fields, and getEpisodeModels returns null on every call, so callers iterating it must
 * check for null first.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeMiddlewareData implements Serializable {


    public List<EpisodeMiddlewareModel> getEpisodeModels() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-dc833c6237e9fe5590b904b766918e0f98ac0af0c78b7999719fc1fdee5fc930b688d3eb93c4da06c3c17b1a4530ccdc", "ScKit-7159da89bbf40d41");
    }
}
