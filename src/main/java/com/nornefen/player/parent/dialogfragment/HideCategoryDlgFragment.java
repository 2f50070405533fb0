/*
 * Lets the user choose which live, movie or series categories to hide. onCreateDialog picks the
 * category list and the stored hidden-id list by type: 0 is live, 1 is movie, and anything else is
 * series. It pre-checks each row whose category id is already hidden. On ok it replaces the stored
 * hidden list with the ids of all rows still checked, then notifies the listener. Cancel leaves
 * the store untouched.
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
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The live (type 0), movie (1) or series (2) categories, each with a check; the checked ones are
 * stored as hidden.
 */
public class HideCategoryDlgFragment extends DialogFragment {
    private Context context;
    private int type;
    private OnCategoryChangedListener listener;

    public interface OnCategoryChangedListener {
        void onCategoryChanged();
    }

    public static HideCategoryDlgFragment newInstance(Context context, int type) {
        HideCategoryDlgFragment fragment = new HideCategoryDlgFragment();
        fragment.context = context;
        fragment.type = type;
        return fragment;
    }

    public void setOnCategoryChangedListener(OnCategoryChangedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        WordModels words = GetSharedInfo.getWordModel(context);
        // Any type other than 0 or 1 selects the series lists here and in the save branch below.
        List<CategoryModel> categories = type == 0 ? preferenceHelper.getSharedLiveCategoryModels()
                : type == 1 ? preferenceHelper.getSharedPreferenceVodCategory() : preferenceHelper.getSharedPreferenceSeriesCategoryModel();
        List<String> hidden = type == 0 ? preferenceHelper.getSharedPreferenceInvisibleLiveCategories()
                : type == 1 ? preferenceHelper.getSharedPreferenceInvisibleVodCategories() : preferenceHelper.getSharedPreferenceInvisibleSeriesCategories();
        String[] names = new String[categories.size()];
        boolean[] checked = new boolean[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            names[i] = categories.get(i).getName();
            // Matching is by id, while rows show names: with categories A (id 3) and B (id 7) and
            // hidden [7], checked starts as [false, true].
            checked[i] = hidden.contains(categories.get(i).getId());
        }
        return new AlertDialog.Builder(context)
                .setTitle(words.getSelect_categories_you_want_to_hide())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(words.getOk(), (dialog, which) -> {
                    // The list is rebuilt from scratch, so unchecked rows drop out. In the
                    // example, checking A and unchecking B saves [3]. With nothing checked, an
                    // empty list is saved and every category shows.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            ids.add(categories.get(i).getId());
                        }
                    }
                    if (type == 0) {
                        preferenceHelper.setSharedPreferenceInvisibleLiveCategories(ids);
                    } else if (type == 1) {
                        preferenceHelper.setSharedPreferenceInvisibleVodCategories(ids);
                    } else {
                        preferenceHelper.setSharedPreferenceInvisibleSeriesCategories(ids);
                    }
                    // Called only after the new list is stored, so the listener can reload and
                    // filter against it.
                    listener.onCategoryChanged();
                })
                .setNegativeButton(words.getCancel(), null)
                .create();
    }
}
