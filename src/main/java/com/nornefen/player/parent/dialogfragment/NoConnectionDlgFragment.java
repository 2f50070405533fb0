/*
 * Reports a playlist load failure, showing the caller's message under a localized no-connection
 * title. Retry runs the Kotlin callback set through setOnRetryClickListener, and cancel only
 * closes the dialog. Both buttons close it, as AlertDialog buttons do by default.
 */
package com.nornefen.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.parentmodel.WordModels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Says that the playlist could not be loaded, with a retry.
 */
public class NoConnectionDlgFragment extends DialogFragment {
    private Context context;
    private String message;
    /**
     * A Kotlin no-argument function, so Kotlin callers can pass a lambda; Java callers must return
     * Unit.INSTANCE.
     */
    private Function0<Unit> retryListener;

    public static NoConnectionDlgFragment newInstance(Context context, String message) {
        NoConnectionDlgFragment fragment = new NoConnectionDlgFragment();
        fragment.context = context;
        fragment.message = message;
        return fragment;
    }

    public void setOnRetryClickListener(Function0<Unit> retryListener) {
        this.retryListener = retryListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WordModels words = GetSharedInfo.getWordModel(context);
        return new AlertDialog.Builder(context)
                .setTitle(words.getNo_connection())
                .setMessage(message)
                .setPositiveButton(words.getRetry(), (dialog, which) -> retryListener.invoke())
                .setNegativeButton(words.getCancel(), null)
                .create();
    }
}
