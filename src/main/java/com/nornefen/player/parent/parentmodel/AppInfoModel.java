/*
 * Holds the app-info payload read from JSON through Gson's @SerializedName keys: notes, price,
 * version, APK and QR links, device and MAC identity, trial and expiry data, the language list and
 * a list of URL entries. Many getters swap a missing value for a default, such as an empty list,
 * an empty string or a fixed string from StringDecoder, so callers get a value instead of null.
 * Both this class and the nested UrlModel implement Serializable, so the whole object, URL list
 * included, can go through Java serialization.
 */
package com.nornefen.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class AppInfoModel implements Serializable {
    @SerializedName("note_title")
    private String note_title;

    @SerializedName("note_content")
    private String note_content;

    @SerializedName("price")
    private String price;

    /**
     * The JSON key differs from the field name, so the annotation is what binds
     * "android_version_code" to this field when renaming.
     */
    @SerializedName("android_version_code")
    private String app_version;

    @SerializedName("apk_url")
    private String apk_link;

    @SerializedName("qr_url")
    private String qr_url;


    @SerializedName("qr_url_short")
    private String qr_url_short;

    @SerializedName("device_key")
    private String device_key;

    @SerializedName("mac_address")
    private String mac_address;

    /**
     * Being a primitive with no initializer, this stays 0 when the key is absent from the JSON.
     */
    @SerializedName("is_trial")
    private int is_trial;

    @SerializedName("languages")
    private List<LanguageModel> languageModels;

    public List<LanguageModel> getLanguageModels() {
        // A missing list gives a new empty ArrayList on each call, so items added to that result
        // are not kept in the model.
        if (languageModels == null){
            return new ArrayList<>();

        }
        return languageModels;
    }

    @SerializedName("expire_date")
    private String expiredDate;

    /**
     * The registration flag from "mac_registered" is kept under the name success and is false when
     * the key is absent.
     */
    @SerializedName("mac_registered")
    private boolean success;

    @SerializedName("urls")
    private List<UrlModel> result;

    public String getApk_link() {
        return apk_link;
    }

    public String getApp_version() {
        if (app_version == null){
            // Only null triggers the fallback here, so an empty version string is returned as it
            // is.
            return StringDecoder.decode("ScKit-a7c831f367228bb0b4875e31e3138469","ScKit-474888629c175fef");
        }
        return app_version;
    }

    public String getDevice_key() {
        return device_key;
    }

    public String getExpiredDate() {
        if(expiredDate==null){
            return "";
        }
        return expiredDate;
    }

    public int getIs_trial() {
        return is_trial;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getNote_content() {
        return note_content;
    }

    public String getNote_title() {
        return note_title;
    }

    public String getPrice() {
        // Unlike the version getter, both null and an empty string fall back to the fixed default.
        if (price == null||price.isEmpty()){
            return StringDecoder.decode("ScKit-62ac1dce12badb03f41e407551643433","ScKit-474888629c175fef");
        }
        return price;
    }

    public String getQr_url() {
        return qr_url;
    }

    public String getQr_url_short() {
        return qr_url_short;
    }

    public List<UrlModel> getResult() {
        // Same rule as the language list: a missing "urls" array yields a fresh empty list that is
        // not stored.
        if (result==null){
            return new ArrayList<>();
        }
        return result;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setIs_trial(int is_trial) {
        this.is_trial = is_trial;
    }

    public void setLanguageModels(List<LanguageModel> languageModels) {
        this.languageModels = languageModels;
    }

    public void setResult(List<UrlModel> result) {
        this.result = result;
    }

    /**
     * One entry of the "urls" array; it must be Serializable because its instances sit in the
     * parent's serializable list.
     */
    public static class UrlModel implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("is_protected")
        private String is_protected;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getIs_protected() {
            // No setter exists for this field, so only JSON can set it; null maps to a fixed
            // default.
            if (is_protected==null){
                return StringDecoder.decode("ScKit-a873de704bb5d00b397811233af76205","ScKit-83c27c06dab09d3a");
            }
            return is_protected;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            // Null and empty are both treated as missing here, while getUrl below only defaults on
            // null.
            if (type == null || type.isEmpty()){
                return StringDecoder.decode("ScKit-efcfdaeae6201768fe2a28a80c0286c0","ScKit-83c27c06dab09d3a");
            }
            return type;
        }

        public String getUrl() {
            if (url==null){
                return "";
            }
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
