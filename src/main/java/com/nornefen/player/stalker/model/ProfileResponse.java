/*
 * Wraps one ProfileModel in the field js and returns it through getProfile.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class ProfileResponse implements Serializable {

    private ProfileModel js;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-c63fb8e5abd53d7d7f1f57b44324b9bfcdba160cd4fae94ae839d96aea6896eb", "ScKit-1ea1cc9b990f288b"));
        // Delegates to ProfileModel.toString, which ignores field values, or prints null when js
        // is unset.
        sb.append(js);
        sb.append('}');
        return sb.toString();
    }

    public ProfileModel getProfile() {
        return js;
    }
}
