/*
 * A non-cancelable variant of ExitDlgFragment. newInstance fills the parent's package-private text
 * fields with the caller's subscription title and description, plus localized continue and cancel
 * labels. setButtonClickListener adapts this class's listener to the parent's, so the parent's
 * button handlers drive it.
 */
package com.nornefen.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.parentmodel.WordModels;

/**
 * Shows the account's subscription state and what to do next, with continue and cancel.
 */
public class DescriptionDlgFragment extends ExitDlgFragment {

    public interface ButtonClickListener {
        void onContinueClick();

        void onCancelClick();
    }

    /** playlistSize is the caller's own: the dialog only shows the two texts. */
    public static DescriptionDlgFragment newInstance(Context context, String subscription, String description, int playlistSize) {
        WordModels wordModels = GetSharedInfo.getWordModel(context);
        DescriptionDlgFragment fragment = new DescriptionDlgFragment();
        fragment.title = subscription;
        fragment.description = description;
        fragment.ok = wordModels.getStr_continue();
        fragment.cancel = wordModels.getCancel();
        return fragment;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        // The parent's ok button maps to onContinueClick. The listener must be set before a button
        // is pressed, as the parent's handlers call it directly.
        setOkButtonClickListener(new OkButtonClickListener() {
            @Override
            public void onOkClick() {
                listener.onContinueClick();
            }

            @Override
            public void onCancelClick() {
                listener.onCancelClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches no longer dismiss the dialog, so only continue or
        // cancel closes it.
        setCancelable(false);
    }
}
