/*
 * Offers a SeasonMiddlewareData accessor with no backing field, plus a fixed decoded toString.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonMiddlewareResponse implements Serializable {


    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-195fa81c3f4667cd1ff4043372b7b7484bcc1bd4d0dd62769b246493dcf1bec5407b4c934ddbb9693cab36cb9e7562b2", "ScKit-9f5c79e911084b4c");
    }

    /**
     * Always null, so callers must check the result before calling getSeasonModels on it.
     */
    public SeasonMiddlewareData getSeasonData() {
        return null;
    }
}
