/*
 * Wraps one SeasonData in the field js and returns it through getSeasonData.
 */
package com.nornefen.player.stalker.model;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonResponse {

    private SeasonData js;

    @Override
    public String toString() {
        // A null js prints as the text null before the closing brace.
        return new StringBuilder(StringDecoder.decode("ScKit-a9151c23e9e5299c33c8b8314b41e0b5bf89b5bc44c79be51ef5e89e5178cda6", "ScKit-11b3049ab9b34c10")).append(js).append('}').toString();
    }

    public SeasonData getSeasonData() {
        return js;
    }
}
