package com.nornefen.player.parent.apps;

import android.content.Context;

import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's addresses and shared values. Every address points at this machine.
 */
public class Constants {
    private static final String HOST = "http://127.0.0.1:8090/";

    /** The subscription server. */
    public static final String response_url = HOST + "subscription";
    /** TMDB's API and its images. */
    public static final String IMDB_API = HOST + "tmdb/";
    public static final String IMDB_IMAGE_PREF = HOST + "tmdb/images";
    /** The subtitle service's login and the app's account there. */
    public static final String SUBTITLE_LOGIN = HOST + "subtitles/login";
    public static final String API_KEY = "player-api-key";
    public static final String USERNAME = "player";
    public static final String PASSWORD = "player";

    /** Ids of the adult categories, collected while the playlist loads. */
    public static List<String> xxx_live_categories = new ArrayList<>();
    public static List<String> xxx_vod_categories = new ArrayList<>();

    /**
     * Keeps the server's clock against the device's: timestamp is the server's time in seconds,
     * time the same moment as the server's wall clock shows it.
     */
    public static void setServerTimeOffset(long timestamp, String time) {
        try {
            long wallClock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
            PurpleApp.SERVER_OFFSET = timestamp * 1000 - wallClock;
        } catch (ParseException | NullPointerException e) {
            PurpleApp.SERVER_OFFSET = 0;
        }
    }

    /** The shown live categories: the stored ones without the hidden ids. */
    public static void getLiveGroupModels(List<String> invisible, Context context) {
        PurpleApp.live_categories_filter = visible(new PreferenceHelper(context).getSharedLiveCategoryModels(), invisible);
    }

    public static void getVodGroupModels(List<String> invisible, Context context) {
        PurpleApp.vod_categories_filter = visible(new PreferenceHelper(context).getSharedPreferenceVodCategory(), invisible);
    }

    public static void getSeriesGroupModels(List<String> invisible, Context context) {
        PurpleApp.series_categories_filter = visible(new PreferenceHelper(context).getSharedPreferenceSeriesCategoryModel(), invisible);
    }

    private static List<CategoryModel> visible(List<CategoryModel> categories, List<String> invisible) {
        List<CategoryModel> shown = new ArrayList<>();
        for (CategoryModel category : categories) {
            if (!invisible.contains(category.getId())) {
                shown.add(category);
            }
        }
        return shown;
    }
}
