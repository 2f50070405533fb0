package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

/**
 * Channel declares no fields, so every instance is identical in state, and toString returns the
 * same decoded text whatever channel it stands for.
 */
public class Channel implements Serializable {

    public String getId() {
        return null;
    }

    public String getLogo() {
        return null;
    }

    public String getNumber() {
        return null;
    }

    public String getTv_genre_id() {
        return null;
    }

    public String getCmd() {
        return null;
    }

    public String getName() {
        return null;
    }

    public int getArchive() {
        return 0;
    }

    public int getStatus() {
        return 0;
    }

    public String getXmltv_id() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-4291dbbb541adec790712ef2f18741defaf3a57818e7dce5da33901fdb8c60a29b08589ff7598c1c8e27143ca4f4c3e5dbb82b197861bcd530538af48640b835760d8271b5d12ce4dce254b66c5e18349b970d0b3798f2e71a655d9bf6806c2ddc39c50f48d48671514fc9f7dcfb7a55f817e8dfe36cf0d4bd9502f17e8e1608ec8c794550121cdc56b095212a4bba4e", "ScKit-45b7ed8264917e41");
    }
}
