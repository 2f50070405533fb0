/*
 * Serializable holder for a time value kept in two forms, a numeric timestamp and a text time,
 * each set and read separately through plain getters and setters.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class ServerModel implements Serializable {

    /**
     * Starts at zero, so an instance whose timestamp was never set reports 0 rather than null.
     */
    private long timestamp_now = 0;
    /**
     * Stays null until setTime_now runs, and nothing keeps it consistent with timestamp_now.
     */
    private String time_now;

    @Override
    public String toString() {
        // Each value follows its label and a single quote, and a null time_now prints as null.
        return StringDecoder.decrypt("ScKit-45158f8cd37ac0f0838a47cb64eb18c3a3d73f5f97a146cb5d72641e11f6711d", "ScKit-c607aca3d2d43e78") + timestamp_now + '\'' +
                StringDecoder.decrypt("ScKit-0b65ed0191bad6083ee032dcc0687ab0", "ScKit-c607aca3d2d43e78") + time_now + '\'' +
                '}';
    }

    public String getTime_now() {
        return time_now;
    }

    public long getTimestamp_now() {
        return timestamp_now;
    }


    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public void setTimestamp_now(long timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

}
