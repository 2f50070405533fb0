/*
 * Holds a list of Movie items with a separate total_items count, which is stored independently and
 * need not match the list's size.
 */
package com.nornefen.player.stalker.model;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class VodData {
    private long total_items;
    private List<Movie> data;

    public VodData() {
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("ScKit-c8d71a16d7b3ca6909a2368a761f5c1857ff00aa99889d14a97d7a3ad45c65be","ScKit-0f7284d988ad6937")).append(total_items).append(StringDecoder.decode("ScKit-994fb6bd43acdfe5746d367e8ccc7b11","ScKit-0f7284d988ad6937")).append(data).append('}').toString();
    }

    public List<Movie> getData() {
        // A null list yields a fresh empty ArrayList on each call, so items added to it are not
        // kept.
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public long getTotal_items() {
        return total_items;
    }
}
