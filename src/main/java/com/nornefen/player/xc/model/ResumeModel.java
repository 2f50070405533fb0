/*
 * A plain holder, not a Realm object, of a movie's name, int progress and long last position.
 * tmdb_id has a setter but no getter.
 */
package com.nornefen.player.xc.model;

/**
 * Where a movie was left: its name, progress and position.
 */
public class ResumeModel {
    private String name;
    private int pro;
    private long last_position;
    private String tmdb_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public long getLast_position() {
        return last_position;
    }

    public void setLast_position(long last_position) {
        this.last_position = last_position;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }
}
