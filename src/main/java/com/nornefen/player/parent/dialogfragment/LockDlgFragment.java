/*
 * Shows a full-screen PIN entry and compares the typed digits with the password given to
 * newInstance. An empty entry, a match and a mismatch each call a different listener method. Only
 * a match dismisses the dialog, so after an empty or wrong entry it stays open for another try.
 */
package com.nornefen.player.parent.dialogfragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.parentmodel.WordModels;

/**
 * Asks for the parental PIN and checks it against the stored one.
 */
public class LockDlgFragment extends DialogFragment {
    private String password;
    private OnPinEventListener listener;

    public interface OnPinEventListener {
        void OnPinCorrect();

        void OnPinIncorrect();

        void OnPutPinCode();
    }

    public static LockDlgFragment newInstance(String password) {
        LockDlgFragment fragment = new LockDlgFragment();
        fragment.password = password;
        return fragment;
    }

    public void setOnPinEventListener(OnPinEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WordModels wordModels = GetSharedInfo.getWordModel(requireContext());
        View view = inflater.inflate(R.layout.dialog_pin, container, false);
        EditText et_pin = view.findViewById(R.id.et_pin);
        et_pin.setHint(wordModels.getPut_pin_code());
        // Number keypad with masked input, so the typed digits are not shown.
        et_pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setText(wordModels.getOk());
        btn_ok.setOnClickListener(v -> {
            String pin = et_pin.getText().toString();
            // Checked first, so an empty field reports OnPutPinCode rather than a mismatch.
            if (pin.isEmpty()) {
                listener.OnPutPinCode();
            } else if (pin.equals(password)) {
                // Closed before OnPinCorrect runs, so the listener acts with the PIN screen
                // already gone.
                dismiss();
                listener.OnPinCorrect();
            } else {
                listener.OnPinIncorrect();
            }
        });
        return view;
    }
}
