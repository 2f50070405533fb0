/*
 * A single-choice dialog that reuses LiveSortDlgFragment's setup; newInstance hands init a new
 * instance of this class with the items, title, preselected position and listener.
 */
package com.nornefen.player.parent.dialogfragment;

import android.content.Context;

import com.nornefen.player.parent.adapter.LiveSortDlgFragment;

import java.util.List;

/**
 * A titled single-choice list (the external player, the update period).
 */
public class ExternalPlayerDlgFragment extends LiveSortDlgFragment {

    public static ExternalPlayerDlgFragment newInstance(Context context, List<String> items, String title, int position, OnSelectListener listener) {
        return init(new ExternalPlayerDlgFragment(), context, items, title, position, listener);
    }
}
