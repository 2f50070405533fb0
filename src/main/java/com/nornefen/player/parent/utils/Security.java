package com.nornefen.player.parent.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The bodies of the app's requests and the decoding of the subscription server's answer, which
 * carries the account as Base64 of its JSON text.
 */
public class Security {

    /** The device's request: its id, the app's version and the device key, as JSON text. */
    public static String getStringData(String deviceId, String version, String key) {
        try {
            return new JSONObject().put("mac_address", deviceId).put("app_version", version)
                    .put("device_key", key).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** The request body that carries the JSON text: {"data": Base64 of the text}. */
    public static String getJsonData(String text) {
        try {
            return new JSONObject().put("data", Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getDecodedString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The subtitle service's login body. */
    public static String getUserObject(String username, String password) {
        try {
            return new JSONObject().put("username", username).put("password", password).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
