/*
 * Runs the home screen of a media player that can run on TV or touch devices. It builds a menu
 * from the live, movie and series category lists that are not empty, a grid of up to nine
 * favourite channels, a row of up to twenty recent movies and a panel for the last watched movie.
 * Choices in these lists open other screens, most of them through one result launcher; the string
 * a screen returns tells this activity which section to rebuild. Shared fields such as is_m3u,
 * focus_channel_pos, homeChannels and last_watched_movie tie the list callbacks, the hand-written
 * D-pad navigation in dispatchKeyEvent and the refresh methods together. onCreate must call
 * initView before it attaches any adapter, and a self-rescheduling clock runs from initView until
 * onDestroy.
 */
package com.nornefen.player.xc.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PanelUrl;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nornefen.player.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornefen.player.parent.adapter.MenuRecyclerAdapter;
import com.nornefen.player.parent.apps.BaseActivity;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.HomeMenu;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.dialogfragment.AccountDlgFragment;
import com.nornefen.player.parent.dialogfragment.ExitDlgFragment;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveHorizontalGridView;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.xc.adapter.XCHomeLiveRecyclerAdapter;
import com.nornefen.player.xc.adapter.XCHomeVodRecyclerAdapter;
import com.nornefen.player.xc.model.MovieInfoResponse;
import com.nornefen.player.xc.model.MovieModel;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that acts as its own click and focus listener for the header buttons and the play
 * button. Both onClick and onFocusChange switch on the view id.
 */
public class XCHomeActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener
{
    public WordModels wordModels = new WordModels();
    public PreferenceHelper preferenceHelper;
    public ScrollView scrollView;
    public LiveHorizontalGridView recycler_home, recycler_movie;
    public LiveVerticalGridView recycler_channels;
    public XCHomeLiveRecyclerAdapter liveRecyclerAdapter;
    public XCHomeVodRecyclerAdapter vodRecyclerAdapter;
    public TextView txt_last_movie, txt_fav_channels, txt_time, txt_name, txt_year, txt_duration, txt_genre, txt_description, txt_play;
    public RoundedImageView image_movie;
    public ImageButton btn_account, btn_setting, btn_reload;
    public RelativeLayout btn_play;
    /**
     * Raw list of HomeMenu entries, rebuilt from scratch by each call to setHomeMenuList.
     */
    public ArrayList homeMenuList;
    /**
     * Reassigned three times inside setHomeMenuList and left pointing at the filtered live
     * category list. The favourite channel callback uses that list to turn a channel's category
     * into a category index.
     */
    public List<CategoryModel> categoryModels;
    /**
     * The favourite channels actually shown in the grid, at most nine. dispatchKeyEvent reads its
     * size for focus moves, so setFavoriteChannels must run before any key handling that reaches
     * this field.
     */
    public List<EPGChannel> homeChannels;
    /**
     * Full favourite query result. Only its size is read outside setFavoriteChannels, to decide
     * whether D-pad up from the menu may enter the channel grid.
     */
    public RealmResults<EPGChannel> favoriteChannels;
    /**
     * Chosen by setLastMovies: the first history entry, or else the first home movie, or else
     * null. When it is null the play panel is hidden and the play button does nothing.
     */
    public MovieModel last_watched_movie;
    public MovieInfoResponse movieInfoResponse;
    public List<MovieModel> homeMovies;
    /**
     * Adapter position of the channel grid item that last reported selection or play. The
     * three-column D-pad rules test it with modulo and row bounds.
     */
    public int focus_channel_pos = 0;
    /**
     * True whenever the stored portal type is not the one value checked in onCreate. This flag
     * switches matching by name or by id, how movie URLs are built, and whether catch-up and movie
     * info are available.
     */
    public boolean is_m3u = false;
    public GifImageView progress_bar;
    /**
     * URL of the last movie, filled by playLastMovie just before it is handed to an external
     * player.
     */
    public String vod_url = "";
    /**
     * Handler bound to the main looper of the creating thread. The clock runnable posts itself on
     * it again and again.
     */
    public Handler handler = new Handler();

    public MenuRecyclerAdapter menuRecyclerAdapter;

    public ExitDlgFragment exitDlgFragment;

    /**
     * Sets up the layout, portal mode, menu, movie row, favourite grid and last-movie panel, in
     * that order. setHomeMenuList runs before the menu adapter is built because the adapter takes
     * homeMenuList. getHomeMovies runs before setLastMovies because setLastMovies falls back to
     * the first home movie.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xchome);
        Utils.FullScreenCall(this);

        preferenceHelper = new PreferenceHelper(this);
        // The portal type is compared ignoring case, so any other or differently spelled stored
        // type counts as M3U mode.
        is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-a8539ad63285cbb6463b79b9ca2b9651", "ScKit-e16ced15150a3f69"));

        initView();

        setHomeMenuList();

        // The menu callback acts only when isPlay is true; other callbacks, such as selection
        // only, fall through. The item id is compared against fixed ids to pick a destination. The
        // callback returns null because its interface expects a return value.
        menuRecyclerAdapter = new MenuRecyclerAdapter(this, homeMenuList, (homeMenu, position, isPlay) ->
        {
            if (isPlay)
            {
                String id = homeMenu.getId();
                if (id.equals(StringDecoder.decode("ScKit-2885c1c1bb907fc13937e0833a37847d", "ScKit-47e497eba10eab35")))
                {
                    // The live screen opens only if the local store holds at least one channel. It
                    // gets -1 as its category extra, while favourite channel clicks pass a real
                    // category index.
                    if (RealmController.with().getAllEpgChannelSize() > 0)
                    {
                        Intent intent = new Intent(this, XCLiveActivity.class);
                        intent.putExtra(StringDecoder.decode("ScKit-28f9b6f547e174ce1696d9f56b324120", "ScKit-51de0a500687b80e"), -1);
                        // Live, movie and settings screens go through the result launcher so that
                        // what they return can refresh this screen. Series, catch-up and search
                        // use plain startActivity and trigger no refresh.
                        someActivityResultLauncher.launch(intent);
                    }
                    else
                    {
                        Toast.makeText(this, wordModels.getNo_channels(), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (id.equals(StringDecoder.decode("ScKit-9025979dff941951b21628f6c776d904", "ScKit-47e497eba10eab35")))
                {
                    if (RealmController.with().getAllMovieModelsSize() > 0)
                    {
                        Intent intent = new Intent(this, XCMovieActivity.class);
                        someActivityResultLauncher.launch(intent);
                    }
                    else
                    {
                        Toast.makeText(this, wordModels.getNo_movies(), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (id.equals(StringDecoder.decode("ScKit-d43c0e9a9cfdabc5574b118f538bfc4a", "ScKit-47e497eba10eab35")))
                {
                    if (RealmController.with().getAllSeriesModelsSize() > 0)
                    {
                        Intent intent = new Intent(this, XCSeriesActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(this, wordModels.getNo_series(), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (id.equals(StringDecoder.decode("ScKit-6887122989cf5396284ac0af4741a355", "ScKit-47e497eba10eab35")))
                {
                    // Catch-up opens only for non-M3U portals; in M3U mode the user sees the
                    // no-EPG message instead.
                    if (!is_m3u)
                    {
                        Intent catch_up = new Intent(this, XCCatchUpCategoryActivity.class);
                        startActivity(catch_up);
                    }
                    else
                    {
                        Toast.makeText(this, wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (id.equals(StringDecoder.decode("ScKit-00ac7314f2967162c5c8a0188ad3685b", "ScKit-47e497eba10eab35")))
                {
                    Intent search = new Intent(this, XCSearchActivity.class);
                    startActivity(search);
                }
                else if (id.equals(StringDecoder.decode("ScKit-5822d09d56ea4ef9e068768aaa8a23f3", "ScKit-47e497eba10eab35")))
                {
                    // Opens the playlist screen with a flag extra and the clear-top flag, then
                    // finishes, so this home screen does not stay in the back stack under it.
                    setStop(true);
                    Intent intent_playlist = new Intent(this, XCChangePlaylistActivity.class);
                    intent_playlist.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent_playlist.putExtra(StringDecoder.decode("ScKit-9a30d512c9f514399d2e152df95d70f1", "ScKit-51de0a500687b80e"), true);
                    startActivity(intent_playlist);
                    finish();
                }
                else if (id.equals(StringDecoder.decode("ScKit-9423a8f2bcf45a54a8840bd2cd62d47a", "ScKit-47e497eba10eab35")))
                {
                    showExitDlgFragment(this, wordModels);
                }
            }
            return null;
        });

        recycler_home.setAdapter(menuRecyclerAdapter);
        recycler_home.setSelectedPosition(0);

        // Computed once here and again after a successful reload. The adapter and setLastMovies
        // both read this list.
        homeMovies = getHomeMovies();

        vodRecyclerAdapter = new XCHomeVodRecyclerAdapter(this, homeMovies, (movie, position, isPlay) ->
        {
            if (isPlay)
            {
                Intent intent = new Intent(this, XCMovieInfoActivity.class);
                intent.putExtra(StringDecoder.decode("ScKit-d7434f008cf8cea1d45572c1ed9d5f43", "ScKit-51de0a500687b80e"), movie.getName());
                intent.putExtra(StringDecoder.decode("ScKit-c1cdd65340d2a1d29f9abb5f6e4792ce", "ScKit-51de0a500687b80e"), movie.getStream_id());
                // M3U movies carry their category name themselves. Other portals store only an id,
                // which getMovieCategoryName resolves against the filtered VOD categories.
                if (is_m3u)
                {
                    intent.putExtra(StringDecoder.decode("ScKit-e9134b1f54200d534ebc1d8930ceb367", "ScKit-51de0a500687b80e"), movie.getCategory_name());
                }
                else
                {
                    intent.putExtra(StringDecoder.decode("ScKit-e9134b1f54200d534ebc1d8930ceb367", "ScKit-51de0a500687b80e"), getMovieCategoryName(movie.getCategory_id()));
                }
                someActivityResultLauncher.launch(intent);
            }
            return null;
        });
        recycler_movie.setAdapter(vodRecyclerAdapter);

        // With movies present, up and down focus links the menu and the movie row. With none, the
        // movie row and its title are hidden, and down from both the menu and the channel grid
        // leads back to the menu, so focus cannot move to a view that is gone.
        if (homeMovies != null && homeMovies.size() != 0)
        {
            recycler_home.setNextFocusDownId(R.id.recycler_movie);
            recycler_movie.setNextFocusUpId(R.id.recycler_home);

        }
        else
        {

            recycler_movie.setVisibility(View.GONE);
            txt_last_movie.setVisibility(View.GONE);

            recycler_home.setNextFocusDownId(R.id.recycler_home);
            recycler_channels.setNextFocusDownId(R.id.recycler_home);
        }

        // The live adapter starts with an empty list and gets its data from setFavoriteChannels
        // below. focus_channel_pos is updated on every callback, not only on play, so the D-pad
        // rules always know the selected grid cell.
        liveRecyclerAdapter = new XCHomeLiveRecyclerAdapter(this, new ArrayList<>(), (event, position, isPlay) ->
        {
            focus_channel_pos = position;
            if (isPlay)
            {
                // When the filtered live list contains the favourites category, the live screen
                // opens at category index 2 with the grid position as the channel index.
                if (isHasFavoriteCategory())
                {
                    Intent intent = new Intent(this, XCLiveActivity.class);
                    intent.putExtra(StringDecoder.decode("ScKit-28f9b6f547e174ce1696d9f56b324120", "ScKit-51de0a500687b80e"), 2);
                    intent.putExtra(StringDecoder.decode("ScKit-09dac10ea86a0b9fb316f4909c3e8b07", "ScKit-51de0a500687b80e"), position);
                    someActivityResultLauncher.launch(intent);
                }
                else
                {
                    Intent intent = new Intent(this, XCLiveActivity.class);
                    // Otherwise the channel's own category index is looked up in categoryModels,
                    // the live list left by setHomeMenuList. The same lookup runs again for the
                    // channel index, which getChannelPosition finds by name inside that category.
                    intent.putExtra(StringDecoder.decode("ScKit-28f9b6f547e174ce1696d9f56b324120", "ScKit-51de0a500687b80e"), getCategoryPosition(categoryModels, is_m3u, event.getCategory_name(), event.getCategory_id()));

                    intent.putExtra(StringDecoder.decode("ScKit-09dac10ea86a0b9fb316f4909c3e8b07", "ScKit-51de0a500687b80e"), getChannelPosition(categoryModels, is_m3u, getCategoryPosition(categoryModels, is_m3u, event.getCategory_name(), event.getCategory_id()), event.getName()));
                    someActivityResultLauncher.launch(intent);
                }
            }
            return null;
        });
        // The grid starts with focus turned off on its items. dispatchKeyEvent turns it on only
        // when it moves focus into the grid on purpose, and off again when it leaves through the
        // bottom.
        liveRecyclerAdapter.setFocusDisable(true);
        setFavoriteChannels();

        setLastMovies();
    }

    @Override
    protected void onDestroy()
    {
        // the clock reschedules itself, so it is stopped with the screen
        handler.removeCallbacks(mUpdateTimeRunnable);
        super.onDestroy();
    }

    /**
     * Refreshes the filtered live categories from the hidden-category preference first, so the
     * check sees current visibility. It then returns true on the first category whose id matches
     * the favourites id, ignoring case.
     */
    private boolean isHasFavoriteCategory()
    {
        Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), this);
        for (CategoryModel model : PurpleApp.live_categories_filter)
        {
            if (model.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-71651686fd8229112436fb59de658efe", "ScKit-5582dbba2c188317")))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * M3U mode matches the category by name, other modes by id, both ignoring case, and the first
     * match wins. For ids [a, b, c] and category_id "C" the result is 2. When nothing matches, the
     * result is also 2, so the caller cannot tell a miss from the third category.
     */
    static int getCategoryPosition(List<CategoryModel> categoryModels, boolean is_m3u, String name, String category_id)
    {
        if (is_m3u)
        {
            for (int i = 0; i < categoryModels.size(); i++)
            {
                if (categoryModels.get(i).getName().equalsIgnoreCase(name))
                    return i;
            }
        }
        else
        {
            for (int i = 0; i < categoryModels.size(); i++)
            {
                if (categoryModels.get(i).getId().equalsIgnoreCase(category_id))
                    return i;
            }
        }
        return 2;
    }

    /**
     * category_pos must be a valid index into categoryModels. It queries that category's channels
     * with an empty search string and returns the index of the first channel whose name matches,
     * ignoring case, or 0 when none does.
     */
    static int getChannelPosition(List<CategoryModel> categoryModels, boolean is_m3u, int category_pos, String name)
    {
        RealmResults<EPGChannel> channels = RealmController.with().getXCLiveChannelsByCategory(categoryModels.get(category_pos), "", is_m3u, 0);
        for (int i = 0; i < channels.size(); i++)
        {
            if (name.equalsIgnoreCase(channels.get(i).getName()))
                return i;
        }
        return 0;
    }

    /**
     * Collects up to 20 movies from a query over a synthetic all-movies category, skipping
     * adult-marked entries. In M3U mode a movie is skipped by substrings in its category name,
     * otherwise when Constants.xxx_vod_categories holds its category id. For example, with 25
     * results where the first 3 are skipped, indices 0 to 22 are read to reach 20.
     */
    private List<MovieModel> getHomeMovies()
    {
        List<MovieModel> movieModels = new ArrayList<>();
        RealmController realmController = RealmController.with();
        CategoryModel allModel = new CategoryModel(StringDecoder.decode("ScKit-8622bf1dc478da0cc708538c472c225c", "ScKit-afe749465fd9f471"), StringDecoder.decode("ScKit-64ec048fc7a589224dc07e7f63bb7249", "ScKit-afe749465fd9f471"));
        RealmResults<MovieModel> lastModels = realmController.getXCMovieModelsByCategory(allModel, "", is_m3u, 1);
        int count = 0;
        // The target is capped by the result size, so with 10 results and 4 of them skipped the
        // list ends with 6 movies, not 10.
        int total_count = Math.min(lastModels.size(), 20);
        // Stop at the end of the results so skipped entries cannot run past the last index
        while (movieModels.size() < total_count && count < lastModels.size())
        {
            MovieModel movie = lastModels.get(count);

            if (is_m3u)
            {
                if (!movie.getCategory_name().contains(StringDecoder.decode("ScKit-4158b801c143973c66d656e75a63eb44", "ScKit-afe749465fd9f471")) && !movie.getCategory_name().contains(StringDecoder.decode("ScKit-ba9214f0a37b4f7e83becdccf4c4d58e", "ScKit-afe749465fd9f471")) && !movie.getCategory_name().contains(StringDecoder.decode("ScKit-9a113d53302b3b8d5403fde853d9e5a8", "ScKit-afe749465fd9f471")))
                {
                    movieModels.add(movie);
                }
            }
            else
            {
                if (!Constants.xxx_vod_categories.contains(movie.getCategory_id()))
                {
                    movieModels.add(movie);
                }
            }
            count++;
        }
        return movieModels;
    }

    /**
     * Linear search over the filtered VOD categories by id, ignoring case. If no category matches,
     * it returns a fixed fallback name.
     */
    private String getMovieCategoryName(String category_id)
    {
        for (CategoryModel model : PurpleApp.vod_categories_filter)
        {
            if (category_id.equalsIgnoreCase(model.getId()))
            {
                return model.getName();
            }
        }
        return StringDecoder.decode("ScKit-92b7c31b1d52fc02b389a47df0006e0d", "ScKit-5582dbba2c188317");
    }

    /**
     * Binds every view, wires focus and click listeners, and picks the list layout for the device
     * type. It then starts the clock and moves initial focus to the menu. It must run before
     * onCreate attaches adapters to the recycler fields it assigns.
     */
    private void initView()
    {

        // A WebView with a transparent background loads a page from the panel base URL plus a
        // fixed path. JavaScript is turned on for it.
        WebView wb = findViewById(R.id.hax_username);
        wb.loadUrl(PanelUrl._panelUrl+ StringDecoder.decode("ScKit-724babe963fb2692d054fe32bb416194", "ScKit-5582dbba2c188317"));
        wb.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        wb.getSettings().setJavaScriptEnabled(true);

        progress_bar = findViewById(R.id.progress_bar);
        scrollView = findViewById(R.id.scrollView);

        ConstraintLayout ly_last_movie = findViewById(R.id.ly_last_movie);
        recycler_home = findViewById(R.id.recycler_home);
        // Up from the menu falls back to the settings button, though dispatchKeyEvent usually
        // handles up from the menu first.
        recycler_home.setNextFocusUpId(R.id.btn_setting);
        recycler_movie = findViewById(R.id.recycler_movie);
        recycler_channels = findViewById(R.id.recycler_channels);
        txt_last_movie = findViewById(R.id.txt_last_movies);
        txt_fav_channels = findViewById(R.id.txt_fav_channels);
        txt_time = findViewById(R.id.txt_time);


        txt_name = findViewById(R.id.txt_name);
        txt_year = findViewById(R.id.txt_year);
        txt_duration = findViewById(R.id.txt_duration);
        txt_genre = findViewById(R.id.txt_genre);
        txt_description = findViewById(R.id.txt_description);
        txt_play = findViewById(R.id.txt_play);
        image_movie = findViewById(R.id.image_movie);
        btn_play = findViewById(R.id.btn_play);
        btn_account = findViewById(R.id.btn_account);
        btn_setting = findViewById(R.id.btn_setting);
        btn_reload = findViewById(R.id.btn_reload);
        btn_reload.setOnFocusChangeListener(this);
        btn_account.setOnFocusChangeListener(this);
        btn_setting.setOnFocusChangeListener(this);

        btn_account.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_reload.setOnClickListener(this);
        btn_play.setOnClickListener(this);

        recycler_home.setSelectedPosition(0);

        // On TV the custom grid views get selection listeners that draw the highlight and
        // animation. Each listener gets its own one-element array that holds the previously
        // selected view. On touch devices standard layout managers are used instead, with the
        // channel grid also three columns wide.
        if (GetSharedInfo.isTVDevice(this))
        {
            recycler_home.setPreserveFocusAfterLayout(true);
            View[] home_position_view = {null};
            recycler_home.setOnChildViewHolderSelectedListener(new MyHomeOnChildViewHolderSelectedListener(home_position_view));

            recycler_movie.setLoop(false);
            recycler_movie.setPreserveFocusAfterLayout(true);
            View[] movie_position_view = {null};
            recycler_movie.setOnChildViewHolderSelectedListener(new MyMovieOnChildViewHolderSelectedListener(movie_position_view));

            // The D-pad rules in dispatchKeyEvent assume three columns (position % 3, position <
            // 3), so this count must change together with them.
            recycler_channels.setNumColumns(3);
            recycler_channels.setPreserveFocusAfterLayout(true);
            View[] channel_position_view = {null};
            recycler_channels.setOnChildViewHolderSelectedListener(new MyChannelOnChildViewHolderSelectedListener(channel_position_view));
        }
        else
        {
            recycler_home.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler_channels.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_movie.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }
        // Starts the clock at once; the runnable then reschedules itself. onDestroy removes it.
        handler.post(mUpdateTimeRunnable);
        progress_bar.setVisibility(View.GONE);
        recycler_home.requestFocus();
    }

    /**
     * Registered as a field initializer, so it exists before the activity is created, as the
     * Activity Result API requires. Only RESULT_OK with data is handled. The returned string is
     * lower-cased and matched to rebuild the favourites, the last-movie panel or the menu.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
            {
                if (result.getResultCode() == RESULT_OK)
                {
                    Intent data = result.getData();
                    if (data != null)
                    {
                        String check = data.getStringExtra(StringDecoder.decode("ScKit-757084f19f1cdd76ca21de926fe99684", "ScKit-47e497eba10eab35")).toLowerCase();
                        if (check.equals(StringDecoder.decode("ScKit-2885c1c1bb907fc13937e0833a37847d", "ScKit-47e497eba10eab35")))
                        {
                            setFavoriteChannels();
                        }
                        else if (check.equals(StringDecoder.decode("ScKit-d62a258dccb7370e2f4c3a58dedcf71f", "ScKit-47e497eba10eab35")))
                        {
                            // ScrollView clamps a negative target to 0, so this scrolls to the top
                            // before the panel is refreshed.
                            scrollView.smoothScrollTo(0, -100);
                            setLastMovies();
                        }
                        else if (check.equals(StringDecoder.decode("ScKit-e77b3bc65117f2ca1f64cfd3ff14a434", "ScKit-47e497eba10eab35")))
                        {
                            // The adapter gets the new list object, because setHomeMenuList
                            // replaces homeMenuList instead of clearing it.
                            setHomeMenuList();
                            menuRecyclerAdapter.setHomeMenuList(homeMenuList);
                        }
                    }
                }
            });

    /**
     * Reloads the localized words and rebuilds the menu in a fixed order: live, movies, series and
     * catch-up (each only when its filtered category list is not empty), then search, change
     * playlist and exit, which are always present. For example, with no series categories the menu
     * has six entries.
     */
    private void setHomeMenuList()
    {
        wordModels = GetSharedInfo.getWordModel(this);
        homeMenuList = new ArrayList<>();
        // Called right before reading PurpleApp.live_categories_filter, which the code then treats
        // as the current filtered list. The VOD and series calls below follow the same pattern.
        Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), this);
        categoryModels = PurpleApp.live_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getLive_tv(), R.drawable.tv_icon, StringDecoder.decode("ScKit-6fb95fb99e9b8942f0ce43f358723f99", "ScKit-fba42c0a51dda87f")));

        Constants.getVodGroupModels(preferenceHelper.getSharedPreferenceInvisibleVodCategories(), this);
        categoryModels = PurpleApp.vod_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getMovies(), R.drawable.vod_icon, StringDecoder.decode("ScKit-984033870b74c5026679f77c8b4ebaa5", "ScKit-fba42c0a51dda87f")));


        Constants.getSeriesGroupModels(preferenceHelper.getSharedPreferenceInvisibleSeriesCategories(), this);
        categoryModels = PurpleApp.series_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getSeries(), R.drawable.series_icon, StringDecoder.decode("ScKit-188df395adb8534728395ae93e0e6394", "ScKit-fba42c0a51dda87f")));

        // Catch-up is shown under the same condition as live TV, using the live list filtered
        // above.
        categoryModels = PurpleApp.live_categories_filter;
        if (categoryModels.size() > 0)
            homeMenuList.add(new HomeMenu(wordModels.getCatch_up(), R.drawable.catchup_icon, StringDecoder.decode("ScKit-106baf53e6b48e4cfa9ab5be5a7b1151", "ScKit-fba42c0a51dda87f")));

        homeMenuList.add(new HomeMenu(wordModels.getSearch(), R.drawable.ic_search, StringDecoder.decode("ScKit-331687aa2bdea005289b77d77e0b65ad", "ScKit-fba42c0a51dda87f")));
        homeMenuList.add(new HomeMenu(wordModels.getChange_playlist(), R.drawable.change_m3u_icon, StringDecoder.decode("ScKit-4f83835449a5d6f204bbe42bf2eb5d72", "ScKit-fba42c0a51dda87f")));
        homeMenuList.add(new HomeMenu(wordModels.getExit(), R.drawable.ic_exit, StringDecoder.decode("ScKit-cfd9fd369d86acad2a8ccf7949cb99c9", "ScKit-fba42c0a51dda87f")));

        txt_last_movie.setText(wordModels.getLast_added_movies());
        txt_fav_channels.setText(wordModels.getFavorite_channels());

        txt_play.setText(wordModels.getPlay());
    }

    /**
     * The header and play buttons all use this one handler. Settings goes through the result
     * launcher so that a returned code can rebuild the menu or other sections.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        switch (id)
        {
            case R.id.btn_account:
                showAccountDlgFragment(this);
                break;

            case R.id.btn_reload:
                reloadPortal();
                break;

            case R.id.btn_play:
                // The play button does nothing when no last movie was found, although
                // setLastMovies hides it in that case anyway.
                if (last_watched_movie != null)
                    playLastMovie();
                break;

            case R.id.btn_setting:
                Intent intent = new Intent(this, XCSettingActivity.class);
                someActivityResultLauncher.launch(intent);
                break;
        }
    }

    /**
     * Handles only key-down events and returns true to consume the ones it redirects. All others
     * go to the default focus search. The rules rely on the three-column channel grid and on the
     * header buttons being made unfocusable, so that focus search cannot land on them while the
     * play panel is active.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (recycler_channels.hasFocus())
                    {
                        // A position divisible by 3 is the left column. Left from there goes to
                        // the play button, after making the header buttons unfocusable so they
                        // cannot take the move.
                        if (focus_channel_pos % 3 == 0)
                        {
                            btn_account.setFocusable(false);
                            btn_setting.setFocusable(false);
                            btn_reload.setFocusable(false);
                            btn_play.requestFocus();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (recycler_movie.hasFocus())
                    {
                        scrollView.smoothScrollTo(0, -100);
                        recycler_home.requestFocus();
                        return true;
                    }
                    else if (recycler_home.hasFocus())
                    {
                        // Up from the menu goes to the play panel when it is visible. Otherwise it
                        // enters the channel grid if there are favourites, and else goes to
                        // settings. All three branches consume the key.
                        if (btn_play.getVisibility() == View.VISIBLE)
                        {
                            btn_play.requestFocus();
                            return true;
                        }
                        else if (favoriteChannels != null && favoriteChannels.size() > 0)
                        {
                            liveRecyclerAdapter.setFocusDisable(false);
                            recycler_channels.requestFocus();
                        }
                        else
                        {
                            btn_setting.requestFocus();
                        }
                        return true;
                    }
                    else if (btn_play.hasFocus())
                    {
                        // Leaving the play button upward makes the header buttons focusable again
                        // before focusing the account button.
                        btn_account.setFocusable(true);
                        btn_setting.setFocusable(true);
                        btn_reload.setFocusable(true);
                        btn_account.requestFocus();
                        return true;
                    }
                    else if (recycler_channels.hasFocus())
                    {
                        // Positions 0 to 2 are the top row of the grid. Up from there goes to the
                        // header; other rows use default navigation.
                        if (focus_channel_pos < 3)
                        {
                            btn_account.setFocusable(true);
                            btn_setting.setFocusable(true);
                            btn_reload.setFocusable(true);
                            btn_account.requestFocus();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (btn_account.hasFocus() || btn_reload.hasFocus() || btn_setting.hasFocus())
                    {
                        // Down from a header button enters the grid only when it has channels.
                        // With an empty grid the key falls through to the next-focus ids that
                        // setFavoriteChannels pointed at the menu.
                        if (homeChannels.size() > 0)
                        {
                            liveRecyclerAdapter.setFocusDisable(false);
                            recycler_channels.requestFocus();
                            return true;
                        }
                    }
                    else if (recycler_channels.hasFocus())
                    {
                        // With nine channels, positions greater than 5 (6, 7 and 8) count as the
                        // bottom row. Down from them turns grid item focus off again and goes to
                        // the play button if visible, otherwise to the menu.
                        if (focus_channel_pos > (homeChannels.size() - 4))
                        {
                            liveRecyclerAdapter.setFocusDisable(true);
                            if (btn_play.getVisibility() == View.VISIBLE)
                            {
                                btn_play.requestFocus();

                            }
                            else
                            {
                                recycler_home.requestFocus();
                            }
                            return true;
                        }
                    }
                    break;
                // Back never closes the screen directly. It toggles the exit dialog, so a second
                // press removes a dialog already shown.
                case KeyEvent.KEYCODE_BACK:
                    showExitDlgFragment(this, wordModels);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (btn_play.hasFocus())
                    {
                        // Right from the play button is consumed even when there are no channels,
                        // so focus stays on the button in that case.
                        if (homeChannels.size() > 0)
                        {
                            btn_account.setFocusable(true);
                            btn_setting.setFocusable(true);
                            btn_reload.setFocusable(true);
                            liveRecyclerAdapter.setFocusDisable(false);
                            recycler_channels.requestFocus();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds the URL of the last movie: taken as stored in M3U mode, otherwise built from the
     * saved server, credentials, stream id and extension. It then dispatches on the external
     * player preference: 0 uses the built-in player, 1 VLC, 2 MX. Any other value does nothing.
     */
    private void playLastMovie()
    {
        int playerType = preferenceHelper.getSharedPreferenceExternalPlayer();
        if (is_m3u)
        {
            vod_url = last_watched_movie.getUrl();
        }
        else
        {

            vod_url = GetSharedInfo.getMovieUrl(preferenceHelper.getSharedPreferenceServerUrl(), preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), last_watched_movie.getStream_id(), last_watched_movie.getExtension());
        }

        switch (playerType)
        {
            case 0:
                playMovie();
                break;

            case 1:
                if (Utils.getVlcPackageInfo(this) != null)
                {
                    externalvlcplayer(vod_url, last_watched_movie.getName());
                }
                else
                {
                    // When the chosen external player is not installed, the user is asked to
                    // install it instead of falling back to the built-in player.
                    showExternalPlayerDialog(1);
                }
                break;

            case 2:
                Utils.MXPackageInfo mx = Utils.getMXPackageInfo(this);
                if (mx != null)
                {
                    externalMXplayer(mx.packageName, mx.activityName, vod_url);
                }
                else
                {
                    showExternalPlayerDialog(2);
                }
                break;
        }
    }

    /**
     * Non-cancellable dialog. Its OK button starts an intent with a fixed action and a fixed URI
     * for the chosen player type (1 or 2). Cancel only dismisses it.
     */
    private void showExternalPlayerDialog(int type)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(wordModels.getInstall_external_player());
        builder.setMessage(wordModels.getWant_external_player())
                .setCancelable(false)
                .setPositiveButton(wordModels.getOk(), (dialog, id) ->
                {
                    Intent intent = null;

                    switch (type)
                    {
                        case 1:
                            intent = new Intent(StringDecoder.decode("ScKit-5542877c9f8328e7293ae2e38d5ccbe3e184b087b637a5adcf5e8b40f33ee591", "ScKit-e39cc2b7733886a4"))
                                    .setData(Uri.parse(StringDecoder.decode("ScKit-15ab6c6db58c73e2b1ceb3813196cc63e91234217b0454d08e663a39256aabccf381f8473b3c75f54e1e90c861c56aadef4df5d76e15d424fdf5a6c2dbf6bfb7f0c8864b15bac3ceb2f0723b3ad4532b", "ScKit-e39cc2b7733886a4")));
                            break;

                        case 2:
                            intent = new Intent(StringDecoder.decode("ScKit-5542877c9f8328e7293ae2e38d5ccbe3e184b087b637a5adcf5e8b40f33ee591", "ScKit-e39cc2b7733886a4"))
                                    .setData(Uri.parse(StringDecoder.decode("ScKit-15ab6c6db58c73e2b1ceb3813196cc63e91234217b0454d08e663a39256aabcc7c40fd07abdc40a38f164e6d12b8a14964266ab3b01b6d42a09e071acc03f717f0ca5c14af27b0c1392260aeac01d458", "ScKit-e39cc2b7733886a4")));
                            break;
                    }
                    startActivity(intent);
                })
                .setNegativeButton(wordModels.getCancel(), (dialog, id) ->
                {
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Targets the given package and activity explicitly, with the URL as data and a fixed MIME
     * type. If that activity cannot be found, the exception is swallowed and nothing happens.
     */
    private void externalMXplayer(String packageName, String packageActivityName, String url)
    {
        Uri uri;
        Intent intent;

        try
        {
            uri = Uri.parse(url);
            intent = new Intent(StringDecoder.decode("ScKit-ecdd9da01a3977b3959a77d38fe1a5c88ab9514356ab3cd6e94a8cb6014fa43e", "ScKit-afe749465fd9f471"));
            intent.setPackage(packageName);
            intent.setClassName(packageName, packageActivityName);
            intent.setDataAndType(uri, StringDecoder.decode("ScKit-f47591650117304a2066b79de8c42c38d644b2e95c97dd16233abcca816b96bd", "ScKit-afe749465fd9f471"));
            startActivity(intent);
        }
        catch (ActivityNotFoundException ignored)
        {
        }
    }

    /**
     * Sends the URL to the VLC package with a fixed type. setDataAndTypeAndNormalize lower-cases
     * the URI scheme and the MIME type. The new-task flag starts the player in its own task.
     */
    private void externalvlcplayer(String url, String name)
    {
        Uri uri = Uri.parse(url);
        Intent vlcIntent = new Intent(StringDecoder.decode("ScKit-ecdd9da01a3977b3959a77d38fe1a5c88ab9514356ab3cd6e94a8cb6014fa43e", "ScKit-afe749465fd9f471"));
        vlcIntent.setPackage(StringDecoder.decode("ScKit-7b34f3e29694d506b3e0ff7c544fcf01a8c0704409a17410c73fa824b2f5db8b", "ScKit-afe749465fd9f471"));
        vlcIntent.setDataAndTypeAndNormalize(uri, StringDecoder.decode("ScKit-cb79bfcbf991abf4128cb73b460b08cc", "ScKit-afe749465fd9f471"));
        vlcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(vlcIntent);
    }

    /**
     * The built-in player gets name, stream id and the current description text instead of a URL.
     * The description is empty when no movie info was loaded.
     */
    private void playMovie()
    {
        Intent intent = new Intent(this, XCMoviePlayerActivity.class);
        intent.putExtra(StringDecoder.decode("ScKit-aaf4364e86b3b0ae32b5e3b8431a7b61", "ScKit-e39cc2b7733886a4"), last_watched_movie.getName());
        intent.putExtra(StringDecoder.decode("ScKit-5a70608b88f0328b0a173ed124171fdd", "ScKit-e39cc2b7733886a4"), last_watched_movie.getStream_id());
        intent.putExtra(StringDecoder.decode("ScKit-f4445ab71c1bfc30c38916da70ad199a", "ScKit-e39cc2b7733886a4"), txt_description.getText().toString());
        startActivity(intent);

    }

    /**
     * Works as a toggle keyed by a fixed tag. If a dialog with that tag is present, it is removed
     * and the method returns, so a second call closes it instead of stacking another.
     * commitAllowingStateLoss lets the removal commit even after the activity state was saved.
     */
    public static void showAccountDlgFragment(AppCompatActivity activity)
    {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String dialogTag = StringDecoder.decode("ScKit-5eab1f85a399a0b67b700adc373b7235f3508c50c09f328ed5a27d8fcf52cb5c", "ScKit-60e54e3357c25d2a");
        Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
        if (prev != null)
        {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }
        AccountDlgFragment accountDlgFragment = AccountDlgFragment.newInstance(activity);
        accountDlgFragment.show(fragmentManager, dialogTag);

    }

    /**
     * Same toggle as the account dialog. Confirming finishes every activity with this task
     * affinity and then ends the process. Cancel does nothing further.
     */
    public static void showExitDlgFragment(AppCompatActivity activity, WordModels wordModels)
    {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String dialogTag = StringDecoder.decode("ScKit-36b94b6bae4d2274eb0bffd785d00edf", "ScKit-60e54e3357c25d2a");
        Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
        if (prev != null)
        {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }

        ExitDlgFragment exitDlgFragment = ExitDlgFragment.newInstance(wordModels.getExit(), wordModels.getExit_description(), wordModels.getStr_yes(), wordModels.getNo());
        exitDlgFragment.setOkButtonClickListener(new ExitDlgFragment.OkButtonClickListener()
        {
            @Override
            public void onOkClick()
            {
                activity.finishAffinity();
                System.exit(0);
            }

            @Override
            public void onCancelClick()
            {
            }
        });
        exitDlgFragment.show(fragmentManager, dialogTag);
    }

    /**
     * Shows the progress bar and reloads the saved playlist at the current position. It resets the
     * stored last-playlist date to 0 and sets the portal type first, so is_m3u-style checks see
     * the new type. The login path is picked by a substring in the URL, then by the XUI link
     * check, else M3U. doNextTask hides the same progress bar.
     */
    private void reloadPortal()
    {
        progress_bar.setVisibility(View.VISIBLE);
        int playlist_position = GetSharedInfo.getPlaylistPosition(this);

        AppInfoModel appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();

        if (appInfoModel.getResult().size() > 0)
        {
            // playlist_position must be a valid index into the saved results; only an empty list
            // is checked above.
            AppInfoModel.UrlModel url_model = appInfoModel.getResult().get(playlist_position);

            preferenceHelper.setSharedPreferenceLastPlaylistDate(0L);
            if (url_model.getUrl().contains(StringDecoder.decode("ScKit-88a215f2e6ef41947b40d61dff70da53", "ScKit-e39cc2b7733886a4")))
            {
                preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-8c5ee4cbceab9e9cf69602e1237dc39f", "ScKit-e39cc2b7733886a4"));
                goToLogin(url_model.getUrl(), wordModels);
            }
            else if (GetSharedInfo.checkXUILink(url_model.getUrl()))
            {
                preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-8c5ee4cbceab9e9cf69602e1237dc39f", "ScKit-e39cc2b7733886a4"));
                goToXUILogin(url_model.getUrl(), wordModels);
            }
            else
            {
                preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-0282a4976ccfab621993ff447228a404", "ScKit-e39cc2b7733886a4"));
                reloadM3UData(url_model.getUrl(), wordModels);
            }
        }
    }

    /**
     * On success it rebuilds the movie row first, then favourites and the last-movie panel,
     * because setLastMovies may fall back to the new homeMovies. On failure it sends the user to
     * the playlist screen and finishes this one.
     */
    @Override
    public final void doNextTask(boolean result)
    {
        progress_bar.setVisibility(View.GONE);
        if (result)
        {
            Toast.makeText(this, "" + wordModels.getPlaylist_reloaded_successfully(), Toast.LENGTH_SHORT).show();
            homeMovies = getHomeMovies();
            vodRecyclerAdapter.setHomeMovies(homeMovies);
            setFavoriteChannels();
            setLastMovies();
        }
        else
        {
            Toast.makeText(this, "" + wordModels.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
            Intent intent_playlist = new Intent(XCHomeActivity.this, XCChangePlaylistActivity.class);
            startActivity(intent_playlist);
            XCHomeActivity.this.finish();
        }
    }

    /**
     * Queries a synthetic history category with flag 0 and takes its first entry, falling back to
     * the first home movie. When a movie is found the play panel shows it, and the header buttons
     * become unfocusable so D-pad moves land on the panel. Movie details load asynchronously for
     * non-M3U portals, so until the response arrives the detail fields keep whatever they showed
     * before.
     */
    private void setLastMovies()
    {
        RealmController realmController = RealmController.with();
        CategoryModel fav_category = new CategoryModel(StringDecoder.decode("ScKit-6decdb98624d7a393be02dd3fc16e17a", "ScKit-fba42c0a51dda87f"), StringDecoder.decode("ScKit-bb47538723f365bc29928e857713ee4c", "ScKit-fba42c0a51dda87f"));
        RealmResults<MovieModel> historyList = realmController.getXCMovieModelsByCategory(fav_category, "", is_m3u, 0);

        if (historyList != null && historyList.size() != 0)
            last_watched_movie = historyList.get(0);
        else if (homeMovies != null && homeMovies.size() > 0)
            last_watched_movie = homeMovies.get(0);
        else
            last_watched_movie = null;

        if (last_watched_movie != null)
        {
            btn_play.setVisibility(View.VISIBLE);
            txt_name.setText(last_watched_movie.getName());
            if (!is_m3u)
                getMovieInfo();
            else
                setNoDescriptionData();

            btn_account.setFocusable(false);
            btn_setting.setFocusable(false);
            btn_reload.setFocusable(false);

        }
        else
        {
            btn_play.setVisibility(View.GONE);

            btn_account.setFocusable(true);
            btn_setting.setFocusable(true);
            btn_reload.setFocusable(true);

            recycler_home.requestFocus();
        }
        recycler_home.requestFocus();

    }

    /**
     * Loads favourites for a synthetic favourites category and keeps at most nine, filling the
     * three-by-three grid. For example, 12 favourites give the first 9. It then rewires the
     * next-focus ids of the header and play buttons to the grid, or to the menu when the grid is
     * empty and hidden.
     */
    private void setFavoriteChannels()
    {
        RealmController realmController = RealmController.with();
        CategoryModel fav_category = new CategoryModel(StringDecoder.decode("ScKit-a7d2aa7eb87f8057fd272476ab44c17c", "ScKit-e39cc2b7733886a4"), StringDecoder.decode("ScKit-37abf1a1c9a90a92582d0eed38ff7db9", "ScKit-e39cc2b7733886a4"));
        favoriteChannels = realmController.getXCLiveChannelsByCategory(fav_category, "", is_m3u, 0);
        if (favoriteChannels.size() > 9)
        {
            // The result is copied into an ArrayList first, so subList works on that copy and the
            // adapter never holds the query result itself.
            homeChannels = new ArrayList<>(favoriteChannels).subList(0, 9);
        }
        else
        {
            homeChannels = new ArrayList<>(favoriteChannels);
        }
        liveRecyclerAdapter.setEpgChannelList(homeChannels);
        recycler_channels.setAdapter(liveRecyclerAdapter);
        if (homeChannels.size() == 0)
        {
            recycler_channels.setVisibility(View.GONE);

            btn_account.setNextFocusDownId(R.id.recycler_home);
            btn_setting.setNextFocusDownId(R.id.recycler_home);
            btn_reload.setNextFocusDownId(R.id.recycler_home);
            btn_play.setNextFocusRightId(R.id.recycler_home);
        }
        else
        {
            recycler_channels.setVisibility(View.VISIBLE);

            btn_account.setNextFocusDownId(R.id.recycler_channels);
            btn_setting.setNextFocusDownId(R.id.recycler_channels);
            btn_reload.setNextFocusDownId(R.id.recycler_channels);
            btn_play.setNextFocusRightId(R.id.recycler_channels);

            recycler_channels.setNextFocusLeftId(R.id.btn_setting);
        }
        // Focus returns to the menu after every rebuild, whichever section had it before.
        recycler_home.requestFocus();

    }

    /**
     * Header buttons are drawn at full size and white while focused, and at 0.9 scale in the
     * normal text colour otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        int id = v.getId();

        switch (id)
        {
            case R.id.btn_account:
                if (hasFocus)
                {
                    btn_account.setScaleX(1.0F);
                    btn_account.setScaleY(1.0F);
                    btn_account.setColorFilter(getResources().getColor(R.color.white));
                }
                else
                {
                    btn_account.setScaleY(0.9F);
                    btn_account.setScaleX(0.9F);
                    btn_account.setColorFilter(getResources().getColor(R.color.text_color));
                }
                break;

            case R.id.btn_reload:
                if (hasFocus)
                {
                    btn_reload.setScaleX(1.0F);
                    btn_reload.setScaleY(1.0F);
                    btn_reload.setColorFilter(getResources().getColor(R.color.white));
                }
                else
                {
                    btn_reload.setScaleY(0.9F);
                    btn_reload.setScaleX(0.9F);
                    btn_reload.setColorFilter(getResources().getColor(R.color.text_color));
                }
                break;

            case R.id.btn_setting:
                if (hasFocus)
                {
                    btn_setting.setScaleX(1.0F);
                    btn_setting.setScaleY(1.0F);
                    btn_setting.setColorFilter(getResources().getColor(R.color.white));
                }
                else
                {
                    btn_setting.setScaleY(0.9F);
                    btn_setting.setScaleX(0.9F);
                    btn_setting.setColorFilter(getResources().getColor(R.color.text_color));
                }
                break;
        }
    }

    /**
     * On each selection in the menu row it stops the previous item's endless shake, restores that
     * item's normal background, and highlights and shakes the new one. mAnimation is set in the
     * same step that stores the item, so it is never null when the stored item is not null.
     */
    class MyHomeOnChildViewHolderSelectedListener extends OnChildViewHolderSelectedListener
    {
        private View[] mPreviousSelectedItem;
        private YoYo.YoYoString mAnimation;

        MyHomeOnChildViewHolderSelectedListener(View[] previousSelectedItem)
        {
            mPreviousSelectedItem = previousSelectedItem;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition)
        {
            if (child != null)
            {
                if (mPreviousSelectedItem[0]!=null)
                {
                    mAnimation.stop(true);
                    mPreviousSelectedItem[0].setBackground(getResources().getDrawable(R.drawable.menu_bottom_round_cornet_bg));
                }
                child.itemView.setBackground(getResources().getDrawable(R.drawable.menu_bottom_round_cornet_focus_bg));
                mAnimation = YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(YoYo.INFINITE)
                        .playOn(child.itemView);
                mPreviousSelectedItem[0] = child.itemView;
            }
        }
    }

    /**
     * Same highlight and shake handling as the menu listener, applied to the favourite channel
     * grid with its own previous-item holder.
     */
    class MyChannelOnChildViewHolderSelectedListener extends OnChildViewHolderSelectedListener
    {
        private View[] mPreviousSelectedItem;
        private YoYo.YoYoString mAnimation;

        MyChannelOnChildViewHolderSelectedListener(View[] previousSelectedItem)
        {
            mPreviousSelectedItem = previousSelectedItem;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition)
        {
            if (child != null)
            {
                if (mPreviousSelectedItem[0]!=null)
                {
                    mAnimation.stop(true);
                    mPreviousSelectedItem[0].setBackground(getResources().getDrawable(R.drawable.menu_bottom_round_cornet_bg));
                }
                child.itemView.setBackground(getResources().getDrawable(R.drawable.menu_bottom_round_cornet_focus_bg));
                mAnimation = YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(YoYo.INFINITE)
                        .playOn(child.itemView);
                mPreviousSelectedItem[0] = child.itemView;
            }
        }
    }

    /**
     * Unlike the other two listeners, this one also moves focus to the selected movie and uses a
     * pulse animation. It stops the previous animation but does not set the previous item's
     * background.
     */
    class MyMovieOnChildViewHolderSelectedListener extends OnChildViewHolderSelectedListener
    {
        private View[] mPreviousSelectedItem;
        private YoYo.YoYoString mAnimation;

        MyMovieOnChildViewHolderSelectedListener(View[] previousSelectedItem)
        {
            mPreviousSelectedItem = previousSelectedItem;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition)
        {
            if (child != null)
            {
                if (mPreviousSelectedItem[0]!=null)
                    mAnimation.stop(true);

                child.itemView.requestFocus();
                child.itemView.setBackground(getResources().getDrawable(R.drawable.last_view_focus_bg));
                mAnimation = YoYo.with(Techniques.Pulse)
                        .duration(1000)
                        .repeat(YoYo.INFINITE)
                        .playOn(child.itemView);
                mPreviousSelectedItem[0] = child.itemView;
            }
        }
    }


    /**
     * Clears duration, year, genre and description. The movie name and image are left as they are.
     */
    private void setNoDescriptionData()
    {
        txt_duration.setText("");
        txt_year.setText("");
        txt_genre.setText("");
        txt_description.setText("");
    }

    /**
     * Requests VOD info for the last movie through Retrofit's enqueue, whose callbacks run on the
     * Android main thread, so the views can be set directly. A response that is not successful or
     * has no body leaves the fields untouched. A network failure or any exception while filling
     * the fields clears them.
     */
    private void getMovieInfo()
    {
        String movie_id = last_watched_movie.getStream_id();
        RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_vod_info(preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), movie_id).enqueue(new Callback<MovieInfoResponse>()
        {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response)
            {
                if (response.isSuccessful() && response.body() != null)
                {
                    movieInfoResponse = response.body();
                    try
                    {
                        setModelInfo();
                    }
                    catch (Exception e)
                    {
                        setNoDescriptionData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t)
            {
                setNoDescriptionData();
            }
        });
    }

    /**
     * Fills description, duration, year and genre from the info block, adding the same fixed
     * prefix to year and genre. The release date is reformatted from one fixed pattern to another
     * by Utils. Any exception thrown here, for example from a missing info block or cover field,
     * is caught in getMovieInfo, which then clears the fields.
     */
    private void setModelInfo()
    {
        txt_description.setText(movieInfoResponse.getInfo().getDescription());
        String prefix = StringDecoder.decode("ScKit-9bc0c3a1b1152f13b6d39e0f48719651", "ScKit-60e54e3357c25d2a");
        if (movieInfoResponse.getInfo().getReleasedate() != null && !movieInfoResponse.getInfo().getReleasedate().isEmpty())
            txt_year.setText(prefix + Utils.formateDateFromstring(StringDecoder.decode("ScKit-ee8e795a02ff0d5a7c04186995a757f4", "ScKit-60e54e3357c25d2a"), StringDecoder.decode("ScKit-48a7026e4c7d22e251dc4188fc90c11a", "ScKit-60e54e3357c25d2a"), movieInfoResponse.getInfo().getReleasedate()));

        txt_duration.setText(movieInfoResponse.getInfo().getDuration());


        if (movieInfoResponse.getInfo().getGenre() != null && !movieInfoResponse.getInfo().getGenre().isEmpty())
            txt_genre.setText(prefix + movieInfoResponse.getInfo().getGenre());

        // The cover is loaded with the application context, so the Glide request is not tied to
        // this activity's lifecycle.
        if (!movieInfoResponse.getInfo().getCover_big().isEmpty())
        {
            Glide.with(getApplicationContext()).load(movieInfoResponse.getInfo().getCover_big()).into(image_movie);
        }
    }

    private Runnable mUpdateTimeRunnable = new Runnable()
    {
        public void run()
        {
            updateTime();
            // Reschedules itself every 10 000 ms, until onDestroy, so the clock and any change to
            // the time format show up within 10 seconds.
            handler.postDelayed(this, 1000 * 10);
        }

    };

    /**
     * Builds a new SimpleDateFormat on every tick from the format saved in preferences, so a
     * changed time format shows up on the next run.
     */
    private void updateTime()
    {
        DateFormat dateFormat = new SimpleDateFormat(GetSharedInfo.getCurrentTimeFormat(this));
        String time = dateFormat.format(new Date());
        txt_time.setText(time);
    }
}
