/*
 * Shows a full-screen dialog built from a custom layout with a title, a description and two
 * buttons whose texts come from newInstance. Either button dismisses the dialog and then calls the
 * matching method of the listener set through setOkButtonClickListener, so that listener has to be
 * set before the buttons are used.
 */
package com.nornefen.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.R;

/**
 * Asks whether to leave the app; a button closes the dialog, then tells the listener.
 */
public class ExitDlgFragment extends DialogFragment {
    /**
     * Package-private so subclasses such as DescriptionDlgFragment can fill them directly in their
     * own factory.
     */
    String title, description, ok, cancel;
    private OkButtonClickListener listener;

    public interface OkButtonClickListener {
        void onOkClick();

        void onCancelClick();
    }

    public static ExitDlgFragment newInstance(String title, String description, String ok, String cancel) {
        ExitDlgFragment fragment = new ExitDlgFragment();
        fragment.title = title;
        fragment.description = description;
        fragment.ok = ok;
        fragment.cancel = cancel;
        return fragment;
    }

    public void setOkButtonClickListener(OkButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's full-screen dialog style; setStyle has to run in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        ((TextView) view.findViewById(R.id.txt_description)).setText(description);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok.setText(ok);
        btn_cancel.setText(cancel);
        btn_ok.setOnClickListener(v -> {
            // Dismissed before the callback, so the listener runs with the dialog already closed;
            // the cancel button below keeps the same order.
            dismiss();
            listener.onOkClick();
        });
        btn_cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancelClick();
        });
        // Focus starts on the ok button, so a remote or keyboard lands there first.
        btn_ok.requestFocus();
        return view;
    }
}
