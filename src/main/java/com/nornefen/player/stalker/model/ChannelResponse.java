/*
 * Unwraps the ChannelData held in js and converts each Channel into an EPGChannel for the rest of
 * the player. Both getChannels and getTotal_items treat a missing js as no data rather than
 * failing.
 */
package com.nornefen.player.stalker.model;

import com.nornefen.player.parent.parentmodel.EPGChannel;

import java.util.ArrayList;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class ChannelResponse {
    private ChannelData js;

    public ChannelData getChannelData() {
        return js;
    }

    /** The portal's channels as the store's rows; null without data. */
    public List<EPGChannel> getChannels() {
        // An empty data list passes this check and yields an empty list, not null.
        if (js == null || js.getData() == null) {
            return null;
        }
        List<EPGChannel> channels = new ArrayList<>();
        for (Channel channel : js.getData()) {
            EPGChannel epgChannel = new EPGChannel();
            epgChannel.setStream_id(channel.getId());
            epgChannel.setName(channel.getName());
            epgChannel.setStream_icon(channel.getLogo());
            epgChannel.setCategory_id(channel.getTv_genre_id());
            epgChannel.setCmd(channel.getCmd());
            epgChannel.setTv_archive(channel.getArchive());
            epgChannel.setEpg_channel_id(channel.getXmltv_id());
            // parseInt throws NumberFormatException on null, blank or non-numeric text, so the
            // fallback also covers a missing number.
            try {
                epgChannel.setNum(Integer.parseInt(channel.getNumber()));
            } catch (NumberFormatException e) {
                // Falls back to the 1-based position. If the third channel has number "abc",
                // size() is 2 here, so it gets 3. That value may duplicate another channel's
                // parsed number.
                epgChannel.setNum(channels.size() + 1);
            }
            channels.add(epgChannel);
        }
        return channels;
    }

    public int getTotal_items() {
        return js == null ? 0 : js.getTotal_items();
    }

    @Override
    public String toString() {
        return decode("ScKit-d61b3657801dc6ee6235df864ce91a5e0b66d8ff7acb60bf1b26cf43db1353be", "ScKit-84add6aad16e5a1f") +
                js +
                '}';
    }
}
