/*
 * Builds a read-only message dialog from stored state. The device id and key lines are always
 * shown. The expiry date and the chosen playlist's name are added only when an account info model
 * has been stored. Labels come from the stored language's words, and the single ok button just
 * closes the dialog.
 */
package com.nornefen.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.WordModels;

/**
 * The stored account: the device's id and key, the expiry date and the current playlist.
 */
public class AccountDlgFragment extends DialogFragment {
    private Context context;

    public static AccountDlgFragment newInstance(Context context) {
        AccountDlgFragment fragment = new AccountDlgFragment();
        fragment.context = context;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WordModels words = GetSharedInfo.getWordModel(context);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        AppInfoModel appInfo = preferenceHelper.getSharedPreferenceAppInfo();
        // Defaults to 0 when nothing is stored; it indexes the account's playlist list
        // (getResult).
        int position = preferenceHelper.getSharedPreferencePlaylistPosition();
        // Id and key default to empty strings when unset, so these lines then show a label with
        // nothing after it.
        StringBuilder account = new StringBuilder()
                .append(words.getMac_address()).append(": ").append(preferenceHelper.getSharedPreferenceDeviceID()).append('\n')
                .append(words.getDevice_key()).append(": ").append(preferenceHelper.getSharedPreferenceDeviceKey());
        if (appInfo != null) {
            account.append('\n').append(words.getExpire_date()).append(": ").append(appInfo.getExpiredDate());
            // Bounds check: with two playlists and a stored position of 2, the playlist line is
            // left out instead of throwing IndexOutOfBoundsException.
            if (position < appInfo.getResult().size()) {
                account.append('\n').append(words.getPlaylists()).append(": ").append(appInfo.getResult().get(position).getName());
            }
        }
        return new AlertDialog.Builder(context)
                .setTitle(words.getAccount())
                .setMessage(account)
                .setPositiveButton(words.getOk(), null)
                .create();
    }
}
