/*
 * Reads and writes every setting and saved item of the app in one private SharedPreferences file
 * named player_preferences. Plain strings, ints and longs go in directly, with a default for each
 * missing key. Lists and models pass through Gson: toJson stores them as JSON strings and fromJson
 * parses them back. Each write uses apply, so the in-memory value changes at once and the disk
 * write happens in the background without reporting failure. List getters turn a missing key into
 * a new empty list, while the two model getters return null.
 */
package com.nornefen.player.parent.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.SubTitleUserModel;
import com.nornefen.player.stalker.model.Movie;
import com.nornefen.player.xc.model.EpisodeModel;
import com.nornefen.player.xc.model.LoginModel;
import com.nornefen.player.xc.model.ResumeModel;
import com.nornefen.player.xc.model.ResumeSeriesModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and saved state, in its shared preferences; lists and models are kept as
 * JSON.
 */
public class PreferenceHelper {
    /**
     * The key strings are what is on disk: renaming one makes existing installs lose that value,
     * since the new key starts out missing.
     */
    private static final String PREFERENCES = "player_preferences";
    private static final String DEVICE_TYPE = "device_type";
    private static final String DEVICE_ID = "device_id";
    private static final String DEVICE_KEY = "device_key";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String SUBTITLE_SIZE = "subtitle_size";
    private static final String SUBTITLE_COLOR = "subtitle_color";
    private static final String SUBTITLE_BACKGROUND = "subtitle_background";
    private static final String APP_INFO = "app_info";
    private static final String PORTAL_TYPE = "portal_type";
    private static final String SERVER_URL = "server_url";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String USER_ID = "user_id";
    private static final String TOKEN = "token";
    private static final String MAC_ADDRESS = "mac_address";
    private static final String LOGIN_MODEL = "login_model";
    private static final String PLAYLIST_POSITION = "playlist_position";
    private static final String LAST_PLAYLIST_DATE = "last_playlist_date";
    private static final String UPDATE_PERIOD = "update_period";
    private static final String EXTERNAL_PLAYER = "external_player";
    private static final String TIME_FORMAT = "time_format";
    private static final String VOD_ORDER = "vod_order";
    private static final String PARENT_PASSWORD = "parent_password";
    private static final String INVISIBLE_LIVE_CATEGORIES = "invisible_live_categories";
    private static final String INVISIBLE_VOD_CATEGORIES = "invisible_vod_categories";
    private static final String INVISIBLE_SERIES_CATEGORIES = "invisible_series_categories";
    private static final String VOD_CATEGORIES = "vod_categories";
    private static final String LIVE_FAV_CHANNELS = "live_fav_channels";
    private static final String LIVE_LOCK_CHANNELS = "live_lock_channels";
    private static final String VOD_FAV_NAMES = "vod_fav_names";
    private static final String SERIES_FAV_NAMES = "series_fav_names";
    private static final String RESUME_MODELS = "resume_models";
    private static final String RECENT_SERIES_NAMES = "recent_series_names";
    private static final String EPISODE_MODELS = "episode_models";
    private static final String LAST_MOVIES = "last_movies";
    private static final String LAST_WATCH_MOVIE = "last_watch_movie";
    private static final String SUBTITLE_LOGIN_MODEL = "subtitle_login_model";
    private static final String LIVE_CATEGORIES = "live_categories";
    private static final String SERIES_CATEGORIES = "series_categories";

    /**
     * Every PreferenceHelper built on any context opens this same named file, so separate
     * instances see each other's writes.
     */
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceHelper(Context context) {
        // Opened in MODE_PRIVATE, so only this app can read the file.
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private void toJson(String key, Object value) {
        // Serializes value to a JSON string under key, replacing whatever was there; lists are
        // written whole, so a list setter always replaces the entire stored list.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    private <T> T fromJson(String key, Type type) {
        // A missing key short-circuits to null without calling Gson; the list getters below turn
        // that null into an empty list.
        String json = preferences.getString(key, null);
        // The Type decides what Gson builds; a stored string that is not valid JSON for it makes
        // Gson throw a JsonSyntaxException.
        return json == null ? null : gson.fromJson(json, type);
    }

    public String getSharedPreferenceDeviceType() {
        // No default here: an unset device type comes back as null, unlike the id and key below.
        return preferences.getString(DEVICE_TYPE, null);
    }

    public void setSharedPreferenceDeviceType(String value) {
        // Every setter edits a single key and applies it; two setters called in a row are two
        // separate edits, not one transaction.
        preferences.edit().putString(DEVICE_TYPE, value).apply();
    }

    public String getSharedPreferenceDeviceID() {
        // Defaults to an empty string, which AccountDlgFragment shows as a blank value.
        return preferences.getString(DEVICE_ID, "");
    }

    public void setSharedPreferenceDeviceID(String value) {
        preferences.edit().putString(DEVICE_ID, value).apply();
    }

    public String getSharedPreferenceDeviceKey() {
        return preferences.getString(DEVICE_KEY, "");
    }

    public void setSharedPreferenceDeviceKey(String value) {
        preferences.edit().putString(DEVICE_KEY, value).apply();
    }

    public String getSharedPreferenceLanguageCode() {
        // Null when unset. GetSharedInfo.getLanguagePosition then finds no match, since
        // equalsIgnoreCase(null) is false, and the words fall back to a new WordModels.
        return preferences.getString(LANGUAGE_CODE, null);
    }

    public void setSharedPreferenceLanguageCode(String value) {
        preferences.edit().putString(LANGUAGE_CODE, value).apply();
    }

    public int getSharedPreferenceSubtitleSize() {
        // Defaults to 0, which is not among SubtitleSettingDlgFragment's sizes, so that dialog
        // preselects its first size.
        return preferences.getInt(SUBTITLE_SIZE, 0);
    }

    public void setSharedPreferenceSubtitleSize(int value) {
        preferences.edit().putInt(SUBTITLE_SIZE, value).apply();
    }

    public String getSharedPreferenceSubtitleColor() {
        // Defaults to the first entry of SubtitleSettingDlgFragment.COLORS, so the dialog
        // preselects it on a fresh install.
        return preferences.getString(SUBTITLE_COLOR, "#FFFFFF");
    }

    public void setSharedPreferenceSubtitleColor(String value) {
        preferences.edit().putString(SUBTITLE_COLOR, value).apply();
    }

    public String getSharedPreferenceSubtitleBackground() {
        // The default likewise equals the first entry of BACKGROUNDS.
        return preferences.getString(SUBTITLE_BACKGROUND, "#00000000");
    }

    public void setSharedPreferenceSubtitleBackground(String value) {
        preferences.edit().putString(SUBTITLE_BACKGROUND, value).apply();
    }

    public AppInfoModel getSharedPreferenceAppInfo() {
        // Null until an account info model is stored; callers such as AccountDlgFragment and
        // GetSharedInfo test for null before use.
        return fromJson(APP_INFO, AppInfoModel.class);
    }

    public void setSharedPreferenceAppInfo(AppInfoModel value) {
        toJson(APP_INFO, value);
    }

    public String getSharedPreferencePortalType() {
        return preferences.getString(PORTAL_TYPE, "");
    }

    public void setSharedPreferencePortalType(String value) {
        preferences.edit().putString(PORTAL_TYPE, value).apply();
    }

    /**
     * The server address and the login fields after it default to an empty string, so a missing
     * value never comes back as null.
     */
    public String getSharedPreferenceServerUrl() {
        return preferences.getString(SERVER_URL, "");
    }

    public void setSharedPreferenceServerUrl(String value) {
        preferences.edit().putString(SERVER_URL, value).apply();
    }

    public String getSharedPreferenceUsername() {
        return preferences.getString(USERNAME, "");
    }

    public void setSharedPreferenceUsername(String value) {
        preferences.edit().putString(USERNAME, value).apply();
    }

    public String getSharedPreferencePassword() {
        return preferences.getString(PASSWORD, "");
    }

    public void setSharedPreferencePassword(String value) {
        preferences.edit().putString(PASSWORD, value).apply();
    }

    public String getSharedPreferenceUserId() {
        return preferences.getString(USER_ID, "");
    }

    public void setSharedPreferenceUserId(String value) {
        preferences.edit().putString(USER_ID, value).apply();
    }

    public String getSharedPreferenceToken() {
        return preferences.getString(TOKEN, "");
    }

    public void setSharedPreferenceToken(String value) {
        preferences.edit().putString(TOKEN, value).apply();
    }

    public void setSharedPreferenceMacAddress(String value) {
        preferences.edit().putString(MAC_ADDRESS, value).apply();
    }

    public void setSharedPreferenceLoginModel(LoginModel value) {
        toJson(LOGIN_MODEL, value);
    }

    public int getSharedPreferencePlaylistPosition() {
        // Defaults to 0; it indexes the account info's result list, which AccountDlgFragment
        // bounds-checks before reading.
        return preferences.getInt(PLAYLIST_POSITION, 0);
    }

    public void setSharedPreferencePlaylistPosition(int value) {
        preferences.edit().putInt(PLAYLIST_POSITION, value).apply();
    }

    public long getSharedPreferenceLastPlaylistDate() {
        // Read with getLong, so this key must only ever be written with putLong; a different
        // stored type makes the typed getter throw ClassCastException.
        return preferences.getLong(LAST_PLAYLIST_DATE, 0L);
    }

    public void setSharedPreferenceLastPlaylistDate(long value) {
        preferences.edit().putLong(LAST_PLAYLIST_DATE, value).apply();
    }

    public int getSharedPreferenceUpdatePeriod() {
        // The update period and the external player below both read as 0 when never set.
        return preferences.getInt(UPDATE_PERIOD, 0);
    }

    public void setSharedPreferenceUpdatePeriod(int value) {
        preferences.edit().putInt(UPDATE_PERIOD, value).apply();
    }

    public int getSharedPreferenceExternalPlayer() {
        return preferences.getInt(EXTERNAL_PLAYER, 0);
    }

    public void setSharedPreferenceExternalPlayer(int value) {
        preferences.edit().putInt(EXTERNAL_PLAYER, value).apply();
    }

    public int getSharedPreferenceTimeFormat() {
        // 0 gives GetSharedInfo.getCurrentTimeFormat the pattern "hh:mm a" and 1 gives "HH:mm";
        // any other number also gives the 12-hour pattern.
        return preferences.getInt(TIME_FORMAT, 0);
    }

    public void setSharedPreferenceTimeFormat(int value) {
        preferences.edit().putInt(TIME_FORMAT, value).apply();
    }

    public int getSharedPreferenceVodOrder() {
        return preferences.getInt(VOD_ORDER, 0);
    }

    public void setSharedPreferenceVodOrder(int value) {
        preferences.edit().putInt(VOD_ORDER, value).apply();
    }

    public String getSharedPreferenceParentPassword() {
        // Defaults to "0000" until a PIN is saved, so ParentControlDlgFragment's old-PIN check
        // accepts "0000" on a fresh install.
        return preferences.getString(PARENT_PASSWORD, "0000");
    }

    public void setSharedPreferenceParentPassword(String value) {
        preferences.edit().putString(PARENT_PASSWORD, value).apply();
    }

    public List<String> getSharedPreferenceInvisibleLiveCategories() {
        // Holds category ids, written by HideCategoryDlgFragment as a whole new list each time its
        // ok is pressed.
        List<String> list = fromJson(INVISIBLE_LIVE_CATEGORIES, new TypeToken<List<String>>() {}.getType());
        // Each call parses afresh, so the returned list can be changed freely; nothing is saved
        // until it goes back through the setter.
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceInvisibleLiveCategories(List<String> value) {
        toJson(INVISIBLE_LIVE_CATEGORIES, value);
    }

    public List<String> getSharedPreferenceInvisibleVodCategories() {
        List<String> list = fromJson(INVISIBLE_VOD_CATEGORIES, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceInvisibleVodCategories(List<String> value) {
        toJson(INVISIBLE_VOD_CATEGORIES, value);
    }

    public List<String> getSharedPreferenceInvisibleSeriesCategories() {
        List<String> list = fromJson(INVISIBLE_SERIES_CATEGORIES, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceInvisibleSeriesCategories(List<String> value) {
        toJson(INVISIBLE_SERIES_CATEGORIES, value);
    }

    public List<CategoryModel> getSharedPreferenceVodCategory() {
        // The TypeToken subclass carries List<CategoryModel> to Gson at runtime; with a plain
        // List.class the elements would be parsed as generic maps rather than CategoryModel
        // objects.
        List<CategoryModel> list = fromJson(VOD_CATEGORIES, new TypeToken<List<CategoryModel>>() {}.getType());
        // An empty list here gives HideCategoryDlgFragment a dialog with no rows.
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceVodCategory(List<CategoryModel> value) {
        toJson(VOD_CATEGORIES, value);
    }

    public List<String> getSharedPreferenceLiveFavChannels() {
        List<String> list = fromJson(LIVE_FAV_CHANNELS, new TypeToken<List<String>>() {}.getType());
        // A missing key gives an empty list here too, the same as for the locked channels below.
        return list == null ? new ArrayList<>() : list;
    }

    public List<String> getSharedPreferenceLiveLockChannels() {
        List<String> list = fromJson(LIVE_LOCK_CHANNELS, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public List<String> getSharedPreferenceVodFavNames() {
        List<String> list = fromJson(VOD_FAV_NAMES, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceVodFavNames(List<String> value) {
        toJson(VOD_FAV_NAMES, value);
    }

    public List<String> getSharedPreferenceSeriesFavNames() {
        List<String> list = fromJson(SERIES_FAV_NAMES, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceSeriesFavNames(List<String> value) {
        // The setter overwrites the whole list, so callers read it, change it and write it back.
        toJson(SERIES_FAV_NAMES, value);
    }

    public List<ResumeModel> getSharedPreferenceResumeModel() {
        List<ResumeModel> list = fromJson(RESUME_MODELS, new TypeToken<List<ResumeModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceResumeModel(List<ResumeModel> value) {
        // ClearHistoryDlgFragment type 1 writes an empty list here to clear the movie history.
        toJson(RESUME_MODELS, value);
    }

    public List<ResumeSeriesModel> getSharedPreferenceRecentSeriesNames() {
        List<ResumeSeriesModel> list = fromJson(RECENT_SERIES_NAMES, new TypeToken<List<ResumeSeriesModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceRecentSeriesNames(List<ResumeSeriesModel> value) {
        // ClearHistoryDlgFragment clears this for any type other than 1 by storing an empty list.
        toJson(RECENT_SERIES_NAMES, value);
    }

    public List<EpisodeModel> getSharedPreferenceEpisodeModels() {
        List<EpisodeModel> list = fromJson(EPISODE_MODELS, new TypeToken<List<EpisodeModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceEpisodeModels(List<EpisodeModel> value) {
        // Episode models round-trip through JSON, so only the fields Gson serializes survive a
        // save and reload.
        toJson(EPISODE_MODELS, value);
    }

    public List<Movie> getSharedPreferenceLastMovies() {
        List<Movie> list = fromJson(LAST_MOVIES, new TypeToken<List<Movie>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceLastMovies(List<Movie> value) {
        // Written whole, like every list here; the last watched movie is read from a separate key.
        toJson(LAST_MOVIES, value);
    }

    public Movie getSharedPreferenceLastWatchMovie() {
        // Null when unset, like the account info model, since there is no list fallback here.
        return fromJson(LAST_WATCH_MOVIE, Movie.class);
    }

    public void setSharedPreferenceSubtitleLoginModel(SubTitleUserModel value) {
        toJson(SUBTITLE_LOGIN_MODEL, value);
    }

    public void setSharedPreferenceLiveCategory(List<CategoryModel> value) {
        // Uses the same LIVE_CATEGORIES key as getSharedLiveCategoryModels below, though the
        // method names differ.
        toJson(LIVE_CATEGORIES, value);
    }

    public List<CategoryModel> getSharedLiveCategoryModels() {
        // Read by HideCategoryDlgFragment for type 0.
        List<CategoryModel> list = fromJson(LIVE_CATEGORIES, new TypeToken<List<CategoryModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSharedPreferenceSeriesCategory(List<CategoryModel> value) {
        toJson(SERIES_CATEGORIES, value);
    }

    public List<CategoryModel> getSharedPreferenceSeriesCategoryModel() {
        // Read by HideCategoryDlgFragment for any type other than 0 and 1.
        List<CategoryModel> list = fromJson(SERIES_CATEGORIES, new TypeToken<List<CategoryModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
