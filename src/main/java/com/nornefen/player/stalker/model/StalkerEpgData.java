/*
 * Describes a page of StalkerEpgModel entries with page, selection and total counters; each getter
 * here returns a fixed value, zero for every counter and null for the list.
 */
package com.nornefen.player.stalker.model;

import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerEpgData {


    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-3a2fa3261ff69ce9ca1787aeed62064b6dd83775da703ab2f0eb872be3e041a81472c791f3c5ad697c46186225fcdc151a2103f27e978da3669dc46be582a3a576993011b7b8278d11d1c911852c69c5","ScKit-539c4dd5e38eb5cd");
    }

    public int getCur_page() {
        return 0;
    }

    /**
     * Callers must check for null before iterating.
     */
    public List<StalkerEpgModel> getData() {
        return null;
    }

    public int getSelected_item() {
        return 0;
    }

    public int getTotal_items() {
        return 0;
    }
}
