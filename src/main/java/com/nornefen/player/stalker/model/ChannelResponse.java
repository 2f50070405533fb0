package com.nornefen.player.stalker.model;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

/**
 * The only state is js; getChannelData hands it back as is, so a null js reaches callers.
 */
public class ChannelResponse {
    private ChannelData js;

    public ChannelData getChannelData() {
        return js;
    }

    @Override
    public String toString() {
        // Concatenating a null js yields the text null, not an exception.
        return decode("ScKit-d61b3657801dc6ee6235df864ce91a5e0b66d8ff7acb60bf1b26cf43db1353be", "ScKit-84add6aad16e5a1f") +
                js +
                '}';
    }
}
