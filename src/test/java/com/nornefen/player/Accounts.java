/*
 * Writes a ready account into the app's preferences for tests: app info parsed from JSON with two
 * named playlists, plus the device id and key. The returned PreferenceHelper works on the same
 * Robolectric application as the screens under test, so they read what this stores.
 */
package com.nornefen.player;

import com.google.gson.Gson;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.AppInfoModel;

import org.robolectric.RuntimeEnvironment;

/** A subscription's account as the app stores it once the subscription server granted one. */
public final class Accounts {
    /**
     * Public so tests can compare the stored id and key against the same values.
     */
    public static final String DEVICE_ID = "0a:1b:2c:3d:4e:5f";
    public static final String DEVICE_KEY = "482913";

    private Accounts() {
    }

    /**
     * Uses two fixed local playlist addresses; tests that need other addresses call the
     * two-argument form.
     */
    public static PreferenceHelper store() {
        return store("http://127.0.0.1:8090/playlist/demo/demo.m3u", "http://127.0.0.1:8091/playlist/demo/demo.m3u");
    }

    /** The account with two playlists, "Home list" and "Second list", at these addresses. */
    public static PreferenceHelper store(String home, String second) {
        // The addresses are spliced into the JSON text unescaped, so a quote or backslash in them
        // would break the parse.
        AppInfoModel appInfo = new Gson().fromJson("{\"mac_address\":\"" + DEVICE_ID + "\",\"device_key\":\"" + DEVICE_KEY + "\","
                + "\"expire_date\":\"2030-01-01\",\"qr_url\":\"\",\"qr_url_short\":\"\",\"languages\":[{\"code\":\"en\",\"name\":\"English\"},{\"code\":\"fr\",\"name\":\"Francais\"}],"
                + "\"urls\":[{\"id\":\"1\",\"name\":\"Home list\",\"url\":\"" + home + "\"},"
                + "{\"id\":\"2\",\"name\":\"Second list\",\"url\":\"" + second + "\"}]}", AppInfoModel.class);
        // Built on the Robolectric application, so activities built later read the same
        // preferences.
        PreferenceHelper preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferenceHelper.setSharedPreferenceAppInfo(appInfo);
        preferenceHelper.setSharedPreferenceDeviceID(DEVICE_ID);
        preferenceHelper.setSharedPreferenceDeviceKey(DEVICE_KEY);
        return preferenceHelper;
    }
}
