/*
 * Holds an account's end_date and mac strings, readable through getters with no setters; either
 * getter returns null while its field is unset.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerMiddleAccountModel implements Serializable {
    private String end_date;
    private String mac;

    public String getEnd_date() {
        return end_date;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Returns fixed decoded text that includes neither field.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-6977144a8e8f8bf06d761e794b9c2faf3eaaff76647895f7b0d13a1eb1b0792cf94dc8217247954a5e41f0e5295f98e12ac9049f45663f652fce08f94f36d5bb","ScKit-2bcf52cb85a5db18");
    }
}
