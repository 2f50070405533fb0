/*
 * Carries a profile's id, name and default timezone. Nothing here assigns the private fields, so
 * they are read only through the getters.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class ProfileModel implements Serializable {
    private String default_timezone;
    private String id;
    private String name;
    @Override
    public String toString() {
        // Returns the same decoded text for every instance; no field values appear in it.
        return StringDecoder.decode("ScKit-a43821775778ef8c2c4ec55cd0d6083a51e4c927ca276025f10519b11352412556b9f95fb14ea202353b11a91c80c0cbd4c60f4b0ea634e83d319fdcb2978bbb", "ScKit-f006b7a5bb7b1323");
    }

    public String getDefault_timezone() {
        return default_timezone;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
