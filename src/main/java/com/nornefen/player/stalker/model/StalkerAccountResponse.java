/*
 * Wraps one StalkerAccountModel under the field js and exposes it through getAccount, which
 * returns null while js is unset.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerAccountResponse implements Serializable {
    private StalkerAccountModel js;

    @Override
    public String toString() {
        // StringBuilder.append writes "null" when js is unset.
        return new StringBuilder(StringDecoder.decode("ScKit-9e8c4dfa3da4108ae5ad8a9f42d008f7784bc7e2f708e3b2a552affec392feb8","ScKit-681f6b77f52b2fd0")).append(js).append('}').toString();
    }

    public StalkerAccountModel getAccount() {
        return js;
    }
}
