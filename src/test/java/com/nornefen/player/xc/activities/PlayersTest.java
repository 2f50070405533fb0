/*
 * Robolectric tests that check the stream URL the series and catch-up player screens give their
 * VideoView. The URL is built from the server URL, username and password stored in signIn and from
 * the intent's extras. Each test builds the player activity with a prepared intent and reads the
 * URI back from the VideoView's shadow.
 */
package com.nornefen.player.xc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.nornefen.player.R;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.xc.model.CatchUpEpg;
import com.nornefen.player.xc.model.EpisodeModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * Stored as the server URL, and the start of each expected stream URL.
     */
    private static final String SERVER = "http://127.0.0.1:8090";
    private PreferenceHelper preferenceHelper;

    @Before
    public void signIn() {
        preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferenceHelper.setSharedPreferenceServerUrl(SERVER);
        preferenceHelper.setSharedPreferenceUsername("user");
        preferenceHelper.setSharedPreferencePassword("pass");
    }

    private static EpisodeModel episode(String id, String extension) {
        EpisodeModel episode = new EpisodeModel();
        episode.setId(id);
        episode.setContainer_extension(extension);
        return episode;
    }

    /**
     * Reads the URI string that Robolectric's ShadowVideoView recorded for the view, so nothing is
     * actually played.
     */
    private static String playing(android.app.Activity activity) {
        VideoView videoView = activity.findViewById(R.id.video_view);
        return shadowOf(videoView).getVideoURIString();
    }

    @Test
    public void seriesPlayerPlaysTheChosenEpisodeOfTheStoredList() {
        // the Xtream-style portal type, as the series screen compares it
        preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-4229212ea98a39fd7ebaf1a9c4828cf2", "ScKit-a9a823a401e9e772"));
        // Two episodes are stored; the position extra 1 picks the second one, id 102 with
        // extension mp4, which gives /series/user/pass/102.mp4.
        preferenceHelper.setSharedPreferenceEpisodeModels(Arrays.asList(episode("101", "mkv"), episode("102", "mp4")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XCSeriesPlayActivity.class)
                .putExtra(StringDecoder.decode("ScKit-57e7120842b9fb867845317eed883fdd", "ScKit-b33b858a29d3d1c1"), 1);

        XCSeriesPlayActivity activity = Robolectric.buildActivity(XCSeriesPlayActivity.class, intent).setup().get();

        assertEquals(SERVER + "/series/user/pass/102.mp4", playing(activity));
    }

    @Test
    public void catchUpPlayerPlaysTheTimeshiftOfTheChosenProgramme() {
        // The programmes are parsed from JSON so only the start text and the timestamps are set.
        // The second one runs from 1797413400 to 1797417000, which is 3600 seconds, and the
        // expected URL gives it as 60 (minutes).
        CatchUpEpg first = new Gson().fromJson("{\"start\":\"2026-12-16 09:00:00\",\"start_timestamp\":1797411600,\"stop_timestamp\":1797413400}", CatchUpEpg.class);
        CatchUpEpg second = new Gson().fromJson("{\"start\":\"2026-12-16 09:30:00\",\"start_timestamp\":1797413400,\"stop_timestamp\":1797417000}", CatchUpEpg.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XCCatchUpPlayerActivity.class)
                .putExtra(StringDecoder.decode("ScKit-c5ecef7a48bb38f1a8583f4cc13209ba", "ScKit-d38e9dcfaa0caa9e"), 1)
                .putExtra(StringDecoder.decode("ScKit-d950cba64fb20f33abcc5eff57b29ac5", "ScKit-d38e9dcfaa0caa9e"), "42")
                .putExtra(StringDecoder.decode("ScKit-a09eae221cc8b3c452392db90b2f13c1", "ScKit-d38e9dcfaa0caa9e"), new Gson().toJson(Arrays.asList(first, second)));

        XCCatchUpPlayerActivity activity = Robolectric.buildActivity(XCCatchUpPlayerActivity.class, intent).setup().get();

        // In the expected path, the start text of programme 1 has a colon between the date and the
        // hour and a dash between the hour and the minute, followed by stream id 42 with .ts.
        assertEquals(SERVER + "/timeshift/user/pass/60/2026-12-16:09-30/42.ts", playing(activity));
    }
}
