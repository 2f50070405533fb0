package com.nornefen.player.xc.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A live stream as get_live_streams lists it.
 */
public class LiveModel extends RealmObject {
    @PrimaryKey
    private String id;

    public String getId() {
        return id;
    }
}
