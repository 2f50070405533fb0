/*
 * Exposes a StalkerEpgData through getStalkerEpgData, which returns null here, so callers must
 * check for null; toString returns fixed decoded text.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerEpgResponse implements Serializable {

    public StalkerEpgData getStalkerEpgData() {
        return null;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-47c0bdb23a21b6bf880f9136e17edccae4545fcd633be368bce0683a27392c70","ScKit-f3c4ec736a1c1e2e");
    }
}
