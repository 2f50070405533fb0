/*
 * A plain serializable holder of one programme: the title, start and end as text, start and stop
 * as long values, and two int flags.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

/**
 * One programme of a channel's EPG (get_simple_data_table); the title is Base64.
 */
public class CatchUpEpg implements Serializable {
    private int epg_id;
    private String title;
    private String start;
    private String end;
    private long start_timestamp;
    private long stop_timestamp;
    private int now_playing;
    /**
     * Treated as a flag: only the value 1 shows the archive mark in the programme list.
     */
    private int has_archive;

    public int getEpg_id() {
        return epg_id;
    }

    public void setEpg_id(int epg_id) {
        this.epg_id = epg_id;
    }

    /**
     * Returned as stored. The programme list passes it through Utils.decode64String before showing
     * it.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(long stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public void setNow_playing(int now_playing) {
        this.now_playing = now_playing;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }
}
