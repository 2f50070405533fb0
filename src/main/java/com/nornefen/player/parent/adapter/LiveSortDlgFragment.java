/*
 * Shows a list of strings, with or without a title, with one row checked. init stores the context,
 * items, title, start position and listener in fields, and onCreateDialog builds the dialog from
 * them, so init must run before the fragment is shown. A tap reports the tapped index and then
 * dismisses the fragment.
 */
package com.nornefen.player.parent.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * A single-choice list: the chosen position is handed to the listener and the dialog closes.
 */
public class LiveSortDlgFragment extends DialogFragment {
    protected Context context;
    protected List<String> items;
    protected String title;
    protected int position;
    protected OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static LiveSortDlgFragment newInstance(Context context, List<String> items, int position, OnSelectListener listener) {
        return init(new LiveSortDlgFragment(), context, items, null, position, listener);
    }

    /**
     * Generic so that a subclass can fill its own instance and get it back as its own type.
     */
    protected static <T extends LiveSortDlgFragment> T init(T fragment, Context context, List<String> items, String title,
                                                             int position, OnSelectListener listener) {
        fragment.context = context;
        fragment.items = items;
        fragment.title = title;
        fragment.position = position;
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return singleChoice(this, context, title, items, position, listener);
    }

    /** The single-choice dialog of a dialog fragment: a choice goes to the listener and closes it. */
    public static Dialog singleChoice(DialogFragment owner, Context context, String title, List<String> items, int position, OnSelectListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), position, (dialog, which) -> {
                    listener.onSelect(which);
                    // Dismissing through the fragment rather than the dialog removes the fragment
                    // as well.
                    owner.dismiss();
                })
                .create();
    }
}
