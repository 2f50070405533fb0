package com.nornefen.player.parent.helper;

import android.content.Context;
import android.net.Uri;

import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.LanguageModel;
import com.nornefen.player.parent.parentmodel.WordModels;
import com.nornefen.player.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens read from the stored settings and account, and the playlist server's
 * addresses.
 */
public class GetSharedInfo {

    /** The stored language's words, where the stored account holds them. */
    public static WordModels getWordModel(Context context) {
        AppInfoModel appInfo = new PreferenceHelper(context).getSharedPreferenceAppInfo();
        int position = getLanguagePosition(context);
        if (appInfo != null && position >= 0 && appInfo.getLanguageModels().get(position).getWords() != null) {
            return appInfo.getLanguageModels().get(position).getWords();
        }
        return new WordModels();
    }

    /** The stored language's place among the account's languages, or -1. */
    public static int getLanguagePosition(Context context) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        AppInfoModel appInfo = preferenceHelper.getSharedPreferenceAppInfo();
        String code = preferenceHelper.getSharedPreferenceLanguageCode();
        if (appInfo != null) {
            List<LanguageModel> languages = appInfo.getLanguageModels();
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getCode() != null && languages.get(i).getCode().equalsIgnoreCase(code)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean isTVDevice(Context context) {
        return Utils.checkIsTelevision(context);
    }

    public static int getPlaylistPosition(Context context) {
        return new PreferenceHelper(context).getSharedPreferencePlaylistPosition();
    }

    /** A playlist address that carries its Xtream-style login: username and password. */
    public static boolean checkXUILink(String url) {
        return getXUIUsername(url) != null && getXUIPassword(url) != null;
    }

    public static String getXUIUsername(String url) {
        return Uri.parse(url).getQueryParameter("username");
    }

    public static String getXUIPassword(String url) {
        return Uri.parse(url).getQueryParameter("password");
    }

    /** The category list before a playlist has given any. */
    public static List<CategoryModel> getDefaultLiveCategory() {
        return new ArrayList<>();
    }

    public static List<CategoryModel> getDefaultVodCategory() {
        return new ArrayList<>();
    }

    /** The stored time format (0: 12-hour, 1: 24-hour) as a date pattern. */
    public static String getCurrentTimeFormat(Context context) {
        return new PreferenceHelper(context).getSharedPreferenceTimeFormat() == 1 ? "HH:mm" : "hh:mm a";
    }

    /** The movie sort choices, in the store's sort-code order (0 to 4). */
    public static List<String> getVodSortLists(WordModels wordModels) {
        List<String> sorts = new ArrayList<>();
        sorts.add(wordModels.getString_default());
        sorts.add(wordModels.getOrder_by_added());
        sorts.add(wordModels.getOrder_by_rating());
        sorts.add(wordModels.getSort_a_z());
        sorts.add(wordModels.getSort_z_a());
        return sorts;
    }

    public static String getMovieUrl(String server, String user, String password, String id, String extension) {
        return server + "/movie/" + user + "/" + password + "/" + id + "." + extension;
    }

    public static String getEpisodeUrl(String server, String user, String password, String id, String extension) {
        return server + "/series/" + user + "/" + password + "/" + id + "." + extension;
    }
}
