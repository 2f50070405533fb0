package com.nornefen.player.parent.helper;

/**
 * Told when a change to the store has been written.
 */
public interface RealmChangeItemListener {
    void onSuccess();
}
