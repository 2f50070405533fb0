/*
 * Robolectric tests for the home screen and the playlist chooser, run against the account that
 * Accounts.store() writes before each test. Each test builds an activity through setup(), idles
 * the main looper wherever work is posted, and then checks views, the fragment manager, started
 * intents or the activity's handler. The shown helper finds a dialog fragment by its type, so the
 * click that opens the dialog has to come before the call to shown.
 */
package com.nornefen.player.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.andyhax.veeepeeen.ui.login.LoginActivity;
import com.nornefen.player.Accounts;
import com.nornefen.player.R;
import com.nornefen.player.parent.dialogfragment.AccountDlgFragment;
import com.nornefen.player.parent.dialogfragment.ExitDlgFragment;
import com.nornefen.player.parent.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeAndChooserTest {

    @Before
    public void storeAccount() {
        // Runs before each test, so each test starts with the stored account;
        // chooserOpensWithoutAStoredAccount clears it again itself.
        Accounts.store();
    }

    /**
     * Idles the main looper first because fragment transactions from a show call are committed
     * later on the looper, so without the idle the dialog would not yet be in the list. Returns
     * the first fragment of the requested type, or fails with an AssertionError that names the
     * type.
     */
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void chooserListsTheStoredPlaylistsWithTheDeviceAndItsButtonOpensTheLogin() {
        XCChangePlaylistActivity chooser = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();

        // The stored account is expected to give two playlists, and the device id and key shown
        // must match the constants in Accounts.
        assertEquals(2, chooser.recycler_playlist.getAdapter().getItemCount());
        assertEquals(Accounts.DEVICE_ID, chooser.txt_mac_address.getText().toString());
        assertEquals(Accounts.DEVICE_KEY, chooser.txt_device_key.getText().toString());

        chooser.findViewById(R.id.hax_login).performClick();
        // The shadow application records the intent started by the click; if nothing was started
        // this is null and getComponent throws.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void chooserOpensWithoutAStoredAccount() {
        // Passing null clears the stored app info, so the list has 0 rows while the device id is
        // still shown.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setSharedPreferenceAppInfo(null);
        XCChangePlaylistActivity chooser = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        assertEquals(0, chooser.recycler_playlist.getAdapter().getItemCount());
        assertEquals(Accounts.DEVICE_ID, chooser.txt_mac_address.getText().toString());
    }

    @Test
    public void onATvTheHomeMenuSelectionMovesFromItemToItem() {
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // Set before buildActivity so the home activity sees television mode from the moment it is
        // created.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each change of selection is followed by an idle so that work posted by the selection
        // runs before the next step.
        home.recycler_home.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        home.recycler_home.setSelectedPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.recycler_home.getSelectedPosition());
    }

    @Test
    public void theHomeClockStopsWithTheScreen() {
        ActivityController<XCHomeActivity> controller = Robolectric.buildActivity(XCHomeActivity.class).setup();
        XCHomeActivity home = controller.get();
        // After setup a message with what 0 is queued; after pause, stop and destroy none is left,
        // so the clock's posting ends with the screen.
        assertTrue(home.handler.hasMessages(0));
        controller.pause().stop().destroy();
        assertFalse(home.handler.hasMessages(0));
    }

    @Test
    public void homeOpensWithItsMenuAndTheAccountDialogShowsTheStoredAccount() {
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        assertTrue(home.recycler_home.getAdapter().getItemCount() > 0);
        // The menu adapter has one row per entry of homeMenuList, and there is at least one row.
        assertEquals(home.homeMenuList.size(), home.recycler_home.getAdapter().getItemCount());

        home.btn_account.performClick();
        Dialog dialog = ((DialogFragment) shown(home, AccountDlgFragment.class)).getDialog();
        // The account text is read from the dialog's standard android.R.id.message view.
        String account = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Passing the text as the assertion message shows the whole account text if one of the
        // parts is missing.
        assertTrue(account, account.contains(Accounts.DEVICE_ID) && account.contains(Accounts.DEVICE_KEY) && account.contains("2030-01-01")
                && account.contains("Home list"));
    }

    @Test
    public void backOnTheHomeScreenOpensTheExitDialog() {
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        // A back key-down goes through dispatchKeyEvent, the same path a device key takes.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExitDlgFragment exit = shown(home, ExitDlgFragment.class);
        // The exit dialog's title must be the exit wording from wordModels, and the home screen
        // must not be finishing.
        assertEquals(home.wordModels.getExit(), ((TextView) exit.getView().findViewById(R.id.txt_title)).getText().toString());
        assertTrue(!home.isFinishing());
    }
}
