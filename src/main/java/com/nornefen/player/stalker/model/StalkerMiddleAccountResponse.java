/*
 * Wraps one StalkerMiddleAccountModel under the field js, returned as is by getMiddleAccount and
 * null while js is unset.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerMiddleAccountResponse implements Serializable {
    private StalkerMiddleAccountModel js;

    @Override
    public String toString() {
        // Appends the nested model's own text, or "null" when js is unset, between a fixed decoded
        // prefix and a closing brace.
        return new StringBuilder(StringDecoder.decode("ScKit-622e320bb25bf28e0cf36dfd601d3180af42d17da872647885338fd376afda92e66b95fe530c8846150274a9d8d36d4f","ScKit-b114799433b1e2fc")).append(js).append('}').toString();
    }

    public StalkerMiddleAccountModel getMiddleAccount() {
        return js;
    }
}
