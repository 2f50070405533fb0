/*
 * Drives playlist loading under Robolectric against the local content server: choosing an M3U or
 * an XUI playlist, an unreachable playlist with its no-connection dialog and retry, a reload
 * interrupted by a stop, and the MAC login's success and refusal. Each test builds real
 * activities, clicks rows or buttons, then uses Wait.until on a finishing screen or a shown dialog
 * before checking stored channels, preferences and toasts.
 */
package com.nornefen.player.parent.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.Accounts;
import com.nornefen.player.MainActivity;
import com.nornefen.player.Wait;
import com.nornefen.player.parent.dialogfragment.NoConnectionDlgFragment;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.stubs.ContentServer;
import com.nornefen.player.xc.activities.XCChangePlaylistActivity;
import com.nornefen.player.xc.activities.XCHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadPlaylistTest {
    private PreferenceHelper preferenceHelper;

    @Before
    public void start() throws Exception {
        // Started before each test so every load in it has a server to reach.
        ContentServer.start();
        // Reads the application's preferences, the same store the activities write.
        preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates and binds a holder for row i by hand and clicks it, so the adapter's click handler
     * runs without the RecyclerView laying out any rows.
     */
    private static void pick(RecyclerView playlists, int i) {
        RecyclerView.Adapter adapter = playlists.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(playlists, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        holder.itemView.performClick();
    }

    /**
     * Returns null while no dialog is shown, which makes it usable both as a wait condition and to
     * check the dialog has closed.
     */
    private static NoConnectionDlgFragment noConnection(XCChangePlaylistActivity chooser) {
        for (Fragment fragment : chooser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoConnectionDlgFragment) {
                return (NoConnectionDlgFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Reduces categories to their names so lists can be compared or searched as strings.
     */
    private static List<String> names(List<CategoryModel> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    @Test
    public void choosingAnM3uPlaylistStoresItsChannelsAndCategoriesAndOpensHome() {
        Accounts.store();
        XCChangePlaylistActivity chooser = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        pick(chooser.recycler_playlist, 0);

        // The chooser finishing is the sign that loading ended and home was opened.
        Wait.until(chooser::isFinishing);

        Intent home = shadowOf(chooser).getNextStartedActivity();
        assertEquals(XCHomeActivity.class.getName(), home.getComponent().getClassName());
        // the app sorts items by hidden URL markers, so all eight items of the playlist are live
        assertEquals(8, RealmController.with().getAllEpgChannelSize());
        // after the three fixed entries, one category a group title; the app keys them by time and
        // a hidden separator, which stays in the stored name
        List<String> live = names(preferenceHelper.getSharedLiveCategoryModels());
        // subList(3, …) skips the three fixed entries; endsWith matches the group after the stored
        // prefix and its "'" separator.
        for (String group : List.of("News", "Sports", "Action", "Comedy", "Drama")) {
            assertTrue(live.toString(), live.subList(3, live.size()).stream().anyMatch(name -> name.endsWith("'" + group)));
        }
        // Position 0 is the first playlist, the one picked.
        assertEquals(0, preferenceHelper.getSharedPreferencePlaylistPosition());
    }

    @Test
    public void anUnreachablePlaylistOpensTheNoConnectionDialogWhoseRetryLoadsAgain() {
        Accounts.store();
        XCChangePlaylistActivity chooser = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        // Row 1 is the second playlist, which the server does not answer.
        pick(chooser.recycler_playlist, 1);
        Wait.until(() -> noConnection(chooser) != null);

        AlertDialog dialog = (AlertDialog) noConnection(chooser).getDialog();
        // The positive button is the dialog's retry.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's effects so the dialog is dismissed before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting the toast means the assertion below sees only the second attempt's toast.
        ShadowToast.reset();
        assertEquals(null, noConnection(chooser));

        pick(chooser.recycler_playlist, 1);
        // The second pick must bring the dialog back, showing a dismissed dialog does not block a
        // new one.
        Wait.until(() -> noConnection(chooser) != null);
        assertEquals(chooser.wordModels.getUser_incorrect(), ShadowToast.getTextOfLatestToast());
        // A failed load leaves the chooser open.
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void reloadingAnXuiPlaylistKeepsTheChannelsItStoredAndAnAddressWithoutProtocolIsRefused() {
        // The first playlist is the server's get.php address; the second has no protocol.
        Accounts.store(ContentServer.BASE + "/get.php?username=demo&password=demo&type=m3u", "playlist.example/get.php?username=demo&password=demo");
        XCChangePlaylistActivity chooser = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        pick(chooser.recycler_playlist, 0);
        Wait.until(chooser::isFinishing);
        assertEquals(8, RealmController.with().getAllEpgChannelSize());

        // the same account again: nothing is wiped before it loads
        XCChangePlaylistActivity again = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        pick(again.recycler_playlist, 0);
        // Checked right after the pick, before loading finishes: the count is still 8, so nothing
        // was cleared when the load began.
        assertEquals(8, RealmController.with().getAllEpgChannelSize());
        Wait.until(again::isFinishing);

        XCChangePlaylistActivity third = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        pick(third.recycler_playlist, 1);
        Wait.until(() -> noConnection(third) != null);
        // An address without a protocol produces the add_correct_alert toast as well as the
        // dialog.
        assertEquals(third.wordModels.getAdd_correct_alert(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadLeftWhileLoadingWasStoppedDoesNotBlockTheNextOne() {
        Accounts.store();
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        // Stop on, a load, then stop off reproduces a reload left while it was running; the reload
        // button must still work afterwards.
        home.setStop(true);
        home.reloadM3UData(ContentServer.BASE + "/playlist/demo/demo.m3u", home.wordModels);
        home.setStop(false);

        home.btn_reload.performClick();
        // The progress bar going away marks the reload's end.
        Wait.until(() -> home.progress_bar.getVisibility() == View.GONE);
        // "" + turns the word value into a String so it compares by text with the toast.
        assertEquals("" + home.wordModels.getPlaylist_reloaded_successfully(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void macLoginStoresTheTokenAndTheGenresAndSucceeds() {
        // The trailing slash is part of the stored server URL the login builds on.
        preferenceHelper.setSharedPreferenceServerUrl(ContentServer.BASE + "/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mac_login("portal-user", "00:1A:79:12:34:56");

        Wait.until(main::isFinishing);

        // A successful handshake stores a 32-character token.
        assertEquals(32, preferenceHelper.getSharedPreferenceToken().length());
        // containsAll, not equality, because the live list also holds other entries.
        assertTrue(names(preferenceHelper.getSharedLiveCategoryModels()).containsAll(List.of("News", "Sports")));
        assertEquals(List.of("Action", "Comedy"), names(preferenceHelper.getSharedPreferenceVodCategory()));
        assertEquals(List.of("Drama"), names(preferenceHelper.getSharedPreferenceSeriesCategoryModel()));
        // A date above 0 shows the login recorded when the playlist was loaded.
        assertTrue(preferenceHelper.getSharedPreferenceLastPlaylistDate() > 0);
    }

    @Test
    public void aRefusedHandshakeEndsTheMacLoginWithFailure() {
        preferenceHelper.setSharedPreferenceServerUrl(ContentServer.BASE + "/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server refuses the handshake for this MAC.
        main.mac_login("portal-user", "00:00:00:00:00:01");

        Wait.until(main::isFinishing);

        // The refusal leaves the token empty and the playlist date at 0.
        assertEquals("", preferenceHelper.getSharedPreferenceToken());
        assertEquals(0, preferenceHelper.getSharedPreferenceLastPlaylistDate());
        assertEquals("" + main.getWordModels().getPlaylist_is_not_working(), ShadowToast.getTextOfLatestToast());
    }
}
