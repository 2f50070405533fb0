/*
 * Carries a single token string read through getToken; toString returns fixed decoded text and
 * does not include the token itself.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class TokenModel implements Serializable {
    private String token;


    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-b3f0307978e4c77d8973b64c6b7ded87bd5d8ae05b438c91b84416c1c9030d1d","ScKit-eb7ee9553767306d");
    }

    public String getToken() {
        return token;
    }
}
