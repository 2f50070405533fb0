/*
 * Represents one entry with start and stop timestamps in seconds; isCurrent converts both through
 * Utils.getDateCurrentTimeZone using the shared PurpleApp.fromTimeZone and PurpleApp.time_zone
 * settings and compares them with the present moment, so changing those globals changes the answer
 * for every entry.
 */
package com.nornefen.player.stalker.model;

import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerEpgModel implements Serializable {
    private long start_timestamp;
    private long stop_timestamp;

    public boolean isCurrent() {
        // Current wall-clock time in epoch milliseconds, with no zone conversion applied to it.
        long c_time = Calendar.getInstance().getTime().getTime();
        // The entry's timestamps are in seconds. Both bounds are converted from
        // PurpleApp.fromTimeZone to PurpleApp.time_zone, so a change to one must be mirrored in
        // the other.
        long start = Utils.getDateCurrentTimeZone(getStart_timestamp() * 1000, PurpleApp.fromTimeZone, PurpleApp.time_zone);
        long end = Utils.getDateCurrentTimeZone(getStop_timestamp() * 1000, PurpleApp.fromTimeZone, PurpleApp.time_zone);
        // Both bounds are inclusive: for a start of 1000 s and a stop of 4600 s, the converted
        // values of 1,000,000 ms and 4,600,000 ms themselves count as current.
        return c_time >= start && c_time <= end;
    }



    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-cd07abaaf96efd129566bde4eb778b894ee866c6484ec213448f34d597fa79f60bfa76513a609894cff9839df049df7831dd8274f7462829b591bd1043fa47638bc60e3278f4c92d11cee0f18d993b4915aaf54076949503c9992595a7707671474499d5ae367578e75ad1483f587cd5d875987784a59da6073e9ae8cf46f9abe67e3f9350d384317a5dc73fe1ce1c8105261600e2cb091d046bd7e5e7f4591fdaef2afc608c31082470bf21c2908337a265e6278df2b1249122276cfb97a12358efd0899ae7ef24fba2686557af78ba538b724e1f7fb2b58a4a0527cd7054c3","ScKit-6409be26881a3db9");
    }

    /**
     * Like the other string and int getters here apart from the timestamps and getDate, this
     * returns a fixed null or zero, so callers must allow for null.
     */
    public String getCh_id() {
        return null;
    }

    public String getDate() {
        // The result is built only from two fixed decoded strings and null, so it does not depend
        // on this entry's fields.
        return Utils.formateDateFromstring(StringDecoder.decode("ScKit-7a97153575ddc82b609476c065779a7d929a79f463e6cff4da639db26ad6c73a","ScKit-6409be26881a3db9"), StringDecoder.decode("ScKit-36de7cce57da43d4cae18ad86549fa95","ScKit-6409be26881a3db9"), null);
    }

    public String getDescr() {
        return null;
    }

    public int getDuration() {
        return 0;
    }

    public String getId() {
        return null;
    }

    public int getMark_archive() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public int getOpen() {
        return 0;
    }

    public String getReal_id() {
        return null;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public String getT_time() {
        return null;
    }

    public String getT_time_to() {
        return null;
    }

    public String getTime() {
        return null;
    }

    public String getTime_to() {
        return null;
    }
}
