/*
 * Edits the three subtitle settings with spinners. Each spinner lists a fixed set of strings and
 * preselects the stored value, falling back to the first entry when the value isn't in the list.
 * Ok writes all three current selections back, with the size parsed to an int; cancel writes
 * nothing.
 */
package com.nornefen.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.WordModels;

import java.util.Arrays;
import java.util.List;

/**
 * The subtitles' size, colour and background, stored on ok.
 */
public class SubtitleSettingDlgFragment extends DialogFragment {
    /**
     * These are both the shown and the stored strings: the selected string itself is what ok
     * saves.
     */
    static final List<String> SIZES = Arrays.asList("12", "18", "24", "35", "46");
    static final List<String> COLORS = Arrays.asList("#FFFFFF", "#FFFF00", "#00FF00", "#00FFFF");
    static final List<String> BACKGROUNDS = Arrays.asList("#00000000", "#80000000", "#FF000000");
    private Context context;

    public static SubtitleSettingDlgFragment newInstance(Context context) {
        SubtitleSettingDlgFragment fragment = new SubtitleSettingDlgFragment();
        fragment.context = context;
        return fragment;
    }

    /**
     * Sets a row's label, fills its spinner from values and selects current; returns the spinner
     * so the ok handler can read its selection later.
     */
    private static Spinner choice(View view, int labelId, String label, int spinnerId, List<String> values, String current) {
        ((TextView) view.findViewById(labelId)).setText(label);
        Spinner spinner = view.findViewById(spinnerId);
        spinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, values));
        // indexOf gives -1 for a value not in the list, and Math.max raises that to 0. Example:
        // the default size 0 becomes "0", which is not in SIZES, so "12" is shown, and ok would
        // then save 12.
        spinner.setSelection(Math.max(values.indexOf(current), 0));
        return spinner;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WordModels words = GetSharedInfo.getWordModel(context);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Inflated with no parent because the AlertDialog takes the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subtitle_setting, null);
        Spinner size = choice(view, R.id.txt_size, words.getSubtitel_size(), R.id.spinner_size, SIZES,
                String.valueOf(preferenceHelper.getSharedPreferenceSubtitleSize()));
        Spinner color = choice(view, R.id.txt_color, words.getSubtitel_color(), R.id.spinner_color, COLORS,
                preferenceHelper.getSharedPreferenceSubtitleColor());
        Spinner background = choice(view, R.id.txt_background, words.getSubtitel_background(), R.id.spinner_background, BACKGROUNDS,
                preferenceHelper.getSharedPreferenceSubtitleBackground());
        return new AlertDialog.Builder(context)
                .setTitle(words.getSubtitle_settings())
                .setView(view)
                .setPositiveButton(words.getOk(), (dialog, which) -> {
                    // Every SIZES entry is digits only, so parseInt gets a number; color and
                    // background are stored as chosen.
                    preferenceHelper.setSharedPreferenceSubtitleSize(Integer.parseInt((String) size.getSelectedItem()));
                    preferenceHelper.setSharedPreferenceSubtitleColor((String) color.getSelectedItem());
                    preferenceHelper.setSharedPreferenceSubtitleBackground((String) background.getSelectedItem());
                })
                .setNegativeButton(words.getCancel(), null)
                .create();
    }
}
