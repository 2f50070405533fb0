/*
 * Robolectric tests for the live-channel screen, its full EPG dialog and the catch-up category
 * screen. Before each test a local ContentServer starts, and the server URL, credentials and two
 * live categories are written to preferences. Some tests rebuild the activity through
 * ActivityController.recreate to act out a configuration change, and they use Wait.until for
 * adapters that are filled from server answers. The row helper binds a grid row by hand so that
 * clicks and focus changes can be fired. assertStartsCatchUpPlayer checks the intent those clicks
 * start.
 */
package com.nornefen.player.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornefen.player.R;
import com.nornefen.player.Wait;
import com.nornefen.player.parent.dialogfragment.FullEpgDlgFragment;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.stubs.ContentServer;
import com.nornefen.player.xc.fragment.XCCatchUpDetailFragment;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class LiveAndCatchUpTest {

    @Before
    public void signIn() throws Exception {
        // Started before the preferences point at ContentServer.BASE, so that requests made while
        // an activity is being set up reach it.
        ContentServer.start();
        PreferenceHelper preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferenceHelper.setSharedPreferenceServerUrl(ContentServer.BASE);
        preferenceHelper.setSharedPreferenceUsername("demo");
        preferenceHelper.setSharedPreferencePassword("demo");
        // Two categories, News with id 1 and Sports with id 2; tests that need a different list
        // overwrite this one.
        preferenceHelper.setSharedPreferenceLiveCategory(Arrays.asList(new CategoryModel("1", "News"), new CategoryModel("2", "Sports")));
    }

    /** Binds row i of a grid's adapter, as the grid would show it. */
    private static View row(RecyclerView grid, int i) {
        // Creates and binds a holder directly instead of waiting for RecyclerView layout, so the
        // returned itemView carries the click and focus listeners that the adapter's bind set on
        // it.
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static void assertStartsCatchUpPlayer(Activity activity, int position, String streamId) {
        // Checks the target activity, the position extra, the stream id and a JSON list of
        // programmes.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XCCatchUpPlayerActivity.class.getName(), started.getComponent().getClassName());
        // A default of -1 means a missing extra cannot pass as position 0 or 1.
        assertEquals(position, started.getIntExtra(StringDecoder.decode("ScKit-c5ecef7a48bb38f1a8583f4cc13209ba", "ScKit-d38e9dcfaa0caa9e"), -1));
        assertEquals(streamId, started.getStringExtra(StringDecoder.decode("ScKit-d950cba64fb20f33abcc5eff57b29ac5", "ScKit-d38e9dcfaa0caa9e")));
        // The list arrives as a Gson string; the TypeToken keeps the element type, so entries
        // become CatchUpEpg, and the entry at the position must have has_archive 1.
        List<CatchUpEpg> list = new Gson().fromJson(started.getStringExtra(StringDecoder.decode("ScKit-a09eae221cc8b3c452392db90b2f13c1", "ScKit-d38e9dcfaa0caa9e")),
                new TypeToken<List<CatchUpEpg>>() {}.getType());
        assertEquals(1, list.get(position).getHas_archive());
    }

    @Test
    public void liveScreenShowsTheStoredCategoriesAndBackReturnsTheResultTheHomeReads() {
        XCLiveActivity activity = Robolectric.buildActivity(XCLiveActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.list_categories);
        // Both stored categories appear in order, so row 1 is Sports.
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("Sports", categories.getAdapter().getItem(1));

        // onKeyDown is called directly rather than through dispatchKeyEvent; the screen is
        // expected to set RESULT_OK with a string extra and then finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(StringDecoder.decode("ScKit-2885c1c1bb907fc13937e0833a37847d", "ScKit-47e497eba10eab35"),
                shadowOf(activity).getResultIntent().getStringExtra(StringDecoder.decode("ScKit-757084f19f1cdd76ca21de926fe99684", "ScKit-47e497eba10eab35")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hiddenCategoriesAreLeftOutOfTheLiveScreen() {
        // Hiding id 1 leaves one of the two categories, so Sports moves to index 0.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setSharedPreferenceInvisibleLiveCategories(Arrays.asList("1"));
        XCLiveActivity activity = Robolectric.buildActivity(XCLiveActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.list_categories);
        assertEquals(1, categories.getAdapter().getCount());
        assertEquals("Sports", categories.getAdapter().getItem(0));
    }

    @Test
    public void categoryNamesThatEndWithTheirSeparatorStillShowAndOpen() {
        // Each name gets a suffix appended; the screen is expected to show the first name as empty
        // text.
        String name = "News" + StringDecoder.decode("ScKit-2b3c4a5cc44a6c7fa24e0cbfa713f0dc", "ScKit-82f6a0ed1cf6bbba");
        String sub = "Kids" + StringDecoder.decode("ScKit-dd9c323da229d8ed5e56f017fd6dd7d0", "ScKit-00ec02606e25c4fc");
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setSharedPreferenceLiveCategory(Arrays.asList(new CategoryModel("1", name), new CategoryModel("3", sub)));
        XCLiveActivity activity = Robolectric.buildActivity(XCLiveActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.list_categories);
        assertEquals("", categories.getAdapter().getItem(0));

        // Clicking the second category must not fail on its name, and the channel list it opens is
        // expected to be empty.
        shadowOf(categories).performItemClick(1);
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_channels)).getAdapter().getCount());
    }

    @Test
    public void epgDialogListsTheServersProgrammesAndAfterTheScreenIsMadeAgainAnArchivedOnePlays() {
        ActivityController<XCLiveActivity> controller = Robolectric.buildActivity(XCLiveActivity.class).setup();
        // Opens the guide for stream id 101, and the idle commits the dialog so it can be found by
        // its tag full_epg.
        controller.get().showEpg("101", "News One");
        shadowOf(Looper.getMainLooper()).idle();
        FullEpgDlgFragment shown = (FullEpgDlgFragment) controller.get().getSupportFragmentManager().findFragmentByTag("full_epg");
        // The adapter is filled only once the server answers, so the test waits for at least one
        // row.
        Wait.until(() -> shown.adapter != null && shown.adapter.getItemCount() > 0);

        // a rotation: the system makes the screen and its dialog again
        XCLiveActivity activity = controller.recreate().get();
        // The fragment manager restores the dialog under the same tag; the new instance loads the
        // guide again, which is why the test waits a second time.
        FullEpgDlgFragment dialog = (FullEpgDlgFragment) activity.getSupportFragmentManager().findFragmentByTag("full_epg");
        Wait.until(() -> dialog.adapter != null && dialog.adapter.getItemCount() > 0);

        // a day header, then the three programmes: the app's day pattern is hidden, so every
        // programme reads as the same day
        assertEquals(4, dialog.adapter.getItemCount());
        // Row 0 is the day header, marked by an epg id of Integer.MAX_VALUE, so the three
        // programmes take rows 1 to 3.
        assertEquals(Integer.MAX_VALUE, dialog.adapter.epgList.get(0).getEpg_id());
        // Titles are stored base64-encoded and decoded here with Utils.decode64String.
        assertEquals("Night Bulletin", Utils.decode64String(dialog.adapter.epgList.get(1).getTitle()));
        assertEquals("Morning News", Utils.decode64String(dialog.adapter.epgList.get(3).getTitle()));

        // Row 1 is the first programme; the expected position is the adapter position 1, header
        // included.
        row(dialog.catch_up_list, 1).performClick();

        assertStartsCatchUpPlayer(activity, 1, "101");
    }

    @Test
    public void epgDialogClosedBeforeTheGuideArrivesIsLeftAlone() throws Exception {
        XCLiveActivity activity = Robolectric.buildActivity(XCLiveActivity.class).setup().get();
        activity.showEpg("102", "World Today");
        // Runs the pending show at once so the dialog exists and can be dismissed before the
        // server's answer arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((FullEpgDlgFragment) activity.getSupportFragmentManager().findFragmentByTag("full_epg")).dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();

        // the server's answer (no programmes) comes after the dialog has gone
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Idles the looper in 10 ms steps for about 2 seconds so that a callback from the late
            // answer runs; no toast afterwards means the answer is dropped once the dialog is
            // gone.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void catchUpDetailShowsTheChannelsProgrammesAndAnArchivedRowPlaysOnAClickAlsoAfterTheScreenIsMadeAgain() {
        ActivityController<XCCatchUpCategoryActivity> controller = Robolectric.buildActivity(XCCatchUpCategoryActivity.class).setup();
        XCCatchUpCategoryActivity activity = controller.get();
        // Asks for the guide of stream 201; the detail fragment reaches fragment_container only
        // after the answer, hence the wait.
        activity.showEpg("201");
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        XCCatchUpDetailFragment detail = (XCCatchUpDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(Looper.getMainLooper()).idle();

        // Stream 201 is expected to give exactly one programme.
        assertEquals(1, detail.recycler_epg.getAdapter().getItemCount());
        View row = row(detail.recycler_epg, 0);
        // moving onto the row opens nothing
        row.getOnFocusChangeListener().onFocusChange(row, true);
        // Null means the focus change started no activity; only the click that follows starts the
        // player.
        assertNull(shadowOf(activity).getNextStartedActivity());
        row.performClick();
        assertStartsCatchUpPlayer(activity, 0, "201");

        // After recreate, the restored fragment in the same container must still start the player
        // with position 0 and stream 201.
        XCCatchUpCategoryActivity again = controller.recreate().get();
        XCCatchUpDetailFragment restored = (XCCatchUpDetailFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        row(restored.recycler_epg, 0).performClick();
        assertStartsCatchUpPlayer(again, 0, "201");
    }
}
