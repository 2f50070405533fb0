/*
 * Builds the live channel list from the live playlist items PurpleApp holds, on NetworkTask's
 * background thread. Items that EPGChannel.fromM3UItem turns into null are dropped and take no
 * number.
 */
package com.nornefen.player.xc.net;

import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.parentmodel.EPGChannel;

import iptv.m3u.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the playlist's live items that the app holds into channels, numbered from 1.
 */
public class FetchChannelsTask extends NetworkTask<Void, Void, List<EPGChannel>> {
    @Override
    protected List<EPGChannel> doInBackground() {
        List<EPGChannel> channels = new ArrayList<>();
        for (M3UItem item : PurpleApp.getInstance().getM3UChannelsItems()) {
            EPGChannel channel = EPGChannel.fromM3UItem(item);
            if (channel != null) {
                // Numbering from the list size keeps the numbers without gaps: items A, rejected,
                // B become channels 1 and 2.
                channel.setNum(channels.size() + 1);
                channels.add(channel);
            }
        }
        return channels;
    }
}
