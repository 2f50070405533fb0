/*
 * Holds an account's mac and phone strings for StalkerAccountResponse; both are read through
 * getters, and the class has no setters.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerAccountModel implements Serializable {
    private String mac;
    private String phone;


    /**
     * Returns fixed decoded text that includes neither mac nor phone.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-c3e3e19bf927695bfe11084f2264c0339b0347e4b9916115fb3cffac55facdaf3814102655b35e5a7e3f4b54b9069a3c","ScKit-5c97873108acd905");
    }

    public String getMac() {
        return mac;
    }

    public String getPhone() {
        return phone;
    }
}
