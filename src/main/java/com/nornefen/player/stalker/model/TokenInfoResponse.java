/*
 * Wraps one TokenModel under the field js and hands it out through getTokenModel, null while js is
 * unset.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class TokenInfoResponse implements Serializable {

    private TokenModel js;

    @Override
    public String toString() {
        // Appends js, or "null", after a fixed decoded prefix.
        return new StringBuilder(StringDecoder.decode("ScKit-b0d1649a81a187ee8830054e27763f5254b2209354787e30fb7520ad521c1d69","ScKit-ba67754dffae1459")).append(js).append('}').toString();
    }

    public TokenModel getTokenModel() {
        return js;
    }
}
