/*
 * Robolectric tests for the dialogs of the settings screen. Each test calls a private show method
 * of XCSettingActivity by reflection, then picks list items or presses buttons in the dialog and
 * checks what PreferenceHelper stores. The open method stores the account through
 * Accounts.store(), keeps the helper it returns, and builds the screen. The show helper takes the
 * first fragment in the manager, so it relies on the dialog being the screen's only fragment.
 */
package com.nornefen.player.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nornefen.player.Accounts;
import com.nornefen.player.R;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.xc.model.ResumeModel;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each tile's dialog, opened as the screen opens it for its tile: the tiles' ids and the ids
 * the screen compares are hidden under different arguments, so a click on a tile reaches no
 * branch here.
 */
@RunWith(RobolectricTestRunner.class)
public class XCSettingActivityTest {
    private PreferenceHelper preferenceHelper;
    private XCSettingActivity settings;

    @Before
    public void open() {
        // The helper returned by Accounts.store is the one the tests read stored values from.
        preferenceHelper = Accounts.store();
        settings = Robolectric.buildActivity(XCSettingActivity.class).setup().get();
    }

    /**
     * Each parameter type is set to int.class, so the target method must declare exactly
     * args.length int parameters; invoke unboxes the Integer arguments. The idle commits the
     * dialog, and index 0 throws if no fragment was added.
     */
    private DialogFragment show(String method, Object... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, int.class);
        Method show = XCSettingActivity.class.getDeclaredMethod(method, types);
        show.setAccessible(true);
        show.invoke(settings, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = settings.getSupportFragmentManager().getFragments().get(0);
        return (DialogFragment) shown;
    }

    private static void choose(DialogFragment fragment, int position) {
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // Fires the list's item click with a null view and with both position and id set to the
        // position, as a tap on that row would.
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ok(DialogFragment fragment) {
        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleChoiceTilesStoreTheChoice() throws Exception {
        choose(show("showExternalDlgFragment"), 2);
        // Each single-choice dialog stores the chosen position; for the language dialog, position
        // 1 stores the code fr.
        assertEquals(2, preferenceHelper.getSharedPreferenceExternalPlayer());

        choose(show("showAutomationDlgFragment"), 1);
        assertEquals(1, preferenceHelper.getSharedPreferenceUpdatePeriod());

        choose(show("showChangeTimeFormatDlgFragment"), 1);
        assertEquals(1, preferenceHelper.getSharedPreferenceTimeFormat());

        choose(show("showChangeLangDlgFragment"), 1);
        assertEquals("fr", preferenceHelper.getSharedPreferenceLanguageCode());
    }

    @Test
    public void parentalControlChangesThePinOnlyAfterTheOldOne() throws Exception {
        View view = show("showParentalControlDlgFragment").getView();
        ((EditText) view.findViewById(R.id.et_old_pin)).setText("1111");
        ((EditText) view.findViewById(R.id.et_new_pin)).setText("2468");
        ((EditText) view.findViewById(R.id.et_confirm_pin)).setText("2468");
        // The old PIN 1111 does not match the stored 0000, so nothing changes; with 0000 as the
        // old PIN, the new and confirmed 2468 is stored.
        view.findViewById(R.id.btn_ok).performClick();
        assertEquals("0000", preferenceHelper.getSharedPreferenceParentPassword());

        ((EditText) view.findViewById(R.id.et_old_pin)).setText("0000");
        view.findViewById(R.id.btn_ok).performClick();
        assertEquals("2468", preferenceHelper.getSharedPreferenceParentPassword());
    }

    @Test
    public void hidingCategoriesStoresTheCheckedOnes() throws Exception {
        preferenceHelper.setSharedPreferenceVodCategory(Arrays.asList(new CategoryModel("10", "Action"), new CategoryModel("11", "Comedy")));
        // Argument 1 opens the dialog for the two stored movie categories; checking row 1 and
        // pressing OK stores only id 11, and the live list stays empty.
        DialogFragment hide = show("showHideCategoryDlgFragment", 1);
        choose(hide, 1);
        ok(hide);
        assertEquals(Collections.singletonList("11"), preferenceHelper.getSharedPreferenceInvisibleVodCategories());
        assertTrue(preferenceHelper.getSharedPreferenceInvisibleLiveCategories().isEmpty());
    }

    @Test
    public void clearingTheMovieHistoryEmptiesTheResumeList() throws Exception {
        ResumeModel resume = new ResumeModel();
        resume.setName("The Long Heist");
        preferenceHelper.setSharedPreferenceResumeModel(Collections.singletonList(resume));
        // Argument 1 with OK clears the resume list that holds the one stored entry.
        ok(show("showClearHistoryDlgFragment", 1));
        assertTrue(preferenceHelper.getSharedPreferenceResumeModel().isEmpty());
    }

    @Test
    public void backWhileAPlaylistLoadsKeepsTheScreenAndSaysSo() {
        // A visible progress bar marks a playlist as loading; the back down and up are both
        // dispatched, and the screen stays open and shows the playlist_is_loading toast.
        settings.progress_bar.setVisibility(View.VISIBLE);
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(settings.isFinishing());
        assertEquals(settings.wordModels.getPlaylist_is_loading(), ShadowToast.getTextOfLatestToast());
    }
}
