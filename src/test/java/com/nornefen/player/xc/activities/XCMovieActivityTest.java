/*
 * Robolectric tests for the movie screen: its category list, the category search, the sort
 * spinner, the PIN lock on adult categories, a subtitle-service sign-in and the back result.
 * Before each test ContentServer starts and three VOD categories are stored.
 * Constants.xxx_vod_categories is a static list that the app reads, so it is cleared after each
 * test. The open helper builds the activity that each test inspects.
 */
package com.nornefen.player.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.nornefen.player.R;
import com.nornefen.player.Wait;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.dialogfragment.LockDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.stubs.ContentServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class XCMovieActivityTest {
    private PreferenceHelper preferenceHelper;

    @Before
    public void storeCategories() throws Exception {
        // Started before any activity is built, so requests made at creation, such as the subtitle
        // sign-in, get an answer.
        ContentServer.start();
        preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferenceHelper.setSharedPreferenceVodCategory(Arrays.asList(new CategoryModel("10", "Action"),
                new CategoryModel("11", "Comedy"), new CategoryModel("12", "Adult")));
    }

    @After
    public void forgetAdultCategories() {
        // The static list outlives a test; without clearing it, the id 12 added by the PIN test
        // would still mark Adult in later tests in the same process.
        Constants.xxx_vod_categories.clear();
    }

    /**
     * Binds row i by hand so that its view and click listener exist without RecyclerView layout.
     */
    private static View row(RecyclerView grid, int i) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private XCMovieActivity open() {
        return Robolectric.buildActivity(XCMovieActivity.class).setup().get();
    }

    @Test
    public void opensWithTheStoredCategoriesAndTheSortChoices() {
        XCMovieActivity activity = open();
        assertEquals(3, activity.recycler_category.getAdapter().getItemCount());
        // Five sort entries, and entry 3 must equal the list that GetSharedInfo builds from the
        // same wordModels.
        assertEquals(5, activity.sort_spinner.getAdapter().getCount());
        assertEquals(GetSharedInfo.getVodSortLists(activity.wordModels).get(3), activity.sort_spinner.getAdapter().getItem(3));
    }

    @Test
    public void categorySearchFiltersTheCategories() {
        XCMovieActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_category_search)).setText("CO");
        assertEquals(1, activity.recycler_category.getAdapter().getItemCount());
        assertEquals("Comedy", ((android.widget.TextView) row(activity.recycler_category, 0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void choosingASortStoresIt() {
        XCMovieActivity activity = open();
        // The spinner's selection listener runs on the looper, so the idle lets it store index 3
        // as the VOD order.
        activity.sort_spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, preferenceHelper.getSharedPreferenceVodOrder());
    }

    @Test
    public void anAdultCategoryAsksForThePinAndAWrongPinIsRefused() {
        // Marks id 12, the third stored category, as adult before the screen is built; row 2 is
        // that category.
        Constants.xxx_vod_categories.add("12");
        XCMovieActivity activity = open();

        row(activity.recycler_category, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click on the adult row is expected to set lockDlgFragment instead of opening the
        // category.
        LockDlgFragment lock = activity.lockDlgFragment;
        assertNotNull(lock);
        View dialog = lock.getView();
        ((EditText) dialog.findViewById(R.id.et_pin)).setText("9999");
        ((Button) dialog.findViewById(R.id.btn_ok)).performClick();

        // The wrong PIN 9999 shows the pin_incorrect toast, and category_pos stays at 0 rather
        // than moving to row 2.
        assertEquals(activity.wordModels.getPin_incorrect(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.category_pos);
    }

    @Test
    public void signsInToTheSubtitleServiceAndStoresTheAnswer() {
        open();
        // Reads the preference file player_preferences directly; the sign-in answer arrives in the
        // background, so the test waits for the subtitle_login_model key and then expects a
        // non-empty token in its JSON.
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("player_preferences", Context.MODE_PRIVATE);
        Wait.until(() -> stored.contains("subtitle_login_model"));
        assertTrue(JsonParser.parseString(stored.getString("subtitle_login_model", "")).getAsJsonObject().get("token").getAsString().length() > 0);
    }

    @Test
    public void backReturnsTheScreensResult() {
        XCMovieActivity activity = open();
        // A click on ly_back is expected to set RESULT_OK with a string extra.
        activity.findViewById(R.id.ly_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(StringDecoder.decode("ScKit-cc66e7322ea2424fc3bebf535b61adba", "ScKit-028829f0a777b98e"),
                shadowOf(activity).getResultIntent().getStringExtra(StringDecoder.decode("ScKit-08becdfe1bc9ebe5c97547c60efa2323", "ScKit-028829f0a777b98e")));
    }
}
