/*
 * Shows one series' details, seasons and episodes, and starts playback of a chosen episode in
 * XCSeriesPlayActivity or an external app. onCreate finds the series in RealmController by id or
 * name and fills the header through setSeriesInfo. For m3u portals it reads seasons from local
 * storage; otherwise getSeriesInfo calls Retrofit, and when that fails getSomeSeriesInfo repeats
 * the request over Volley and parses the JSON by hand. Every loading path fills seasonModelList
 * and episodeModels and restores the saved season_pos and episode_pos. The adapters report focus
 * through onSeasonFocusChanged and onEpisodeFocusChanged, which share these positions with
 * dispatchKeyEvent and onClick.
 */
package com.nornefen.player.xc.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.remote.VolleySingleton;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.parent.view.LiveHorizontalGridView;
import com.nornefen.player.parent.view.LiveVerticalGridView;
import com.nornefen.player.xc.adapter.XCEpisodeRecyclerAdapter;
import com.nornefen.player.xc.adapter.XCSeasonRecyclerAdapter;
import com.nornefen.player.xc.model.Episode;
import com.nornefen.player.xc.model.EpisodeInfoModel;
import com.nornefen.player.xc.model.EpisodeModel;
import com.nornefen.player.xc.model.Info;
import com.nornefen.player.xc.model.InfoSerie;
import com.nornefen.player.xc.model.Season;
import com.nornefen.player.xc.model.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Implements View.OnClickListener so that the play, trailer and favorite buttons all go through
 * the single onClick method.
 */
public class XCSeriesInfoActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView image_fav, series_bg, image_bg;
    public RoundedImageView image_logo;
    public TextView txt_name, txt_rating, txt_description, txt_play, txt_year, txt_genre, txt_trailer,
            txt_cast, txt_added, str_cast, str_added;
    public RelativeLayout btn_play, btn_fav, btn_trailer;
    public LiveHorizontalGridView recycler_seasons;
    public LiveVerticalGridView recycler_episodes;
    public SeriesModel currentSeries;
    public SimpleRatingBar rating_bar;
    public PreferenceHelper preferenceHelper;
    public WordModels wordModels;
    public XCSeasonRecyclerAdapter seasonRecyclerAdapter;
    /**
     * Replaced as a whole by each loading path. season_pos indexes into it, so every path checks
     * season_pos against its size before reading it.
     */
    public List<Season> seasonModelList = new ArrayList<>();
    /**
     * Episodes of the season that is currently shown. The Play button reads episode_pos from this
     * list, and onSeasonFocusChanged swaps it for a new season's list.
     */
    public List<EpisodeModel> episodeModels = new ArrayList<>();
    public XCEpisodeRecyclerAdapter episodeRecyclerAdapter;
    /**
     * series_id starts empty and is overwritten from the intent extra and then from the stored
     * series. vod_url holds the last playback URL that was built. image_url stays null until
     * getSeriesBackgroundFromInfo sets it.
     */
    public String series_id = "", vod_url = "", series_name = "", season_name = "", image_url;
    /**
     * season_pos and episode_pos are the entries used for playback. focus_season_pos and
     * focus_episode_pos follow every focus callback, so dispatchKeyEvent can tell when the first
     * item of a row has focus.
     */
    public int season_pos = 0, episode_pos = 0, focus_season_pos = 0, focus_episode_pos = 0;
    /**
     * is_fav mirrors the stored favorite flag and is flipped by onClick. is_m3u is set once in
     * onCreate from the portal type.
     */
    public boolean is_fav = false, is_m3u = false;

    /**
     * Sends the URL to an explicit package and activity, with an action and MIME type that come
     * from StringDecoder.decode. If no such activity exists, the ActivityNotFoundException is
     * caught and the screen stays as it is.
     */
    private void externalMXplayer(String packageName, String activityName, String url) {
        try {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode("ScKit-debb0174abd999f83c1ee62ba7515b556a2d3d610887842070bd5001cc3178ff", "ScKit-955722ea790c5606"));

            intent.setPackage(packageName);
            // setClassName names the exact component, so Android does not show an app chooser.
            intent.setClassName(packageName, activityName);
            intent.setDataAndType(uri, StringDecoder.decode("ScKit-400497ce63ee359b0de77fee60ee46dbe80e102503a0ad2ac2c3763928ebb241", "ScKit-955722ea790c5606"));

            startActivity(intent);

        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Sends the URL to a package given by a decoded string. Its only caller reaches it after
     * Utils.getVlcPackageInfo has returned non-null.
     */
    private void externalvlcplayer(String url, String title) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode("ScKit-debb0174abd999f83c1ee62ba7515b556a2d3d610887842070bd5001cc3178ff", "ScKit-955722ea790c5606"));

        intent.setPackage(StringDecoder.decode("ScKit-f7432dd0d6b344ff7a064b29e4518044aaac4a8defaaf269a903a17f24964d7b", "ScKit-955722ea790c5606"));

        // The normalizing variant lowercases the URI scheme and normalizes the MIME type before
        // setting them on the intent.
        intent.setDataAndTypeAndNormalize(uri, StringDecoder.decode("ScKit-34a524ac06ce88c585dfd92b5db943c3", "ScKit-63d6a3220ccd9dd2"));
        // FLAG_ACTIVITY_NEW_TASK starts the player in its own task rather than on this activity's
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * The setup order matters here. The views must exist before the adapters are attached, and
     * currentSeries must be loaded before series_name is passed to the episode adapter. The season
     * and episode lists are then filled either right away or from a network callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xcseries_info);
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        wordModels = GetSharedInfo.getWordModel(this);
        // is_m3u is true whenever the stored portal type differs, ignoring case, from the decoded
        // constant.
        is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-4229212ea98a39fd7ebaf1a9c4828cf2", "ScKit-a9a823a401e9e772"));

        // initView has to run first, because every view field stays null until it assigns them.
        initView();
        series_id = getIntent().getStringExtra(StringDecoder.decode("ScKit-14269de591d8e894a4aabdd8893fc4cc", "ScKit-a9a823a401e9e772"));
        String nameKey = StringDecoder.decode("ScKit-dd0864b5b6fcccb0058cd01c32cc8712", "ScKit-a9a823a401e9e772");
        // For m3u portals, and for other portals when the id is empty, the series is looked up by
        // the name extra; otherwise it is looked up by id.
        if (is_m3u) {
            String name = getIntent().getStringExtra(nameKey);
            currentSeries = RealmController.with().getSeriesByName(name);
        } else {
            if (series_id.isEmpty()) {
                String name = getIntent().getStringExtra(nameKey);
                currentSeries = RealmController.with().getSeriesByName(name);
            } else {
                currentSeries = RealmController.with().getSeriesById(series_id);
            }
        }

        // Both fields are overwritten from the stored record, so a series found by name still gets
        // its real id for the later server request.
        series_id = currentSeries.getSeries_id();
        series_name = currentSeries.getName();

        // Both adapters start with empty lists. They receive data through setSeasonList and
        // setEpisodeModels once the seasons have loaded.
        seasonRecyclerAdapter = new XCSeasonRecyclerAdapter(this, new ArrayList<Season>(), this::onSeasonFocusChanged);
        recycler_seasons.setAdapter(seasonRecyclerAdapter);

        episodeRecyclerAdapter = new XCEpisodeRecyclerAdapter(this, new ArrayList<EpisodeModel>(), series_name, season_name, this::onEpisodeFocusChanged);
        recycler_episodes.setAdapter(episodeRecyclerAdapter);

        setSeriesInfo();

        // The trailer button is shown only when the stored trailer id is non-empty.
        if (!currentSeries.getYoutube().isEmpty()) {
            btn_trailer.setVisibility(View.VISIBLE);
        } else {
            btn_trailer.setVisibility(View.GONE);
        }

        // For m3u portals the seasons come from local storage, so no network request is made.
        if (is_m3u) {
            seasonModelList = RealmController.with().getSeasonBySeriesName(series_name);
            if (seasonModelList != null) {
                if (seasonModelList.size() > 0) {
                    // Only the upper bound is checked. For example, a saved season_pos of 5 with
                    // three seasons falls back to 0; the same rule applies to episode_pos below.
                    season_pos = currentSeries.getSeason_pos();
                    if (season_pos > seasonModelList.size() - 1) {
                        season_pos = 0;
                    }
                    seasonRecyclerAdapter.setSeasonList(seasonModelList);
                    episodeModels = seasonModelList.get(season_pos).getEpisodeModels();
                    episodeRecyclerAdapter.setEpisodeModels(episodeModels, seasonModelList.get(season_pos).getName());

                    episode_pos = currentSeries.getEpisode_pos();
                    if (episode_pos > episodeModels.size() - 1) {
                        episode_pos = 0;
                    }
                    // Scrolling brings the restored episode into view. The season row is then
                    // selected at season_pos so that both rows agree.
                    recycler_episodes.scrollToPosition(episode_pos);

                    seasonRecyclerAdapter.setSelectedItem(season_pos);
                    recycler_seasons.setSelectedPosition(season_pos);
                    recycler_seasons.requestFocus();
                }
            }
        } else {
            getSeriesInfo();
        }

        // In the m3u branch this runs after recycler_seasons.requestFocus, so the screen opens
        // with Play focused. On the network path, getSeasonFromInfoSerie may move focus to the
        // seasons row later, when its callback arrives.
        btn_play.requestFocus();

    }

    /**
     * Fills the header from currentSeries and sets is_fav, which onClick later flips.
     */
    private void setSeriesInfo() {

        // Both branches use the same heart icon; only the tint shows whether the series is a
        // favorite.
        if (currentSeries.isIs_favorite()) {
            is_fav = true;
            image_fav.setImageResource(R.drawable.ic_heart);
            image_fav.setColorFilter(getResources().getColor(R.color.yellow));
        } else {
            is_fav = false;
            image_fav.setImageResource(R.drawable.ic_heart);
            image_fav.setColorFilter(getResources().getColor(R.color.white));
        }

        txt_name.setText(series_name);
        // The release date is reformatted between two decoded patterns by
        // Utils.formateDateFromstring. The genre is appended after a decoded separator only when
        // it is non-empty, so an empty genre leaves just the date.
        txt_year.setText(new StringBuilder().append(Utils.formateDateFromstring(StringDecoder.decode("ScKit-2fba27995206042b0c0f0f94ce96c6b6", "ScKit-48aef9db588cac56"), StringDecoder.decode("ScKit-ec06495f4f4353e6de3c1f67abdb80c8", "ScKit-48aef9db588cac56"), currentSeries.getReleaseDate())).append(currentSeries.getGenre().isEmpty() ? "" : StringDecoder.decode("ScKit-6cf641d1352eba982229658626d08c70", "ScKit-48aef9db588cac56") + currentSeries.getGenre()).toString());
        try {
            // last_modified is treated as a numeric timestamp. If it is null or not numeric,
            // Long.parseLong throws NumberFormatException and the raw string is shown instead.
            txt_added.setText(Utils.getDate(Long.parseLong(currentSeries.getLast_modified())));
        } catch (Exception e) {
            txt_added.setText(currentSeries.getLast_modified());
        }

        try {
            // default_bg is shown while the logo loads and also when the load fails.
            Glide.with(this).load(currentSeries.getStream_icon()).error(R.drawable.default_bg).placeholder(R.drawable.default_bg).into(image_logo);
        } catch (Exception e) {
            Glide.with(this).load(R.drawable.default_bg).error(R.drawable.default_bg).into(image_logo);
        }
        txt_description.setText(currentSeries.getPlot());
        txt_genre.setText(currentSeries.getGenre());
        txt_cast.setText(currentSeries.getCast());
        try {
            // If reading the rating throws, the text falls back to a decoded constant and the bar
            // is set to zero stars.
            txt_rating.setText(String.valueOf(currentSeries.getRating()));
            rating_bar.setRating(currentSeries.getRating());
        } catch (Exception e) {
            txt_rating.setText(StringDecoder.decode("ScKit-a98dc257a1773eab50a56236fc1f1b66", "ScKit-48aef9db588cac56"));
            rating_bar.setRating(0);
        }
    }

    /**
     * Binds every view field, sets up the two rows for TV or touch devices, sets the localized
     * labels and wires the three buttons to onClick.
     */
    private void initView() {
        series_bg = findViewById(R.id.series_bg);
        image_bg = findViewById(R.id.image_bg);
        image_fav = findViewById(R.id.image_fav);
        image_logo = findViewById(R.id.image_logo);
        txt_name = findViewById(R.id.txt_name);
        txt_rating = findViewById(R.id.txt_rating);
        txt_year = findViewById(R.id.txt_year);
        txt_genre = findViewById(R.id.txt_genre);
        txt_cast = findViewById(R.id.txt_cast);
        txt_added = findViewById(R.id.txt_added);
        txt_description = findViewById(R.id.txt_description);
        txt_play = findViewById(R.id.txt_play);
        txt_trailer = findViewById(R.id.txt_trailer);
        str_cast = findViewById(R.id.str_cast);
        str_added = findViewById(R.id.str_added);
        rating_bar = findViewById(R.id.rating_bar);
        btn_play = findViewById(R.id.btn_play);
        btn_fav = findViewById(R.id.btn_fav);
        btn_trailer = findViewById(R.id.btn_trailer);
        recycler_seasons = findViewById(R.id.recycler_seasons);
        recycler_episodes = findViewById(R.id.recycler_episodes);

        // On TV devices the leanback grids handle D-pad selection themselves, with looping turned
        // off. Other devices get plain LinearLayoutManagers: horizontal for seasons, vertical for
        // episodes.
        if (GetSharedInfo.isTVDevice(this)) {
            recycler_seasons.setLoop(false);
            recycler_seasons.setPreserveFocusAfterLayout(true);
            // The single-element array lets the anonymous listener store the last selected view,
            // because a local captured by an inner class must be effectively final.
            View[] currentSelectedItem = {null};
            recycler_seasons.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                    // an empty or cleared list reports its selection without a child
                    if (child == null) return;
                    currentSelectedItem[0] = child.itemView;
                    currentSelectedItem[0].setSelected(true);
                }
            });

            // One column makes the vertical grid behave as a single list.
            recycler_episodes.setNumColumns(1);
            recycler_episodes.setLoop(false);
            recycler_episodes.setPreserveFocusAfterLayout(true);
            View[] currentSelected = {null};
            recycler_episodes.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                    if (child == null) return;
                    currentSelected[0] = child.itemView;
                    currentSelected[0].setSelected(true);
                }
            });
        } else {
            recycler_seasons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler_episodes.setLayoutManager(new LinearLayoutManager(this));
        }

        // Label texts come from wordModels rather than string resources, so they follow the app's
        // own word set.
        str_added.setText(wordModels.getDate_added());
        str_cast.setText(wordModels.getCast());
        txt_play.setText(wordModels.getPlay());
        txt_trailer.setText(wordModels.getTrailer());

        btn_play.setOnClickListener(this);
        btn_trailer.setOnClickListener(this);
        btn_fav.setOnClickListener(this);
    }

    /**
     * Moves D-pad focus between three areas: the button row, the season row and the episode list.
     * Returning true consumes the key, and anything not handled here goes to the default focus
     * search. Only ACTION_DOWN is checked, so key-up events always pass through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up on any header button is consumed, so focus stays on the buttons. Up from
                    // the first episode (focus_episode_pos 0) jumps to the season row.
                    if (btn_play.hasFocus() || btn_trailer.hasFocus() || btn_fav.hasFocus()) {
                        return true;
                    } else if (recycler_episodes.hasFocus()) {
                        if (focus_episode_pos == 0) {
                            recycler_seasons.requestFocus();
                            return true;
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down moves one area at a time: from the buttons to the seasons, and from the
                    // seasons to the episodes.
                    if (btn_play.hasFocus() || btn_trailer.hasFocus() || btn_fav.hasFocus()) {
                        recycler_seasons.requestFocus();
                        return true;
                    } else if (recycler_seasons.hasFocus()) {
                        recycler_episodes.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left is blocked on btn_fav and on the first season, and Right is blocked on
                    // btn_trailer. These are treated as the ends of their rows, so focus cannot
                    // leave them sideways.
                    if (btn_fav.hasFocus()) {
                        return true;
                    } else if (recycler_seasons.hasFocus()) {
                        if (focus_season_pos == 0) {
                            return true;
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (btn_trailer.hasFocus()) {
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A null trailer id and an empty one both show the no-trailer toast.
        if (viewId == R.id.btn_trailer) {

            String id;
            if (currentSeries.getYoutube() != null) {
                id = currentSeries.getYoutube();
                if (id != null && !id.isEmpty()) {
                    watchYoutubeVideo(id);
                } else {
                    Toast.makeText(this, wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.btn_fav) {

            // The icon is updated right away. RealmController then stores the flag and runs a
            // callback that copies the current favorite names into preferences.
            if (is_fav) {
                is_fav = false;
                image_fav.setImageResource(R.drawable.ic_heart);
                image_fav.setColorFilter(getResources().getColor(R.color.white));
                RealmController.with().addToFavXCSeries(currentSeries.getName(), false, this::saveFavSeriesNamesAfterRemove);
            } else {
                is_fav = true;
                image_fav.setImageResource(R.drawable.ic_heart);
                image_fav.setColorFilter(getResources().getColor(R.color.yellow));
                RealmController.with().addToFavXCSeries(currentSeries.getName(), true, this::saveFavSeriesNamesAfterAdd);
            }

        } else if (viewId == R.id.btn_play) {
            // Play reuses the episode callback with isFocus true, so it behaves exactly like
            // choosing episode_pos in the current season. episode_pos is the restored position, or
            // 0 after a season change.
            onEpisodeFocusChanged(episodeModels.get(episode_pos), episode_pos, true);
        }
    }

    /**
     * If Utils finds the trailer app, a decoded URI prefix plus the id is opened in that package;
     * otherwise the install dialog is shown.
     */
    private void watchYoutubeVideo(String id) {
        Utils.YoutubePackageInfo packageInfo = Utils.getYoutubePackageInfo(this);
        if (packageInfo != null) {
            Uri uri = Uri.parse(StringDecoder.decode("ScKit-e45259d28faa2cbf466bf3c1c934d94ac52bb5d26e3cab20201fedfad98e8066", "ScKit-789730fdc71e7b33") + id);
            Intent intent = new Intent(StringDecoder.decode("ScKit-e41c79b56c9cfe1e96dbde5c45ddb199c4337586b8686b863420fea4f0cc7255", "ScKit-789730fdc71e7b33"), uri);
            intent.setPackage(packageInfo.packageName);
            startActivity(intent);
        } else {
            showYoutubePlayerDialog();
        }
    }

    /**
     * The dialog can't be dismissed by Back. The only ways out are the two buttons.
     */
    private void showYoutubePlayerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringDecoder.decode("ScKit-fd8c43fb2d390ba33bf0e5e29667b920b8f052cfd7cf223de85ef0bf66f139f2", "ScKit-789730fdc71e7b33"));
        builder.setMessage(StringDecoder.decode("ScKit-44a0e61d255036172071d35167d5f4a6df575deb35b6937098c0672d071329c7d48ca4273272cedbdeb45ea66a0dc4c4", "ScKit-789730fdc71e7b33")).setCancelable(false).setPositiveButton(wordModels.getOk(), this::onYoutubeDialogOk).setNegativeButton(wordModels.getCancel(), XCSeriesInfoActivity::cancelYoutubeDialog);
        builder.create().show();
    }

    private static void cancelYoutubeDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Starts an intent whose action and URI are both decoded constants.
     */
    private void onYoutubeDialogOk(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(StringDecoder.decode("ScKit-8a4bcced1bc261be7c8023ad6d70b2bd179a844d0861d880c52c0ae0101c8e2a", "ScKit-e6e654c0a6427d78")).setData(Uri.parse(StringDecoder.decode("ScKit-87de5c655ff880093b17c89a792a9bfdf0bcbedbee07bec7e24b4631880a0ec976b112c441b484fb39e7d93253b43eabd59f0d7e04368b045a974b6dc297fe3137d7f2c33391725a771bb75685a1fa8b", "ScKit-48aef9db588cac56"))));
    }

    /**
     * Handles every focus event from the episode adapter and launches playback when isFocus is
     * true. The Unit return type matches the adapter's Kotlin callback signature.
     */
    private Unit onEpisodeFocusChanged(EpisodeModel episodeModel, Integer position, Boolean isFocus) {
        // focus_episode_pos is updated even when focus is lost, so dispatchKeyEvent always sees
        // the most recent row.
        focus_episode_pos = position;
        if (isFocus) {

            // The recent entry is stored with the current season_pos and this position before any
            // player starts. Its callback then copies the recent names into preferences.
            RealmController.with().addToRecentXCSeries(series_name, true, season_pos, position, this::saveRecentSeriesNames);
            int player = preferenceHelper.getSharedPreferenceExternalPlayer();

            // m3u episodes carry their own URL. For other portals the URL is built by
            // GetSharedInfo.getEpisodeUrl from the server URL, the credentials, the episode id and
            // the container extension.
            if (is_m3u) {
                vod_url = episodeModel.getUrl();
            } else {
                vod_url = GetSharedInfo.getEpisodeUrl(preferenceHelper.getSharedPreferenceServerUrl(), preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), episodeModel.getId(), episodeModel.getContainer_extension());
            }

            // 0 selects the built-in player and 1 or 2 select an external app. Any other stored
            // value launches nothing, although the recent entry has already been saved.
            switch (player) {
                case 0:
                    if (!is_m3u) {
                        // Only the non-m3u branch writes the episode list to preferences before
                        // starting. Apart from that, both branches pass the same extras, and
                        // vod_url is not among them.
                        preferenceHelper.setSharedPreferenceEpisodeModels(episodeModels);
                        Intent intent = new Intent(XCSeriesInfoActivity.this, XCSeriesPlayActivity.class);
                        intent.putExtra(StringDecoder.decode("ScKit-72d503298f6dee75805505022bf8ef0c", "ScKit-b33b858a29d3d1c1"), season_pos);
                        intent.putExtra(StringDecoder.decode("ScKit-57e7120842b9fb867845317eed883fdd", "ScKit-b33b858a29d3d1c1"), position);
                        intent.putExtra(StringDecoder.decode("ScKit-9347132f899bd2138a867837f9d604a4", "ScKit-b33b858a29d3d1c1"), series_name);
                        intent.putExtra(StringDecoder.decode("ScKit-8d80059a74711616eb0e113ad1e72e57", "ScKit-b33b858a29d3d1c1"), seasonModelList.get(season_pos).getName());
                        intent.putExtra(StringDecoder.decode("ScKit-e1fc4b686e9fdb7ba7d763162582c316", "ScKit-b33b858a29d3d1c1"), currentSeries.getTmdb());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(XCSeriesInfoActivity.this, XCSeriesPlayActivity.class);
                        intent.putExtra(StringDecoder.decode("ScKit-72d503298f6dee75805505022bf8ef0c", "ScKit-b33b858a29d3d1c1"), season_pos);
                        intent.putExtra(StringDecoder.decode("ScKit-57e7120842b9fb867845317eed883fdd", "ScKit-b33b858a29d3d1c1"), position);
                        intent.putExtra(StringDecoder.decode("ScKit-9347132f899bd2138a867837f9d604a4", "ScKit-b33b858a29d3d1c1"), series_name);
                        intent.putExtra(StringDecoder.decode("ScKit-8d80059a74711616eb0e113ad1e72e57", "ScKit-b33b858a29d3d1c1"), seasonModelList.get(season_pos).getName());
                        intent.putExtra(StringDecoder.decode("ScKit-e1fc4b686e9fdb7ba7d763162582c316", "ScKit-b33b858a29d3d1c1"), currentSeries.getTmdb());
                        startActivity(intent);
                    }
                    break;

                case 1:
                    // Each external player is started only if its package check succeeds;
                    // otherwise the install dialog is shown with the matching type.
                    if (Utils.getVlcPackageInfo(this) != null) {
                        externalvlcplayer(vod_url, episodeModel.getTitle());
                    } else {
                        showExternalPlayerDialog(1);
                    }

                    break;

                case 2:
                    Utils.MXPackageInfo mxPackageInfo = Utils.getMXPackageInfo(this);
                    if (mxPackageInfo != null) {
                        externalMXplayer(mxPackageInfo.packageName, mxPackageInfo.activityName, vod_url);
                    } else {
                        showExternalPlayerDialog(2);
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Focus alone switches the season. Moving onto a season loads its episodes and resets
     * episode_pos to 0, so Play then starts that season's first episode.
     */
    private Unit onSeasonFocusChanged(Season season, Integer position, Boolean isFocus) {
        // This is set on focus loss as well, so dispatchKeyEvent's first-season check uses the
        // most recent value.
        focus_season_pos = position;
        if (isFocus) {
            season_pos = position;
            season_name = season.getName();
            seasonRecyclerAdapter.setFocusDisable(season_pos, false);
            episodeModels = season.getEpisodeModels();
            episodeRecyclerAdapter.setEpisodeModels(episodeModels, season_name);
            episode_pos = 0;
            recycler_episodes.setSelectedPosition(0);
            recycler_episodes.scrollToPosition(0);
        }
        return null;
    }

    // type 1 points to the VLC store page, type 2 to the MX player one
    private void showExternalPlayerDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(wordModels.getInstall_external_player());
        builder.setMessage(wordModels.getWant_external_player()).setCancelable(false).setPositiveButton(wordModels.getOk(), (dialog, id) -> {
            Intent intent = null;

            if (type == 1) {
                intent = new Intent(StringDecoder.decode("ScKit-03724ee1f55f571597505c2a9fa3924098bb2de8dc9c55482090458cc98d21d0", "ScKit-b33b858a29d3d1c1")).setData(Uri.parse(StringDecoder.decode("ScKit-b9b8cdf9386f5eb84c1e4f31e5811668dc0527cf98858424e9e2d1f0837e60130faf8148791478f2bd78ef398e4039a26c66d59513c71e8aa82395e78f3996e5db9b9ab5aa030f98bd9eae2b4578d604", "ScKit-b33b858a29d3d1c1")));
            } else if (type == 2) {
                intent = new Intent(StringDecoder.decode("ScKit-03724ee1f55f571597505c2a9fa3924098bb2de8dc9c55482090458cc98d21d0", "ScKit-b33b858a29d3d1c1")).setData(Uri.parse(StringDecoder.decode("ScKit-b9b8cdf9386f5eb84c1e4f31e5811668dc0527cf98858424e9e2d1f0837e6013093e128830ecd24f74969b331df3cdc07be84a4b64ce3bbe045351badf32cb466953790d1581a208ccf976fb5db3e2ed", "ScKit-b33b858a29d3d1c1")));
            }
            // Both callers pass 1 or 2, so intent is always set by the time it is started.
            startActivity(intent);
        }).setNegativeButton(wordModels.getCancel(), XCSeriesInfoActivity::cancelExternalPlayerDialog);
        builder.create().show();
    }

    private static void cancelExternalPlayerDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Builds the seasons from a Retrofit InfoSerie. The available seasons are taken from the
     * episodes object against infoSerie.getSeasons(), and each one is given its episodes by season
     * number. A null or empty result leaves the lists and views as they were.
     */
    private void getSeasonFromInfoSerie(InfoSerie infoSerie) {
        seasonModelList = new ArrayList<>();

        List<Season> disponibleSerieSeason = infoSerie.getEpisodes().getListSerieDisp(infoSerie.getSeasons());
        if (disponibleSerieSeason != null && disponibleSerieSeason.size() > 0) {
            for (int i = 0; i < disponibleSerieSeason.size(); i++) {
                Season seasonModel = disponibleSerieSeason.get(i);
                seasonModel.setEpisodeModels(getEpisodesFromInfoSerie(infoSerie, disponibleSerieSeason.get(i).getSeason_number()));
                seasonModelList.add(seasonModel);
            }
            seasonRecyclerAdapter.setSeasonList(seasonModelList);

            // This restores the saved position the same way as the m3u branch in onCreate. Unlike
            // parseSomeSeriesInfo, it also moves focus to the season row.
            season_pos = currentSeries.getSeason_pos();
            if (season_pos > seasonModelList.size() - 1) {
                season_pos = 0;
            }
            episodeModels = seasonModelList.get(season_pos).getEpisodeModels();
            episodeRecyclerAdapter.setEpisodeModels(episodeModels, seasonModelList.get(season_pos).getName());

            episode_pos = currentSeries.getEpisode_pos();
            if (episode_pos > episodeModels.size() - 1) {
                episode_pos = 0;
            }
            recycler_episodes.scrollToPosition(episode_pos);

            seasonRecyclerAdapter.setSelectedItem(season_pos);
            recycler_seasons.setSelectedPosition(season_pos);
            recycler_seasons.requestFocus();
        }
    }

    /**
     * Converts each Episode of one season into an EpisodeModel by copying the title, id and
     * container extension. Every model gets an EpisodeInfoModel, which stays empty when the
     * episode has no info or the info can't be converted.
     */
    private List<EpisodeModel> getEpisodesFromInfoSerie(InfoSerie infoSerie, int season_number) {
        List<EpisodeModel> episodeModels = new ArrayList<>();
        List<Episode> serieDisponibleEpisodes = infoSerie.getEpisodes().getEpisodesBySaison(season_number);

        for (int r = 0; r < serieDisponibleEpisodes.size(); r++) {
            Episode episode = serieDisponibleEpisodes.get(r);

            EpisodeModel episodeModel = new EpisodeModel();
            episodeModel.setTitle(episode.getTitle());
            episodeModel.setId(episode.getId());
            episodeModel.setContainer_extension(episode.getContainer_extension());

            EpisodeInfoModel episodeInfoModel = new EpisodeInfoModel();
            Gson gson = new GsonBuilder().create();

            if (episode.getInfo() != null) {
                try {
                    // Serializing getInfo() back to JSON and reading it as Info converts whatever
                    // structure Gson produced into the Info type.
                    Info info = gson.fromJson(gson.toJson(episode.getInfo()), Info.class);
                    episodeInfoModel.setMovie_image(info.getMovie_image());
                    episodeInfoModel.setPlot(info.getPlot());
                } catch (Exception ignored) {

                }
            }

            episodeModel.setInfo(episodeInfoModel);
            episodeModels.add(episodeModel);
        }

        return episodeModels;
    }

    /**
     * Asks the server for the series through Retrofit. On Android, Retrofit runs these callbacks
     * on the main thread, so they can update views directly.
     */
    private void getSeriesInfo() {
        RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl())
                .get_series_info(preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), series_id)
                .enqueue(new Callback<InfoSerie>() {
            @Override
            public void onResponse(@NonNull Call<InfoSerie> call, @NonNull Response<InfoSerie> response) {
                // An unsuccessful HTTP response has a null body and shows the no-episode toast. A
                // transport or parse failure goes to onFailure instead, which retries over Volley.
                if (response.body() != null) {
                    Gson gson = new Gson();

                    // The info block is turned back into a JSON string so that the Volley path can
                    // reuse getSeriesBackgroundFromInfo.
                    String infoToString = gson.toJson(response.body().getInfo());

                    getSeriesBackgroundFromInfo(infoToString);

                    getSeasonFromInfoSerie(response.body());

                } else {
                    Toast.makeText(XCSeriesInfoActivity.this, wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<InfoSerie> call, @NonNull Throwable t) {
                getSomeSeriesInfo();
            }
        });
    }

    /**
     * These three callbacks run after RealmController has finished its write. Each one copies the
     * current recent or favorite names from Realm into preferences.
     */
    private void saveRecentSeriesNames() {
        preferenceHelper.setSharedPreferenceRecentSeriesNames(RealmController.with().getRecentXCSeriesNames());
    }

    private void saveFavSeriesNamesAfterAdd() {
        preferenceHelper.setSharedPreferenceSeriesFavNames(RealmController.with().getFavXCSeriesNames());
    }

    private void saveFavSeriesNamesAfterRemove() {
        preferenceHelper.setSharedPreferenceSeriesFavNames(RealmController.with().getFavXCSeriesNames());
    }

    /**
     * This is the fallback request over Volley, on the app's one request queue. The URL
     * concatenates the server address, username, password and series_id with fixed pieces.
     */
    private void getSomeSeriesInfo() {
        // A success goes to parseSomeSeriesInfo and an error goes to onSeriesInfoError.
        StringRequest request = new StringRequest(Request.Method.GET, preferenceHelper.getSharedPreferenceServerUrl() + StringDecoder.decode("ScKit-cc7cd513934fd1ec6fce61d6afdbe51be2dc09a20b04223f758f5aa452f462d827bd47736855df0dedd37a2f4560897636fc3061745ea3574f7b1165e4d3f8bf", "ScKit-63d6a3220ccd9dd2") + preferenceHelper.getSharedPreferenceUsername() + StringDecoder.decode("ScQiu-v41426n366lt8py05aa1001v421q17z8", "ScKit-63d6a3220ccd9dd2") + preferenceHelper.getSharedPreferencePassword() + StringDecoder.decode("ScVcj-522y0379ae92y90la9143m22b22wu917", "ScKit-63d6a3220ccd9dd2") + series_id, this::parseSomeSeriesInfo, this::onSeriesInfoError);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Parses the Volley response by hand. The seasons array and the episodes array are required. A
     * missing key or malformed JSON throws, is caught at the end, and shows the no-episode toast.
     */
    private void parseSomeSeriesInfo(String response) {
        String data = StringDecoder.decode("ScKit-eeea240907bd8424b6d910552deb3fec", "ScKit-13e4758c46e09cc5");

        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);

            // The info block is optional; when present, it only sets the background image.
            if (jsonObject.has(StringDecoder.decode("ScKit-fa88205b638895ba00e4ff5c41eeb616", "ScKit-426f0cd2df5fae9e"))) {
                JSONObject jsonObjectInfo = jsonObject.getJSONObject(StringDecoder.decode("ScKit-fa88205b638895ba00e4ff5c41eeb616", "ScKit-426f0cd2df5fae9e"));
                getSeriesBackgroundFromInfo(jsonObjectInfo.toString());
            }

            JSONArray jsonArraySeason = jsonObject.getJSONArray(StringDecoder.decode("ScKit-bccfb74719dc204acc2f0784455d39fa", "ScKit-426f0cd2df5fae9e"));
            seasonModelList = new ArrayList<>();

            List<Season> disponibleSerieSeason = gson.fromJson(jsonArraySeason.toString(), new TypeToken<ArrayList<Season>>() {
            }.getType());

            JSONArray jsonArrayEpisodes = jsonObject.getJSONArray(StringDecoder.decode("ScKit-df3eaeb661d4875124f241af0db8c0fe", "ScKit-426f0cd2df5fae9e"));

            // Episode groups are matched to seasons by position. The entry at index i is looked up
            // as season number i + 1, so the third entry (i = 2) gets season 3, or a new Season if
            // none has that number.
            for (int i = 0; i < jsonArrayEpisodes.length(); i++) {
                List<Season> currentSeason = new ArrayList<>(disponibleSerieSeason);
                Season seasonModel = getSeasonByKey(currentSeason, String.valueOf(i + 1));
                JSONArray jsonArrayEpi = null;
                try {
                    jsonArrayEpi = jsonArrayEpisodes.getJSONArray(i);
                    List<EpisodeModel> episodeModels = new ArrayList<>();

                    for (int r = 0; r < jsonArrayEpi.length(); r++) {
                        try {
                            JSONObject jsonObjectEpi = jsonArrayEpi.getJSONObject(r);
                            // Gson maps the whole episode object onto EpisodeModel. A nested info
                            // object, when present, then replaces the model's info with a new
                            // EpisodeInfoModel.
                            EpisodeModel episodeModel = gson.fromJson(jsonObjectEpi.toString(), EpisodeModel.class);

                            if (jsonObjectEpi.has(StringDecoder.decode("ScKit-fa88205b638895ba00e4ff5c41eeb616", "ScKit-426f0cd2df5fae9e"))) {
                                try {
                                    Info info = gson.fromJson(jsonObjectEpi.getJSONObject(StringDecoder.decode("ScKit-fa88205b638895ba00e4ff5c41eeb616", "ScKit-426f0cd2df5fae9e")).toString(), Info.class);

                                    EpisodeInfoModel episodeInfoModel = new EpisodeInfoModel();
                                    episodeInfoModel.setMovie_image(info.getMovie_image());
                                    episodeInfoModel.setPlot(info.getPlot());
                                    episodeModel.setInfo(episodeInfoModel);
                                } catch (JSONException ignored) {
                                    Log.e(StringDecoder.decode("ScKit-cc95408e75002ba5856f84ab10cd3ac5", "ScKit-426f0cd2df5fae9e"), StringDecoder.decode("ScKit-aa379f36d6025c6303b12aff1e82ccba", "ScKit-426f0cd2df5fae9e"));
                                }
                            }
                            episodeModels.add(episodeModel);

                        } catch (JSONException e) {
                            // A malformed episode entry is logged and skipped, and the rest of the
                            // season is kept.
                            Log.e(data, data);
                        }
                    }
                    seasonModel.setEpisodeModels(episodeModels);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The season is added even when its episode entry is not an array. In that case it
                // keeps whatever episodes it already had.
                seasonModelList.add(seasonModel);
            }

            // The saved positions are restored with the same upper-bound clamp as the other paths,
            // but focus is not moved to the season row.
            if (seasonModelList.size() > 0) {
                seasonRecyclerAdapter.setSeasonList(seasonModelList);
                season_pos = currentSeries.getSeason_pos();
                if (season_pos > seasonModelList.size() - 1) {
                    season_pos = 0;
                }
                episodeModels = seasonModelList.get(season_pos).getEpisodeModels();
                episodeRecyclerAdapter.setEpisodeModels(episodeModels, seasonModelList.get(season_pos).getName());

                episode_pos = currentSeries.getEpisode_pos();
                if (episode_pos > episodeModels.size() - 1) {
                    episode_pos = 0;
                }
                recycler_episodes.scrollToPosition(episode_pos);
                seasonRecyclerAdapter.setSelectedItem(season_pos);
                recycler_seasons.setSelectedPosition(season_pos);
            }

        } catch (Exception e) {
            Toast.makeText(this, wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
        }

    }

    private void onSeriesInfoError(VolleyError error) {
        Toast.makeText(XCSeriesInfoActivity.this, wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares the string form of each season_number with the key and returns the first match.
     * When nothing matches, a new Season is made whose name is a decoded prefix followed by the
     * key; for example, "4" gives season number 4. The key must be an integer string, or parseInt
     * throws.
     */
    private Season getSeasonByKey(List<Season> seasons, String season) {
        for (Season ses : seasons) {
            if (season.equals(String.valueOf(ses.getSeason_number()))) {
                return ses;
            }
        }
        return new Season(StringDecoder.decode("ScKit-93956f76e9518d79b694992d34d8913c", "ScKit-63d6a3220ccd9dd2") + season, Integer.parseInt(season), "");
    }

    /**
     * The image field may hold an array, in which case its first entry is used, or a plain string.
     * If the key is missing, image_url keeps its previous value. Invalid JSON sets it to "".
     */
    private void getSeriesBackgroundFromInfo(String infoString) {
        String imageKey = StringDecoder.decode("ScKit-f87344ebd3d1e3a568be67a76e31a0f9", "ScKit-63d6a3220ccd9dd2");
        try {
            JSONObject infoJson = new JSONObject(infoString);
            if (infoJson.has(imageKey)) {
                try {
                    // Try as array first
                    JSONArray arr = infoJson.getJSONArray(imageKey);
                    // an empty array gives no image
                    image_url = arr.optString(0);
                } catch (Exception e) {
                    // Fallback to string
                    image_url = infoJson.getString(imageKey);
                }
            }
        } catch (Exception e) {
            image_url = "";
        }

        // The background is shown only when a non-empty URL was found. Glide is given the
        // application context, so the load is not tied to this activity's lifecycle.
        if (image_url != null && !image_url.isEmpty()) {
            image_bg.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(image_url).into(series_bg);
        } else {
            image_bg.setVisibility(View.GONE);
        }
    }
}
