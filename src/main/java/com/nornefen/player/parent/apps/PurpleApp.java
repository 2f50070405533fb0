package com.nornefen.player.parent.apps;

import android.app.Application;
import android.content.pm.PackageManager;

import com.nornefen.player.parent.parentmodel.CategoryModel;

import iptv.m3u.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The application: what the screens share while the app runs.
 */
public class PurpleApp extends Application {
    public static PurpleApp instance;
    public static String version_name;
    /** The zone that times are shown in (the device's), and the server's zone they come from. */
    public static String time_zone;
    public static String fromTimeZone;
    /** Server clock less device clock, in milliseconds. */
    public static long SERVER_OFFSET;
    /** The categories that the screens show, without the hidden ones. */
    public static List<CategoryModel> live_categories_filter = new ArrayList<>();
    public static List<CategoryModel> vod_categories_filter = new ArrayList<>();
    public static List<CategoryModel> series_categories_filter = new ArrayList<>();

    /** The M3U playlist's items, sorted by the loader for the xc.net tasks. */
    private List<M3UItem> m3UChannelsItems = new ArrayList<>();
    private List<M3UItem> m3UVideosItems = new ArrayList<>();
    private List<M3UItem> m3USeriesItems = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        time_zone = TimeZone.getDefault().getID();
    }

    public static PurpleApp getInstance() {
        return instance;
    }

    /** Loads the version when none is held yet. */
    public void versionCheck() {
        if (version_name == null) {
            loadVersion();
        }
    }

    /** Reads the installed app's version name. */
    public void loadVersion() {
        try {
            version_name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version_name = "0";
        }
    }

    public List<M3UItem> getM3UChannelsItems() {
        return m3UChannelsItems;
    }

    public void setM3UChannelsItems(List<M3UItem> m3UChannelsItems) {
        this.m3UChannelsItems = m3UChannelsItems;
    }

    public List<M3UItem> getM3UVideosItems() {
        return m3UVideosItems;
    }

    public void setM3UVideosItems(List<M3UItem> m3UVideosItems) {
        this.m3UVideosItems = m3UVideosItems;
    }

    public List<M3UItem> getM3USeriesItems() {
        return m3USeriesItems;
    }

    public void setM3USeriesItems(List<M3UItem> m3USeriesItems) {
        this.m3USeriesItems = m3USeriesItems;
    }
}
