/*
 * Tests StalkerHomeActivity under Robolectric with recent movies stored in preferences and the
 * server URL pointing at the local content server. It checks the menu and recent-movie row, that a
 * recent movie opens the detail screen, that playing it uses a link carrying the portal's token,
 * that after a MAC login live TV opens the first category, and how a movie lacking time or rating
 * and an empty recent list are shown.
 */
package com.nornefen.player.stalker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.nornefen.player.MainActivity;
import com.nornefen.player.R;
import com.nornefen.player.Wait;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.stalker.model.Movie;
import com.nornefen.player.stubs.ContentServer;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class StalkerHomeActivityTest {
    private PreferenceHelper preferenceHelper;

    @Before
    public void start() throws Exception {
        ContentServer.start();
        preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // Set before each test so every screen and the login talk to the local server.
        preferenceHelper.setSharedPreferenceServerUrl(ContentServer.BASE + "/");
    }

    /**
     * Only the id and name vary; the id also forms the "/media/<id>.mpg" path, and every other
     * field is fixed.
     */
    private static Movie movie(String id, String name) {
        return new Movie("", "1765000000", "10", "/media/" + id + ".mpg", "A film.", "", id, name, "7.1", "", "2021", "6720", "0", "");
    }

    /** A token from the portal stand-in's handshake, as the loader gets it. */
    private static String handshake() throws Exception {
        // A GET to the handshake action with the MAC in a Cookie header; the token is read from
        // the js object of the JSON answer.
        HttpURLConnection connection = (HttpURLConnection) new URL(ContentServer.BASE + "/portal.php?type=stb&action=handshake").openConnection();
        connection.setRequestProperty("Cookie", "mac=00:1A:79:12:34:56");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("js").get("token").getAsString();
        }
    }

    /**
     * Creates and binds a holder for row i by hand, so the test can click a row without layout.
     */
    private static View row(RecyclerView grid, int i) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void opensWithTheMenuAndTheRecentMoviesAndARecentMoviePlaysThePortalsLink() throws Exception {
        preferenceHelper.setSharedPreferenceLastMovies(Arrays.asList(movie("501", "The Long Heist"), movie("502", "Laugh Lines")));
        StalkerHomeActivity home = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();

        // favourite, change playlist and exit: no category list is stored
        assertEquals(3, home.recycler_home.getAdapter().getItemCount());
        // Two rows, one per stored recent movie.
        assertEquals(2, home.recycler_movie.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.recycler_movie.getVisibility());

        // Row 1 is the second stored movie, "Laugh Lines".
        row(home.recycler_movie, 1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(StalkerMovieDetailPurpleStreamActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Laugh Lines", ((Movie) detail.getSerializableExtra("movie")).getName());

        String token = handshake();
        // Storing the token before the detail screen starts lets its play link include it.
        preferenceHelper.setSharedPreferenceToken(token);
        StalkerMovieDetailPurpleStreamActivity screen = Robolectric.buildActivity(StalkerMovieDetailPurpleStreamActivity.class, detail).setup().get();
        screen.findViewById(R.id.btn_play).performClick();
        VideoView video = screen.findViewById(R.id.video_view);
        // The URI is set only after the link is fetched, so the test waits for it.
        Wait.until(() -> shadowOf(video).getVideoURIString() != null);
        // The link ends with the movie id, 502, and the token as play_token.
        assertEquals(ContentServer.BASE + "/movie/portal/502.mp4?play_token=" + token, shadowOf(video).getVideoURIString());
    }

    @Test
    public void afterAPortalLoadLiveTvOpensTheFirstCategoryAndPlayOpensTheLastMovie() {
        preferenceHelper.setSharedPreferenceLastMovies(Arrays.asList(movie("501", "The Long Heist"), movie("502", "Laugh Lines")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login stores the live categories that live TV opens from.
        main.mac_login("portal-user", "00:1A:79:12:34:56");
        Wait.until(main::isFinishing);

        StalkerHomeActivity home = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
        // Row 0 of the menu opens live TV.
        row(home.recycler_home, 0).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(StalkerLivePurpleStreamActivity.class.getName(), live.getComponent().getClassName());
        // The category passed is the first stored live category, starting at channel 0.
        assertEquals(preferenceHelper.getSharedLiveCategoryModels().get(0).getId(), live.getStringExtra("categoryId"));
        assertEquals(0, live.getIntExtra("channel", -1));

        // Play opens the first recent movie, "The Long Heist".
        home.btn_play.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(StalkerMovieDetailPurpleStreamActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("The Long Heist", ((Movie) detail.getSerializableExtra("movie")).getName());
    }

    @Test
    public void aRecentMovieWithoutItsTimeOrRatingShowsOnTheHomeAndInItsDetail() {
        Movie movie = movie("501", "The Long Heist");
        // An empty time and a null rating must not stop the movie from being shown.
        movie.time = "";
        movie.rating_imdb = null;
        preferenceHelper.setSharedPreferenceLastMovies(Collections.singletonList(movie));
        StalkerHomeActivity home = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
        assertEquals("The Long Heist", home.txt_name.getText().toString());

        home.btn_play.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        StalkerMovieDetailPurpleStreamActivity screen = Robolectric.buildActivity(StalkerMovieDetailPurpleStreamActivity.class, detail).setup().get();
        // The expected rating text is decoded at run time.
        assertEquals(StringDecoder.decode("ScKit-450738d98007fdaaedd26cef63790398", "ScKit-3db966b70326207a"),
                ((TextView) screen.findViewById(R.id.txt_rating)).getText().toString());
    }

    @Test
    public void withoutRecentMoviesTheRowAndThePlayButtonAreHidden() {
        // An empty recent list hides both the movie row and the play button.
        preferenceHelper.setSharedPreferenceLastMovies(Collections.emptyList());
        StalkerHomeActivity home = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
        assertEquals(View.GONE, home.recycler_movie.getVisibility());
        assertEquals(View.GONE, home.btn_play.getVisibility());
    }
}
