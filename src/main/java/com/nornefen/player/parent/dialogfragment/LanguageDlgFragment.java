/*
 * Offers the account's languages in a single-choice dialog. newInstance copies each language's
 * name in list order, so a row's index equals the language's index in the list given.
 * onCreateDialog passes the names, the preselected position and the listener to
 * LiveSortDlgFragment.singleChoice under the localized change-language title.
 */
package com.nornefen.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.parent.adapter.LiveSortDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.parentmodel.LanguageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's languages by name; the chosen one's position goes to the listener.
 */
public class LanguageDlgFragment extends DialogFragment {
    private Context context;
    private final List<String> names = new ArrayList<>();
    private int position;
    private LiveSortDlgFragment.OnSelectListener listener;

    public static LanguageDlgFragment newInstance(Context context, List<LanguageModel> languages, int position, LiveSortDlgFragment.OnSelectListener listener) {
        LanguageDlgFragment fragment = new LanguageDlgFragment();
        fragment.context = context;
        // Copied once at creation into the fragment's own list; later additions to the caller's
        // list don't reach the dialog.
        for (LanguageModel language : languages) {
            fragment.names.add(language.getName());
        }
        fragment.position = position;
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return LiveSortDlgFragment.singleChoice(this, context, GetSharedInfo.getWordModel(context).getChange_language(), names, position, listener);
    }
}
