package com.nornefen.player.parent.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.parentmodel.AppInfoModel;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * Helpers shared by the screens: the device, dates, the account file and the external players.
 */
public class Utils {
    private static final String ACCOUNT_FILE = "account.dat";

    public static class MXPackageInfo {
        public final String packageName;
        public final String activityName;

        MXPackageInfo(String packageName, String activityName) {
            this.packageName = packageName;
            this.activityName = activityName;
        }
    }

    public static class YoutubePackageInfo {
        public final String packageName;

        YoutubePackageInfo(String packageName) {
            this.packageName = packageName;
        }
    }

    /** Hides the system bars. */
    public static void FullScreenCall(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static boolean checkIsTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean IsAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The device's id: its Android id, in the MAC address form the servers know devices by. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String hex = String.format(Locale.ROOT, "%012x", (androidId == null ? 0 : androidId.hashCode()) & 0xffffffffffffL);
        return hex.replaceAll("(..)(?!$)", "$1:");
    }

    /** Keeps the account as Base64 of its JSON in the app's files. */
    public static void saveToFile(AppInfoModel appInfoModel) {
        String json = new Gson().toJson(appInfoModel);
        try {
            Files.write(accountFile().toPath(), Base64.encode(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The saved account file's text, or "" when there is none. */
    public static String ReadFile() {
        try {
            return new String(Files.readAllBytes(accountFile().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static File accountFile() {
        return new File(PurpleApp.getInstance().getFilesDir(), ACCOUNT_FILE);
    }

    /** Where the address redirects to, or the address itself. */
    public static String getRedirectUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return location == null ? url : location;
        } catch (Exception e) {
            return url;
        }
    }

    /** The portal's base address: its own folder, without a trailing "c/" of the client page. */
    public static String getRealPortal(String url) {
        String portal = url.endsWith("/") ? url : url + "/";
        return portal.endsWith("/c/") ? portal.substring(0, portal.length() - 2) : portal;
    }

    /** A stable id for a playlist address: the MD5 of it. */
    public static String getUserId(String text) {
        try {
            StringBuilder id = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                id.append(String.format(Locale.ROOT, "%02x", b));
            }
            return id.toString();
        } catch (Exception e) {
            return text;
        }
    }

    /** A date given in seconds, as day/month/year. */
    public static String getDate(long seconds) {
        return getDateFromMillisecond("dd/MM/yyyy", seconds * 1000);
    }

    /** The date text in the other format, or "" when it does not read. */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String date) {
        try {
            Date parsed = new SimpleDateFormat(inputFormat, Locale.US).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.US).format(parsed);
        } catch (Exception e) {
            return "";
        }
    }

    /** The date that the text gives, or the epoch when it does not read. */
    public static Date getDateFromString(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    public static String getDateFromMillisecond(String format, long milliseconds) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(milliseconds));
    }

    /** The position of the programme on now, else of the first one still to come, else 0. */
    public static int findNowEvent(List<CatchUpEpg> events) {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getStop_timestamp() > now) {
                return i;
            }
        }
        return 0;
    }

    /** Base64 text decoded, or the text itself when it is not Base64. */
    public static String decode64String(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    /** A time in milliseconds moved from one zone's wall clock to another's. */
    public static long getDateCurrentTimeZone(long milliseconds, String fromZone, String toZone) {
        TimeZone from = fromZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(fromZone);
        TimeZone to = toZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(toZone);
        return milliseconds - from.getOffset(milliseconds) + to.getOffset(milliseconds);
    }

    public static String convertMovieMinuteToHour(int minutes) {
        return minutes / 60 + "h " + minutes % 60 + "m";
    }

    public static String convertMovieSecToHour(int seconds) {
        return convertMovieMinuteToHour(seconds / 60);
    }

    private static PackageInfo installed(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getVlcPackageInfo(Context context) {
        return installed(context, "org.videolan.vlc");
    }

    /** MX Player, the paid edition first; null when neither is installed. */
    public static MXPackageInfo getMXPackageInfo(Context context) {
        if (installed(context, "com.mxtech.videoplayer.pro") != null) {
            return new MXPackageInfo("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen");
        }
        if (installed(context, "com.mxtech.videoplayer.ad") != null) {
            return new MXPackageInfo("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen");
        }
        return null;
    }

    /** Shows one line a item in a plain list: the name that name gives it. */
    public static <T> void showNames(ListView list, List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name.apply(item));
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, names));
    }

    public static YoutubePackageInfo getYoutubePackageInfo(Context context) {
        return installed(context, "com.google.android.youtube") == null ? null
                : new YoutubePackageInfo("com.google.android.youtube");
    }
}
