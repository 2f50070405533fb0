/*
 * Holds an id and cmd pair with getters only; toString passes constant arguments to decode and
 * includes neither field.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class CmdModel implements Serializable {
    private String id;
    private String cmd;
    public String getId() {
        return id;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        return decode("ScKit-99fcc65f04ed4a4b4ac87c27f887fa349f37a9f3d456c5b792ff6863e8d81c96", "ScKit-2b1b1b94948e8a11");
    }
}
