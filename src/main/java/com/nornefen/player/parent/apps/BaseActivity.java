/*
 * Loads a provider's live channels, movies and series into a Realm database and into shared
 * preferences, by one of three routes that start from the public entry points. goToLogin and
 * goToXUILogin take a user and password from a URL and walk through authentication, the category
 * lists and the stream lists. mac_login walks through token, profile, genre, channel, movie and
 * account requests, each sent with a token header and the refer and cookie values. reloadM3UData
 * downloads a playlist, sorts its items by URL and builds the categories locally. Each step is an
 * asynchronous callback that starts the next one, and most steps check is_stop first, so a stopped
 * screen ends the chain at the next callback. Failures fall back to retries, to a later step or to
 * another route, and results reach doNextTask, which a subclass can override to react.
 */
package com.nornefen.player.parent.apps;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.stalker.model.ChannelResponse;
import com.nornefen.player.stalker.model.GenreModel;
import com.nornefen.player.stalker.model.GenreModelResponse;
import com.nornefen.player.stalker.model.MovieResponse;
import com.nornefen.player.stalker.model.ProfileResponse;
import com.nornefen.player.stalker.model.StalkerAccountResponse;
import com.nornefen.player.stalker.model.StalkerMiddleAccountResponse;
import com.nornefen.player.stalker.model.TokenInfoResponse;
import com.nornefen.player.xc.model.EpisodeModel;
import com.nornefen.player.xc.model.LoginResponse;
import com.nornefen.player.xc.model.MovieModel;
import com.nornefen.player.xc.model.ResumeModel;
import com.nornefen.player.xc.model.ResumeSeriesModel;
import com.nornefen.player.xc.model.SeriesModel;
import com.nornefen.player.xc.net.FetchChannelsTask;
import com.nornefen.player.xc.net.FetchEpisodeTask;
import com.nornefen.player.xc.net.FetchM3uItemsTask;
import com.nornefen.player.xc.net.FetchVideosTask;
import com.nornefen.player.xc.net.NetworkTask;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import iptv.m3u.parser.M3UItem;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * onCreate must run before any entry point, because every route writes through realm. One of
 * goToLogin, goToXUILogin, mac_login or reloadM3UData must also run before any other step, since
 * they are where preferenceHelper is created.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * A single flag for the whole class, shared by every instance through the synchronized setBusy
     * and isBusy. reloadM3UData sets it before a playlist download, and each listener of that
     * download clears it, so a second reload that starts meanwhile returns without doing anything.
     */
    public static boolean busy;
    /**
     * Each step cancels the call left in its field before it stores and enqueues a new one, so
     * each field has at most one request in flight. The genre call fields are shared by the two
     * MAC-route variants of the live, movie and series genre steps.
     */
    public Call<GenreModelResponse> liveGenreModelResponseCall;
    public Call<GenreModelResponse> vodGenreModelResponseCall;
    public Call<GenreModelResponse> seriesGenreModelResponseCall;
    /**
     * Shared by getLastMovies and getStalkerLastMovies, so starting either one cancels a pending
     * request from the other.
     */
    public Call<MovieResponse> movieResponseCall;
    public Call<StalkerAccountResponse> accountResponseCall;
    /**
     * channelResponseCall is reused by getAllChannel and getStalkerAllChannel, and
     * adultChannelResponseCall by the two adult-channel pagers. Each new page request therefore
     * cancels the previous page's call.
     */
    public Call<ChannelResponse> channelResponseCall;
    public Call<ChannelResponse> adultChannelResponseCall;
    /**
     * These filter values are passed unchanged to both last-movies requests. The constructor sets
     * their defaults, and because they are public, a subclass can change them before mac_login
     * runs.
     */
    public String category_id;
    /**
     * Localised texts used for the toasts and for the names of the fixed categories. Every entry
     * point sets it before the first request, and the toast calls need it to be non-null.
     */
    public WordModels wordModels;
    public String abc;
    public String sort_by;
    public String genre;
    public String years;
    /**
     * Opened in onCreate with the named configuration; all reads and writes of channels, movies,
     * episodes and series go through this instance.
     */
    public Realm realm;
    public PreferenceHelper preferenceHelper;
    /**
     * Holds the total item count reported by the latest adult-channel page, which the pagers
     * divide to decide how many pages to request.
     */
    public int total_items = 0;
    public Call<ProfileResponse> profileResponseCall;
    public Call<TokenInfoResponse> tokenInfoResponseCall;
    public Call<StalkerMiddleAccountResponse> stalkerAccountResponseCall;
    /**
     * Set through setStop or stopLoadingData. Most callbacks test it before starting the next
     * step, so setting it to true lets the current request finish but starts nothing after it.
     */
    boolean is_stop = false;
    /**
     * One retry counter shared by all the steps. Any response sets it back to 0, and so do some
     * fallbacks before they move on, so a step reached after another step's failures can begin
     * with a count above 0.
     */
    int onFailed_count = 0;
    /**
     * Receives the live, movie and series item lists that prepareData splits out of a playlist.
     */
    private final PurpleApp model;
    /**
     * Assigned only in mac_login, from the stored server URL, and used as the base for every
     * MAC-route request. The user and password routes read the stored server URL directly instead.
     */
    private String base_url;
    /**
     * Filled by goToLogin or goToXUILogin and sent with every request on the user and password
     * route. After a successful authentication they are also saved to preferences.
     */
    private String user;
    private String password;
    /**
     * Compared with the user id stored in preferences. A different id makes an entry point wipe
     * stored data before it loads new data, so one account's rows never mix with another's.
     */
    private String user_id;
    /**
     * Maps a key made of the current milliseconds, a separator and a category name to that name.
     * Each of the three category builders rebuilds it from scratch, and getKeyFromCategoryName
     * searches it to merge names that differ only in case.
     */
    private HashMap<String, String> categoryHashMap;
    /**
     * Request header values built in mac_login and rebuilt in getStalkerToken; every MAC-route
     * request sends them.
     */
    private String refer;
    private String cookie;
    /**
     * Groups playlist episodes by series name. getSeriesFromEpisodes rebuilds it, and
     * addEpisodeToSeries fills it.
     */
    private HashMap<String, List<EpisodeModel>> episodeModelHashMap;
    /**
     * Background fetches for playlist data. Before a new task is created, an unfinished one is
     * aborted, so two fetches of the same kind never report into the same chain.
     */
    private NetworkTask<Void, Void, List<EPGChannel>> fetchChannelsTask;
    private NetworkTask<Void, Void, List<EpisodeModel>> fetchEpisodesTask;
    private NetworkTask<Void, Void, List<M3UItem>> fetchM3uItemsTask;
    private NetworkTask<Void, Void, List<MovieModel>> fetchVideosTask;
    /**
     * Becomes true when mac_login sees a new user id. It then makes getAllChannel and
     * getStalkerAllChannel download channels even when stored channels exist.
     */
    private boolean is_edit = false;

    /**
     * Sets the filter defaults sent by the last-movies requests. abc, genre, years and category_id
     * share one decoded value, and sort_by gets a separate one.
     */
    public BaseActivity() {
        String defaultFilter = StringDecoder.decode("ScKit-d3b41372f6d76bb4e8bb39d66a1b334d", "ScKit-230580ca587af802");
        abc = defaultFilter;
        sort_by = StringDecoder.decode("ScKit-fcd098e1b7e457d5e020b2c3bff3be5f", "ScKit-230580ca587af802");
        genre = defaultFilter;
        years = defaultFilter;
        category_id = defaultFilter;
        // Kept for the lifetime of the activity; prepareData writes the split playlist lists into
        // it.
        model = PurpleApp.getInstance();
    }

    /**
     * Adds one channel's category to categoryHashMap, merging it with an existing category whose
     * name matches regardless of case. For example, if "Sports" was added first under key
     * T<sep>Sports, a later "SPORTS" finds that key, and the value is overwritten with "SPORTS".
     * The key, and with it the sort position, does not change.
     */
    private void addChannelToCategory(EPGChannel epgChannel) {
        String key = getKeyFromCategoryName(epgChannel.getCategory_name());
        // getKeyFromCategoryName returns null when no name matches. categoryHashMap holds no null
        // key, so the lookup yields null and a fresh key is built from the current milliseconds.
        // Because every fresh key starts with a millisecond count of the same length, the TreeSet
        // used later sorts categories in the order they first appeared.
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + StringDecoder.decode("ScKit-7162eb3e4a623e060dd8f9899db6e0c8", "ScKit-230580ca587af802") + epgChannel.getCategory_name();
        }
        categoryHashMap.put(key, epgChannel.getCategory_name());
    }

    /**
     * Adds an episode to the list for its series name, creating the list on the first episode. The
     * updated list is put back under the same key, so insertion order inside each series follows
     * the order of the playlist.
     */
    private void addEpisodeToSeries(EpisodeModel episodeModel) {
        String key = episodeModel.getSeries_name();
        // An episode whose series name is missing, or equal to the decoded constant, is filed
        // under a single fallback key. All such episodes therefore end up as one series.
        if (key == null || key.equals(StringDecoder.decode("ScKit-2e4350736cca1426a4d8702185d6376c", "ScKit-f270af748ee2930c"))) {
            key = StringDecoder.decode("ScKit-9a1d858642b59613359b192e99aec104", "ScKit-f270af748ee2930c");
        }
        List<EpisodeModel> episodeModels = episodeModelHashMap.get(key);
        if (episodeModels == null) {
            episodeModels = new ArrayList<>();
        }
        episodeModels.add(episodeModel);
        episodeModelHashMap.put(key, episodeModels);
    }

    /**
     * Works the same way as addChannelToCategory, but for movies: names that differ only in case
     * share the first key created, and the stored value is the latest spelling seen.
     */
    private void addMovieToCategory(MovieModel movieModel) {
        String key = getKeyFromCategoryName(movieModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + StringDecoder.decode("ScKit-e547e0281c45336905dde1ea7fb8988c", "ScKit-f270af748ee2930c") + movieModel.getCategory_name();
        }
        categoryHashMap.put(key, movieModel.getCategory_name());
    }

    /**
     * Works the same way as addMovieToCategory, for series read from storage or from a server.
     */
    private void addSeriesToCategory(SeriesModel seriesModel) {
        String key = getKeyFromCategoryName(seriesModel.getCategory_name());
        if (categoryHashMap.get(key) == null) {
            key = new Date().getTime() + StringDecoder.decode("ScKit-e547e0281c45336905dde1ea7fb8988c", "ScKit-f270af748ee2930c") + seriesModel.getCategory_name();
        }
        categoryHashMap.put(key, seriesModel.getCategory_name());
    }

    /**
     * First step of the user and password route. It checks the account against the stored server
     * URL, then either starts the category and stream chain or falls back to treating portalUrl as
     * a playlist for reloadM3UData.
     */
    private void authentication(String portalUrl) {
        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).authentication(user, password).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                    // Once stopped, a failure neither retries nor falls back, so the chain simply
                    // ends.
                    if (is_stop) {
                        return;
                    }
                    // Starting from 0, the first failure raises the count to 1 and retries, and
                    // the second raises it to 2 and retries. The third failure finds 2, which is
                    // not below 2, and falls back. That makes three attempts in all, unless an
                    // earlier step left the shared counter above 0.
                    if (onFailed_count < 2) {
                        onFailed_count++;
                        authentication(portalUrl);
                    } else {
                        // After repeated failures the portal type is switched and the same URL is
                        // loaded again as a playlist. Any outcome of that attempt then reaches
                        // doNextTask through fetchM3UItems.
                        preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-922cd5ac9abc9b741dd19f40e01fa80c", "ScKit-48cb3fcc8d72d1f2"));
                        reloadM3UData(portalUrl, wordModels);
                    }

                }

                @Override
                public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {

                    // A body whose user info carries a status counts as a server answer. In that
                    // case the counter is reset, and the status decides between continuing and
                    // reporting failure.
                    if (response.body() != null && response.body().getUser_info() != null && response.body().getUser_info().getStatus() != null) {
                        onFailed_count = 0;
                        // The status is compared, ignoring case, with the decoded value. Only that
                        // value saves the login model, the credentials and the time offset and
                        // goes on to the live categories.
                        if (response.body().getUser_info().getStatus().equalsIgnoreCase(StringDecoder.decode("ScKit-c80d65f69919d60090fab5f4965cfcd9", "ScKit-48cb3fcc8d72d1f2"))) {
                            preferenceHelper.setSharedPreferenceLoginModel(response.body().getUser_info());

                            preferenceHelper.setSharedPreferenceUsername(user);
                            preferenceHelper.setSharedPreferencePassword(password);
                            // The server's timestamp and time string are passed together, so that
                            // Constants can work out how far the device clock is from the
                            // server's.
                            Constants.setServerTimeOffset(response.body().getServerModel().getTimestamp_now(), response.body().getServerModel().getTime_now());
                            if (!is_stop) {
                                getLiveCategory();
                            }

                        } else {
                            // Any other status shows the account-expired text and reports failure.
                            // This route makes no playlist fallback in that case.
                            Toast.makeText(getApplicationContext(), wordModels.getAccount_expired(), Toast.LENGTH_LONG).show();
                            doNextTask(false);
                        }
                    } else {
                        // A response without usable user info is handled like repeated failure:
                        // the portal type is switched and the URL is loaded again as a playlist.
                        preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-922cd5ac9abc9b741dd19f40e01fa80c", "ScKit-48cb3fcc8d72d1f2"));
                        reloadM3UData(portalUrl, wordModels);
                    }
                }
            });
        } catch (Exception e) {

            if (!is_stop) {
                // Covers an exception raised while building or enqueuing the request. It sets a
                // portal type decoded from a different string than the one the callbacks use, then
                // retries the URL as a playlist.
                preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-c1e381f88da87179e3781ea9e6cd5232", "ScKit-f270af748ee2930c"));
                reloadM3UData(portalUrl, wordModels);
            }
        }

    }

    /**
     * Downloads and parses the playlist at playlistUrl. On success it splits the items and starts
     * getChannelModels, and on any failure it shows the incorrect-user text and reports false.
     * Every listener clears busy, so the next reloadM3UData is accepted.
     */
    private void fetchM3UItems(String playlistUrl) {
        if ((fetchM3uItemsTask != null) && (!fetchM3uItemsTask.isComplete())) {
            fetchM3uItemsTask.abort();
        }
        fetchM3uItemsTask = new FetchM3uItemsTask(playlistUrl, null);
        fetchM3uItemsTask.setOnCompleteListener(items -> {
            // A playlist that parses to zero items is reported as a failure, the same way as a
            // download error.
            if (items.size() == 0) {
                doNextTask(false);
                Toast.makeText(getApplicationContext(), wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();
            } else {
                if (!is_stop) {
                    // prepareData runs before getChannelModels, so the model holds the split lists
                    // by the time the channel, movie and episode steps start.
                    prepareData(items);
                    getChannelModels();
                }
            }
            setBusy(false);
        });
        // Exception and no-network listeners behave the same way: unless stopped, they report
        // false and show the incorrect-user text, and in every case they clear busy.
        fetchM3uItemsTask.setOnGenericExceptionListener(error -> {
            if (!is_stop) {
                doNextTask(false);
                Toast.makeText(getApplicationContext(), wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();
            }
            setBusy(false);
        });

        fetchM3uItemsTask.setOnNetworkUnavailableListener(error -> {
            if (!is_stop) {
                doNextTask(false);
                Toast.makeText(getApplicationContext(), wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();
            }
            setBusy(false);
        });
        fetchM3uItemsTask.execute();
    }

    /**
     * Last step of the non-variant MAC route. It checks the account and reports success only when
     * a phone number is present and at least one category list was stored.
     */
    private void getAccountInfo(String token) {

        try {

            if (accountResponseCall != null) {
                accountResponseCall.cancel();
            }
            accountResponseCall = RetroClass.getAPIService(base_url).get_account(StringDecoder.decode("ScKit-b0af5effa975e605da1997ace74a6741", "ScKit-f270af748ee2930c") + token, refer, cookie);
            accountResponseCall.enqueue(new Callback<StalkerAccountResponse>() {
                @Override
                public void onFailure(Call<StalkerAccountResponse> call, Throwable t) {
                    if (!is_stop) {
                        // Up to three retries, four attempts in all when the counter starts at 0.
                        // After that, failure is reported, and the counter is left at 3 for any
                        // later step.
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getAccountInfo(token);
                        } else {
                            doNextTask(false);
                        }
                    }
                }

                @Override
                public void onResponse(Call<StalkerAccountResponse> call, Response<StalkerAccountResponse> response) {

                    onFailed_count = 0;
                    // A body with an account that has a MAC value counts as a valid account. The
                    // phone field then decides the result.
                    if (response.body() != null && response.body().getAccount() != null && response.body().getAccount().getMac() != null) {
                        String phone = response.body().getAccount().getPhone();
                        if (phone != null && !phone.isEmpty()) {
                            if (!is_stop) {
                                // True when any of the live, movie or series category lists holds
                                // an entry. For example, live 0, movie 4, series 0 gives true, and
                                // all three empty gives false.
                                doNextTask(preferenceHelper.getSharedLiveCategoryModels().size() > 0 ||
                                        preferenceHelper.getSharedPreferenceVodCategory().size() > 0 ||
                                        preferenceHelper.getSharedPreferenceSeriesCategoryModel().size() > 0);
                            }
                        } else {

                            doNextTask(false);
                        }
                    } else {
                        doNextTask(false);
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                doNextTask(false);
            }
        }
    }

    /**
     * Requests one page of channels for category id, stores them and asks for the next page while
     * page is below total_items / 10. An empty page ends the paging, and paging continues with
     * getMovieModels.
     */
    final void getAdultChannel(String token, String id, int page) {

        try {
            if (adultChannelResponseCall != null) {
                adultChannelResponseCall.cancel();
            }
            adultChannelResponseCall = RetroClass.getAPIService(base_url).get_adult_channel(id, page, StringDecoder.decode("ScKit-b0af5effa975e605da1997ace74a6741", "ScKit-f270af748ee2930c") + token, refer, cookie);
            adultChannelResponseCall.enqueue(new Callback<ChannelResponse>() {
                @Override
                public void onFailure(Call<ChannelResponse> call, Throwable t) {
                    if (!is_stop) {
                        doNextTask(false);
                    }
                }

                @Override
                public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
                    if (response.body() != null && response.body().getChannels() != null && response.body().getChannels().size() > 0) {
                        // The total is taken from each page that has channels, so a total that
                        // changes between pages moves the stopping point.
                        if (total_items != response.body().getTotal_items()) {
                            total_items = response.body().getTotal_items();
                        }

                        List<EPGChannel> epgChannels = response.body().getChannels();
                        // Each channel is written in its own transaction; insertOrUpdate
                        // overwrites a stored channel with the same primary key.
                        for (EPGChannel channel : epgChannels) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(channel);
                            realm.commitTransaction();
                        }
                        // Integer division gives the last page number. With 35 items, item_page is
                        // 3, so starting from page 1 the pager requests pages 2 and 3. At page 3
                        // the condition 3 < 3 fails, and the chain moves to getMovieModels.
                        int item_page = total_items / 10;

                        if (page < item_page) {
                            if (!is_stop) {
                                getAdultChannel(token, id, page + 1);
                            }

                        } else {
                            if (!is_stop) {
                                getMovieModels();
                            }
                        }
                    } else {
                        if (!is_stop) {
                            getMovieModels();
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                // An exception while building the request skips to the movie genres, whereas a
                // failed request reports false.
                getVodGenre(token);
            }

        }
    }

    /**
     * Downloads all live channels for the MAC route, but only after a user change, which sets
     * is_edit, or when nothing is stored. Every outcome continues with getVodGenre.
     */
    final void getAllChannel(String token) {
        RealmResults<EPGChannel> epgChannels = realm.where(EPGChannel.class).findAll();
        if (is_edit || epgChannels.size() == 0) {
            // Favourite and lock lists are read before the request; the callback matches them
            // against channel ids.
            List<String> fav_channel_names = preferenceHelper.getSharedPreferenceLiveFavChannels();
            List<String> fav_lock_names = preferenceHelper.getSharedPreferenceLiveLockChannels();
            try {
                if (channelResponseCall != null) {
                    channelResponseCall.cancel();
                }
                channelResponseCall = RetroClass.getAPIService(base_url).get_live_channels(StringDecoder.decode("ScKit-1741caee146d88425cb87910b42045d7", "ScKit-2be2aa879dfb048a") + token, refer, cookie);
                channelResponseCall.enqueue(new Callback<ChannelResponse>() {
                    @Override
                    public void onFailure(Call<ChannelResponse> call, Throwable t) {
                        if (!is_stop) {
                            getVodGenre(token);
                        }
                    }

                    @Override
                    public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
                        if (response.body() != null && response.body().getChannels() != null && response.body().getChannels().size() > 0) {

                            List<EPGChannel> epgChannels = response.body().getChannels();
                            // The old channels are deleted and the new ones inserted in one
                            // transaction, so a failure inside it leaves the old rows in place.
                            realm.executeTransaction(realm1 -> {
                                RealmResults<EPGChannel> all_epg = realm1.where(EPGChannel.class).findAll();
                                all_epg.deleteAllFromRealm();
                                realm1.insertOrUpdate(epgChannels);

                            });

                            // Flags are set again after the replacement because the inserted
                            // objects come from the server without them. Each match is looked up
                            // by the decoded field, compared with the channel id.
                            for (EPGChannel channel : epgChannels) {
                                if (fav_channel_names.contains(channel.getId())) {
                                    realm.executeTransaction(realm1 -> {
                                        EPGChannel epgChannel = realm1.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), channel.getId()).findFirst();
                                        if (epgChannel != null) {
                                            epgChannel.setIs_favorite(true);
                                        }
                                    });
                                }

                                if (fav_lock_names.contains(channel.getId())) {
                                    realm.executeTransaction(realm1 -> {
                                        EPGChannel epgChannel = realm1.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), channel.getId()).findFirst();
                                        if (epgChannel != null) {
                                            epgChannel.setIs_lock(true);
                                        }
                                    });
                                }
                            }
                            if (!is_stop) {
                                getVodGenre(token);
                            }
                        } else {
                            if (!is_stop) {
                                getVodGenre(token);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                if (!is_stop) {
                    getVodGenre(token);
                }
            }
        } else {
            // With stored channels and no user change, the download is skipped entirely.
            if (!is_stop) {
                getVodGenre(token);
            }
        }
    }

    /**
     * String.split treats the separator as a regular expression. Element 1 is the text between the
     * first and second separator, empty when nothing follows it. A key without the separator
     * yields a fixed fallback name.
     */
    private String getCategoryNameFromKey(String key) {
        String separator = StringDecoder.decode("ScKit-a70dd59487ad60dad04c8e2a667fa5b3", "ScKit-2be2aa879dfb048a");
        if (key.contains(separator)) {
            return key.split(separator, -1)[1];
        }
        return StringDecoder.decode("ScKit-42dc5be1aabeaf877f008e8672583faa", "ScKit-2be2aa879dfb048a");
    }

    /**
     * Builds live categories for a playlist. It reuses the stored channels while the cached data
     * is still fresh, and otherwise runs FetchChannelsTask and replaces the stored rows when the
     * count changes.
     */
    private void getChannelModels() {

        RealmResults<EPGChannel> epgChannelResults = realm.where(EPGChannel.class).findAll();
        List<String> fav_channel_names = preferenceHelper.getSharedPreferenceLiveFavChannels();

        if (epgChannelResults.size() != 0) {
            // Times are in seconds. With a last refresh of 1,000,000 and an update period of 2,
            // stored channels are reused until 1,000,000 + 2 × 72,000 = 1,144,000.
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            // cached channels are reused until the update period has passed
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    getLiveCategoryModels(new ArrayList<>(epgChannelResults));
                }
                return;
            }
        }

        // An unfinished channel fetch is aborted first, so only the newest one delivers results.
        if ((fetchChannelsTask != null) && (!fetchChannelsTask.isComplete())) {
            fetchChannelsTask.abort();
        }
        fetchChannelsTask = new FetchChannelsTask();
        fetchChannelsTask.setOnCompleteListener(epgChannels -> {
            // Stored rows are replaced only when the fetched count differs from the count found
            // before the fetch. With equal counts the stored rows, and their flags, stay as they
            // are.
            if (epgChannelResults.size() != epgChannels.size()) {
                realm.executeTransaction(realm1 -> {
                    RealmResults<EPGChannel> all_epg = realm1.where(EPGChannel.class).findAll();
                    all_epg.deleteAllFromRealm();
                    realm1.insertOrUpdate(epgChannels);

                });
                // After a replacement, each stored favourite id is looked up and flagged again.
                // Ids that are no longer present are skipped.
                if (fav_channel_names.size() > 0) {
                    for (String channel_id : fav_channel_names) {
                        realm.executeTransaction(realm1 -> {
                            EPGChannel model = realm1.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), channel_id).findFirst();
                            if (model != null) {
                                model.setIs_favorite(true);
                            }
                        });
                    }
                }
            }
            if (!is_stop) {
                // Categories are built from the fetched list whether or not storage was replaced.
                getLiveCategoryModels(epgChannels);
            }
        });
        // A fetch error skips live categories and goes straight to movies. No network-unavailable
        // listener is set on this task.
        fetchChannelsTask.setOnGenericExceptionListener(error -> getMovieModels());
        fetchChannelsTask.execute();
    }

    /**
     * Builds series for a playlist from its episodes, using stored episodes while the cached data
     * is fresh. Otherwise it fetches episodes with FetchEpisodeTask and replaces the stored
     * episodes and series when the count changes.
     */
    private void getEpisodeModels() {

        RealmResults<EpisodeModel> episodeModelRealmResults = realm.where(EpisodeModel.class).findAll();
        if (episodeModelRealmResults.size() != 0) {
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            // Same freshness rule as getChannelModels: current seconds compared with the last
            // playlist date plus the update period times 72,000.
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    getSeriesFromEpisodes(new ArrayList<>(episodeModelRealmResults));
                }
                return;
            }
        }

        if ((fetchEpisodesTask != null) && (!fetchEpisodesTask.isComplete())) {
            fetchEpisodesTask.abort();
        }
        fetchEpisodesTask = new FetchEpisodeTask();
        fetchEpisodesTask.setOnCompleteListener(episodeModels -> {
            // A replacement also deletes all stored series, because getSeriesFromEpisodes rebuilds
            // them from the new episodes.
            if (episodeModelRealmResults.size() != episodeModels.size()) {
                realm.executeTransaction(realm1 -> {
                    RealmResults<EpisodeModel> all_episode = realm1.where(EpisodeModel.class).findAll();
                    all_episode.deleteAllFromRealm();
                    RealmResults<SeriesModel> all_series = realm1.where(SeriesModel.class).findAll();
                    all_series.deleteAllFromRealm();
                    realm1.insertOrUpdate(episodeModels);

                });
            }
            if (!is_stop) {
                getSeriesFromEpisodes(episodeModels);
            }
        });
        // A fetch error ends the playlist chain as a success, since the live and movie data were
        // already stored. It also clears busy.
        fetchEpisodesTask.setOnGenericExceptionListener(error -> {
            setBusy(false);
            if (!is_stop) {
                doNextTask(true);
            }
        });
        fetchEpisodesTask.execute();
    }

    /**
     * Searches a sorted copy of the keys and returns the first one whose name part matches name,
     * ignoring case, or null when none does. Sorting makes the earliest created key win if several
     * ever matched.
     */
    private String getKeyFromCategoryName(String name) {
        Set<String> keys = new TreeSet<>(categoryHashMap.keySet());
        for (String key : keys) {
            if (getCategoryNameFromKey(key).equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;

    }

    /**
     * Requests the latest movies with the filter fields, stores them when the server reports more
     * than zero items, and then continues with getSeriesGenre however the request ends.
     */
    private void getLastMovies(String token) {
        try {
            if (movieResponseCall != null) {
                movieResponseCall.cancel();
            }
            // Besides the filters, the paging and flag arguments are fixed zeros and an empty
            // string, so only the first result set is requested.
            movieResponseCall = RetroClass.getAPIService(base_url).get_movie_models(category_id, sort_by, 0, 0, 0, abc, genre, years, "", 0, StringDecoder.decode("ScKit-1741caee146d88425cb87910b42045d7", "ScKit-2be2aa879dfb048a") + token, refer, cookie);
            movieResponseCall.enqueue(new Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getLastMovies(token);
                        } else {
                            // After four failed attempts the counter is reset before the next
                            // step, so getSeriesGenre starts with a fresh retry budget.
                            onFailed_count = 0;
                            getSeriesGenre(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                    onFailed_count = 0;
                    if (response.isSuccessful()) {
                        // Stored only when the body is present, its text is not empty and the
                        // movie data reports items. Otherwise the previously stored list stays.
                        if (response.body() != null && !response.body().toString().isEmpty() && response.body().getVodData() != null && response.body().getVodData().getTotal_items() > 0) {
                            preferenceHelper.setSharedPreferenceLastMovies(response.body().getVodData().getData());

                        }
                    }
                    if (!is_stop) {
                        getSeriesGenre(token);
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getSeriesGenre(token);
            }
        }
    }

    /**
     * Loads live categories from the server and adds three fixed entries at the front. It marks
     * some ids in Constants and saves the list, then moves on to movie categories. After two
     * retries a failure moves on without saving.
     */
    private void getLiveCategory() {
        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_live_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onFailure(@NonNull Call<List<CategoryModel>> call, @NonNull Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 2) {
                            onFailed_count++;
                            getLiveCategory();
                        } else {
                            getVodCategory();
                        }
                    }
                }

                @Override
                public void onResponse(@NonNull Call<List<CategoryModel>> call, @NonNull Response<List<CategoryModel>> response) {

                    onFailed_count = 0;
                    List<CategoryModel> categoryModels = response.body();
                    // A missing body becomes an empty list, so the fixed entries are still saved.
                    if (categoryModels == null) {
                        categoryModels = new ArrayList<>();
                    }
                    // The fixed entries go in at positions 0, 1 and 2, and the server's entries
                    // shift up. For example, a server list [A, B] becomes [fixed0, fixed1, fixed2,
                    // A, B].
                    categoryModels.add(0, new CategoryModel(StringDecoder.decode("ScKit-be2e4e37b46a715eb51eb54fd1e6cd96", "ScKit-9d0972a14f159a55"), wordModels.getRecently_viewed()));
                    categoryModels.add(1, new CategoryModel(StringDecoder.decode("ScKit-1937f298f888fabe4f294dccd4d0f3e6", "ScKit-9d0972a14f159a55"), wordModels.getAll()));
                    categoryModels.add(2, new CategoryModel(StringDecoder.decode("ScKit-4db3d462a90e5fed16ff913560102fb3", "ScKit-9d0972a14f159a55"), wordModels.getFavorite()));
                    // The loop also visits the fixed entries. Any id whose lowercased name
                    // contains one of the three decoded words is added to
                    // Constants.xxx_live_categories, and nothing in this class removes ids from
                    // it.
                    for (CategoryModel model : categoryModels) {
                        String name = model.getName().toLowerCase();
                        if (name.contains(StringDecoder.decode("ScKit-cb1e7848a6c49c820126da2eaf9a6bba", "ScKit-9d0972a14f159a55"))
                                || name.contains(StringDecoder.decode("ScKit-e77cf9253cba6764e2efa7c3b799eeab", "ScKit-9d0972a14f159a55"))
                                || name.contains(StringDecoder.decode("ScKit-0aa20d530c34e978fe78b57536c3d716", "ScKit-9d0972a14f159a55")))
                            Constants.xxx_live_categories.add(model.getId());
                    }
                    preferenceHelper.setSharedPreferenceLiveCategory(categoryModels);
                    if (!is_stop) {
                        getVodCategory();
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getVodCategory();
            }
        }
    }

    /**
     * Turns the playlist channels into a live category list: three fixed entries first, then one
     * entry per merged category in key order. It saves the list and continues with getMovieModels.
     */
    private void getLiveCategoryModels(List<EPGChannel> channels) {
        categoryHashMap = new HashMap<>();
        for (EPGChannel channel : channels) {
            addChannelToCategory(channel);
        }
        Set<String> keys = categoryHashMap.keySet();
        TreeSet<String> sortedKeys = new TreeSet<>(keys);
        int i = 0;
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-663af8235e4db0b6b5da3d3d8e4016c0", "ScKit-2be2aa879dfb048a"), wordModels.getRecently_viewed()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-aa46e922f5d99084fdf57779d15e6c40", "ScKit-6b1e77dc6ce0138a"), wordModels.getFavorite()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-d10680940e3d14e014703d8478759c48", "ScKit-6b1e77dc6ce0138a"), StringDecoder.decode("ScKit-8949d73066c6e649436c40cffcb26608", "ScKit-6b1e77dc6ce0138a")));
        // Each category gets a running id from "0" upward in key order, and its name is the whole
        // map key, timestamp prefix included. The merged category names themselves are not used
        // here.
        for (String mKey : sortedKeys) {
            categoryModels.add(new CategoryModel(String.valueOf(i), mKey));
            i++;
        }
        preferenceHelper.setSharedPreferenceLiveCategory(categoryModels);
        if (!is_stop) {
            getMovieModels();
        }
    }

    /**
     * MAC-route live genres. It clears the stored live list first, so a failure leaves an empty
     * list and not one from an earlier account. On success it saves three fixed entries plus the
     * genres and goes on to getAllChannel.
     */
    private void getLiveGenre(String token) {
        preferenceHelper.setSharedPreferenceLiveCategory(new ArrayList<>());

        try {
            if (liveGenreModelResponseCall != null) {
                liveGenreModelResponseCall.cancel();
            }
            liveGenreModelResponseCall = RetroClass.getAPIService(base_url).get_live_genre(StringDecoder.decode("ScKit-41c7078276826541c1af9df3019fd0cc", "ScKit-6b1e77dc6ce0138a") + token, refer, cookie);
            liveGenreModelResponseCall.enqueue(new Callback<GenreModelResponse>() {
                @Override
                public void onFailure(Call<GenreModelResponse> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-e8f436bda6fcbc28dbcbb9967734b66a", "ScKit-6cecc3d39c88df98"), StringDecoder.decode("ScKit-a492defab5fb1a391a59412dab5e92c0", "ScKit-6cecc3d39c88df98"));
                    if (!is_stop) {
                        // Here the retry starts before the counter is raised. The callback only
                        // runs later, so the count is still 0, 1 and 2 on the first three
                        // failures, and the fourth failure resets it and moves on to movie genres.
                        if (onFailed_count < 3) {
                            getLiveGenre(token);
                            onFailed_count++;
                        } else {
                            onFailed_count = 0;
                            getVodGenre(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<GenreModelResponse> call, Response<GenreModelResponse> response) {

                    onFailed_count = 0;
                    // An empty or missing genre list skips the channel download and goes straight
                    // to movie genres.
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getGenreModels() == null || response.body().getGenreModels().size() == 0) {
                        if (!is_stop) {
                            getVodGenre(token);
                        }

                    } else {
                        List<GenreModel> genreModels = response.body().getGenreModels();
                        ArrayList<CategoryModel> models = new ArrayList<>();
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-ca3f3c2f20e29b41b2583c04da997e31", "ScKit-ea534ad759c4e8f1"), StringDecoder.decode("ScKit-75f86904e7ece87e104bddd71778c411", "ScKit-ea534ad759c4e8f1")));
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-2a7d7e64f5e398a82550053a60b930d6", "ScKit-ea534ad759c4e8f1"), StringDecoder.decode("ScKit-fe8bedf9200f725de25c8d68fee3f9cc", "ScKit-ea534ad759c4e8f1")));
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-1deeef331308288d0e893d47716b0482", "ScKit-ea534ad759c4e8f1"), StringDecoder.decode("ScKit-96d243d6c43364ec464e87fbeeeda7a8", "ScKit-ea534ad759c4e8f1")));

                        for (int i = 0; i < genreModels.size(); i++) {
                            CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());

                            // A genre whose lowercased title contains either decoded word has its
                            // id added to Constants.xxx_live_categories. This check runs before
                            // the title filter below, so an excluded genre can still be marked.
                            if (genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-fcfc36f0d520575880ef7746817a0d49", "ScKit-ea534ad759c4e8f1")) || genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-a9c138a5fcac4c1ec6fffcb8d1b3d8f9", "ScKit-ea534ad759c4e8f1"))) {
                                Constants.xxx_live_categories.add(genreModels.get(i).getId());
                            }

                            // A genre whose title equals the decoded value, ignoring case, is left
                            // out of the saved list.
                            if (!categoryModel.getName().equalsIgnoreCase(StringDecoder.decode("ScKit-03af45027e150609c81ce6b720bed3b7", "ScKit-ea534ad759c4e8f1"))) {
                                models.add(categoryModel);
                            }
                        }
                        preferenceHelper.setSharedPreferenceLiveCategory(models);
                        if (!is_stop) {
                            getAllChannel(token);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(StringDecoder.decode("ScKit-b572ffd510c875ff1852b122fa4d0a2b", "ScKit-6b1e77dc6ce0138a"), StringDecoder.decode("ScKit-022822c18fecd7a9f2fcbb5d0943cca9", "ScKit-6b1e77dc6ce0138a"));
            if (!is_stop) {
                getVodGenre(token);
            }
        }
    }

    /**
     * First list step of the user and password route. When the stored channels are fresh it skips
     * to getVodStreams; otherwise it requests live streams and passes the favourite channel ids
     * read here to LiveStreamsCallback.
     */
    final void getLiveStreams() {
        RealmResults<EPGChannel> epgChannels = realm.where(EPGChannel.class).findAll();
        if (epgChannels.size() != 0) {
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    getVodStreams();
                }
                return;
            }
        }

        List<String> fav_channel_names = preferenceHelper.getSharedPreferenceLiveFavChannels();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_live_streams(user, password).enqueue(new LiveStreamsCallback(this, fav_channel_names));
        } catch (Exception e) {

            if (!is_stop) {
                // If building or enqueuing the request throws, the request is retried through the
                // second live-streams method.
                getSecondLiveStreams();
            }
        }
    }

    /**
     * Sorts a playlist item by its stream URL: 1 if the URL contains any of the first six decoded
     * markers, otherwise 2 if it contains the seventh, otherwise 0. A null or empty URL gives -1.
     */
    private int getMediaType(M3UItem m3UItem) {

        String url = m3UItem.getStreamURL();
        if (url != null && url.length() > 0) {
            // The first group is checked first, so a URL that also contains the seventh marker is
            // still returned as 1.
            if (url.contains(StringDecoder.decode("ScKit-40b136f22db59e533bde8fcfaaebbc38", "ScKit-6b1e77dc6ce0138a"))
                    || url.contains(StringDecoder.decode("ScKit-b6a62467fefb69806d5fa4995811c0f9", "ScKit-6b1e77dc6ce0138a"))
                    || url.contains(StringDecoder.decode("ScKit-69a5054657c7d0aa3df37ed9a8e309c6", "ScKit-6b1e77dc6ce0138a"))
                    || url.contains(StringDecoder.decode("ScKit-a909211b033b7a902ad0b3bcfab37725", "ScKit-6b1e77dc6ce0138a"))
                    || url.contains(StringDecoder.decode("ScKit-4b2d3589094a6b02e845e678d03d7326", "ScKit-c6f5dc58e4b4f6bb"))
                    || url.contains(StringDecoder.decode("ScKit-fd50a6cf8810199b568abe5d4939d352", "ScKit-c6f5dc58e4b4f6bb"))) {
                return 1;
            } else {
                return url.contains(StringDecoder.decode("ScKit-6ee1be11762a4659a0b562f547013c92", "ScKit-c6f5dc58e4b4f6bb")) ? 2 : 0;
            }
        }
        return -1;
    }

    /**
     * Movie version of getLiveCategoryModels: fixed resume, all and favourite entries, then one
     * entry per merged category with running ids. It saves the list as the movie categories and
     * continues with getEpisodeModels.
     */
    private void getMovieCategoryModels(List<MovieModel> movieModels) {
        categoryHashMap = new HashMap<>();
        for (MovieModel movieModel : movieModels) {
            addMovieToCategory(movieModel);
        }
        Set<String> keys = categoryHashMap.keySet();
        TreeSet<String> sortedKeys = new TreeSet<>(keys);
        int i = 0;
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-12d4e0eb3c57df7947edbb258d9e4a7d", "ScKit-c6f5dc58e4b4f6bb"), wordModels.getResume_to_watch()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-c41ffbda1342ee5b2c3881ad9536296d", "ScKit-c6f5dc58e4b4f6bb"), wordModels.getAll()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-83db6f1935290fa06133cab707a998a7", "ScKit-c6f5dc58e4b4f6bb"), wordModels.getFavorite()));

        for (String mKey : sortedKeys) {
            categoryModels.add(new CategoryModel(String.valueOf(i), mKey));
            i++;
        }
        preferenceHelper.setSharedPreferenceVodCategory(categoryModels);
        if (!is_stop) {
            getEpisodeModels();
        }
    }

    /**
     * Loads playlist movies. It reuses stored movies while the cached data is fresh, and otherwise
     * runs FetchVideosTask, whose results BaseActivityCompleteListener receives together with the
     * stored results and saved lists read here.
     */
    private void getMovieModels() {
        RealmResults<MovieModel> movieModelRealmResults = realm.where(MovieModel.class).findAll();

        // Favourite names and resume entries are read before the fetch starts, so the values given
        // to the listener are the ones that were in preferences at that moment.
        List<String> fav_movie_names = preferenceHelper.getSharedPreferenceVodFavNames();
        List<ResumeModel> resumeModels = preferenceHelper.getSharedPreferenceResumeModel();

        if (movieModelRealmResults.size() != 0) {
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    getMovieCategoryModels(new ArrayList<>(movieModelRealmResults));
                }
                return;
            }
        }

        if ((fetchVideosTask != null) && (!fetchVideosTask.isComplete())) {
            fetchVideosTask.abort();
        }
        fetchVideosTask = new FetchVideosTask();
        fetchVideosTask.setOnCompleteListener(new BaseActivityCompleteListener(this, movieModelRealmResults, fav_movie_names, resumeModels));
        // A fetch error skips the movie categories and continues with episodes.
        fetchVideosTask.setOnGenericExceptionListener(error -> getEpisodeModels());
        fetchVideosTask.execute();
    }

    /**
     * The fetched M3U movies replace the stored ones when their count differs, and the saved
     * favourites and resume positions are set on them again.
     */
    static void handleNetworkTaskResult(BaseActivity activity, RealmResults<MovieModel> movieModelRealmResults, List<String> fav_movie_names, List<ResumeModel> resumeModels, List<MovieModel> movieModelList) {
        // The same count rule as for channels applies: with equal counts the stored movies, and
        // their flags, are kept and only the categories are rebuilt.
        if (movieModelRealmResults.size() != movieModelList.size()) {
            // Deleting and inserting happen in one transaction, so storage never holds an empty
            // movie table between the two steps.
            activity.realm.executeTransaction(realm1 -> {
                RealmResults<MovieModel> all_movie = realm1.where(MovieModel.class).findAll();
                all_movie.deleteAllFromRealm();
                realm1.insertOrUpdate(movieModelList);

            });
            // Each favourite is matched through the decoded field against the stored id, in its
            // own transaction. Names that match no movie are skipped.
            if (fav_movie_names.size() > 0) {
                for (String stream_id : fav_movie_names) {
                    activity.realm.executeTransaction(realm1 -> {
                        MovieModel model = realm1.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), stream_id).findFirst();
                        if (model != null) {
                            model.setIs_favorite(true);
                        }
                    });
                }
            }
            // Each resume entry is matched by its name and marks the movie as recent, copying its
            // progress and last position.
            if (resumeModels.size() > 0) {
                for (ResumeModel resume_model : resumeModels) {
                    activity.realm.executeTransaction(realm1 -> {
                        MovieModel model = realm1.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), resume_model.getName()).findFirst();
                        if (model != null) {
                            model.setIs_recent(true);
                            model.setPro(resume_model.getPro());
                            model.setTime(resume_model.getLast_position());
                        }
                    });
                }
            }
        }
        if (!activity.is_stop) {
            activity.getMovieCategoryModels(movieModelList);
        }
    }

    /**
     * Non-variant MAC profile step. It rejects an empty profile or a profile id equal to the
     * decoded value. A valid profile saves the token and the portal's default time zone, and then
     * starts the live genres.
     */
    private void getProfile(String token) {
        try {
            if (profileResponseCall != null) {
                profileResponseCall.cancel();
            }
            profileResponseCall = RetroClass.getAPIService(base_url).get_profile(StringDecoder.decode("ScKit-53a17dc679017fabc6610dd252c64130", "ScKit-c6f5dc58e4b4f6bb") + token, refer, cookie);
            profileResponseCall.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getProfile(token);
                        } else {
                            doNextTask(false);
                        }
                    }
                }

                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    // Any of these conditions reports failure. Because || stops at the first true
                    // test, the id is only read when the body is present and its text is not
                    // empty.
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getProfile().getId() == null || response.body().getProfile().getId().isEmpty() || response.body().getProfile().getId().equals(StringDecoder.decode("ScKit-b0abaf80385a0f865841750820ee3e9f", "ScKit-8e719273beb77232"))) {
                        if (!is_stop) {
                            doNextTask(false);
                        }
                    } else {
                        if (!is_stop) {
                            onFailed_count = 0;
                            // The token is saved only here, after the profile proved valid, so a
                            // token that fails the profile check is never stored.
                            preferenceHelper.setSharedPreferenceToken(token);
                            PurpleApp.fromTimeZone = response.body().getProfile().getDefault_timezone();
                            getLiveGenre(token);
                        }
                    }
                }
            });
        } catch (Exception e) {

            if (!is_stop) {
                doNextTask(false);
            }
        }
    }

    /**
     * Fallback for the user and password live streams. It sends the second live-streams request
     * with the favourite channel ids and hands the response to SecondLiveStreamsCallback, and if
     * building the request throws it moves on to the second movie streams.
     */
    final void getSecondLiveStreams() {
        List<String> fav_channel_names = preferenceHelper.getSharedPreferenceLiveFavChannels();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_second_live_streams(user, password).enqueue(new SecondLiveStreamsCallback(this, fav_channel_names));
        } catch (Exception e) {

            if (!is_stop) {
                getSecondVodStreams();
            }
        }
    }

    /**
     * Last fallback step of the user and password route. It replaces all stored series with the
     * response and restores the favourite and resume flags. Every outcome shown here, including
     * failure, calls doNextTask(true).
     */
    final void getSecondSeriesStreams() {
        List<String> fav_series_names = preferenceHelper.getSharedPreferenceSeriesFavNames();
        List<ResumeSeriesModel> resumeSeriesModels = preferenceHelper.getSharedPreferenceRecentSeriesNames();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_second_series(user, password).enqueue(new Callback<List<SeriesModel>>() {
                @Override
                public void onFailure(@NonNull Call<List<SeriesModel>> call, @NonNull Throwable t) {
                    if (!is_stop) {
                        doNextTask(true);
                    }
                }

                @Override
                public void onResponse(@NonNull Call<List<SeriesModel>> call, @NonNull Response<List<SeriesModel>> response) {

                    // An empty or missing list keeps the stored series and still reports success.
                    if (response.body() != null && response.body().size() > 0) {

                        List<SeriesModel> seriesModels = response.body();

                        // replace our new data
                        realm.executeTransaction(realm1 -> {
                            RealmResults<SeriesModel> all_series = realm1.where(SeriesModel.class).findAll();
                            all_series.deleteAllFromRealm();
                            realm1.insertOrUpdate(seriesModels);
                        });


                        // mark favorite series
                        for (SeriesModel seriesModel1 : seriesModels) {
                            // Favourites are matched by series name through the decoded field, one
                            // transaction per match.
                            if (fav_series_names.contains(seriesModel1.getName())) {
                                realm.executeTransaction(realm1 -> {
                                    SeriesModel serialModel = realm1.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), seriesModel1.getName()).findFirst();
                                    if (serialModel != null) {
                                        serialModel.setIs_favorite(true);
                                    }
                                });


                            }
                        }
                        // Resume entries are matched through a different decoded field and copy
                        // the season and episode positions onto the stored series.
                        for (ResumeSeriesModel seriesModel : resumeSeriesModels) {
                            realm.executeTransaction(realm1 -> {
                                SeriesModel model = realm1.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-014063137962293b400bd74833e61b02", "ScKit-8cb5bfec94e793ee"), seriesModel.getName()).findFirst();
                                if (model != null) {
                                    model.setIs_recent(true);
                                    model.setSeason_pos(seriesModel.getSeason_pos());
                                    model.setEpisode_pos(seriesModel.getEpisode_pos());
                                }
                            });
                        }

                        if (!is_stop) {
                            doNextTask(true);
                        }
                    } else {
                        if (!is_stop) {
                            doNextTask(true);
                        }
                    }
                }
            });
        } catch (Exception e) {

            if (!is_stop) {
                doNextTask(true);
            }
        }
    }

    /**
     * Fallback for movie streams. It passes the favourite movie names and the resume entries to
     * SecondVodStreamsCallback, and if building the request throws it moves on to the second
     * series streams.
     */
    final void getSecondVodStreams() {
        List<String> fav_vod_names = preferenceHelper.getSharedPreferenceVodFavNames();
        List<ResumeModel> resumeModels = preferenceHelper.getSharedPreferenceResumeModel();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_second_vod_streams(user, password).enqueue(new SecondVodStreamsCallback(this, fav_vod_names, resumeModels));
        } catch (Exception e) {

            if (!is_stop) {
                getSecondSeriesStreams();
            }
        }
    }

    /**
     * Loads series categories, adds three fixed entries at positions 0 to 2 and saves the list,
     * then starts getLiveStreams. After two retries a failure goes on to getLiveStreams without
     * saving.
     */
    private void getSeriesCategory() {
        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_series_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onFailure(@NonNull Call<List<CategoryModel>> call, @NonNull Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 2) {
                            onFailed_count++;
                            getSeriesCategory();
                        } else {
                            getLiveStreams();
                        }
                    }
                }

                @Override
                public void onResponse(@NonNull Call<List<CategoryModel>> call, @NonNull Response<List<CategoryModel>> response) {

                    onFailed_count = 0;
                    List<CategoryModel> categoryModels = response.body();
                    // A missing body becomes an empty list, so the saved list holds just the three
                    // fixed entries.
                    if (categoryModels == null) {
                        categoryModels = new ArrayList<>();
                    }
                    categoryModels.add(0, new CategoryModel(StringDecoder.decode("ScKit-14811c475f2f297d3ad0f0d6a7661efc", "ScKit-48b1268fe4e29d9a"), wordModels.getRecently_viewed()));
                    categoryModels.add(1, new CategoryModel(StringDecoder.decode("ScKit-7ed2b81513d6300bcda1a7fb1d3b20e4", "ScKit-48b1268fe4e29d9a"), wordModels.getAll()));
                    categoryModels.add(2, new CategoryModel(StringDecoder.decode("ScKit-179abe9136b88a3e95a75bd0b22cbb3b", "ScKit-48b1268fe4e29d9a"), wordModels.getFavorite()));
                    preferenceHelper.setSharedPreferenceSeriesCategory(categoryModels);
                    if (!is_stop) {
                        getLiveStreams();
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getLiveStreams();
            }
        }
    }

    /**
     * Series version of the category builders. After saving the list it records the current time
     * in seconds as the last playlist date, which is the value every freshness check compares
     * against, and then reports success.
     */
    private void getSeriesCategoryModels(List<SeriesModel> seriesModels) {
        categoryHashMap = new HashMap<>();
        for (SeriesModel seriesModel : seriesModels) {
            addSeriesToCategory(seriesModel);
        }
        Set<String> keys = categoryHashMap.keySet();
        TreeSet<String> sortedKeys = new TreeSet<>(keys);
        int i = 0;
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-fbae6ca69f6ae87a91fe295a00f81f24", "ScKit-831a3375179175c7"), wordModels.getRecently_viewed()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-8a4c8e80dfcbc5a213e7cc6e77618ca9", "ScKit-831a3375179175c7"), wordModels.getAll()));
        categoryModels.add(new CategoryModel(StringDecoder.decode("ScKit-ce467c329656f61051a4bf436e90da47", "ScKit-831a3375179175c7"), wordModels.getFavorite()));
        for (String mKey : sortedKeys) {
            categoryModels.add(new CategoryModel(String.valueOf(i), mKey));
            i++;
        }
        preferenceHelper.setSharedPreferenceSeriesCategory(categoryModels);
        // Within this class this is the only place that writes the last playlist date. Routes that
        // end elsewhere therefore leave the cache timer unchanged.
        preferenceHelper.setSharedPreferenceLastPlaylistDate(System.currentTimeMillis() / 1000);
        if (!is_stop) {
            doNextTask(true);
        }
    }

    /**
     * Builds one SeriesModel per series name found in the episodes, replaces all stored series
     * with them, restores the favourite and resume flags, and then builds the series categories.
     */
    private void getSeriesFromEpisodes(List<EpisodeModel> episodeModels) {
        List<String> fav_series_names = preferenceHelper.getSharedPreferenceSeriesFavNames();
        List<ResumeSeriesModel> resume_series_names = preferenceHelper.getSharedPreferenceRecentSeriesNames();
        episodeModelHashMap = new HashMap<>();
        for (EpisodeModel episodeModel : episodeModels) {
            addEpisodeToSeries(episodeModel);
        }

        ArrayList<SeriesModel> seriesModels = new ArrayList<>();
        // Names are visited in sorted order, so the series list, and the categories derived from
        // it, come out sorted by name.
        Set<String> keys = new TreeSet<>(episodeModelHashMap.keySet());

        for (String key : keys) {

            if (key == null) {
                continue;
            }

            List<EpisodeModel> seasonsItem = episodeModelHashMap.get(key);
            if (seasonsItem != null && seasonsItem.size() > 0) {
                SeriesModel seriesModel = new SeriesModel();
                seriesModel.setName(key);
                // The first episode in playlist order supplies the category and icon of the
                // series. Later episodes with other values do not change them.
                seriesModel.setCategory_name(seasonsItem.get(0).getCategory_name());
                seriesModel.setStream_icon(seasonsItem.get(0).getStream_icon());
                seriesModels.add(seriesModel);
            }
        }

        // All stored series are deleted and the new ones inserted in one transaction, so series
        // from an older playlist do not remain.
        realm.executeTransaction(realm1 -> {
            realm1.where(SeriesModel.class).findAll().deleteAllFromRealm();
            realm1.insertOrUpdate(seriesModels);
        });


        // Favourites are matched by series name and flagged one transaction at a time; a name with
        // no matching series is skipped.
        if (fav_series_names.size() > 0) {
            for (String fav_name : fav_series_names) {
                realm.executeTransaction(realm1 -> {
                    SeriesModel seriesModel = realm1.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), fav_name).findFirst();
                    if (seriesModel != null) {
                        seriesModel.setIs_favorite(true);
                    }
                });
            }
        }


        // Resume entries copy the season and episode positions onto the series found through the
        // decoded field.
        if (resume_series_names.size() > 0) {
            for (ResumeSeriesModel model : resume_series_names) {
                realm.executeTransaction(realm1 -> {
                    SeriesModel model1 = realm1.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-014063137962293b400bd74833e61b02", "ScKit-8cb5bfec94e793ee"), model.getName()).findFirst();
                    if (model1 != null) {
                        model1.setIs_recent(true);
                        model1.setSeason_pos(model.getSeason_pos());
                        model1.setEpisode_pos(model.getEpisode_pos());
                    }
                });
            }
        }

        getSeriesCategoryModels(seriesModels);
    }

    /**
     * MAC-route series genres. It clears the stored series list first, saves the genres as they
     * are (no fixed entries, no exclusions), and then checks the account with getAccountInfo,
     * whether the request succeeds or not.
     */
    private void getSeriesGenre(String token) {
        preferenceHelper.setSharedPreferenceSeriesCategory(new ArrayList<>());

        try {
            if (seriesGenreModelResponseCall != null) {
                seriesGenreModelResponseCall.cancel();
            }
            seriesGenreModelResponseCall = RetroClass.getAPIService(base_url).get_series_genre(StringDecoder.decode("ScKit-6d00532bf3d685c82144786bc0a3122b", "ScKit-f750584de945a903") + token, refer, cookie);
            seriesGenreModelResponseCall.enqueue(new Callback<GenreModelResponse>() {
                @Override
                public void onFailure(Call<GenreModelResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getSeriesGenre(token);
                        } else {
                            // After four failed attempts the counter is reset, so the account
                            // check starts with a fresh retry budget.
                            onFailed_count = 0;
                            getAccountInfo(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<GenreModelResponse> call, Response<GenreModelResponse> response) {
                    onFailed_count = 0;
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getGenreModels() == null || response.body().getGenreModels().size() == 0) {
                        if (!is_stop) {
                            getAccountInfo(token);
                        }
                    } else {
                        List<GenreModel> genreModels = response.body().getGenreModels();
                        ArrayList<CategoryModel> models = new ArrayList<>();
                        for (int i = 0; i < genreModels.size(); i++) {
                            CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());
                            models.add(categoryModel);
                        }
                        preferenceHelper.setSharedPreferenceSeriesCategory(models);
                        if (!is_stop) {
                            getAccountInfo(token);
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getAccountInfo(token);
            }
        }
    }

    /**
     * Series step of the user and password route. Fresh stored series end the chain with success;
     * otherwise the series request is handed to SeriesStreamsCallback with the favourite names and
     * resume entries.
     */
    final void getSeriesStreams() {
        RealmResults<SeriesModel> seriesModels = realm.where(SeriesModel.class).findAll();
        if (seriesModels.size() != 0) {
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    doNextTask(true);
                }
                return;
            }
        }

        List<String> fav_series_names = preferenceHelper.getSharedPreferenceSeriesFavNames();
        List<ResumeSeriesModel> resumeSeriesModels = preferenceHelper.getSharedPreferenceRecentSeriesNames();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_series(user, password).enqueue(new SeriesStreamsCallback(this, fav_series_names, resumeSeriesModels));
        } catch (Exception e) {
            if (!is_stop) {
                doNextTask(true);
            }
        }
    }

    /**
     * Account check for the variant MAC route. It needs a non-empty MAC value in the middle
     * account and reports whether the live or movie category list holds entries; the series list
     * is not considered here.
     */
    private void getStalkerAccountInfo(String token) {
        try {
            if (stalkerAccountResponseCall != null) {
                stalkerAccountResponseCall.cancel();
            }
            stalkerAccountResponseCall = RetroClass.getAPIService(base_url).get_stalker_account(StringDecoder.decode("ScKit-6d00532bf3d685c82144786bc0a3122b", "ScKit-f750584de945a903") + token, refer, cookie);
            stalkerAccountResponseCall.enqueue(new Callback<StalkerMiddleAccountResponse>() {
                @Override
                public void onFailure(Call<StalkerMiddleAccountResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getStalkerAccountInfo(token);
                        } else {
                            doNextTask(false);
                        }
                    }
                }

                @Override
                public void onResponse(Call<StalkerMiddleAccountResponse> call, Response<StalkerMiddleAccountResponse> response) {
                    onFailed_count = 0;
                    if (response.body() != null && response.body().getMiddleAccount() != null && !response.body().getMiddleAccount().getMac().isEmpty()) {
                        if (!is_stop) {
                            // True when either list holds an entry. For example, live 0 and movie
                            // 3 gives true, and both empty gives false.
                            doNextTask(preferenceHelper.getSharedLiveCategoryModels().size() > 0 ||
                                    preferenceHelper.getSharedPreferenceVodCategory().size() > 0);
                        }
                    } else {
                        doNextTask(false);
                    }
                }
            });


        } catch (Exception exception) {

            if (!is_stop) {
                doNextTask(false);
            }
        }
    }

    /**
     * Variant of getAdultChannel. It copies each channel's id into its EPG channel id before
     * storing it, and pages 12 items at a time. For example, 30 items gives item_page 2, so a
     * pager started at page 1 requests page 2, then stops and continues with getMovieModels.
     */
    final void getStalkerAdultChannel(String token, String id, int page) {

        try {
            if (adultChannelResponseCall != null) {
                adultChannelResponseCall.cancel();
            }
            adultChannelResponseCall = RetroClass.getAPIService(base_url).get_stalker_adult_channel(id, page, StringDecoder.decode("ScKit-6d00532bf3d685c82144786bc0a3122b", "ScKit-f750584de945a903") + token, refer, cookie);
            adultChannelResponseCall.enqueue(new Callback<ChannelResponse>() {
                @Override
                public void onFailure(Call<ChannelResponse> call, Throwable t) {
                    if (!is_stop) {
                        doNextTask(false);
                    }
                }

                @Override
                public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
                    if (response.body() != null && response.body().getChannels() != null && response.body().getChannels().size() > 0) {
                        if (total_items != response.body().getTotal_items()) {
                            total_items = response.body().getTotal_items();
                        }
                        List<EPGChannel> epgChannels = response.body().getChannels();
                        for (EPGChannel channel : epgChannels) {
                            realm.beginTransaction();
                            channel.setEpg_channel_id(channel.getId());
                            realm.insertOrUpdate(channel);
                            realm.commitTransaction();
                        }
                        int item_page = total_items / 12;
                        if (page < item_page) {
                            if (!is_stop) {
                                getStalkerAdultChannel(token, id, page + 1);
                            }
                        } else {
                            if (!is_stop) {
                                getMovieModels();
                            }
                        }
                    } else {
                        if (!is_stop) {
                            getMovieModels();
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                // If building the request throws, it skips to the variant movie genres.
                getStalkerVodGenre(token);
            }
        }
    }

    /**
     * Variant of getAllChannel: the same download conditions, replacement and flag restoring,
     * except that each channel's EPG channel id is set to its id. Every outcome continues with
     * getStalkerVodGenre.
     */
    final void getStalkerAllChannel(String token) {
        RealmResults<EPGChannel> epgChannels = realm.where(EPGChannel.class).findAll();
        if (is_edit || epgChannels.size() == 0) {
            List<String> fav_channel_names = preferenceHelper.getSharedPreferenceLiveFavChannels();
            List<String> fav_lock_names = preferenceHelper.getSharedPreferenceLiveLockChannels();

            try {
                if (channelResponseCall != null) {
                    channelResponseCall.cancel();
                }
                channelResponseCall = RetroClass.getAPIService(base_url).get_stalker_live_channels(StringDecoder.decode("ScKit-6d00532bf3d685c82144786bc0a3122b", "ScKit-f750584de945a903") + token, refer, cookie);
                channelResponseCall.enqueue(new Callback<ChannelResponse>() {
                    @Override
                    public void onFailure(Call<ChannelResponse> call, Throwable t) {
                        if (!is_stop) {
                            getStalkerVodGenre(token);
                        }
                    }

                    @Override
                    public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
                        if (response.body() != null && response.body().getChannels() != null && response.body().getChannels().size() > 0) {
                            List<EPGChannel> epgChannels = response.body().getChannels();
                            realm.executeTransaction(realm1 -> {
                                RealmResults<EPGChannel> epg_channels = realm1.where(EPGChannel.class).findAll();
                                epg_channels.deleteAllFromRealm();
                                realm1.insertOrUpdate(epgChannels);
                            });

                            for (EPGChannel channel : epgChannels) {
                                // The id is copied onto the server object after the bulk insert,
                                // so each channel is written a second time to store the change.
                                // This happens before its favourite and lock flags are looked up.
                                channel.setEpg_channel_id(channel.getId());
                                realm.executeTransaction(realm1 -> realm1.insertOrUpdate(channel));
                                if (fav_channel_names.contains(channel.getId())) {
                                    realm.executeTransaction(realm1 -> {
                                        EPGChannel epgChannel = realm1.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), channel.getId()).findFirst();
                                        if (epgChannel != null) {
                                            epgChannel.setIs_favorite(true);
                                        }
                                    });
                                }

                                if (fav_lock_names.contains(channel.getId())) {
                                    realm.executeTransaction(realm1 -> {
                                        EPGChannel epgChannel = realm1.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-e5ccb4d1d6f2265643c00b47c34a7638", "ScKit-46d2f8790546c2ab"), channel.getId()).findFirst();
                                        if (epgChannel != null) {
                                            epgChannel.setIs_lock(true);
                                        }
                                    });
                                }
                            }

                            if (!is_stop) {
                                getStalkerVodGenre(token);
                            }
                        } else {
                            if (!is_stop) {
                                getStalkerVodGenre(token);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                if (!is_stop) {
                    getStalkerVodGenre(token);
                }
            }
        } else {
            if (!is_stop) {
                getStalkerVodGenre(token);
            }
        }
    }

    /**
     * Variant of getLastMovies. It stores the latest movies when the server reports items and then
     * goes on to getStalkerAccountInfo, whatever the outcome.
     */
    private void getStalkerLastMovies(String token) {
        try {
            if (movieResponseCall != null) {
                movieResponseCall.cancel();
            }
            movieResponseCall = RetroClass.getAPIService(base_url).get_stalker_movie_models(category_id, sort_by, 0, 0, 0, abc, genre, years, "", 0, StringDecoder.decode("ScKit-6d00532bf3d685c82144786bc0a3122b", "ScKit-f750584de945a903") + token, refer, cookie);
            movieResponseCall.enqueue(new Callback<MovieResponse>() {
                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getStalkerLastMovies(token);
                        } else {
                            onFailed_count = 0;
                            getStalkerAccountInfo(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                    onFailed_count = 0;
                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().toString().isEmpty() && response.body().getVodData() != null && response.body().getVodData().getTotal_items() > 0) {
                            preferenceHelper.setSharedPreferenceLastMovies(response.body().getVodData().getData());
                        }
                    }
                    if (!is_stop) {
                        getStalkerAccountInfo(token);
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getStalkerAccountInfo(token);
            }
        }
    }

    /**
     * Variant of getLiveGenre. It clears the live list, saves three fixed entries plus the genres
     * (one decoded title excluded), marks matching ids in Constants.xxx_live_categories and then
     * downloads channels.
     */
    private void getStalkerLiveGenre(String token) {
        preferenceHelper.setSharedPreferenceLiveCategory(new ArrayList<>());
        try {
            if (liveGenreModelResponseCall != null) {
                liveGenreModelResponseCall.cancel();
            }
            liveGenreModelResponseCall = RetroClass.getAPIService(base_url).get_stalker_live_genre(StringDecoder.decode("ScKit-edc9b4200f876c2061f475a43bf9a144", "ScKit-698d692cb647e24b") + token, refer, cookie);
            liveGenreModelResponseCall.enqueue(new Callback<GenreModelResponse>() {
                @Override
                public void onFailure(Call<GenreModelResponse> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-c7eaf53b5d86ead2d34bea48b5d2ccef", "ScKit-7ef30a37e255b253"), StringDecoder.decode("ScKit-a97a1679e7fd39627ce722f1e3d0a3e1", "ScKit-7ef30a37e255b253"));
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            getStalkerLiveGenre(token);
                            onFailed_count++;
                        } else {
                            onFailed_count = 0;
                            getStalkerVodGenre(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<GenreModelResponse> call, Response<GenreModelResponse> response) {

                    onFailed_count = 0;
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getGenreModels() == null || response.body().getGenreModels().size() == 0) {
                        if (!is_stop) {
                            getStalkerVodGenre(token);
                        }
                    } else {
                        List<GenreModel> genreModels = response.body().getGenreModels();
                        ArrayList<CategoryModel> models = new ArrayList<>();
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-2db6039bcc99e226bc20de2dfbfa0794", "ScKit-7ef30a37e255b253"), StringDecoder.decode("ScKit-247f64d4a192e8958494a986eeb7a0a9", "ScKit-adad9334729b7aae")));
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-0671852081198971fbd384896cad401b", "ScKit-adad9334729b7aae"), StringDecoder.decode("ScKit-e8b3bca87196d7533aeea4b0d325385e", "ScKit-adad9334729b7aae")));
                        models.add(new CategoryModel(StringDecoder.decode("ScKit-3746306738d651775b5a018c6eb00990", "ScKit-adad9334729b7aae"), StringDecoder.decode("ScKit-80f9b624140877e8cd47b7699a8bbc33", "ScKit-adad9334729b7aae")));

                        for (int i = 0; i < genreModels.size(); i++) {
                            CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());

                            if (genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-d8c08241eb109a961244105b22b7e0f9", "ScKit-adad9334729b7aae")) || genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-802456e8641a28b5c331d6c4bce2d403", "ScKit-adad9334729b7aae"))) {
                                Constants.xxx_live_categories.add(genreModels.get(i).getId());
                            }
                            if (!categoryModel.getName().equalsIgnoreCase(StringDecoder.decode("ScKit-87e08b5e6c750fb4e8083fb4837c8416", "ScKit-adad9334729b7aae"))) {
                                models.add(categoryModel);
                            }
                        }

                        preferenceHelper.setSharedPreferenceLiveCategory(models);
                        if (!is_stop) {
                            getStalkerAllChannel(token);
                        }
                    }
                }
            });

        } catch (Exception e) {
            if (!is_stop) {
                getStalkerVodGenre(token);
            }
        }
    }

    /**
     * Variant of getProfile, reached after getStalkerToken. It applies the same rejection rules
     * but against a separately decoded id, saves the token and time zone on success, and continues
     * with the variant live genres.
     */
    private void getStalkerProfile(String token) {
        try {
            if (profileResponseCall != null) {
                profileResponseCall.cancel();
            }
            profileResponseCall = RetroClass.getAPIService(base_url).get_stalker_profile(StringDecoder.decode("ScKit-edc9b4200f876c2061f475a43bf9a144", "ScKit-698d692cb647e24b") + token, refer, cookie);
            profileResponseCall.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {

                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getStalkerProfile(token);
                        } else {
                            doNextTask(false);
                        }
                    }
                }

                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getProfile().getId() == null || response.body().getProfile().getId().isEmpty() || response.body().getProfile().getId().equals(StringDecoder.decode("ScKit-2e060e043424a981829afc0c0d24cfba", "ScKit-94351b016c474a69"))) {
                        if (!is_stop) {
                            doNextTask(false);
                        }
                    } else {
                        if (!is_stop) {
                            // The counter is not reset here, so after this point the retry budget
                            // depends on what earlier steps left in it.
                            preferenceHelper.setSharedPreferenceToken(token);
                            PurpleApp.fromTimeZone = response.body().getProfile().getDefault_timezone();
                            getStalkerLiveGenre(token);
                        }
                    }
                }
            });
        } catch (Exception exception) {
            if (!is_stop) {
                doNextTask(false);
            }
        }
    }

    /**
     * Token step of the variant MAC route. It rebuilds refer and cookie from the stored server
     * URL, the MAC address and the app time zone, then requests a token, failing the chain at once
     * on error or on a missing token.
     */
    private void getStalkerToken(String mac_address) {

        refer = preferenceHelper.getSharedPreferenceServerUrl() + StringDecoder.decode("ScKit-66eb361f07bfcd434898ac2f5c1d7124f81c351ee4cd4b64cddd72403f03b41b", "ScKit-4c9e1094f10eec7a");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("ScKit-a5720bf5d675ba410deed53022141e4a", "ScKit-4c9e1094f10eec7a")).append(mac_address).append(StringDecoder.decode("ScKit-562a3e5a1d25e9d1f3b670d411201d958047c055f394cbd21c20046f18c45144", "ScKit-4c9e1094f10eec7a"));
        builder.append(PurpleApp.time_zone);
        cookie = builder.toString();
        try {
            if (tokenInfoResponseCall != null) {
                tokenInfoResponseCall.cancel();
            }
            tokenInfoResponseCall = RetroClass.getAPIService(base_url).get_stalker_token_info(refer, cookie);
            tokenInfoResponseCall.enqueue(new Callback<TokenInfoResponse>() {
                @Override
                public void onFailure(Call<TokenInfoResponse> call, Throwable t) {
                    if (!is_stop) {
                        doNextTask(false);
                    }
                }

                @Override
                public void onResponse(Call<TokenInfoResponse> call, Response<TokenInfoResponse> response) {
                    if (response.body() == null || response.body().getTokenModel() == null || response.body().getTokenModel().getToken() == null || response.body().toString().isEmpty()) {
                        if (!is_stop) {
                            doNextTask(false);
                        }
                    } else {
                        // Reaching this line records the variant portal type, so later code can
                        // tell which MAC route succeeded.
                        preferenceHelper.setSharedPreferencePortalType(StringDecoder.decode("ScKit-dd9023145db999117c5ef47c8818e131", "ScKit-5c8ed9f248b57621"));
                        if (!is_stop) {
                            getStalkerProfile(response.body().getTokenModel().getToken());
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                doNextTask(false);
            }
        }
    }

    /**
     * Variant of getVodGenre. It clears the movie list, saves all genres, marks ids whose title
     * contains either decoded word in Constants.xxx_vod_categories, and continues with the variant
     * last movies.
     */
    final void getStalkerVodGenre(String token) {
        preferenceHelper.setSharedPreferenceVodCategory(new ArrayList<>());
        try {
            if (vodGenreModelResponseCall != null) {
                vodGenreModelResponseCall.cancel();
            }
            vodGenreModelResponseCall = RetroClass.getAPIService(base_url).get_stalker_vod_genre(StringDecoder.decode("ScKit-d38e987c8d0e534332631ffa2fb76d7b", "ScKit-4c9e1094f10eec7a") + token, refer, cookie);
            vodGenreModelResponseCall.enqueue(new Callback<GenreModelResponse>() {
                @Override
                public void onFailure(Call<GenreModelResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getStalkerVodGenre(token);
                        } else {
                            onFailed_count = 0;
                            getStalkerAccountInfo(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<GenreModelResponse> call, Response<GenreModelResponse> response) {
                    onFailed_count = 0;
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getGenreModels() == null || response.body().getGenreModels().size() == 0) {
                        if (!is_stop) {
                            getStalkerAccountInfo(token);
                        }
                    } else {
                        List<GenreModel> genreModels = response.body().getGenreModels();
                        ArrayList<CategoryModel> models = new ArrayList<>();
                        for (int i = 0; i < genreModels.size(); i++) {
                            CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());

                            if (genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-66f61fe0d3002ab4de7d94f97fdeaa8f", "ScKit-9a107204335225cc")) || genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-c3385b1bb057030499f053b2ab31933a", "ScKit-9a107204335225cc"))) {
                                Constants.xxx_vod_categories.add(genreModels.get(i).getId());
                            }

                            models.add(categoryModel);
                        }
                        preferenceHelper.setSharedPreferenceVodCategory(models);
                        if (!is_stop) {
                            getStalkerLastMovies(token);
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getStalkerAccountInfo(token);
            }
        }
    }

    /**
     * First request of the MAC route, sent with the refer and cookie built in mac_login. A valid
     * token starts getProfile; a failure, a missing token or an exception switches to
     * getStalkerToken with the same MAC address.
     */
    private void getToken(String mac_address) {
        try {
            if (tokenInfoResponseCall != null) {
                tokenInfoResponseCall.cancel();
            }
            tokenInfoResponseCall = RetroClass.getAPIService(base_url).get_token_info(refer, cookie);
            tokenInfoResponseCall.enqueue(new Callback<TokenInfoResponse>() {
                @Override
                public void onFailure(Call<TokenInfoResponse> call, Throwable t) {
                    if (!is_stop) {
                        getStalkerToken(mac_address);
                    }

                }

                @Override
                public void onResponse(Call<TokenInfoResponse> call, Response<TokenInfoResponse> response) {

                    if (response.body() == null || response.body().getTokenModel() == null || response.body().getTokenModel().getToken() == null || response.body().toString().isEmpty()) {
                        if (!is_stop) {
                            getStalkerToken(mac_address);
                        }

                    } else {
                        if (!is_stop) {
                            getProfile(response.body().getTokenModel().getToken());
                        }
                    }
                }
            });
        } catch (Exception e) {
            getStalkerToken(mac_address);
        }
    }

    /**
     * Loads movie categories, adds three fixed entries at positions 0 to 2, saves them, marks ids
     * in Constants.xxx_vod_categories and then goes to series categories. After two retries a
     * failure goes to series categories without saving.
     */
    private void getVodCategory() {
        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_vod_categories(user, password).enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onFailure(@NonNull Call<List<CategoryModel>> call, @NonNull Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 2) {
                            onFailed_count++;
                            getVodCategory();
                        } else {
                            getSeriesCategory();
                        }
                    }
                }

                @Override
                public void onResponse(@NonNull Call<List<CategoryModel>> call, @NonNull Response<List<CategoryModel>> response) {

                    onFailed_count = 0;
                    List<CategoryModel> categoryModels = response.body();
                    if (categoryModels == null) {
                        categoryModels = new ArrayList<>();
                    }
                    categoryModels.add(0, new CategoryModel(StringDecoder.decode("ScKit-bf0f305ab7c7b7c2286a20817e3b3ad3", "ScKit-7bf7f9288e0b9aab"), wordModels.getResume_to_watch()));
                    categoryModels.add(1, new CategoryModel(StringDecoder.decode("ScKit-f3af16564b7b0e38f2d105ac70ee26d3", "ScKit-7bf7f9288e0b9aab"), wordModels.getAll()));
                    categoryModels.add(2, new CategoryModel(StringDecoder.decode("ScKit-4417987b27084f54011c4d61177512b8", "ScKit-7bf7f9288e0b9aab"), wordModels.getFavorite()));
                    // The list is saved before the marking loop. The loop only adds to Constants
                    // and does not change the saved list, so the order of the two does not affect
                    // what is stored.
                    preferenceHelper.setSharedPreferenceVodCategory(categoryModels);

                    for (CategoryModel model : categoryModels) {
                        String name = model.getName().toLowerCase();
                        if (name.contains(StringDecoder.decode("ScKit-c1ea6864ecf89bcae9109738bc289451", "ScKit-7bf7f9288e0b9aab"))
                                || name.contains(StringDecoder.decode("ScKit-27f9eaeee70fb2cc769325ef6de588e2", "ScKit-604b58c5be8dbdb8"))
                                || name.contains(StringDecoder.decode("ScKit-edb8bdb9b8b1cc628201dcb0a7586425", "ScKit-604b58c5be8dbdb8")))
                            Constants.xxx_vod_categories.add(model.getId());

                    }

                    if (!is_stop) {
                        getSeriesCategory();
                    }

                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getSeriesCategory();
            }
        }
    }

    /**
     * MAC-route movie genres. It clears the stored movie list, saves every genre and marks
     * matching ids in Constants.xxx_vod_categories. On success it goes on to getLastMovies; an
     * empty result or four failures go on to getSeriesGenre.
     */
    final void getVodGenre(String token) {
        preferenceHelper.setSharedPreferenceVodCategory(new ArrayList<>());

        try {
            if (vodGenreModelResponseCall != null) {
                vodGenreModelResponseCall.cancel();
            }
            vodGenreModelResponseCall = RetroClass.getAPIService(base_url).get_vod_genre(StringDecoder.decode("ScKit-20591cd53552aeb8acfa4d78c191bff7", "ScKit-46d2f8790546c2ab") + token, refer, cookie);
            vodGenreModelResponseCall.enqueue(new Callback<GenreModelResponse>() {
                @Override
                public void onFailure(Call<GenreModelResponse> call, Throwable t) {
                    if (!is_stop) {
                        if (onFailed_count < 3) {
                            onFailed_count++;
                            getVodGenre(token);
                        } else {
                            onFailed_count = 0;
                            getSeriesGenre(token);
                        }
                    }
                }

                @Override
                public void onResponse(Call<GenreModelResponse> call, Response<GenreModelResponse> response) {
                    onFailed_count = 0;
                    if (response.body() == null || response.body().toString().isEmpty() || response.body().getGenreModels() == null || response.body().getGenreModels().size() == 0) {
                        if (!is_stop) {
                            getSeriesGenre(token);
                        }
                    } else {
                        List<GenreModel> genreModels = response.body().getGenreModels();
                        ArrayList<CategoryModel> models = new ArrayList<>();
                        for (int i = 0; i < genreModels.size(); i++) {
                            CategoryModel categoryModel = new CategoryModel(genreModels.get(i).getId(), genreModels.get(i).getTitle());

                            if (genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-d94210a4fc8887cfe9f84b590059aed0", "ScKit-39852b9f16b0695c")) || genreModels.get(i).getTitle().toLowerCase().contains(StringDecoder.decode("ScKit-d7b86e680cc42404b6e4d2fa5519a4d2", "ScKit-39852b9f16b0695c"))) {
                                Constants.xxx_vod_categories.add(genreModels.get(i).getId());
                            }

                            models.add(categoryModel);
                        }

                        preferenceHelper.setSharedPreferenceVodCategory(models);
                        if (!is_stop) {
                            getLastMovies(token);
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (!is_stop) {
                getSeriesGenre(token);
            }
        }
    }

    /**
     * Movie step of the user and password route. Fresh stored movies skip ahead to
     * getSeriesStreams; otherwise the request goes to VodStreamsCallback with the favourite names
     * and resume entries read here.
     */
    final void getVodStreams() {
        if (realm.where(MovieModel.class).findAll().size() != 0) {
            long current_time = System.currentTimeMillis() / 1000;
            long epgCategoriesLastRefreshTime = preferenceHelper.getSharedPreferenceLastPlaylistDate();
            if (current_time <= epgCategoriesLastRefreshTime + (preferenceHelper.getSharedPreferenceUpdatePeriod() * 72000L)) {
                if (!is_stop) {
                    getSeriesStreams();
                }
                return;
            }
        }


        List<String> fav_vod_names = preferenceHelper.getSharedPreferenceVodFavNames();
        List<ResumeModel> resumeModels = preferenceHelper.getSharedPreferenceResumeModel();

        try {
            RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl()).get_vod_streams(user, password).enqueue(new VodStreamsCallback(this, fav_vod_names, resumeModels));
        } catch (Exception e) {
            if (!is_stop) {
                getSeriesStreams();
            }
        }
    }

    /**
     * Splits the playlist into live, movie and series lists by getMediaType and hands all three to
     * the model. Items with no usable URL (type -1) are dropped, and any type other than 0 or 1
     * counts as series.
     */
    private void prepareData(List<M3UItem> items) {
        ArrayList<M3UItem> live = new ArrayList<>();
        ArrayList<M3UItem> vod = new ArrayList<>();
        ArrayList<M3UItem> series = new ArrayList<>();
        for (M3UItem item : items) {
            int contentTypeInt = getMediaType(item);
            if (contentTypeInt != -1) {
                if (contentTypeInt == 0) {
                    live.add(item);
                } else if (contentTypeInt == 1) {
                    vod.add(item);
                } else {
                    series.add(item);
                }
            }

        }
        // Each run gives the model new lists, so items from an earlier playlist do not carry over.
        model.setM3UChannelsItems(live);
        model.setM3UVideosItems(vod);
        model.setM3USeriesItems(series);
    }

    /**
     * Static and synchronized, so all instances read and write one flag under the class lock.
     */
    public static synchronized void setBusy(boolean busy) {
        BaseActivity.busy = busy;
    }

    /**
     * User and password entry point. It strips a decoded pattern from the URL, saves protocol plus
     * authority as the server URL and reads the user and password from the first two query
     * parameters. It wipes storage for a new user and then starts authentication.
     */
    public void goToLogin(String user_url, WordModels wordModels) {

        preferenceHelper = new PreferenceHelper(this);

        if (!is_stop) {
            String separator = StringDecoder.decode("ScKit-74a0f17f9e62a53157b4b5bf8dc623c7", "ScKit-8cb5bfec94e793ee");
            try {
                this.wordModels = wordModels;
                // replaceAll treats the decoded pattern as a regular expression, and each match is
                // removed before the URL is parsed.
                String url_path = user_url.replaceAll(StringDecoder.decode("ScKit-794b162b1cd8b25a7b63290f090aeca2", "ScKit-8cb5bfec94e793ee"), "");
                final URL url = new URL(url_path.trim());
                preferenceHelper.setSharedPreferenceServerUrl(url.getProtocol() + StringDecoder.decode("ScKit-861701cfd2f8f1dee8af99a811ab84d9", "ScKit-8cb5bfec94e793ee") + url.getAuthority());
                String query = url.getQuery();
                // The query is split by one decoded delimiter, and each of the first two parts by
                // the separator. Element 1 of the first part becomes user and element 1 of the
                // second becomes password. A missing query, fewer than two parts, or a part
                // without the separator throws and ends in the catch block.
                String[] param = query.split(StringDecoder.decode("ScKit-a758c79fed275e48ef81c7a6b0b9913a", "ScKit-8cb5bfec94e793ee"));
                String[] un = param[0].split(separator);
                String name = un[1];
                String[] un2 = param[1].split(separator);
                String word = un2[1];
                user = name;
                password = word;
                user_id = Utils.getUserId(url_path);

                // A user id different from the stored one deletes every Realm object and puts back
                // the default category lists before anything is loaded, so no rows from the
                // previous account remain.
                if (!preferenceHelper.getSharedPreferenceUserId().equalsIgnoreCase(user_id)) {
                    realm.executeTransaction(realm1 -> realm1.deleteAll());
                    preferenceHelper.setSharedPreferenceUserId(user_id);
                    preferenceHelper.setSharedPreferenceLiveCategory(GetSharedInfo.getDefaultLiveCategory());
                    preferenceHelper.setSharedPreferenceVodCategory(GetSharedInfo.getDefaultVodCategory());
                    preferenceHelper.setSharedPreferenceSeriesCategory(GetSharedInfo.getDefaultLiveCategory());
                }
                // The cleaned full URL is passed on, because authentication may fall back to
                // loading the same URL as a playlist.
                authentication(url_path);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Any parsing error shows the add-correct text and reports failure; nothing is
                // requested.
                Toast.makeText(this, wordModels.getAdd_correct_alert(), Toast.LENGTH_SHORT).show();
                doNextTask(false);
            }
        }

    }

    /**
     * Same flow as goToLogin, except that GetSharedInfo extracts the user and password from the
     * whole URL and a different decoded pattern is stripped first.
     */
    public void goToXUILogin(String user_url, WordModels wordModels) {
        preferenceHelper = new PreferenceHelper(this);
        if (!is_stop) {
            try {
                this.wordModels = wordModels;
                String url_path = user_url.replaceAll(StringDecoder.decode("ScKit-d69d814802387d4a35b889f8c4a29f46", "ScKit-79dda4de0a6d8756"), "");
                final URL url = new URL(url_path.trim());
                preferenceHelper.setSharedPreferenceServerUrl(url.getProtocol() + StringDecoder.decode("ScKit-eb89a1c8612bc693d5d03b6591bdd1ed", "ScKit-79dda4de0a6d8756") + url.getAuthority());
                user = GetSharedInfo.getXUIUsername(url_path);
                password = GetSharedInfo.getXUIPassword(url_path);
                user_id = Utils.getUserId(url_path);

                if (!preferenceHelper.getSharedPreferenceUserId().equalsIgnoreCase(user_id)) {
                    realm.executeTransaction(realm1 -> realm1.deleteAll());

                    preferenceHelper.setSharedPreferenceUserId(user_id);
                    preferenceHelper.setSharedPreferenceLiveCategory(GetSharedInfo.getDefaultLiveCategory());
                    preferenceHelper.setSharedPreferenceVodCategory(GetSharedInfo.getDefaultVodCategory());
                    preferenceHelper.setSharedPreferenceSeriesCategory(GetSharedInfo.getDefaultLiveCategory());
                }
                authentication(url_path);
            } catch (Exception exception) {
                exception.printStackTrace();
                Toast.makeText(this, wordModels.getAdd_correct_alert(), Toast.LENGTH_SHORT).show();
                doNextTask(false);
            }
        }
    }

    /**
     * MAC entry point. A new user id deletes only the stored channels and sets is_edit, so the
     * channel steps download again. It then builds refer and cookie from the stored server URL,
     * the MAC and the app time zone, and starts getToken.
     */
    public void mac_login(String id, String mac) {

        user_id = id;
        preferenceHelper = new PreferenceHelper(this);

        // The user id check and channel deletion happen even when stopped; only the requests
        // further down depend on is_stop.
        if (!preferenceHelper.getSharedPreferenceUserId().equalsIgnoreCase(user_id)) {
            is_edit = true;
            realm.executeTransaction(realm1 -> {
                RealmResults<EPGChannel> all_epg = realm1.where(EPGChannel.class).findAll();
                all_epg.deleteAllFromRealm();

            });
            preferenceHelper.setSharedPreferenceUserId(user_id);
        }

        if (!is_stop) {
            refer = preferenceHelper.getSharedPreferenceServerUrl() + StringDecoder.decode("ScKit-a68a6ef6c7de3a1655416439206068a0", "ScKit-79dda4de0a6d8756");

            cookie = StringDecoder.decode("ScKit-7dd6b41ebca24764b37f4733b7733621", "ScKit-79dda4de0a6d8756") + mac + StringDecoder.decode("ScKit-9151eaaa03e2c53c6b3d4b978c69c4048c78ff2d558dcad8c17464e6168182a1", "ScKit-79dda4de0a6d8756") + PurpleApp.time_zone;
            // base_url comes from the stored server URL, so that URL must already be in
            // preferences before this method runs.
            base_url = preferenceHelper.getSharedPreferenceServerUrl();
            getToken(mac);
        }
    }

    /**
     * Opens the Realm used by every route. It must complete before any entry point, since they
     * write through realm.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Realm.init(this);
        // The database is deleted, not migrated, when the schema changes. Writes on the UI thread
        // are allowed because the Retrofit callbacks that run the transactions run on the Android
        // main thread.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().name(StringDecoder.decode("ScKit-4c3b36eaa16b3af39c81c0d05821ce50", "ScKit-79dda4de0a6d8756")).schemaVersion(1).deleteRealmIfMigrationNeeded().allowWritesOnUiThread(true).build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getInstance(realmConfiguration);
    }

    /**
     * Playlist entry point. When no other reload is running it marks busy, saves the cleaned URL
     * as the server URL and wipes all stored data for a new user id, then downloads the playlist.
     * A call made while busy returns without calling doNextTask.
     */
    public void reloadM3UData(String user_url, WordModels wordModels) {

        this.wordModels = wordModels;
        preferenceHelper = new PreferenceHelper(this);

        if (!isBusy()) {
            setBusy(true);
            String url_path = user_url.replaceAll(StringDecoder.decode("ScKit-d69d814802387d4a35b889f8c4a29f46", "ScKit-79dda4de0a6d8756"), "").trim();
            user_id = Utils.getUserId(url_path);
            // Unlike the login routes, the whole cleaned URL is stored here and not just protocol
            // plus authority.
            preferenceHelper.setSharedPreferenceServerUrl(url_path);
            if (!preferenceHelper.getSharedPreferenceUserId().equalsIgnoreCase(user_id)) {
                realm.executeTransaction(realm1 -> {
                    realm1.deleteAll();
                });
                preferenceHelper.setSharedPreferenceUserId(user_id);
            }
            if (!is_stop) {
                fetchM3UItems(url_path);
            } else {
                // When stopped before the download starts, busy is cleared here, because no
                // listener will ever run to clear it.
                setBusy(false);
            }
        }
    }

    public static synchronized boolean isBusy() {
        return busy;
    }

    /**
     * Does nothing in this class. The steps call it with false on failure and true on success, so
     * a subclass that overrides it receives the result of the load.
     */
    public void doNextTask(boolean success) {
    }

    /**
     * setStop and stopLoadingData have the same effect: both set the flag that most callbacks test
     * before starting the next step.
     */
    public void setStop(boolean is_stop) {
        this.is_stop = is_stop;
    }

    public void stopLoadingData(boolean is_stop) {
        this.is_stop = is_stop;
    }
}
