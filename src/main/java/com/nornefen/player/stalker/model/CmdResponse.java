/*
 * Wraps one CmdModel in the field js and exposes it through getCmdModel, which returns null when
 * js was never set.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class CmdResponse implements Serializable {

    private CmdModel js;

    public CmdModel getCmdModel() {
        return js;
    }

    @Override
    public String toString() {
        return decode("ScKit-0fa393bdbc70bf1109de618459dcba41", "ScKit-1af4c09874be6335") +
                js +
                '}';
    }
}
