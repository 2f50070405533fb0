/*
 * Serves as the app's single access point to a local Realm database of live channels, movies,
 * series and episodes, reached through the lazily created instance that with() returns. Read
 * methods build queries on the one Realm opened by the constructor and return either live
 * RealmResults or plain lists and snapshot objects copied from them. Write methods run
 * asynchronous transactions that find a row by one field, set favorite, recent or playback values
 * on it, and then call the listener's onSuccess. Most category browsers first test the category
 * against fixed special ids, otherwise filter by category id or, when isSub is set, by a part of
 * the category name, then apply a case-insensitive key search and a numeric sort code. Season
 * lists come from grouping episodes through a static map that getSeasonFromEpisodes rebuilds on
 * each call.
 */
package com.nornefen.player.parent.remote;

import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.helper.RealmChangeItemListener;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.xc.model.EpisodeModel;
import com.nornefen.player.xc.model.MovieModel;
import com.nornefen.player.xc.model.ResumeModel;
import com.nornefen.player.xc.model.ResumeSeriesModel;
import com.nornefen.player.xc.model.Season;
import com.nornefen.player.xc.model.SeriesModel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class RealmController {
    /**
     * Every synchronous query here starts from this handle. Realm instances are confined to the
     * thread that opened them, so it, and the results and objects it returns, may only be used on
     * the thread that first called with().
     */
    public Realm realm;
    /**
     * Set once by with() and never cleared in this class, so the Realm opened on the first call
     * stays in use for the rest of the process.
     */
    public static RealmController instance;

    /**
     * Scratch map from season name to that season's episodes. getSeasonFromEpisodes replaces it
     * and then fills it through addEpisodeToSeason, so addEpisodeToSeason only works after that
     * reset.
     */
    private static HashMap<String, List<EpisodeModel>> episodeModelHashMap;

    /**
     * Opens a named Realm at schema version 1. With deleteRealmIfMigrationNeeded, a schema change
     * that has no migration wipes the stored data instead of failing to open. With
     * allowWritesOnUiThread, synchronous writes on the main thread are allowed. The configuration
     * builder needs Realm.init to have run first, which with() does.
     */
    public RealmController() {
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name(StringDecoder.decode("ScKit-5ec44ebeff8b49e00f84872dce1ed131", "ScKit-767865c126fe5c0d"))
                .schemaVersion(1).deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true).build());
    }

    /**
     * Lazy singleton access. The first call initializes Realm with the application object from
     * PurpleApp.getInstance() and opens the database. Every later call returns that same
     * controller.
     */
    public static RealmController with() {
        if (instance == null) {
            // Must run before the constructor, because RealmConfiguration.Builder requires Realm
            // to be initialized.
            Realm.init(PurpleApp.getInstance());
            instance = new RealmController();
        }
        return instance;
    }

    // EPG Stuff
    public RealmResults<EPGChannel> getLiveChannelsByKey(String key, boolean isXXX) {

        // Field that holds the searched text. The isXXX branch runs its key match against it, and
        // so does the other branch.
        String fieldName = StringDecoder.decode("ScKit-952ec9c42c9fbc0b3316ef859493f495", "ScKit-e8c0c6ba1a294f07");
        RealmResults<EPGChannel> liveChannels;

        // Two query shapes. With isXXX, key matches are kept and three values are excluded, as the
        // comment below explains. Otherwise key matches are kept unless a field equals the first
        // entry of Constants.xxx_live_categories.
        if (isXXX) {

            // Realm's not() negates only the condition that follows it. The chain keeps rows whose
            // field contains the key, in any case, and drops rows whose other field contains any
            // of the three values.
            liveChannels = realm.where(EPGChannel.class).contains(fieldName, key.toLowerCase(Locale.ROOT), Case.INSENSITIVE).not()
                    .contains(StringDecoder.decode("ScKit-95b265357b926378bd0a9f435de0d721", "ScKit-e8c0c6ba1a294f07"),
                            StringDecoder.decode("ScKit-73530248dbc9d2fa2d989cd1d5b4187a", "ScKit-e8c0c6ba1a294f07"),
                            Case.INSENSITIVE).not()
                    .contains(StringDecoder.decode("ScKit-95b265357b926378bd0a9f435de0d721", "ScKit-e8c0c6ba1a294f07"),
                            StringDecoder.decode("ScKit-bc47a0c7ec53e7f6c275da0b9dd71a3b", "ScKit-e8c0c6ba1a294f07"),
                            Case.INSENSITIVE).not()
                    .contains(StringDecoder.decode("ScKit-95b265357b926378bd0a9f435de0d721", "ScKit-e8c0c6ba1a294f07"),
                            StringDecoder.decode("ScKit-efd169f75d4553b44e3671c236d13ad0", "ScKit-e8c0c6ba1a294f07"),
                            Case.INSENSITIVE).findAll();
        } else {
            // Stays empty when Constants.xxx_live_categories is empty. The filter then becomes
            // notEqualTo(""), which still drops rows whose field holds the empty string and keeps
            // every other key match.
            String xxxCatId = "";
            if (Constants.xxx_live_categories.size() > 0) {
                xxxCatId = Constants.xxx_live_categories.get(0);
            }
            // Lowercasing with Locale.ROOT only normalizes the argument; Case.INSENSITIVE is what
            // makes the match ignore case. A null key throws NullPointerException before any query
            // runs.
            liveChannels = realm.where(EPGChannel.class).contains(fieldName, key.toLowerCase(Locale.ROOT), Case.INSENSITIVE)
                    .notEqualTo(StringDecoder.decode("ScKit-8421b2adcf2118c906d7317bb4b27221", "ScKit-e8c0c6ba1a294f07"), xxxCatId).findAll();
        }

        // The results are live: Realm refreshes them in place after later commits seen by this
        // thread's Realm, so callers that keep them see new and removed rows without querying
        // again.
        return liveChannels;
    }

    /**
     * Marks the first channel whose lookup field equals name as selected, and stamps the selection
     * time in epoch seconds. For example, 1,700,000,000,123 ms divided by 1000 gives
     * 1,700,000,000.
     */
    public void addToRecentChannels(final String name, RealmChangeItemListener listener) {

        // The lambda parameter shadows the field. The transaction runs on a background thread with
        // its own Realm, and rows must be fetched through that instance. Realm only accepts this
        // call on a Looper thread and delivers onSuccess back on it. Only a success callback is
        // passed, so the listener hears nothing if the transaction throws.
        realm.executeTransactionAsync(realm -> {
            EPGChannel xc = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), name).findFirst();
            // A missing row is not an error: the transaction commits no change and the listener
            // still gets onSuccess.
            if (xc != null) {
                xc.setIs_selected(true);
                xc.setSelected_time(System.currentTimeMillis() / 1000);
            }
        }, listener::onSuccess);
    }

    /**
     * Sets or clears the favorite flag on the first channel found through the same lookup field as
     * addToRecentChannels. Calling it again with the same isFav leaves the row as it was, but
     * still calls onSuccess.
     */
    public void addToFavChannels(String name, boolean isFav, RealmChangeItemListener listener) {

        realm.executeTransactionAsync(realm -> {
            EPGChannel xc = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), name).findFirst();
            if (xc != null) {
                xc.setIs_favorite(isFav);
            }
        }, listener::onSuccess);
    }

    /**
     * Synchronous, case-sensitive exact lookup on the caller's Realm. Returns the first match, or
     * null when no row matches.
     */
    public EPGChannel getEpgChannelByName(String name) {
        return realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-a253a7cbb33cfe31ec4384604d41decf", "ScKit-d617717d62891e61"), name).findFirst();
    }

    /**
     * Copies the names of every channel whose flag field is true into a new list. The result is a
     * snapshot that does not follow later favorite changes, unlike a RealmResults.
     */
    public List<String> getFavChannelNames() {
        List<String> list = new ArrayList<>();
        RealmResults<EPGChannel> results = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-9e7651e060279192be693ef6349406f3", "ScKit-d617717d62891e61"), true).findAll();
        for (EPGChannel x : results) {
            list.add(x.getName());
        }
        return list;
    }

    /**
     * Writes playback state onto the movie whose lookup field equals id: isRecent, time, pro and
     * tmdbId as given, plus the current epoch second as the recent timestamp. No value is
     * range-checked, so zero or negative positions are stored unchanged.
     */
    public void addPositionToXCMovies(String id, String tmdbId, boolean isRecent, long time, int pro, RealmChangeItemListener listener) {
        realm.executeTransactionAsync(realm -> {
            MovieModel obj = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), id).findFirst();
            if (obj != null) {
                obj.setIs_recent(isRecent);
                obj.setTime(time);
                obj.setPro(pro);
                obj.setRecent_mil(System.currentTimeMillis() / 1000);
                obj.setTmdb_id(tmdbId);
            }
        }, listener::onSuccess);
    }

    /**
     * Builds a snapshot of the movies whose recent flag is true. Each row's name, pro, tmdb id and
     * time are copied into a new ResumeModel, with time becoming last_position. The list keeps
     * Realm's result order and holds copied values, not live rows.
     */
    public List<ResumeModel> getResumeXCMovies() {
        List<ResumeModel> list = new ArrayList<>();

        RealmResults<MovieModel> results = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-170724c5831effe2b6a3b77ae5c1b5ed", "ScKit-dfde426641d8da25"), true).findAll();
        for (MovieModel model : results) {
            ResumeModel data = new ResumeModel();
            data.setName(model.getName());
            data.setPro(model.getPro());
            data.setLast_position(model.getTime());
            data.setTmdb_id(model.getTmdb_id());
            list.add(data);
        }
        return list;
    }

    // Movie Stuff
    public RealmResults<MovieModel> getMoviesByKey(String key, boolean isXXX) {

        String fieldName = StringDecoder.decode("ScKit-8421b2adcf2118c906d7317bb4b27221", "ScKit-e8c0c6ba1a294f07");
        if (isXXX) {
            fieldName = StringDecoder.decode("ScKit-95b265357b926378bd0a9f435de0d721", "ScKit-e8c0c6ba1a294f07");
        }
        RealmResults<MovieModel> movies;
        // Each of the last two exclusions tests fieldName, which isXXX has set to the same field
        // the first exclusion names. So three values are excluded from one field, and each not()
        // covers only the contains() right after it.
        if (isXXX) {
            movies = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-952ec9c42c9fbc0b3316ef859493f495", "ScKit-e8c0c6ba1a294f07"), key.toLowerCase(Locale.ROOT), Case.INSENSITIVE).not()
                    .contains(StringDecoder.decode("ScKit-95b265357b926378bd0a9f435de0d721", "ScKit-e8c0c6ba1a294f07"),
                            StringDecoder.decode("ScKit-73530248dbc9d2fa2d989cd1d5b4187a", "ScKit-e8c0c6ba1a294f07"),
                            Case.INSENSITIVE).not()
                    .contains(fieldName, StringDecoder.decode("ScKit-3b4dd0bdfeb4ce42cc59a732b92f483d", "ScKit-dfde426641d8da25"), Case.INSENSITIVE).not()
                    .contains(fieldName, StringDecoder.decode("ScKit-0ea53dbcd8c9bd5ab40916a1c0b14fda", "ScKit-dfde426641d8da25"), Case.INSENSITIVE).findAll();
        } else {
            // Same fallback as for live channels, but read from Constants.xxx_vod_categories. If
            // that list is empty, the notEqualTo("") filter drops only rows whose field is the
            // empty string.
            String xxxCatId = "";
            if (Constants.xxx_vod_categories.size() > 0) {
                xxxCatId = Constants.xxx_vod_categories.get(0);
            }
            // Plain path: keeps movies whose searched field contains the key in any case, unless
            // their field equals the first VOD category id.
            movies = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-952ec9c42c9fbc0b3316ef859493f495", "ScKit-e8c0c6ba1a294f07"), key.toLowerCase(Locale.ROOT), Case.INSENSITIVE)
                    .notEqualTo(StringDecoder.decode("ScKit-8421b2adcf2118c906d7317bb4b27221", "ScKit-e8c0c6ba1a294f07"), xxxCatId).findAll();
        }
        return movies;
    }

    /**
     * Exact, case-sensitive match on the same field that getMoviesByKey searches. Returns null
     * when nothing matches.
     */
    public MovieModel getMovieByName(String name) {
        return realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-952ec9c42c9fbc0b3316ef859493f495", "ScKit-e8c0c6ba1a294f07"), name).findFirst();
    }

    /**
     * Returns the first movie whose id field equals id, or null when none matches.
     */
    public MovieModel getMovieById(String id) {
        return realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-8e6fc1475b15bfd3018c74659694b2bd", "ScKit-e8c0c6ba1a294f07"), id).findFirst();
    }

    /**
     * Snapshot of favorite movie names, read through the same flag field as the channel and series
     * favorites.
     */
    public List<String> getFavXCMovieNames() {
        List<String> list = new ArrayList<>();
        RealmResults<MovieModel> results = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-9e7651e060279192be693ef6349406f3", "ScKit-d617717d62891e61"), true).findAll();
        for (MovieModel x : results) {
            list.add(x.getName());
        }
        return list;
    }

    /**
     * Same async flag update as addToFavChannels, applied to the first movie found by the shared
     * lookup field.
     */
    public void addToFavXCMovie(String name, boolean isFav, RealmChangeItemListener listener) {
        realm.executeTransactionAsync(realm -> {
            MovieModel xc = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), name).findFirst();
            if (xc != null) {
                xc.setIs_favorite(isFav);
            }
        }, listener::onSuccess);
    }

    /**
     * Counts every movie row by loading the full result set and taking its size.
     */
    public int getAllMovieModelsSize() {
        return realm.where(MovieModel.class).findAll().size();
    }

    // Series Stuff
    public RealmResults<SeriesModel> getSeriesByKey(String key) {
        // Case-insensitive substring search over all series, with no category filter. A null key
        // throws NullPointerException at toLowerCase.
        return realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-49994e7c2bfbf39378bbb68c90ce755a", "ScKit-dfde426641d8da25"), key.toLowerCase(Locale.ROOT), Case.INSENSITIVE).findAll();
    }

    /**
     * Case-sensitive exact match on the field getSeriesByKey searches. Returns null when nothing
     * matches.
     */
    public SeriesModel getSeriesByName(String name) {
        return realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-49994e7c2bfbf39378bbb68c90ce755a", "ScKit-dfde426641d8da25"), name).findFirst();
    }

    /**
     * Returns the first series whose id field equals id, or null when none matches.
     */
    public SeriesModel getSeriesById(String id) {
        return realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-222008844c6693b629aac9c6384cb8d1", "ScKit-dfde426641d8da25"), id).findFirst();
    }

    /**
     * Snapshot of favorite series names, read through the same flag field as the other favorite
     * lists.
     */
    public List<String> getFavXCSeriesNames() {
        List<String> list = new ArrayList<>();
        RealmResults<SeriesModel> results = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-9e7651e060279192be693ef6349406f3", "ScKit-d617717d62891e61"), true).findAll();
        for (SeriesModel x : results) {
            list.add(x.getName());
        }
        return list;
    }

    /**
     * Same async favorite toggle as for channels and movies, applied to the first matching series.
     */
    public void addToFavXCSeries(String name, boolean isFav, RealmChangeItemListener listener) {
        realm.executeTransactionAsync(realm -> {
            SeriesModel xc = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), name).findFirst();
            if (xc != null) {
                xc.setIs_favorite(isFav);
            }
        }, listener::onSuccess);
    }

    /**
     * Stores the recent flag and the season and episode indexes as given. There is no bounds
     * check, so the values come back from getRecentXCSeriesNames exactly as written.
     */
    public void addToRecentXCSeries(String name, boolean isRecent, int season, int episode, RealmChangeItemListener listener) {
        realm.executeTransactionAsync(realm -> {
            SeriesModel obj = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-fe53039806fbf5acc4047bd2020ed7cc", "ScKit-767865c126fe5c0d"), name).findFirst();
            if (obj != null) {
                obj.setIs_recent(isRecent);
                obj.setSeason_pos(season);
                obj.setEpisode_pos(episode);
            }
        }, listener::onSuccess);
    }

    /**
     * Snapshot of the series whose recent flag is true. Each row's name, season_pos and
     * episode_pos are copied into a new ResumeSeriesModel, in Realm's result order.
     */
    public List<ResumeSeriesModel> getRecentXCSeriesNames() {
        List<ResumeSeriesModel> list = new ArrayList<>();
        RealmResults<SeriesModel> results = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-170724c5831effe2b6a3b77ae5c1b5ed", "ScKit-dfde426641d8da25"), true).findAll();
        for (SeriesModel x : results) {
            ResumeSeriesModel data = new ResumeSeriesModel();
            data.setName(x.getName());
            data.setSeason_pos(x.getSeason_pos());
            data.setEpisode_pos(x.getEpisode_pos());
            list.add(data);
        }
        return list;
    }

    /**
     * Groups episodes by season name and returns one Season per group, ordered by the TreeSet's
     * string comparison. For example, input seasons "2","1","2" give season "1" with one episode,
     * then season "2" with two episodes in input order. Because the ordering is lexicographic,
     * "10" sorts before "2".
     */
    private static List<Season> getSeasonFromEpisodes(List<EpisodeModel> list) {
        // Replaces the shared map on each call, so groups from an earlier series never mix into
        // this one.
        episodeModelHashMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            EpisodeModel episodeModel = list.get(i);
            addEpisodeToSeason(episodeModel);
        }
        // The TreeSet copy sorts the keys. A null season name would make this throw
        // NullPointerException, since natural ordering cannot compare null.
        TreeSet<String> keys = new TreeSet<>(episodeModelHashMap.keySet());
        List<Season> values = new ArrayList<>();
        for (String x : keys) {
            List<EpisodeModel> _list = episodeModelHashMap.get(x);
            if (null != _list && _list.size() > 0) {
                Season season = new Season();
                season.setName(x);
                // A season's category name comes from its first episode in input order. Later
                // episodes in the same group are not checked against it.
                season.setCategory_name(_list.get(0).getCategory_name());
                season.setEpisodeModels(_list);
                values.add(season);
            }
        }
        return values;
    }

    /**
     * Appends to the list for the episode's season, creating the list the first time that season
     * appears. The put is needed only for a new list and just re-stores an existing one.
     */
    private static void addEpisodeToSeason(EpisodeModel episodeModel) {
        String season_name = episodeModel.getSeason_name();
        List<EpisodeModel> list = episodeModelHashMap.get(season_name);
        if (list == null) list = new ArrayList<>();
        list.add(episodeModel);
        episodeModelHashMap.put(season_name, list);
    }

    /**
     * Exact match on the series field. Copying into an ArrayList fixes which episodes are
     * included, but the elements are still Realm-managed objects tied to this thread's Realm.
     */
    public List<Season> getSeasonBySeriesName(String name) {
        RealmResults<EpisodeModel> results = realm.where(EpisodeModel.class).equalTo(StringDecoder.decode("ScKit-9c2a5fbee1e1e9155a7dbb72fc1bf57e", "ScKit-dfde426641d8da25"), name).findAll();
        return getSeasonFromEpisodes(new ArrayList<>(results));
    }

    /**
     * The two equalTo calls combine with AND, so only episodes matching both series and season are
     * returned, as a fixed-size copy of the live results.
     */
    public List<EpisodeModel> getEpisodesBySeason(String series, String season) {
        RealmResults<EpisodeModel> results = realm.where(EpisodeModel.class).equalTo(StringDecoder.decode("ScKit-7b11d803c0ca981abd5e3c229ed7e882", "ScKit-d617717d62891e61"), series).equalTo(StringDecoder.decode("ScKit-8365d03497dfd6d15dc5cb2cc7fb6294", "ScKit-d617717d62891e61"), season).findAll();
        return new ArrayList<>(results);
    }

    /**
     * Counts every series row by loading all results and taking their size.
     */
    public int getAllSeriesModelsSize() {
        return realm.where(SeriesModel.class).findAll().size();
    }

    // ==========================
    // STALKER STUFF
    // ==========================

    public RealmResults<EPGChannel> getStalkerChannelsByCategory(String category, String key) {
        // Compares category to four fixed strings in order and treats anything else as a category
        // value to match. A null category throws NullPointerException here. The key is lowercased
        // with the default locale rather than Locale.ROOT, so the lowercased text for letters such
        // as 'I' depends on the device locale.
        if (category.equals(StringDecoder.decode("ScKit-512e217e8229dfd74c05091d46424038", "ScKit-bd59996389afc004"))) {
            // First fixed value: every channel whose category field differs from the first entry
            // of Constants.xxx_live_categories, or from "" when that list is empty, that also
            // contains the key.
            return realm.where(EPGChannel.class).notEqualTo(StringDecoder.decode("ScKit-17e57ea7d22742e1b9ab20d1afee31c1", "ScKit-bd59996389afc004"),
                    Constants.xxx_live_categories.size() > 0 ? Constants.xxx_live_categories.get(0) : "").contains(StringDecoder.decode("ScKit-fd02494d5296850117f0258877e2ba7d", "ScKit-bd59996389afc004"), key.toLowerCase(), Case.INSENSITIVE).findAll();
        } else if (category.equals(StringDecoder.decode("ScKit-4d5b3b6b21924c4a6b60bafcd3084a78", "ScKit-bd59996389afc004"))) {
            // Second fixed value: key matches whose boolean field is true.
            return realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-a631a3492c65b9f8c9fce5e1d67ebfd0", "ScKit-bd59996389afc004"), true).contains(StringDecoder.decode("ScKit-fd02494d5296850117f0258877e2ba7d", "ScKit-bd59996389afc004"), key.toLowerCase(), Case.INSENSITIVE).findAll();
        } else if (category.equals(StringDecoder.decode("ScKit-b01f8f0c06c5f7c30a997c1bbaad7b52", "ScKit-bd59996389afc004"))) {
            // Third fixed value: key matches whose other boolean field is true.
            return realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-7ae97f102eac884da9d16f42d850abed", "ScKit-bd59996389afc004"), true).contains(StringDecoder.decode("ScKit-fd02494d5296850117f0258877e2ba7d", "ScKit-bd59996389afc004"), key.toLowerCase(), Case.INSENSITIVE).findAll();
        } else if (category.equals(StringDecoder.decode("ScKit-6f15439d7a1be7e806f6d05cf1317cd3", "ScKit-bd59996389afc004"))) {
            // Fourth fixed value: key matches with a further flag set, sorted descending on
            // another field so the largest values come first.
            return realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-7ed75af2d106ce6bb99c324875b89e68", "ScKit-d4affc0dd73f43b6"), true).contains(StringDecoder.decode("ScKit-fd02494d5296850117f0258877e2ba7d", "ScKit-bd59996389afc004"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-063f389b8af9eb98c1deef78fb807c02", "ScKit-d4affc0dd73f43b6"), Sort.DESCENDING).findAll();
        } else {
            // Any other category: channels whose category field equals category exactly and
            // case-sensitively, plus the key match.
            return realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-17e57ea7d22742e1b9ab20d1afee31c1", "ScKit-bd59996389afc004"), category).contains(StringDecoder.decode("ScKit-fd02494d5296850117f0258877e2ba7d", "ScKit-bd59996389afc004"), key.toLowerCase(), Case.INSENSITIVE).findAll();
        }
    }

    // ==========================
    // XC VOD STUFF
    // ==========================

    public RealmResults<MovieModel> getXCMovieModelsByCategory(CategoryModel category, String key, boolean isSub, int sort) {

        // By default the category filter compares this field with the category id. isSub switches
        // both the field and the value, which then comes from the category name.
        String fieldName = StringDecoder.decode("ScKit-1056b95228bee8dacd3ae5e976fe13f9", "ScKit-d15d195fee35c4c2");
        String categoryName = category.getId();

        if (isSub) {
            fieldName = StringDecoder.decode("ScKit-b597e9162a57c0bcd7131be3d640cde8", "ScKit-d15d195fee35c4c2");
            // contains() tests the separator literally, but split() reads it as a regular
            // expression. Index 1 is the text after the first separator: "A<sep>B<sep>C" gives
            // "B", "<sep>B" gives "B", and a name that ends at its only separator gives "".
            if (category.getName().contains(StringDecoder.decode("ScKit-ab1adc8ddfed7576a8889426d627b763", "ScKit-f803bdac5a89f5a8")))
                categoryName = category.getName().split(StringDecoder.decode("ScKit-ab1adc8ddfed7576a8889426d627b763", "ScKit-f803bdac5a89f5a8"), -1)[1];
            else
                categoryName = category.getName();
        }

        RealmResults<MovieModel> movieModels;
        // Special ids are checked first with equalsIgnoreCase on getId(). For them, isSub and the
        // computed categoryName have no effect.
        if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-017bdc13eeca1e7637a716f23e1daba7", "ScKit-f803bdac5a89f5a8"))) {
            // The first special id ignores the sort argument. It requires a flag field to be true
            // and always sorts descending on one field.
            movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-46844a7678394a59224eb9a93c3aa74c", "ScKit-f803bdac5a89f5a8"), true)
                    .contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-537d43e19d7879d221b71ec0e0049bd6", "ScKit-f803bdac5a89f5a8"), Sort.DESCENDING).findAll();
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-8c1ad8bb247663024c97b8ecd6d05718", "ScKit-f803bdac5a89f5a8"))) {
            // The sort codes work the same in each switch of this method. Codes 1 and 2 sort
            // descending on two different fields. Code 3 sorts ascending and code 4 descending on
            // the searched field. Any other value, including 0 or negatives, sorts ascending on a
            // further field.
            switch (sort) {
                case 1:
                    movieModels = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-bcfb3864f3ed14bd1f5e0406c5b2c19d", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    movieModels = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-1930618dcf5ccd662f12c5838f6bad61", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    movieModels = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8")).findAll();
                    break;
                case 4:
                    movieModels = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), Sort.DESCENDING).findAll();
                    break;
                default:
                    movieModels = realm.where(MovieModel.class).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-73a6599faf5036f724ae9fdcce87b0b6", "ScKit-f803bdac5a89f5a8")).findAll();
                    break;
            }
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-060348f82dee3d3d58a5f5ae55b02399", "ScKit-8a96ec1d617f9f1d"))) {

            // Same sort codes, limited to rows whose flag field is true.
            switch (sort) {
                case 1:
                    movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-d6f9af1b3498e4d0fc48d4931e5fd5e9", "ScKit-19539470f03b8486"), true).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-bcfb3864f3ed14bd1f5e0406c5b2c19d", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-d6f9af1b3498e4d0fc48d4931e5fd5e9", "ScKit-19539470f03b8486"), true).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-1930618dcf5ccd662f12c5838f6bad61", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-d6f9af1b3498e4d0fc48d4931e5fd5e9", "ScKit-19539470f03b8486"), true).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8")).findAll();
                    break;
                case 4:
                    movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-d6f9af1b3498e4d0fc48d4931e5fd5e9", "ScKit-19539470f03b8486"), true).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), Sort.DESCENDING).findAll();
                    break;
                default:
                    movieModels = realm.where(MovieModel.class).equalTo(StringDecoder.decode("ScKit-d6f9af1b3498e4d0fc48d4931e5fd5e9", "ScKit-19539470f03b8486"), true).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-73a6599faf5036f724ae9fdcce87b0b6", "ScKit-f803bdac5a89f5a8")).findAll();

                    break;
            }
        } else {
            // Ordinary categories: fieldName must equal categoryName exactly and case-sensitively.
            // With isSub and a name containing the separator, only the text after the first
            // separator is compared.
            switch (sort) {
                case 1:
                    movieModels = realm.where(MovieModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-bcfb3864f3ed14bd1f5e0406c5b2c19d", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    movieModels = realm.where(MovieModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-1930618dcf5ccd662f12c5838f6bad61", "ScKit-d8b43763271fadf7"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    movieModels = realm.where(MovieModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8")).findAll();
                    break;
                case 4:
                    movieModels = realm.where(MovieModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), Sort.DESCENDING).findAll();
                    break;
                default:
                    movieModels = realm.where(MovieModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-b65853703a9f4264d468252aae9b963b", "ScKit-f803bdac5a89f5a8"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-73a6599faf5036f724ae9fdcce87b0b6", "ScKit-f803bdac5a89f5a8")).findAll();
                    break;
            }
        }
        // Every branch assigns movieModels, so the result is never null. It is a live RealmResults
        // that may be empty.
        return movieModels;
    }

    /**
     * Series counterpart of getXCMovieModelsByCategory. It has three special ids: one lists every
     * series and two require a flag field to be true. All three honor the sort code, with the same
     * 1 to 4 and default rules as the movie switches.
     */
    public RealmResults<SeriesModel> getXCSeriesModelsByCategory(CategoryModel category, String key, boolean isSub, int sort) {

        String fieldName = StringDecoder.decode("ScKit-389925271965cd0970615d89bff00bff", "ScKit-95904c68f86d557c");
        String categoryName = category.getId();
        // Same isSub rule as for movies: the sub-category field is used and the value comes from
        // the category name, split by this method's separator.
        if (isSub) {
            fieldName = StringDecoder.decode("ScKit-44b71f360c62057b31f53e300fabde7b", "ScKit-95904c68f86d557c");
            // Same split rule as for movies: index 1 after a regex split, empty when nothing
            // follows the separator.
            if (category.getName().contains(StringDecoder.decode("ScKit-a55754c6095ed9ed417e2832263d7626", "ScKit-95904c68f86d557c")))
                categoryName = category.getName().split(StringDecoder.decode("ScKit-a55754c6095ed9ed417e2832263d7626", "ScKit-95904c68f86d557c"), -1)[1];
            else
                categoryName = category.getName();
        }

        RealmResults<SeriesModel> seriesModels;
        // First special id: every series containing the key, with no category or flag filter.
        if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-cc690e518de29ab0ce9e1c1fb91c628c", "ScKit-7aabc6b9ee80dc9f"))) {
            switch (sort) {
                case 1:
                    seriesModels = realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-2d5df0f6748e7d2c44c1cee857fc8c14", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    seriesModels = realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-4895e2b4026d38de4123c414cab42326", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    seriesModels = realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
                case 4:
                    seriesModels = realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                default:
                    seriesModels = realm.where(SeriesModel.class).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-3133e3b2ffe98b0a5a6cad2435405a88", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
            }
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-d64c78446a99d7aca466fc30a034e4ad", "ScKit-1ea187b18586c37a"))) {
            // Second special id: only series whose first flag field is true.
            switch (sort) {
                case 1:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-d05565d48f1bdf7ec71deaff514e9ac5", "ScKit-1ea187b18586c37a"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-2d5df0f6748e7d2c44c1cee857fc8c14", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-d05565d48f1bdf7ec71deaff514e9ac5", "ScKit-1ea187b18586c37a"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-4895e2b4026d38de4123c414cab42326", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-d05565d48f1bdf7ec71deaff514e9ac5", "ScKit-1ea187b18586c37a"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
                case 4:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-d05565d48f1bdf7ec71deaff514e9ac5", "ScKit-1ea187b18586c37a"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                default:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-d05565d48f1bdf7ec71deaff514e9ac5", "ScKit-1ea187b18586c37a"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-3133e3b2ffe98b0a5a6cad2435405a88", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
            }
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-e3f007d5c98b4ee320a2d4cc1e6b6c43", "ScKit-c3edac426815e719"))) {
            // Third special id: only series whose other flag field is true.
            switch (sort) {
                case 1:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-ec38075161cf59e5f2792d8fc36f083f", "ScKit-c3edac426815e719"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-2d5df0f6748e7d2c44c1cee857fc8c14", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-ec38075161cf59e5f2792d8fc36f083f", "ScKit-c3edac426815e719"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-4895e2b4026d38de4123c414cab42326", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-ec38075161cf59e5f2792d8fc36f083f", "ScKit-c3edac426815e719"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
                case 4:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-ec38075161cf59e5f2792d8fc36f083f", "ScKit-c3edac426815e719"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                default:
                    seriesModels = realm.where(SeriesModel.class).equalTo(StringDecoder.decode("ScKit-ec38075161cf59e5f2792d8fc36f083f", "ScKit-c3edac426815e719"), true).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-3133e3b2ffe98b0a5a6cad2435405a88", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
            }
        } else {
            // Ordinary categories: fieldName must equal categoryName exactly, then the key and
            // sort code apply as in the special branches.
            switch (sort) {
                case 1:
                    seriesModels = realm.where(SeriesModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-2d5df0f6748e7d2c44c1cee857fc8c14", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 2:
                    seriesModels = realm.where(SeriesModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-4895e2b4026d38de4123c414cab42326", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                case 3:
                    seriesModels = realm.where(SeriesModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
                case 4:
                    seriesModels = realm.where(SeriesModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), Sort.DESCENDING).findAll();
                    break;
                default:
                    seriesModels = realm.where(SeriesModel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-6ebc117ed28243186633deea7a206586", "ScKit-7aabc6b9ee80dc9f"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-3133e3b2ffe98b0a5a6cad2435405a88", "ScKit-7aabc6b9ee80dc9f")).findAll();
                    break;
            }
        }
        // Every branch assigns seriesModels, so callers always get a live, possibly empty result.
        return seriesModels;
    }

    // ==========================
    // XC LIVE STUFF
    // ==========================

    public RealmResults<EPGChannel> getXCLiveCatchupChannelsByCategory(CategoryModel category, String key) {

        // Each branch requires an int field to equal 1, so only those channels can appear. The key
        // is passed without lowercasing, and Case.INSENSITIVE alone handles case.
        RealmResults<EPGChannel> channels;
        // First special id: every channel with that field set to 1 that contains the key.
        if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-3323cd56af7580259c2befad641d01c0", "ScKit-d4affc0dd73f43b6"))) {
            channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-41a26869a5074c66915611db6609aebf", "ScKit-d4affc0dd73f43b6"), 1).contains(StringDecoder.decode("ScKit-4d99ef85b6ca6fb5518f6673a8ada0e4", "ScKit-d4affc0dd73f43b6"), key, Case.INSENSITIVE).findAll();
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-5033207446d4d6a2f9a1a30e18b810fd", "ScKit-d4affc0dd73f43b6"))) {
            // Second special id: also requires a boolean field to be true.
            channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-fa645c3b1032ed0dfde9ed3bb5209318", "ScKit-d4affc0dd73f43b6"), true).equalTo(StringDecoder.decode("ScKit-41a26869a5074c66915611db6609aebf", "ScKit-d4affc0dd73f43b6"), 1).contains(StringDecoder.decode("ScKit-4d99ef85b6ca6fb5518f6673a8ada0e4", "ScKit-d4affc0dd73f43b6"), key, Case.INSENSITIVE).findAll();

        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-079de74dcceacab904d12818ab37c19b", "ScKit-d4affc0dd73f43b6"))) {
            // Third special id: requires another flag and sorts descending on a further field,
            // largest values first.
            channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-b76a38c159c840f6ccbd5991379837ff", "ScKit-d4affc0dd73f43b6"), true)
                    .equalTo(StringDecoder.decode("ScKit-41a26869a5074c66915611db6609aebf", "ScKit-d4affc0dd73f43b6"), 1)
                    .contains(StringDecoder.decode("ScKit-4d99ef85b6ca6fb5518f6673a8ada0e4", "ScKit-d4affc0dd73f43b6"), key, Case.INSENSITIVE)
                    .sort(StringDecoder.decode("ScKit-2f1853d1a3e37b5e567ceec87131bfea", "ScKit-d4affc0dd73f43b6"), Sort.DESCENDING).findAll();
        } else {
            // Other ids filter on the category id field exactly. There is no isSub handling here.
            channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-4c9b34182a381503234554e25aee87e5", "ScKit-00ec02606e25c4fc"), category.getId()).equalTo(StringDecoder.decode("ScKit-41a26869a5074c66915611db6609aebf", "ScKit-d4affc0dd73f43b6"), 1).contains(StringDecoder.decode("ScKit-4d99ef85b6ca6fb5518f6673a8ada0e4", "ScKit-d4affc0dd73f43b6"), key, Case.INSENSITIVE).findAll();
        }
        return channels;
    }

    /**
     * Live counterpart of the category browsers, with a narrower sort code: 1 sorts ascending and
     * 2 descending on the searched field. Any other value keeps Realm's natural order. The second
     * special id ignores sort altogether.
     */
    public RealmResults<EPGChannel> getXCLiveChannelsByCategory(CategoryModel category, String key, boolean isSub, int sort) {
        String fieldName = StringDecoder.decode("ScKit-4c9b34182a381503234554e25aee87e5", "ScKit-00ec02606e25c4fc");
        String categoryName = category.getId();

        if (isSub) {
            fieldName = StringDecoder.decode("ScKit-b3a8ccc44955e5be2113ad12c298bc0d", "ScKit-00ec02606e25c4fc");
            // split uses limit -1 so that trailing empty strings are kept. "A<sep>" then splits
            // into ["A", ""] and index 1 is "". Without the limit the array would be ["A"] and
            // index 1 would throw ArrayIndexOutOfBoundsException.
            if (category.getName().contains(StringDecoder.decode("ScKit-dd9c323da229d8ed5e56f017fd6dd7d0", "ScKit-00ec02606e25c4fc")))
                categoryName = category.getName().split(StringDecoder.decode("ScKit-dd9c323da229d8ed5e56f017fd6dd7d0", "ScKit-00ec02606e25c4fc"), -1)[1];
            else
                categoryName = category.getName();
        }
        RealmResults<EPGChannel> channels;

        // First special id: channels whose flag field is true, then the key and the live sort
        // code.
        if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-830e4774e2b118075c991b1fc0bea611", "ScKit-9af584fddb87ab19"))) {
            switch (sort) {
                case 1:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-0ec18d1f22945470193c783c97f44e83", "ScKit-9af584fddb87ab19"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.ASCENDING).findAll();
                    break;
                case 2:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-0ec18d1f22945470193c783c97f44e83", "ScKit-9af584fddb87ab19"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.DESCENDING).findAll();
                    break;
                default:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-0ec18d1f22945470193c783c97f44e83", "ScKit-9af584fddb87ab19"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).findAll();
            }
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-67feafa512689078b9fcd0e49c047c35", "ScKit-9af584fddb87ab19"))) {
            // Second special id: requires another flag and always sorts descending on a further
            // field, whatever sort holds.
            channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-cbef1b46f29c4e61e41eb8731f6227b6", "ScKit-9af584fddb87ab19"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-0a6fe97e9c0752b25084c56bf1b39547", "ScKit-9af584fddb87ab19"), Sort.DESCENDING).findAll();
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-1d7a662c1e3ac182038c265f2123ce05", "ScKit-9af584fddb87ab19"))) {
            // Third special id: requires a third flag field to be true, with the same sort codes.
            switch (sort) {
                case 1:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-dfd89d6d43552255a3c6f93ee5783598", "ScKit-fdefb3b8da6b58a2"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.ASCENDING).findAll();
                    break;
                case 2:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-dfd89d6d43552255a3c6f93ee5783598", "ScKit-fdefb3b8da6b58a2"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.DESCENDING).findAll();
                    break;
                default:
                    channels = realm.where(EPGChannel.class).equalTo(StringDecoder.decode("ScKit-dfd89d6d43552255a3c6f93ee5783598", "ScKit-fdefb3b8da6b58a2"), true).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).findAll();
            }
        } else if (category.getId().equalsIgnoreCase(StringDecoder.decode("ScKit-87027dcc86712d91250afa3f0dea23e8", "ScKit-fdefb3b8da6b58a2"))) {
            // Fourth special id: every channel containing the key, with no category or flag
            // filter.
            switch (sort) {
                case 1:
                    channels = realm.where(EPGChannel.class).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.ASCENDING).findAll();
                    break;
                case 2:
                    channels = realm.where(EPGChannel.class).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.DESCENDING).findAll();
                    break;
                default:
                    channels = realm.where(EPGChannel.class).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).findAll();
            }
        } else {
            // Ordinary categories: fieldName must equal categoryName exactly, where categoryName
            // is the id, or the name part when isSub is set.
            switch (sort) {
                case 1:
                    channels = realm.where(EPGChannel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.ASCENDING).findAll();
                    break;
                case 2:
                    channels = realm.where(EPGChannel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).sort(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), Sort.DESCENDING).findAll();
                    break;
                default:
                    channels = realm.where(EPGChannel.class).equalTo(fieldName, categoryName).contains(StringDecoder.decode("ScKit-04fd89b762252dab5c9a1df2f357e813", "ScKit-9af584fddb87ab19"), key.toLowerCase(), Case.INSENSITIVE).findAll();

            }
        }
        // Every branch assigns channels, so the result is never null. It is live and tied to this
        // thread's Realm.
        return channels;
    }

    /**
     * Counts every channel row by loading all results and taking their size.
     */
    public int getAllEpgChannelSize() {
        return realm.where(EPGChannel.class).findAll().size();
    }
}
