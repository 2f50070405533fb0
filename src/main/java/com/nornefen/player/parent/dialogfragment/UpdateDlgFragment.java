/*
 * Shows a message with caller-supplied ok and cancel labels and no title. Ok calls the listener's
 * onUpdate only when the dialog was created with updateAvailable true; otherwise ok, like cancel,
 * just closes it.
 */
package com.nornefen.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Says whether a newer version is out; with one, ok leads to the update.
 */
public class UpdateDlgFragment extends DialogFragment {
    private Context context;
    private String message, ok, cancel;
    /**
     * Set once by newInstance; it decides whether ok does anything besides close.
     */
    private boolean updateAvailable;
    private OnUpdateAvailableListener listener;

    public interface OnUpdateAvailableListener {
        void onUpdate();
    }

    public static UpdateDlgFragment newInstance(Context context, String message, String ok, String cancel, boolean updateAvailable) {
        UpdateDlgFragment fragment = new UpdateDlgFragment();
        fragment.context = context;
        fragment.message = message;
        fragment.ok = ok;
        fragment.cancel = cancel;
        fragment.updateAvailable = updateAvailable;
        return fragment;
    }

    public void setOnUpdateAvailableListener(OnUpdateAvailableListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> {
                    if (updateAvailable) {
                        // The listener has to be set before ok is pressed when an update is
                        // available.
                        listener.onUpdate();
                    }
                })
                .setNegativeButton(cancel, null)
                .create();
    }
}
