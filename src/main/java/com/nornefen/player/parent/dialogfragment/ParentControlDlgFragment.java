/*
 * Changes the parental PIN in a full-screen form with old, new and confirm fields. Ok stores the
 * new PIN and closes only when three checks pass: the old entry equals the stored PIN, the new one
 * is not empty, and the confirmation matches. Any other case shows the localized incorrect-PIN
 * toast and keeps the form open.
 */
package com.nornefen.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.WordModels;

/**
 * Changes the parental PIN: the old one first, then the new one twice.
 */
public class ParentControlDlgFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WordModels words = GetSharedInfo.getWordModel(requireContext());
        PreferenceHelper preferenceHelper = new PreferenceHelper(requireContext());
        View view = inflater.inflate(R.layout.dialog_parent_control, container, false);
        EditText et_old = view.findViewById(R.id.et_old_pin);
        EditText et_new = view.findViewById(R.id.et_new_pin);
        EditText et_confirm = view.findViewById(R.id.et_confirm_pin);
        et_old.setHint(words.getPut_pin_code());
        et_confirm.setHint(words.getConfirm_password());
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setText(words.getOk());
        btn_ok.setOnClickListener(v -> {
            String pin = et_new.getText().toString();
            // With no PIN stored yet, the stored value is the default "0000", so that is what the
            // old field must hold.
            if (!et_old.getText().toString().equals(preferenceHelper.getSharedPreferenceParentPassword())
                    || pin.isEmpty() || !pin.equals(et_confirm.getText().toString())) {
                Toast.makeText(requireContext(), words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The toast path returns before this line, so a failed attempt never changes the
            // stored PIN.
            preferenceHelper.setSharedPreferenceParentPassword(pin);
            dismiss();
        });
        return view;
    }
}
