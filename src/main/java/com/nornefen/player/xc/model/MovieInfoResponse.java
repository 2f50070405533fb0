/*
 * Serializable wrapper around one MovieInfo, which callers can reach through the public field info
 * or through its getter and setter.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class MovieInfoResponse implements Serializable {
    public MovieInfo info;


    @Override
    public String toString() {
        // Appends info through its own toString, which prints null when unset, and then a closing
        // brace.
        return StringDecoder.decrypt("ScKit-29cce402187f4bf73fcd3ffdb4b8834d3abc6adf87caa8b66a276c61beeac821", "ScKit-221e9a9c8fa4e164") + info + '}';
    }

    public MovieInfo getInfo() {
        return info;
    }

    public void setInfo(MovieInfo info) {
        this.info = info;
    }
}
