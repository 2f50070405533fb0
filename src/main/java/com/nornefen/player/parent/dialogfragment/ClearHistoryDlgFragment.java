/*
 * Confirms and then erases one watch-history list: type 1 empties the stored movie resume list,
 * and any other type empties the stored recent series list. Title and message are picked by the
 * same type test, and cancel only closes the dialog.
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
import com.nornefen.player.parent.parentmodel.WordModels;

import java.util.ArrayList;

/**
 * Clears the recently watched history on confirmation: type 1 the movies' resume list, type 2 the
 * series'.
 */
public class ClearHistoryDlgFragment extends DialogFragment {
    private Context context;
    private int type;

    public static ClearHistoryDlgFragment newInstance(Context context, int type) {
        ClearHistoryDlgFragment fragment = new ClearHistoryDlgFragment();
        fragment.context = context;
        fragment.type = type;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WordModels words = GetSharedInfo.getWordModel(context);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        return new AlertDialog.Builder(context)
                .setTitle(type == 1 ? words.getClear_history_movies() : words.getClear_history_series())
                .setMessage(type == 1 ? words.getClear_movie_header() : words.getClear_series_header())
                .setPositiveButton(words.getOk(), (dialog, which) -> {
                    if (type == 1) {
                        // Stores an empty list rather than removing the key; the getter returns an
                        // empty list in both cases, so readers see the same result either way.
                        preferenceHelper.setSharedPreferenceResumeModel(new ArrayList<>());
                    } else {
                        // Any type other than 1 lands here, including values such as 0 or 2.
                        preferenceHelper.setSharedPreferenceRecentSeriesNames(new ArrayList<>());
                    }
                })
                .setNegativeButton(words.getCancel(), null)
                .create();
    }
}
