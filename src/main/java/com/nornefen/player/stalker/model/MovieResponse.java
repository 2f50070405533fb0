/*
 * Wraps one VodData in the field js and returns it through getVodData.
 */
package com.nornefen.player.stalker.model;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class MovieResponse {
    private VodData js;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-eb788b50564f55b4b4850b074c8f7919073fadbfb8fbb80338bbd7aac5dace5b", "ScKit-b73b1ee2926c78e5"));
        // A null js prints as the text null, since StringBuilder.append(Object) writes null
        // references that way.
        sb.append(js);
        sb.append('}');
        return sb.toString();
    }

    public VodData getVodData() {
        return js;
    }
}
