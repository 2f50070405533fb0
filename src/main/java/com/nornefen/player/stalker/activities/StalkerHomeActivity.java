/*
 * Builds the home screen for a portal playlist: a menu row, a row of recently watched movies, a
 * banner for the last watched movie and a three-column grid of favourite channels. onCreate runs
 * initView, then setHomeMenuList, then attaches the adapters, and it wires remote-control focus
 * links according to which rows have content. Recent movies and the last watched movie come from
 * PreferenceHelper, favourite channels from RealmController. The banner is filled by an
 * asynchronous lookup through RetroClass when the movie has a TMDB id, falling back to the stored
 * movie fields otherwise. Menu items, buttons and grid items each start another activity or show a
 * dialog.
 */
package com.nornefen.player.stalker.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.MenuRecyclerAdapter;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.HomeMenu;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.parentmodel.TMDBResponse;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveHorizontalGridView;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.stalker.adapter.StalkerHomeLiveRecyclerAdapter;
import com.nornefen.player.stalker.adapter.StalkerHomeVodRecyclerAdapter;
import com.nornefen.player.stalker.model.Movie;
import com.nornefen.player.xc.activities.XCCatchUpCategoryActivity;
import com.nornefen.player.xc.activities.XCChangePlaylistActivity;
import com.nornefen.player.xc.activities.XCHomeActivity;
import com.nornefen.player.xc.activities.XCMovieActivity;
import com.nornefen.player.xc.activities.XCSeriesActivity;
import com.nornefen.player.xc.activities.XCSettingActivity;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class StalkerHomeActivity extends AppCompatActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Horizontal menu row whose items come from homeMenuList; it takes focus when the screen
     * opens.
     */
    public LiveHorizontalGridView recycler_home;
    public LiveHorizontalGridView recycler_movie;
    /**
     * Favourite channel grid, set to three columns in initView and hidden when there are no
     * favourites.
     */
    public LiveVerticalGridView recycler_channels;
    public TextView txt_name, txt_year, txt_duration, txt_genre, txt_description, txt_last_movie;
    public RoundedImageView image_movie;
    public RelativeLayout btn_play;
    public ImageButton btn_account, btn_setting;

    /**
     * Replaced in onCreate by the list stored in preferences; it backs the recent-movies row, and
     * its first entry stands in when no last watched movie is stored.
     */
    public List<Movie> homeMovies = new ArrayList<>();

    public PreferenceHelper preferenceHelper;

    /**
     * Supplies the localised labels and toast texts; setHomeMenuList replaces this default
     * instance with the one from GetSharedInfo.
     */
    public WordModels wordModels = new WordModels();
    public ArrayList<HomeMenu> homeMenuList;
    public List<CategoryModel> categoryModels;

    /**
     * Realm query results for channels in the favourites category; the same object backs the
     * channel grid, so grid positions match its order.
     */
    public RealmResults<EPGChannel> favoriteChannels;

    /**
     * Movie shown in the banner and sent by the play button; null when nothing is stored, in which
     * case the play button is hidden.
     */
    public Movie last_watched_movie;

    /**
     * Outer scroll container; the row listeners and the up key handler scroll it so the focused
     * row stays in view.
     */
    public ScrollView scrollView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stalker_home);
        preferenceHelper = new PreferenceHelper(this);
        // initView must run first, because every later step reads the views and listeners it
        // binds.
        initView();
        // Sets wordModels, homeMenuList and categoryModels; the click handler below relies on all
        // three.
        setHomeMenuList();

        // The click handler matches the clicked item's id against the same StringDecoder ids that
        // setHomeMenuList gave each item, so a menu item and its branch here must share one id.
        MenuRecyclerAdapter menuAdapter = new MenuRecyclerAdapter(this, homeMenuList, position -> {
            String id = homeMenuList.get(position).getId();
            boolean live = id.equals(StringDecoder.decode("ScKit-6c58f6f8634ce113f6ab7e9e3042cdcf", "ScKit-7b363c526c01c3b8"));
            if (live || id.equals(StringDecoder.decode("ScKit-2e9576d7bcb841e61d12feb74677fc89", "ScKit-7b363c526c01c3b8"))) {
                // Live TV opens the first live category, Favourite the favourite channels.
                Intent intent = new Intent(this, StalkerLivePurpleStreamActivity.class);
                // categoryModels refers to the live category list here, because setHomeMenuList
                // ends by pointing it at live_categories_filter; the Live TV item only exists when
                // that list was non-empty, and channel 0 starts playback at the first entry.
                intent.putExtra("categoryId", live ? categoryModels.get(0).getId() : "");
                intent.putExtra("channel", 0);
                startActivity(intent);
            } else if (id.equals(StringDecoder.decode("ScKit-0817beaf20cb85f885653f9c817aa3f2", "ScKit-7b363c526c01c3b8"))) {
                // The movie screen opens only when Realm holds at least one movie model; with a
                // count of 0 a short toast is shown instead and nothing is started.
                if (RealmController.with().getAllMovieModelsSize() > 0)
                    startActivity(new Intent(this, XCMovieActivity.class));
                else
                    Toast.makeText(this, wordModels.getNo_movies(), Toast.LENGTH_SHORT).show();
            } else if (id.equals(StringDecoder.decode("ScKit-f9936728cee30dddc5fa92c61b8504bb", "ScKit-7b363c526c01c3b8"))) {
                // Same guard as for movies, using the stored series count.
                if (RealmController.with().getAllSeriesModelsSize() > 0)
                    startActivity(new Intent(this, XCSeriesActivity.class));
                else
                    Toast.makeText(this, wordModels.getNo_series(), Toast.LENGTH_SHORT).show();
            } else if (id.equals(StringDecoder.decode("ScKit-64d291cd3a836d01bdd116d2ab162802", "ScKit-7b363c526c01c3b8"))) {
                // A portal is never an M3U list, so catch-up always opens.
                startActivity(new Intent(this, XCCatchUpCategoryActivity.class));
            } else if (id.equals(StringDecoder.decode("ScKit-d9bd79aae75cc5fcd53549e348a12452", "ScKit-7b363c526c01c3b8"))) {
                Intent intent_playlist = new Intent(this, XCChangePlaylistActivity.class);
                // CLEAR_TOP removes activities above an existing playlist screen; finish then
                // takes this home screen off the back stack, so Back from the playlist screen does
                // not return here.
                intent_playlist.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_playlist.putExtra(StringDecoder.decode("ScKit-9a30d512c9f514399d2e152df95d70f1", "ScKit-51de0a500687b80e"), true);
                startActivity(intent_playlist);
                finish();
            } else if (id.equals(StringDecoder.decode("ScKit-a79a23d2d5b695ba124a7c5f23c1a525", "ScKit-7b363c526c01c3b8"))) {
                // Exit reuses the XC home screen's dialog helper, passing the current labels.
                XCHomeActivity.showExitDlgFragment(this, wordModels);
            }
        });
        recycler_home.setAdapter(menuAdapter);

        // Focus starts on the menu row's first item, so the remote's first key press acts on the
        // menu.
        recycler_home.requestFocus();
        recycler_home.setSelectedPosition(0);

        // Read before the movie adapter is built, because the adapter and its click handler both
        // use this list.
        homeMovies = preferenceHelper.getSharedPreferenceLastMovies();

        StalkerHomeVodRecyclerAdapter vodRecyclerAdapter = new StalkerHomeVodRecyclerAdapter(StalkerHomeActivity.this, homeMovies, position -> {
            Intent intent = new Intent(StalkerHomeActivity.this, StalkerMovieDetailPurpleStreamActivity.class);
            // The click handler reads homeMovies at click time, so position indexes the same list
            // the adapter shows.
            intent.putExtra("movie", homeMovies.get(position));
            startActivity(intent);

        });
        recycler_movie.setAdapter(vodRecyclerAdapter);

        // With no recent movies the row and its title are hidden, and down from the menu points
        // back at the menu itself, so focus cannot move into a hidden row.
        if (homeMovies == null || homeMovies.size() == 0) {
            recycler_movie.setVisibility(View.GONE);
            txt_last_movie.setVisibility(View.GONE);
            recycler_home.setNextFocusDownId(R.id.recycler_home);
            recycler_channels.setNextFocusDownId(R.id.recycler_home);
            // Up from the menu goes to the settings button when there are no favourites, else to
            // the channel grid.
            if (favoriteChannels == null || favoriteChannels.size() <= 0) {
                recycler_home.setNextFocusUpId(R.id.btn_setting);
            } else {
                recycler_home.setNextFocusUpId(R.id.recycler_channels);
            }
        } else {
            // With recent movies, down and up move focus between the menu and the movie row.
            recycler_home.setNextFocusDownId(R.id.recycler_movie);
            recycler_movie.setNextFocusUpId(R.id.recycler_home);
        }

        // A stored last watched movie wins; otherwise the first recent movie is used, and with
        // neither the banner stays empty.
        if (preferenceHelper.getSharedPreferenceLastWatchMovie() == null) {
            if (homeMovies != null && homeMovies.size() > 0) {
                last_watched_movie = homeMovies.get(0);
            } else {
                last_watched_movie = null;
            }
        } else {
            last_watched_movie = preferenceHelper.getSharedPreferenceLastWatchMovie();
        }
        if (last_watched_movie != null) {
            txt_name.setText(last_watched_movie.getName());
            // With a non-empty TMDB id the name shows at once and the other fields arrive
            // asynchronously; an empty or null id fills them from the stored movie straight away.
            if (last_watched_movie.getTmdb_id() != null && !last_watched_movie.getTmdb_id().isEmpty()) {
                getTmdbInfo(last_watched_movie.getTmdb_id());
            } else {
                setLastMovieInfo();
            }
        } else {
            // Hiding the button means onClick never sends a null movie to the detail screen.
            btn_play.setVisibility(View.GONE);
        }

        // The category is a StringDecoder value and the second argument is empty; the result also
        // feeds the channel grid adapter below.
        favoriteChannels = RealmController.with().getStalkerChannelsByCategory(StringDecoder.decode("ScKit-e328822a6b6908f50bab8e908f2c31a4", "ScKit-1567ec9b5d6d5c3f"), "");
        // With no favourites the grid is hidden and focus is rerouted to the play button: the
        // account and settings buttons go down to it, its right link points to itself, and up from
        // the menu lands on it.
        if (favoriteChannels.size() == 0) {
            recycler_channels.setVisibility(View.GONE);
            btn_account.setNextFocusDownId(R.id.btn_play);
            btn_setting.setNextFocusDownId(R.id.btn_play);
            btn_play.setNextFocusRightId(R.id.btn_play);
            recycler_home.setNextFocusUpId(R.id.btn_play);
        } else {
            // With favourites, the top buttons and the play button lead into the channel grid.
            btn_account.setNextFocusDownId(R.id.recycler_channels);
            btn_setting.setNextFocusDownId(R.id.recycler_channels);
            btn_play.setNextFocusRightId(R.id.recycler_channels);
        }

        StalkerHomeLiveRecyclerAdapter liveAdapter = new StalkerHomeLiveRecyclerAdapter(StalkerHomeActivity.this, favoriteChannels, position -> {
            Intent intent = new Intent(StalkerHomeActivity.this, StalkerLivePurpleStreamActivity.class);
            intent.putExtra("categoryId", "");
            // The favourites grid opens the player with an empty category id and the tapped
            // position, so index 0 matches what the Favourite menu item opens.
            intent.putExtra("channel", position);
            startActivity(intent);

        });
        recycler_channels.setAdapter(liveAdapter);

    }

    /**
     * Binds all views, registers this activity as focus and click listener for the top buttons and
     * play button, and sets scroll and selection behaviour for the three rows.
     */
    private void initView() {
        scrollView = findViewById(R.id.scrollView);
        // Local, because only the scroll listeners below use its visible rectangle.
        ConstraintLayout ly_last_movie = findViewById(R.id.ly_last_movie);
        recycler_home = findViewById(R.id.recycler_home);
        recycler_movie = findViewById(R.id.recycler_movie);
        recycler_channels = findViewById(R.id.recycler_channels);
        txt_last_movie = findViewById(R.id.txt_last_movies);
        txt_name = findViewById(R.id.txt_name);
        txt_year = findViewById(R.id.txt_year);
        txt_duration = findViewById(R.id.txt_duration);
        txt_genre = findViewById(R.id.txt_genre);
        txt_description = findViewById(R.id.txt_description);
        image_movie = findViewById(R.id.image_movie);
        btn_play = findViewById(R.id.btn_play);
        btn_account = findViewById(R.id.btn_account);
        btn_setting = findViewById(R.id.btn_setting);

        btn_account.setOnFocusChangeListener(this);
        btn_setting.setOnFocusChangeListener(this);

        btn_account.setOnClickListener(this);
        btn_setting.setOnClickListener(this);

        btn_play.setOnClickListener(this);

        // Preserving focus after layout keeps the selected item focused when the adapter rebinds.
        recycler_home.setSelectedPosition(0);
        recycler_home.setPreserveFocusAfterLayout(true);
        // A one-element array lets the anonymous listener store the selected view in a captured
        // local, since Java lambdas and inner classes need effectively final locals.
        View[] homeSelectedView = {null};
        recycler_home.setOnChildViewHolderSelectedListener(new LiveHorizontalGridView.SimpleOnItemViewSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView parent, View view, int pos, long id) {
                if (view != null) {
                    if (scrollView.getVisibility() == View.VISIBLE) {
                        // The scroll is posted so it runs after the current layout pass, when the
                        // new selection has its final position; it is skipped while the ScrollView
                        // is not visible.
                        scrollView.post(() -> {
                            Rect location = new Rect();
                            ly_last_movie.getGlobalVisibleRect(location);
                            homeSelectedView[0] = view;
                            // The rectangle comes from the banner layout's global visible area;
                            // immediate=true jumps there without smooth scrolling.
                            scrollView.requestChildRectangleOnScreen(view, location, true);
                        });
                    }
                }
            }
        });

        recycler_movie.setPreserveFocusAfterLayout(true);
        View[] movieSelectedView = {null};
        recycler_movie.setOnChildViewHolderSelectedListener(new LiveHorizontalGridView.SimpleOnItemViewSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView parent, View view, int pos, long id) {
                if (view != null) {

                    if (scrollView.getVisibility() == View.VISIBLE) {
                        scrollView.post(() -> {
                            Rect location = new Rect();
                            ly_last_movie.getGlobalVisibleRect(location);
                            movieSelectedView[0] = view;
                            scrollView.requestChildRectangleOnScreen(view, location, true);
                        });
                    }
                }
            }
        });

        // Three columns without wrap-around, so moving past the last column does not jump back to
        // the first.
        recycler_channels.setNumColumns(3);
        recycler_channels.setLoop(false);
        recycler_channels.setPreserveFocusAfterLayout(true);
        View[] channelSelectedView = {null};
        recycler_channels.setOnChildViewHolderSelectedListener(new LiveVerticalGridView.SimpleOnItemViewSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView parent, View view, int pos, long id) {
                if (view != null) {

                    if (scrollView.getVisibility() == View.VISIBLE) {
                        scrollView.post(() -> {
                            Rect location = new Rect();
                            // Unlike the two horizontal rows, the rectangle here is taken from the
                            // selected channel view itself.
                            view.getGlobalVisibleRect(location);
                            channelSelectedView[0] = view;
                            scrollView.requestChildRectangleOnScreen(view, location, true);

                        });
                    }
                }
            }
        });

    }

    /**
     * Menu order is Live TV, Movies, Series, Catch up, Favourite, Change playlist, Exit; the first
     * four appear only when their filtered category list is non-empty, so the menu holds three to
     * seven items.
     */
    private void setHomeMenuList() {
        wordModels = GetSharedInfo.getWordModel(StalkerHomeActivity.this);
        homeMenuList = new ArrayList<>();

        // PurpleApp.live_categories_filter is read right after this call, with the user's hidden
        // live categories passed in.
        Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), StalkerHomeActivity.this);
        categoryModels = PurpleApp.live_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getLive_tv(), R.drawable.tv_icon, StringDecoder.decode("ScKit-6c58f6f8634ce113f6ab7e9e3042cdcf", "ScKit-7b363c526c01c3b8")));

        Constants.getVodGroupModels(preferenceHelper.getSharedPreferenceInvisibleVodCategories(), StalkerHomeActivity.this);
        categoryModels = PurpleApp.vod_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getMovies(), R.drawable.vod_icon, StringDecoder.decode("ScKit-0817beaf20cb85f885653f9c817aa3f2", "ScKit-7b363c526c01c3b8")));

        Constants.getSeriesGroupModels(preferenceHelper.getSharedPreferenceInvisibleSeriesCategories(), StalkerHomeActivity.this);
        categoryModels = PurpleApp.series_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getSeries(), R.drawable.series_icon, StringDecoder.decode("ScKit-f9936728cee30dddc5fa92c61b8504bb", "ScKit-7b363c526c01c3b8")));

        // Catch up reuses the live list, so it appears exactly when Live TV does; this also leaves
        // categoryModels on the live list for the Live TV click branch.
        categoryModels = PurpleApp.live_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getCatch_up(), R.drawable.catchup_icon, StringDecoder.decode("ScKit-64d291cd3a836d01bdd116d2ab162802", "ScKit-7b363c526c01c3b8")));

        // Favourite, Change playlist and Exit are always added, whatever the category lists hold.
        homeMenuList.add(new HomeMenu(wordModels.getFavorite(), R.drawable.ic_search, StringDecoder.decode("ScKit-2e9576d7bcb841e61d12feb74677fc89", "ScKit-7b363c526c01c3b8")));

        homeMenuList.add(new HomeMenu(wordModels.getChange_playlist(), R.drawable.change_m3u_icon, StringDecoder.decode("ScKit-d9bd79aae75cc5fcd53549e348a12452", "ScKit-7b363c526c01c3b8")));

        homeMenuList.add(new HomeMenu(wordModels.getExit(), R.drawable.ic_exit, StringDecoder.decode("ScKit-a79a23d2d5b695ba124a7c5f23c1a525", "ScKit-7b363c526c01c3b8")));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the account and settings buttons register this listener; focused they grow to full
        // size and turn white, unfocused they shrink to 0.9 scale in the text colour.
        int id = view.getId();
        if (id == R.id.btn_account) {
            if (hasFocus) {
                btn_account.setScaleX(1.0f);
                btn_account.setScaleY(1.0f);
                btn_account.setColorFilter(getResources().getColor(R.color.white));
            } else {
                btn_account.setScaleY(0.9f);
                btn_account.setScaleX(0.9f);
                btn_account.setColorFilter(getResources().getColor(R.color.text_color));
            }
        } else if (id == R.id.btn_setting) {
            if (hasFocus) {
                btn_setting.setScaleX(1.0f);
                btn_setting.setScaleY(1.0f);
                btn_setting.setColorFilter(getResources().getColor(R.color.white));

            } else {
                btn_setting.setScaleY(0.9f);
                btn_setting.setScaleX(0.9f);
                btn_setting.setColorFilter(getResources().getColor(R.color.text_color));
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up and every other key go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (recycler_home.hasFocus()) {
                    // Pressing up while the menu row has focus scrolls the page to its top after
                    // the current frame.
                    scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));

                    // Returning true consumes the key, so the default dispatch and focus search do
                    // not run and focus stays on the menu row.
                    return true;
                }

            }

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_account) {
            XCHomeActivity.showAccountDlgFragment(this);
        } else if (id == R.id.btn_setting) {
            startActivity(new Intent(this, XCSettingActivity.class));
        } else if (id == R.id.btn_play) {
            // Reachable only when last_watched_movie was set, since onCreate hides the play button
            // otherwise.
            Intent intent = new Intent(this, StalkerMovieDetailPurpleStreamActivity.class);
            intent.putExtra("movie", last_watched_movie);
            startActivity(intent);
        }
    }

    /**
     * Builds the request path by appending StringDecoder pieces and the stored language code to
     * the TMDB id, then runs the call asynchronously.
     */
    private void getTmdbInfo(String id) {
        String url = id
                + StringDecoder.decode("ScKit-22acd67df55e8733490a322d4eb203a8", "ScKit-fcaa93061a8dd952")
                + StringDecoder.decode("ScKit-5a094723a124f6b0e964da6b7b9005299bb3c34b93490f6d5a844076a1c7579b92fc876d35d2cd54f8240d70c3b1640e", "ScKit-fcaa93061a8dd952")
                + StringDecoder.decode("ScKit-29361369fe411c412cca03f82614d893", "ScKit-fcaa93061a8dd952")
                + preferenceHelper.getSharedPreferenceLanguageCode();
        // enqueue runs off the main thread, and Retrofit on Android delivers the callbacks on the
        // main thread, so they may update views directly.
        RetroClass.getAPIService(Constants.IMDB_API).getRSS(url).enqueue(new Callback<TMDBResponse>() {
            @Override
            public void onResponse(Call<TMDBResponse> call, Response<TMDBResponse> response) {
                // a screen left before the reply has nothing left to fill
                if (isDestroyed()) return;
                // A body is used only when the HTTP status is a success; an empty or error reply
                // falls back to the stored fields.
                if (response.body() != null && response.isSuccessful()) {
                    setTmdbInfo(response.body());

                } else {
                    setLastMovieInfo();
                }
            }

            @Override
            public void onFailure(Call<TMDBResponse> call, Throwable t) {
                // Network or parsing failures also fall back to the stored movie data.
                setLastMovieInfo();
            }
        });
    }

    /**
     * Fills the banner from the TMDB reply, taking the year and genre from the stored movie.
     */
    private void setTmdbInfo(TMDBResponse tmdbResponse) {
        // the same prefix is put before the year and the genre
        String prefix = StringDecoder.decode("ScKit-26060b5a07802971a5c73993de3ef1e3", "ScKit-975ead9d0cf08531");
        // An empty year leaves the year view untouched; otherwise the year is reformatted by
        // Utils.formateDateFromstring between two StringDecoder patterns.
        if (!last_watched_movie.getYear().isEmpty())
            txt_year.setText(prefix + Utils.formateDateFromstring(StringDecoder.decode("ScKit-23747634e6518d61c491fdcc63773b09", "ScKit-975ead9d0cf08531"), StringDecoder.decode("ScKit-10ac998c68dad8f851e7def8491d60ca", "ScKit-975ead9d0cf08531"), last_watched_movie.getYear()));
        // Always set, even with an empty category id; an unmatched id leaves only the prefix.
        txt_genre.setText(prefix + getMovieCategoryName(last_watched_movie.getCategory_id()));
        txt_description.setText(tmdbResponse.getOverview());
        // The TMDB runtime is in minutes and is used when non-zero; with 0 the stored time in
        // seconds is used instead.
        if (tmdbResponse.getRuntime() != 0) {
            txt_duration.setText(Utils.convertMovieMinuteToHour(tmdbResponse.getRuntime()));
        } else {
            // A non-numeric stored time throws NumberFormatException, which is swallowed, so the
            // duration view keeps its previous text.
            try {
                txt_duration.setText(Utils.convertMovieSecToHour(Integer.parseInt(last_watched_movie.getTime())));
            } catch (Exception e) {
            }
        }
        // The backdrop is loaded only when a non-empty path is returned; otherwise the banner
        // image is left as it was.
        if (tmdbResponse.getBackdrop_path() != null && !tmdbResponse.getBackdrop_path().isEmpty())
            Glide.with(StalkerHomeActivity.this).load(Constants.IMDB_IMAGE_PREF + tmdbResponse.getBackdrop_path()).into(image_movie);
    }

    /**
     * Fallback used when there is no TMDB id or the lookup fails; it loads no image.
     */
    private void setLastMovieInfo() {
        // The stored time is parsed as whole seconds, for example "5400", and passed to
        // Utils.convertMovieSecToHour; a parse failure leaves the duration unchanged.
        try {
            txt_duration.setText(Utils.convertMovieSecToHour(Integer.parseInt(last_watched_movie.getTime())));
        } catch (Exception e) {
        }
        // the same prefix is put before the year and the genre
        String prefix = StringDecoder.decode("ScKit-26060b5a07802971a5c73993de3ef1e3", "ScKit-975ead9d0cf08531");
        if (!last_watched_movie.getYear().isEmpty())
            txt_year.setText(prefix + Utils.formateDateFromstring(StringDecoder.decode("ScKit-23747634e6518d61c491fdcc63773b09", "ScKit-975ead9d0cf08531"), StringDecoder.decode("ScKit-10ac998c68dad8f851e7def8491d60ca", "ScKit-975ead9d0cf08531"), last_watched_movie.getYear()));
        // Unlike setTmdbInfo, the genre is set only when the category id is non-empty.
        if (!last_watched_movie.getCategory_id().isEmpty())
            txt_genre.setText(prefix + getMovieCategoryName(last_watched_movie.getCategory_id()));
        txt_description.setText(last_watched_movie.getDescription());

    }

    /**
     * Scans the filtered VOD categories in order and returns the first name whose id matches
     * ignoring case, so "ab" matches "AB".
     */
    private String getMovieCategoryName(String id) {
        for (CategoryModel item : PurpleApp.vod_categories_filter) {
            if (item.getId().equalsIgnoreCase(id)) {
                return item.getName();
            }
        }
        // No match gives an empty string, so the genre view shows only the prefix.
        return "";
    }

}
