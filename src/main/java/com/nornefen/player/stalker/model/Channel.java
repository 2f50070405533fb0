/*
 * Holds one channel entry as plain fields read only through getters. ChannelResponse.getChannels
 * copies these values into EPGChannel rows, and uses number as the channel number when it parses
 * as an integer.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class Channel implements Serializable {
    /**
     * No setter or constructor assigns any field here, so each one keeps its Java default (null or
     * 0) unless something writes the fields directly.
     */
    private String id;
    private String logo;
    private String number;
    private String tv_genre_id;
    private String cmd;
    private String name;
    private int archive;
    private int status;
    private String xmltv_id;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getNumber() {
        return number;
    }

    public String getTv_genre_id() {
        return tv_genre_id;
    }

    public String getCmd() {
        return cmd;
    }

    public String getName() {
        return name;
    }

    public int getArchive() {
        return archive;
    }

    public int getStatus() {
        return status;
    }

    public String getXmltv_id() {
        return xmltv_id;
    }

    @Override
    public String toString() {
        // The arguments passed to decode are fixed, so the result never includes any field value.
        return decode("ScKit-4291dbbb541adec790712ef2f18741defaf3a57818e7dce5da33901fdb8c60a29b08589ff7598c1c8e27143ca4f4c3e5dbb82b197861bcd530538af48640b835760d8271b5d12ce4dce254b66c5e18349b970d0b3798f2e71a655d9bf6806c2ddc39c50f48d48671514fc9f7dcfb7a55f817e8dfe36cf0d4bd9502f17e8e1608ec8c794550121cdc56b095212a4bba4e", "ScKit-45b7ed8264917e41");
    }
}
