/*
 * Serializable holder for one episode's id, number, title, container extension, season and extra
 * info, read and written through matching getters and setters. No setter checks or converts its
 * value, so unset strings and info stay null and season stays 0.
 */
package com.nornefen.player.xc.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class Episode implements Serializable {
    private String id;
    private String episode_num;
    private String title;
    private String container_extension;
    private int season;
    /**
     * Typed as Object, so it keeps any value given to setInfo with no fixed structure; a reader
     * has to check its type before using it.
     */
    private Object info;

    @NonNull
    @Override
    public String toString() {
        // Each field follows a label built at run time by StringDecoder. The four string fields
        // are followed by a single quote but season and info are not, and null fields print as
        // null.
        return StringDecoder.decode("ScKit-006575ffd5321ec233f47e5303a09408", "ScKit-67bb7dd45a4229e9") +
                id + '\'' +
                StringDecoder.decode("ScKit-314a08cdcb2d5244d6c75352bd74b000", "ScKit-e9cb6e6e429cf44b") +
                episode_num + '\'' +
                StringDecoder.decode("ScKit-83a7111dd2e2ad106d41d41f917732c8", "ScKit-e9cb6e6e429cf44b") +
                title + '\'' +
                StringDecoder.decode("ScKit-005b1d10f1f530043af4434abdc41bad46636eedaee899fdc18307d58ab488e1", "ScKit-e9cb6e6e429cf44b") +
                container_extension + '\'' +
                StringDecoder.decode("ScKit-6ddace68f1ce6a785f8e3007ce0431a3", "ScKit-e9cb6e6e429cf44b") +
                season +
                StringDecoder.decode("ScKit-cd8a324647cd5422619a2689773e3477", "ScKit-e9cb6e6e429cf44b") + info +
                '}';
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public String getEpisode_num() {
        return episode_num;
    }

    public String getId() {
        return id;
    }

    public Object getInfo() {
        return info;
    }

    public int getSeason() {
        return season;
    }

    public String getTitle() {
        return title;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setEpisode_num(String episode_num) {
        this.episode_num = episode_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
