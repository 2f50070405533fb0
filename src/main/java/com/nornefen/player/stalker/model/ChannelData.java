/*
 * Wraps a page of channels: a list of Channel entries plus a total count, which ChannelResponse
 * unwraps.
 */
package com.nornefen.player.stalker.model;

import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class ChannelData {
    /**
     * This count is read separately from data, so it need not equal data's size; nothing here
     * checks one against the other.
     */
    private int total_items;
    private List<Channel> data;

    public int getTotal_items() {
        return total_items;
    }

    public List<Channel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return decode("ScKit-64aeb18b05bb1a8e8ced0be2803e0c8ebf349fdd08c4d25cd275fbceb77d493a", "ScKit-8ec87853ee51f176") + total_items +
                decode("ScKit-3c07db65c1857f0b58573d41a57c195e", "ScKit-8ec87853ee51f176") + data +
                '}';
    }
}
