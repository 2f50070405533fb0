package com.nornefen.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.parentmodel.WordModels;

/**
 * Shows the account's subscription state and what to do next, with continue and cancel.
 */
public class DescriptionDlgFragment extends DialogFragment {
    private WordModels wordModels;
    private String subscription, description;
    private ButtonClickListener listener;

    public interface ButtonClickListener {
        void onContinueClick();

        void onCancelClick();
    }

    /** playlistSize is the caller's own: the dialog only shows the two texts. */
    public static DescriptionDlgFragment newInstance(Context context, String subscription, String description, int playlistSize) {
        DescriptionDlgFragment fragment = new DescriptionDlgFragment();
        fragment.wordModels = GetSharedInfo.getWordModel(context);
        fragment.subscription = subscription;
        fragment.description = description;
        return fragment;
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(subscription);
        ((TextView) view.findViewById(R.id.txt_description)).setText(description);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok.setText(wordModels.getStr_continue());
        btn_cancel.setText(wordModels.getCancel());
        btn_ok.setOnClickListener(v -> listener.onContinueClick());
        btn_cancel.setOnClickListener(v -> listener.onCancelClick());
        btn_ok.requestFocus();
        return view;
    }
}
