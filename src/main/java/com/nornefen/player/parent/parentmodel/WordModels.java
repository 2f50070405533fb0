/*
 * Maps a JSON object of text entries onto private String fields through Gson's @SerializedName,
 * one field per key. The class declares no constructor or setters, so field values arrive only
 * through reflective deserialization such as Gson's or Java's. Each getter returns its field when
 * it holds at least one character. Otherwise it returns the result of StringDecoder.decode on two
 * constant arguments, so an absent, null or empty entry still gives the caller a value. The
 * fallback is decoded afresh on each such call and is never cached or written back to the field.
 */
package com.nornefen.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Reads never modify any field, so the set of private Strings below is the whole state.
 * Serializable lets a populated instance travel through Java serialization.
 */
public class WordModels implements Serializable {
    /**
     * Here the serialized name equals the field name, as for most fields. Where the two differ,
     * the payload key is the annotation value and the getter reads the Java field.
     */
    @SerializedName("playlists")
    private String playlists;
    /**
     * The key app_general_player fills app_pro_general_player, which getIbo_pro_general_player
     * reads. Renaming the field leaves parsing intact, but changing the annotation string stops
     * the key from matching.
     */
    @SerializedName("app_general_player")
    private String app_pro_general_player;
    /**
     * The key app_description fills app_pro_description, read by getIbo_pro_description rather
     * than by a getter named after the key.
     */
    @SerializedName("app_description")
    private String app_pro_description;
    @SerializedName("last_added_movies")
    private String last_added_movies;
    @SerializedName("recently_viewed")
    private String recently_viewed;
    @SerializedName("account")
    private String account;
    @SerializedName("account_expired")
    private String account_expired;
    @SerializedName("live_tv")
    private String live_tv;
    @SerializedName("favorite_channels")
    private String favorite_channels;
    @SerializedName("trailer")
    private String trailer;
    @SerializedName("movies")
    private String movies;
    @SerializedName("series")
    private String series;
    @SerializedName("scan_code")
    private String scan_code;
    @SerializedName("username")
    private String username;
    /**
     * Like the other fields, it is only returned by its getter; nothing in the class compares or
     * checks it.
     */
    @SerializedName("password")
    private String password;
    /**
     * A Java identifier cannot begin with a digit, so the field starts with an underscore. The
     * annotation keeps that underscore in the key, so a payload key without it would not match.
     */
    @SerializedName("_12_hour_format")
    private String _12_hour_format;
    @SerializedName("_24_hour_format")
    private String _24_hour_format;
    @SerializedName("version")
    private String version;
    @SerializedName("app_status")
    private String app_status;
    @SerializedName("mac_address")
    private String mac_address;
    @SerializedName("device_key")
    private String device_key;
    @SerializedName("change_playlist")
    private String change_playlist;
    @SerializedName("rate_us")
    private String rate_us;
    @SerializedName("catch_up")
    private String catch_up;
    @SerializedName("epg")
    private String epg;
    @SerializedName("favorite")
    private String favorite;
    @SerializedName("settings")
    private String settings;
    @SerializedName("category")
    private String category;
    @SerializedName("length")
    private String length;
    @SerializedName("season")
    private String season;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("age")
    private String age;
    @SerializedName("mx_player")
    private String mx_player;
    @SerializedName("vlc_player")
    private String vlc_player;
    @SerializedName("cancel")
    private String cancel;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("stop_playback")
    private String stop_playback;
    @SerializedName("app_is_up_to_date")
    private String app_is_up_to_date;
    /**
     * The key is spelled no_epg_avaliable in the annotation and in the getter name, and the
     * payload must use that exact spelling.
     */
    @SerializedName("no_epg_avaliable")
    private String no_epg_avaliable;
    @SerializedName("next_channel")
    private String next_channel;
    @SerializedName("previous_channel")
    private String previous_channel;
    @SerializedName("add_to_favorite")
    private String add_to_favorite;
    /**
     * The key yes is stored in str_yes, whose reader is getStr_yes.
     */
    @SerializedName("yes")
    private String str_yes;
    @SerializedName("no")
    private String no;
    /**
     * continue is a Java keyword, so the field takes a str_ prefix; here the payload key carries
     * the same prefix, unlike yes and protected.
     */
    @SerializedName("str_continue")
    private String str_continue;
    @SerializedName("ok")
    private String ok;
    @SerializedName("no_audio")
    private String no_audio;
    /**
     * protected is a Java keyword, so the annotation binds the key protected to the field
     * str_protected.
     */
    @SerializedName("protected")
    private String str_protected;
    @SerializedName("change_language")
    private String change_language;
    @SerializedName("search")
    private String search;
    @SerializedName("select_all")
    private String select_all;
    /**
     * The key resume_plyaback_from_ast_position must appear in the payload spelled exactly like
     * this.
     */
    @SerializedName("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;
    @SerializedName("playback_description")
    private String playback_description;
    @SerializedName("resume_to_watch")
    private String resume_to_watch;
    /**
     * default is a Java keyword, and here both the key and the field use the string_ prefix.
     */
    @SerializedName("string_default")
    private String string_default;
    @SerializedName("user_incorrect")
    private String user_incorrect;
    @SerializedName("play")
    private String play;
    @SerializedName("pin_incorrect")
    private String pin_incorrect;
    /**
     * The key itself carries the str_ prefix, so a payload sending trial_description would leave
     * this field null.
     */
    @SerializedName("str_trial_description")
    private String str_trial_description;
    @SerializedName("remove_favorites")
    private String remove_favorites;
    @SerializedName("tv_is_trial")
    private String tv_is_trial;
    @SerializedName("change_theme")
    private String change_theme;
    @SerializedName("no_connection")
    private String no_connection;
    @SerializedName("tv_mac_expired")
    private String tv_mac_expired;
    @SerializedName("add_correct_alert")
    private String add_correct_alert;
    @SerializedName("net_pass")
    private String net_pass;
    @SerializedName("channel_added_to_fav")
    private String channel_added_to_fav;
    @SerializedName("channel_removed_from_fav")
    private String channel_removed_from_fav;
    @SerializedName("new_software_update_available")
    private String new_software_update_available;
    @SerializedName("all")
    private String all;
    @SerializedName("back")
    private String back;
    @SerializedName("channels")
    private String channels;
    @SerializedName("days")
    private String days;
    @SerializedName("delete_cache")
    private String delete_cache;
    @SerializedName("exit")
    private String exit;
    @SerializedName("enjoy_tv")
    private String enjoy_tv;
    @SerializedName("retry")
    private String retry;
    @SerializedName("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;
    @SerializedName("audio_track")
    private String audio_track;
    @SerializedName("enable_subtitles")
    private String enable_subtitles;
    @SerializedName("no_movies")
    private String no_movies;
    @SerializedName("playlist_is_not_working")
    private String playlist_is_not_working;
    @SerializedName("no_subtitle")
    private String no_subtitle;
    @SerializedName("to_add_manage")
    private String to_add_manage;
    @SerializedName("to_continue")
    private String to_continue;
    @SerializedName("resume")
    private String resume;
    @SerializedName("via_website")
    private String via_website;
    @SerializedName("open_website")
    private String open_website;
    @SerializedName("auto_update_everyday")
    private String auto_update_everyday;
    @SerializedName("auto_update_2day")
    private String auto_update_2day;
    @SerializedName("auto_update_everytime")
    private String auto_update_everytime;

    @SerializedName("put_pin_code")
    private String put_pin_code;
    @SerializedName("skip")
    private String skip;
    @SerializedName("search_series")
    private String search_series;
    @SerializedName("search_channels")
    private String search_channels;
    @SerializedName("search_movies")
    private String search_movies;
    @SerializedName("search_category")
    private String search_category;
    @SerializedName("subtitle_settings")
    private String subtitle_settings;
    /**
     * Field and key are spelled subtitel, as are the size and background entries below, while
     * subtitle_settings is spelled subtitle.
     */
    @SerializedName("subtitel_color")
    private String subtitel_color;
    @SerializedName("subtitel_size")
    private String subtitel_size;
    @SerializedName("subtitel_background")
    private String subtitel_background;
    @SerializedName("rating")
    private String rating;
    @SerializedName("expire_date")
    private String expire_date;
    @SerializedName("playlist_expire_date")
    private String playlist_expire_date;
    @SerializedName("hide_live_category")
    private String hide_live_category;
    @SerializedName("hide_vod_category")
    private String hide_vod_category;
    @SerializedName("hide_series_category")
    private String hide_series_category;
    @SerializedName("playlist_protected")
    private String playlist_protected;
    @SerializedName("reload_portal")
    private String reload_portal;
    @SerializedName("no_recently_movies")
    private String no_recently_movies;
    @SerializedName("playlist_reloaded_successfully")
    private String playlist_reloaded_successfully;
    @SerializedName("select_theme")
    private String select_theme;
    @SerializedName("no_information")
    private String no_information;
    @SerializedName("install_external_player")
    private String install_external_player;
    @SerializedName("external_player")
    private String external_player;
    @SerializedName("no_series")
    private String no_series;
    @SerializedName("no_channels")
    private String no_channels;
    @SerializedName("duration")
    private String duration;
    @SerializedName("fit_screen")
    private String fit_screen;
    @SerializedName("watch_season")
    private String watch_season;
    @SerializedName("fill_screen")
    private String fill_screen;
    @SerializedName("order_by_added")
    private String order_by_added;
    @SerializedName("order_by_number")
    private String order_by_number;
    @SerializedName("order_by_rating")
    private String order_by_rating;
    @SerializedName("parent_control")
    private String parent_control;
    @SerializedName("time_format")
    private String time_format;
    @SerializedName("no_trailer")
    private String no_trailer;
    @SerializedName("clear_movie_header")
    private String clear_movie_header;
    @SerializedName("clear_series_header")
    private String clear_series_header;
    @SerializedName("clear_history_movies")
    private String clear_history_movies;
    @SerializedName("clear_history_series")
    private String clear_history_series;
    @SerializedName("cant_add_this_movie")
    private String cant_add_this_movie;
    @SerializedName("exit_description")
    private String exit_description;
    @SerializedName("automatic")
    private String automatic;
    @SerializedName("sort_a_z")
    private String sort_a_z;
    @SerializedName("sort_z_a")
    private String sort_z_a;
    @SerializedName("click_left_description")
    private String click_left_description;
    @SerializedName("confirm_password")
    private String confirm_password;
    @SerializedName("date_added")
    private String date_added;
    @SerializedName("live_sort")
    private String live_sort;
    @SerializedName("mac_activated")
    private String mac_activated;
    @SerializedName("no_episode")
    private String no_episode;
    @SerializedName("no_playlist_description")
    private String no_playlist_description;
    @SerializedName("no_recently_series")
    private String no_recently_series;
    @SerializedName("play_back_error")
    private String play_back_error;
    @SerializedName("play_back_error_description")
    private String play_back_error_description;
    @SerializedName("playlist_is_loading")
    private String playlist_is_loading;
    @SerializedName("search_by_title")
    private String search_by_title;
    @SerializedName("sub_remaining")
    private String sub_remaining;
    @SerializedName("trial_ended")
    private String trial_ended;
    @SerializedName("update_failed")
    private String update_failed;
    @SerializedName("update_now")
    private String update_now;
    /**
     * No setter exists for any field, so values come only from deserialization.
     */
    @SerializedName("want_external_player")
    private String want_external_player;

    /**
     * Every getter below follows this pattern. A non-empty account_expired is returned unchanged;
     * otherwise the decoded constant is returned. With the payload {"account_expired":""} the
     * field is empty, so the fallback comes back.
     */
    public String getAccount_expired() {
        // The null test must stay left of ||, because short-circuiting skips isEmpty on a field
        // that was never set; otherwise isEmpty would throw NullPointerException. A single space
        // is not empty, so it is returned as is.
        if (account_expired == null || account_expired.isEmpty())
            return StringDecoder.decode("ScKit-70b6a76e6bd1028beda173177aa29ad8592e56ac09a8c54db44d5a9bab4ece55", "ScKit-6f83ac16bed446ed");
        else return account_expired;
    }

    /**
     * Its second decode argument is also passed by getAccount_expired, getAdd_correct_alert,
     * getAudio_track and getAll. Each call takes its own literals, so editing one pair does not
     * affect another.
     */
    public String getApp_is_up_to_date() {
        if (app_is_up_to_date == null || app_is_up_to_date.isEmpty())
            return StringDecoder.decode("ScKit-cff8742b50158c5b8343a183d0c9857db32b4628e6599fbe6455a109ae6314d9", "ScKit-6f83ac16bed446ed");
        else return app_is_up_to_date;
    }

    /**
     * A payload that omits tv_is_trial leaves the field null, because Gson does not assign absent
     * members, and the decoded default is returned.
     */
    public String getTv_is_trial() {
        if (tv_is_trial == null || tv_is_trial.isEmpty())
            return StringDecoder.decode("ScKit-bef134cfff564cae7b40e41921c7ab12c01809b36fda338a08b38facf526e4f3", "ScKit-1f4ffab2b9540a28");
        else return tv_is_trial;
    }

    /**
     * When add_correct_alert is missing or empty, each call runs StringDecoder.decode again, so
     * reading it in a loop repeats that work.
     */
    public String getAdd_correct_alert() {
        if (add_correct_alert == null || add_correct_alert.isEmpty())
            return StringDecoder.decode("ScKit-fa453fb7fa16a0df5b3c023f0a480bdf0142461733e693e81129885ff7ec4e2188c831ab78ae03c218527aa18967290f", "ScKit-6f83ac16bed446ed");
        else return add_correct_alert;
    }

    /**
     * This one-line form behaves exactly like the multi-line getters.
     */
    public String getNet_pass() {
        if (net_pass == null || net_pass.isEmpty()) return StringDecoder.decode("ScKit-afa06333ec0152f5e44c406d73961673", "ScKit-997831beb84a85c8");
        else return net_pass;
    }

    /**
     * This getter and getChannel_removed_from_fav pass the same second decode argument, but each
     * reads only its own field.
     */
    public String getChannel_added_to_fav() {
        if (channel_added_to_fav == null || channel_added_to_fav.isEmpty())
            return StringDecoder.decode("ScKit-82ff4641d081e9c7b8d79d1939eb1e7e66620ccb1ac89f38a6bbf48260a48f78cb5b2ae70b02ead2f6dbe287f65325d0", "ScKit-db6da1389c876da0");
        else return channel_added_to_fav;
    }

    /**
     * A non-empty channel_removed_from_fav from the payload always wins over the built-in default.
     */
    public String getChannel_removed_from_fav() {
        if (channel_removed_from_fav == null || channel_removed_from_fav.isEmpty())
            return StringDecoder.decode("ScKit-82ff4641d081e9c7b8d79d1939eb1e7e4a7db313248d1a817733f113584899f506cadc0e79f1d7f8cb38ab036683456c", "ScKit-db6da1389c876da0");
        else return channel_removed_from_fav;
    }

    /**
     * A whitespace-only payload value counts as present and is returned instead of the default.
     */
    public String getNew_software_update_available() {
        if (new_software_update_available == null || new_software_update_available.isEmpty())
            return StringDecoder.decode("ScKit-c12db1bf76f3a5c2f76af5cffabe857340ebea495ee2a0036ad4db83afbbe939", "ScKit-997831beb84a85c8");
        else return new_software_update_available;
    }

    /**
     * The fallback shares its second decode argument with getOk, getNo_movies, getNo_trailer and
     * getOrder_by_added.
     */
    public String getNo_information() {
        if (no_information == null || no_information.isEmpty())
            return StringDecoder.decode("ScKit-d08cf5b72d6a893f43e9fa21c258c3c3", "ScKit-7e89c918749e253c");
        else return no_information;
    }

    /**
     * The field is read for null, then for emptiness, then returned without trimming.
     */
    public String getInstall_external_player() {
        if (install_external_player == null || install_external_player.isEmpty())
            return StringDecoder.decode("ScKit-030aa144e712809e215b07944d63009f4dc14fdf4e81b3de4123c15350201bee", "ScKit-1ec689ed6b0b64d9");
        else return install_external_player;
    }

    /**
     * A JSON null for tv_mac_expired leaves the field null, so the decoded default is returned.
     */
    public String getTv_mac_expired() {
        if (tv_mac_expired == null || tv_mac_expired.isEmpty())
            return StringDecoder.decode("ScKit-99757d8dcbe43ea06f7d33520489e28ccf1c8d4c892a82fee030a80283539d2b", "ScKit-1f4ffab2b9540a28");
        else return tv_mac_expired;
    }

    /**
     * The method name repeats the key's spelling, so a search for a corrected spelling finds
     * neither the key nor this getter.
     */
    public String getResume_plyaback_from_ast_position() {
        if (resume_plyaback_from_ast_position == null || resume_plyaback_from_ast_position.isEmpty())
            return StringDecoder.decode("ScKit-892a0846801a1f17f1f7882445d6d089d002e19f77352541e8e73d6bee3e2381c7b10c89356f7b1167500e1b1edfd092", "ScKit-55dbcac61dceabf1");
        else return resume_plyaback_from_ast_position;
    }

    /**
     * This fallback's arguments are among the longest here, but the choice between field and
     * decode depends only on the field.
     */
    public String getEnjoy_tv() {
        if (enjoy_tv == null || enjoy_tv.isEmpty())
            return StringDecoder.decode("ScKit-d1da2bd045fa55140b1ece0134cae88faf9adfaa63185c75c8cc1d4f0fb359273103829fbc1c2a64ea08e0e64896bb32f5e7075f0438ca98f05c652af04b12c9cbb3363fc2510f0bb6f91aeb5734651c", "ScKit-8934087f6b74746e");
        else return enjoy_tv;
    }

    /**
     * It returns text from the payload, not a parsed date; no date handling happens in this class.
     */
    public String getPlaylist_expire_date() {
        if (playlist_expire_date == null || playlist_expire_date.isEmpty())
            return StringDecoder.decode("ScKit-ef9a0973848221dbda08582a01eee4bda70c6026847e84040a65d4227335da0a", "ScKit-64d9a48c3271fcd9");
        else return playlist_expire_date;
    }

    /**
     * This getter, getHide_vod_category and getHide_series_category pass the same second decode
     * argument and differ in field and first argument.
     */
    public String getHide_live_category() {
        if (hide_live_category == null || hide_live_category.isEmpty())
            return StringDecoder.decode("ScKit-4f2465038cf27aca6ff6845686d94a409038dd01ebad73486330a00967216028", "ScKit-1ec689ed6b0b64d9");
        else return hide_live_category;
    }


    /**
     * A non-empty playlist_reloaded_successfully is returned exactly as deserialization stored it.
     */
    public String getPlaylist_reloaded_successfully() {
        if (playlist_reloaded_successfully == null || playlist_reloaded_successfully.isEmpty())
            return StringDecoder.decode("ScKit-0e1c5c2b94312487360dd40782fbe176938a7db38248307e952f9eb2cc920bd9aed8a1be1ea3eebdd938faaf7a81278e", "ScKit-64d9a48c3271fcd9");
        else return playlist_reloaded_successfully;
    }

    /**
     * It pairs with getNo_recently_series; both fall back through decode with the same second
     * argument.
     */
    public String getNo_recently_movies() {
        if (no_recently_movies == null || no_recently_movies.isEmpty())
            return StringDecoder.decode("ScKit-3863893dfad2a8a9433638e99ab8d040231ea5f9a1996de2364944cba258e339a393a0cb4d44aeeb2787af6f7057a556", "ScKit-7e89c918749e253c");
        else return no_recently_movies;
    }

    /**
     * This getter and getClear_history_series share a second decode argument but read separate
     * fields.
     */
    public String getClear_history_movies() {
        if (clear_history_movies == null || clear_history_movies.isEmpty())
            return StringDecoder.decode("ScKit-14f72323c0fca96320e1955d06f0f807b7de33469e04d05ffb1a97d4bf668081", "ScKit-db6da1389c876da0");
        else return clear_history_movies;
    }

    /**
     * An empty string for str_trial_description in the payload is treated the same as a missing
     * key.
     */
    public String getStr_trial_description() {
        if (str_trial_description == null || str_trial_description.isEmpty())
            return StringDecoder.decode("ScKit-5d121597c011d0eaad6da729b25b6d04c284506827265a591da8d2ab5ca81642e6acbd59c839b845144be3aa199459351187c0b3fac6f011a7dfffad5532a6f5", "ScKit-1fba8d912c4f013f");
        else return str_trial_description;
    }

    /**
     * For example, the value " " has length 1, so isEmpty is false and the space itself is
     * returned.
     */
    public String getVia_website() {
        if (via_website == null || via_website.isEmpty())
            return StringDecoder.decode("ScKit-79e7533fdd77db6ab29de4ad141f71de", "ScKit-1f4ffab2b9540a28");
        else return via_website;
    }

    /**
     * Only message text is returned; no user name is checked here.
     */
    public String getUser_incorrect() {
        if (user_incorrect == null || user_incorrect.isEmpty())
            return StringDecoder.decode("ScKit-74ca9bd0aa91f5d81c97da80bcec6562e4fb4f66915c05b72e48bb329ec63beb", "ScKit-1f4ffab2b9540a28");
        else return user_incorrect;
    }

    /**
     * Neither branch changes state; the getter clears and sets nothing.
     */
    public String getDelete_cache() {
        if (delete_cache == null || delete_cache.isEmpty())
            return StringDecoder.decode("ScKit-243d26f244c9d9620ef2b443b48b6312", "ScKit-8934087f6b74746e");
        else return delete_cache;
    }

    /**
     * vlc_player and mx_player are separate fields whose defaults use different second decode
     * arguments.
     */
    public String getVlc_player() {
        if (vlc_player == null || vlc_player.isEmpty())
            return StringDecoder.decode("ScKit-b61280ff0aba31bee3373e77054e6df8", "ScKit-1f4ffab2b9540a28");
        else return vlc_player;
    }

    /**
     * The three auto_update getters read distinct keys; everyday and 2day share a second decode
     * argument, and everytime uses another.
     */
    public String getAuto_update_everyday() {
        if (auto_update_everyday == null || auto_update_everyday.isEmpty())
            return StringDecoder.decode("ScKit-2eaf7e52dab03c1dac02ffdd848381a93dddf7a8c7045ae8b52e19fea02f7e01514d8dacab8a525fcd4d660cf7d6c4c4", "ScKit-6f83ac16bed446ed");
        else return auto_update_everyday;
    }

    /**
     * It returns the payload value, or the decoded default when the field is null or arrived as
     * "".
     */
    public String getCant_add_this_movie() {
        if (cant_add_this_movie == null || cant_add_this_movie.isEmpty())
            return StringDecoder.decode("ScKit-5540dbfac287ad634298905309887de32e78395bb56ba82287a7b30a8356bdf1f49f7523a3f35a693151704ce11d3d30", "ScKit-4b029e7139d7722f");
        else return cant_add_this_movie;
    }

    /**
     * resume_to_watch, resume and resume_plyaback_from_ast_position each have their own key, field
     * and default.
     */
    public String getResume_to_watch() {
        if (resume_to_watch == null || resume_to_watch.isEmpty())
            return StringDecoder.decode("ScKit-5ef39fa2b350d54fd17eb4bb6b270a08", "ScKit-55dbcac61dceabf1");
        else return resume_to_watch;
    }

    /**
     * This getter, getOrder_by_number, getPassword and getParent_control all pass the same second
     * decode argument.
     */
    public String getOrder_by_rating() {
        if (order_by_rating == null || order_by_rating.isEmpty())
            return StringDecoder.decode("ScKit-e23f8d0f6b591438cffc61b2b53707fb", "ScKit-9032700252117bb7");
        else return order_by_rating;
    }

    /**
     * Only display text is returned; no ordering is applied by this class.
     */
    public String getOrder_by_number() {
        if (order_by_number == null || order_by_number.isEmpty())
            return StringDecoder.decode("ScKit-f2b831eeda6a23c5b69a32f848fbfca9", "ScKit-9032700252117bb7");
        else return order_by_number;
    }

    /**
     * favorite_channels is separate from favorite, which getFavorite reads.
     */
    public String getFavorite_channels() {
        if (favorite_channels == null || favorite_channels.isEmpty())
            return StringDecoder.decode("ScKit-154f2970e19bf3865a2ebd8d980d3316b4e6222dd3cf4b23e53827e997543408", "ScKit-8934087f6b74746e");
        else return favorite_channels;
    }

    /**
     * Deserialization matches the key auto_update_2day exactly, including the digit.
     */
    public String getAuto_update_2day() {
        if (auto_update_2day == null || auto_update_2day.isEmpty())
            return StringDecoder.decode("ScKit-2eaf7e52dab03c1dac02ffdd848381a9c4c9e3d92abc061e6f0e41529c1555d5bd4072d83fedf23e7fce7f18c99e5d04", "ScKit-6f83ac16bed446ed");
        else return auto_update_2day;
    }

    /**
     * The default is produced only when the payload lacks a usable value, so a payload that fills
     * every key avoids all decode calls.
     */
    public String getSearch_by_title() {
        if (search_by_title == null || search_by_title.isEmpty())
            return StringDecoder.decode("ScKit-9dc9c1b283275d659cdfdfc955ec44ec", "ScKit-0d35c3b66c7ed262");
        else return search_by_title;
    }

    /**
     * This getter, getSubtitel_size and getSubtitel_background share the subtitel spelling and
     * their second decode argument.
     */
    public String getSubtitel_color() {
        if (subtitel_color == null || subtitel_color.isEmpty())
            return StringDecoder.decode("ScKit-250202a140fa1c0068620cd5b2c94b19", "ScKit-2f8833ce81a08e11");
        else return subtitel_color;
    }

    /**
     * Only text is returned; playback is not touched.
     */
    public String getStop_playback() {
        if (stop_playback == null || stop_playback.isEmpty())
            return StringDecoder.decode("ScKit-2bef94f0017003dbd71d257bca506fc6", "ScKit-1fba8d912c4f013f");
        else return stop_playback;
    }

    /**
     * subtitel_size is a String, not a number, and whatever text the payload sends is returned.
     */
    public String getSubtitel_size() {
        if (subtitel_size == null || subtitel_size.isEmpty())
            return StringDecoder.decode("ScKit-970433008c6827f5dd2249997995f2ae", "ScKit-2f8833ce81a08e11");
        else return subtitel_size;
    }

    /**
     * The decoded default uses the same second argument as getNo, getMovies and getLive_tv.
     */
    public String getMx_player() {
        if (mx_player == null || mx_player.isEmpty())
            return StringDecoder.decode("ScKit-6741f6fafe33cb627b61643ccc854566", "ScKit-997831beb84a85c8");
        else return mx_player;
    }

    /**
     * enable_subtitles is distinct from subtitle and no_subtitle, each read by its own getter.
     */
    public String getEnable_subtitles() {
        if (enable_subtitles == null || enable_subtitles.isEmpty())
            return StringDecoder.decode("ScKit-f2c7b37e397955d48c05f472b9eacf6c", "ScKit-8934087f6b74746e");
        else return enable_subtitles;
    }

    /**
     * A payload value of "EPG" is returned as is, while "" yields the decoded default.
     */
    public String getEpg() {
        if (epg == null || epg.isEmpty())
            return StringDecoder.decode("ScKit-b13f789d6bb105b73a7de8af2155d7cf", "ScKit-8934087f6b74746e");
        else return epg;
    }

    /**
     * next_channel and previous_channel use different second decode arguments, so their defaults
     * are independent.
     */
    public String getNext_channel() {
        if (next_channel == null || next_channel.isEmpty())
            return StringDecoder.decode("ScKit-f3080042569dbe7d34f8cac49efe7415", "ScKit-997831beb84a85c8");
        else return next_channel;
    }

    /**
     * It returns audio_track text, or the decoded default when the key is missing.
     */
    public String getAudio_track() {
        if (audio_track == null || audio_track.isEmpty())
            return StringDecoder.decode("ScKit-d3b7c6bb2224f6d61d2a6e32af9597f2", "ScKit-6f83ac16bed446ed");
        else return audio_track;
    }



    /**
     * Key, field and getter suffix are all the same word here.
     */
    public String getResume() {
        if (resume == null || resume.isEmpty())
            return StringDecoder.decode("ScKit-6d468dd31bb26ddb84829f8eb1c0a685", "ScKit-55dbcac61dceabf1");
        else return resume;
    }



    /**
     * This reads the singular key add_to_favorite, while getRemove_favorites reads the plural key
     * remove_favorites.
     */
    public String getAdd_to_favorite() {
        if (add_to_favorite == null || add_to_favorite.isEmpty())
            return StringDecoder.decode("ScKit-8b0a765a9aa3795c007bdd68fc705842", "ScKit-6f83ac16bed446ed");
        else return add_to_favorite;
    }

    /**
     * The method name keeps the key spelling no_epg_avaliable, so callers must use this exact
     * name.
     */
    public String getNo_epg_avaliable() {
        if (no_epg_avaliable == null || no_epg_avaliable.isEmpty())
            return StringDecoder.decode("ScKit-00681c72bf8c4886ccb4ffff1a162eb7a5c5a355d1960d292643e15a4dfc4613", "ScKit-997831beb84a85c8");
        else return no_epg_avaliable;
    }

    /**
     * It returns device_key text from the payload or the default; no key value is generated here.
     */
    public String getDevice_key() {
        if (device_key == null || device_key.isEmpty())
            return StringDecoder.decode("ScKit-d9cdb6598169d098a077f6393a7042b5", "ScKit-8934087f6b74746e");
        else return device_key;
    }

    /**
     * Without side effects, repeated calls on a set field return the same String reference.
     */
    public String getSettings() {
        if (settings == null || settings.isEmpty())
            return StringDecoder.decode("ScKit-7531aadd6c475e92da673e9ac89cd598", "ScKit-1fba8d912c4f013f");
        else return settings;
    }

    /**
     * The second decode argument here is shared with getBack, getCast and getCategory.
     */
    public String getCancel() {
        if (cancel == null || cancel.isEmpty())
            return StringDecoder.decode("ScKit-062bdd04703366416275e8f459a014bb", "ScKit-4b029e7139d7722f");
        else return cancel;
    }

    /**
     * subtitle is read separately from subtitle_settings and no_subtitle.
     */
    public String getSubtitle() {
        if (subtitle == null || subtitle.isEmpty())
            return StringDecoder.decode("ScKit-043dc2383d037d1589aa3eb274b7f955", "ScKit-2f8833ce81a08e11");
        else return subtitle;
    }

    /**
     * This reads field no from key no; the getter for key yes is getStr_yes, named after the field
     * str_yes.
     */
    public String getNo() {
        if (no == null || no.isEmpty())
            return StringDecoder.decode("ScKit-8740baf7372f43937fc1ffd4abd3be16", "ScKit-997831beb84a85c8");
        else return no;
    }

    /**
     * The getter is named after the field str_yes, not the key yes, and the annotation does the
     * mapping.
     */
    public String getStr_yes() {
        if (str_yes == null || str_yes.isEmpty())
            return StringDecoder.decode("ScKit-88111a85cd53003f31dae883bcb6eff4", "ScKit-1fba8d912c4f013f");
        else return str_yes;
    }

    /**
     * A missing scan_code gives the decoded default on every call.
     */
    public String getScan_code() {
        if (scan_code == null || scan_code.isEmpty())
            return StringDecoder.decode("ScKit-64c56ee8299dc6a2f6749dcb8e86b18e5afe91063ca911e87e9ef01b5f2cd104", "ScKit-55dbcac61dceabf1");
        else return scan_code;
    }

    /**
     * A value such as "OK" has length 2 and is returned unchanged.
     */
    public String getOk() {
        if (ok == null || ok.isEmpty())
            return StringDecoder.decode("ScKit-954ad5ecea0b45cac7280b986977eada", "ScKit-7e89c918749e253c");
        else return ok;
    }

    /**
     * Whatever the payload sent is returned, including leading or trailing spaces.
     */
    public String getNo_audio() {
        if (no_audio == null || no_audio.isEmpty())
            return StringDecoder.decode("ScKit-49eb58299eb42344763532ff98c9a3aefa6a07b99f65639898438a81ad3040ab2f81fbc6a8691df937a9f7e7153eae09", "ScKit-997831beb84a85c8");
        else return no_audio;
    }

    /**
     * previous_channel shares its second decode argument with the playlist getters such as
     * getPlaylists.
     */
    public String getPrevious_channel() {
        if (previous_channel == null || previous_channel.isEmpty())
            return StringDecoder.decode("ScKit-ef75510cb0063ea32c8f0ec3fe5dcf74ee738baf74a7ef4ab07a1ce03eee02b7", "ScKit-64d9a48c3271fcd9");
        else return previous_channel;
    }

    /**
     * remove_favorites uses a plural key, while add_to_favorite is singular.
     */
    public String getRemove_favorites() {
        if (remove_favorites == null || remove_favorites.isEmpty())
            return StringDecoder.decode("ScKit-b5ea248b67d9d7d41c419cada50c97dceeb921b0fa08deb7e8462fb92ea08f55", "ScKit-55dbcac61dceabf1");
        else return remove_favorites;
    }

    /**
     * The getter name uses Ibo_pro, the field is app_pro_general_player and the key is
     * app_general_player, so all three names matter when tracing this value.
     */
    public String getIbo_pro_general_player() {
        if (app_pro_general_player == null || app_pro_general_player.isEmpty())
            return StringDecoder.decode("ScKit-433a74f02956770cc3bb957ec5db75c027e9640ad507654f2fe499b42655b6862d9fea1d2f8cb58a13b07a3f022a64281392252878313a83e1df3bcc66f47714acbceba0c50336f81090f9fd534fd399a4d086bbf2f6039e306252faddaee114", "ScKit-1ec689ed6b0b64d9");
        else return app_pro_general_player;
    }

    /**
     * trailer is separate from no_trailer, which getNo_trailer reads.
     */
    public String getTrailer() {
        if (trailer == null || trailer.isEmpty())
            return StringDecoder.decode("ScKit-40f051ec9e1407485371b465c4f60ade", "ScKit-2f8833ce81a08e11");
        else return trailer;
    }

    /**
     * The second decode argument here is shared with getResume and getRetry.
     */
    public String getRecently_viewed() {
        if (recently_viewed == null || recently_viewed.isEmpty())
            return StringDecoder.decode("ScKit-f557e849c9990fcf9e831a036b7fe5b9", "ScKit-55dbcac61dceabf1");
        else return recently_viewed;
    }

    /**
     * A non-empty movies value returns before decode would run.
     */
    public String getMovies() {
        if (movies == null || movies.isEmpty())
            return StringDecoder.decode("ScKit-4b18734fa9a8766a81fb136b64e3052e", "ScKit-997831beb84a85c8");
        else return movies;
    }

    /**
     * decode is not called when the payload supplied series text.
     */
    public String getSeries() {
        if (series == null || series.isEmpty())
            return StringDecoder.decode("ScKit-52e7bbba91cf10875f6ce9db50adacdb", "ScKit-0d35c3b66c7ed262");
        else return series;
    }

    /**
     * This general search key is separate from the search_channels, search_movies, search_category
     * and search_series keys read by the camel-case getters.
     */
    public String getSearch() {
        if (search == null || search.isEmpty())
            return StringDecoder.decode("ScKit-1c789e4d8b1dc21c3af4cfa7be1bd889", "ScKit-0d35c3b66c7ed262");
        else return search;
    }

    /**
     * A present mac_activated is returned unchanged.
     */
    public String getMac_activated() {
        if (mac_activated == null || mac_activated.isEmpty())
            return StringDecoder.decode("ScKit-640ab938947a1862b2305652747bbb835a0b0376d90c9e0f868dccc8cb6c637d", "ScKit-997831beb84a85c8");
        else return mac_activated;
    }

    /**
     * It returns payload text, not the running build's version; nothing here reads package data.
     */
    public String getVersion() {
        if (version == null || version.isEmpty())
            return StringDecoder.decode("ScKit-11f30c330cfa16326a6dce2e2577b241", "ScKit-1f4ffab2b9540a28");
        else return version;
    }

    /**
     * The returned string is not used here to select a language.
     */
    public String getChange_language() {
        if (change_language == null || change_language.isEmpty())
            return StringDecoder.decode("ScKit-afe771c8e9f8395f191d3d664229a11d", "ScKit-4b029e7139d7722f");
        else return change_language;
    }

    /**
     * expire_date is text only, and getPlaylist_expire_date reads a different key.
     */
    public String getExpire_date() {
        if (expire_date == null || expire_date.isEmpty())
            return StringDecoder.decode("ScKit-c78145ffeb6815f51b6ca0dd8445fc6c", "ScKit-8934087f6b74746e");
        else return expire_date;
    }

    /**
     * No network state is checked; only the field decides the branch.
     */
    public String getNo_connection() {
        if (no_connection == null || no_connection.isEmpty())
            return StringDecoder.decode("ScKit-9f3614342d1d9459d5b1f580f52bb8fc", "ScKit-997831beb84a85c8");
        else return no_connection;
    }

    /**
     * It returns text from the payload, and no hardware address is read here.
     */
    public String getMac_address() {
        if (mac_address == null || mac_address.isEmpty())
            return StringDecoder.decode("ScKit-4f8970371ffff11bc460271c2ea510fa", "ScKit-997831beb84a85c8");
        else return mac_address;
    }

    /**
     * It returns text; no link is opened.
     */
    public String getOpen_website() {
        if (open_website == null || open_website.isEmpty())
            return StringDecoder.decode("ScKit-ac91fdbde119c438dd932290b5e33a79", "ScKit-7e89c918749e253c");
        else return open_website;
    }

    /**
     * Its second decode argument differs from the one used by the other two auto_update getters.
     */
    public String getAuto_update_everytime() {
        if (auto_update_everytime == null || auto_update_everytime.isEmpty())
            return StringDecoder.decode("ScKit-e0f2c3e8956bbd77db2599b7f1d5e2564138360d5f860a55a6d56a1242e3d7f9c3a91d1f2400b590d264bd27e883d170", "ScKit-4b029e7139d7722f");
        else return auto_update_everytime;
    }

    /**
     * With a set field, the method is a plain read.
     */
    public String getRetry() {
        if (retry == null || retry.isEmpty())
            return StringDecoder.decode("ScKit-164aaa73b891734fcfa1f4672cfbf249", "ScKit-55dbcac61dceabf1");
        else return retry;
    }

    /**
     * exit returns text, while getExit_description reads a longer companion key.
     */
    public String getExit() {
        if (exit == null || exit.isEmpty())
            return StringDecoder.decode("ScKit-a31f8cda539d99ec0e94ed52076dbc5f", "ScKit-8934087f6b74746e");
        else return exit;
    }

    /**
     * The value comes only from the payload field or from decode; nothing here looks up an
     * account.
     */
    public String getUsername() {
        if (username == null || username.isEmpty())
            return StringDecoder.decode("ScKit-59bd3c6076557a3ecf365f5b20a81b7b", "ScKit-1f4ffab2b9540a28");
        else return username;
    }

    /**
     * Only the field or the decoded default is returned; nothing is compared or stored.
     */
    public String getPassword() {
        if (password == null || password.isEmpty())
            return StringDecoder.decode("ScKit-f7aa50d66f884282df04f2d3ed74a3e1", "ScKit-9032700252117bb7");
        else return password;
    }

    /**
     * This camel-case name reads the snake-case field search_channels, and the three getters that
     * follow use the same naming.
     */
    public String getSearchChannels() {
        if (search_channels == null || search_channels.isEmpty())
            return StringDecoder.decode("ScKit-cf826cc7d8ecea34edd36164eb1f3b72", "ScKit-0d35c3b66c7ed262");
        else return search_channels;
    }

    /**
     * The default uses the same second decode argument as the other search getters.
     */
    public String getSearchMovies() {
        if (search_movies == null || search_movies.isEmpty())
            return StringDecoder.decode("ScKit-452a0450f950fb9b51b23d11b2df24a5", "ScKit-0d35c3b66c7ed262");
        else return search_movies;
    }

    /**
     * An empty string from the payload yields the decoded default, not "".
     */
    public String getSearchCategory() {
        if (search_category == null || search_category.isEmpty())
            return StringDecoder.decode("ScKit-052fb264a17e0230e0a3f5cdf472fd25", "ScKit-0d35c3b66c7ed262");
        else return search_category;
    }

    /**
     * The payload key is still search_series, whatever the getter's camel-case name.
     */
    public String getSearchSeries() {
        if (search_series == null || search_series.isEmpty())
            return StringDecoder.decode("ScKit-5058517500ce749623ea5257c3b73e77", "ScKit-0d35c3b66c7ed262");
        else return search_series;
    }

    /**
     * account and account_expired each have their own field and default.
     */
    public String getAccount() {
        if (account == null || account.isEmpty())
            return StringDecoder.decode("ScKit-778b728cbae2835b22d8fba7963959ce", "ScKit-6f83ac16bed446ed");
        else return account;
    }

    /**
     * subtitle_settings is spelled subtitle while the color, size and background fields use
     * subtitel, and payload keys must match each spelling.
     */
    public String getSubtitle_settings() {
        if (subtitle_settings == null || subtitle_settings.isEmpty())
            return StringDecoder.decode("ScKit-bcc06a47f352045b1880a047caeda3ccb9bceaafa51cb611edc8a66d8fdda036", "ScKit-2f8833ce81a08e11");
        else return subtitle_settings;
    }

    /**
     * It returns subtitel_background text, or the default for a missing key.
     */
    public String getSubtitel_background() {
        if (subtitel_background == null || subtitel_background.isEmpty())
            return StringDecoder.decode("ScKit-790e4c0c04a9aa07d8ac7940d1226266118709e3ea7d9f2bf41d16d7b710e4bb", "ScKit-2f8833ce81a08e11");
        else return subtitel_background;
    }

    /**
     * This getter and getNo_series share a second decode argument, while getNo_channels uses
     * another.
     */
    public String getNo_movies() {
        if (no_movies == null || no_movies.isEmpty())
            return StringDecoder.decode("ScKit-6c0ebbd6a6b31f11c92235148c472045a393a0cb4d44aeeb2787af6f7057a556", "ScKit-7e89c918749e253c");
        else return no_movies;
    }

    /**
     * The condition order keeps a null no_series from reaching isEmpty.
     */
    public String getNo_series() {
        if (no_series == null || no_series.isEmpty())
            return StringDecoder.decode("ScKit-a9668a0b16b72ed3240deda09eb21cc0a393a0cb4d44aeeb2787af6f7057a556", "ScKit-7e89c918749e253c");
        else return no_series;
    }

    /**
     * no_channels text is returned as is when set.
     */
    public String getNo_channels() {
        if (no_channels == null || no_channels.isEmpty())
            return StringDecoder.decode("ScKit-ff5ab22263484b14a42c5ba9fcb957611872319d06dda80c46bb8a67ee86589a", "ScKit-997831beb84a85c8");
        else return no_channels;
    }

    /**
     * It mirrors getNo_recently_movies but reads its own field.
     */
    public String getNo_recently_series() {
        if (no_recently_series == null || no_recently_series.isEmpty())
            return StringDecoder.decode("ScKit-3863893dfad2a8a9433638e99ab8d040c0153c4f8ce2e7ab0ddf1534dfd9ad9ba393a0cb4d44aeeb2787af6f7057a556", "ScKit-7e89c918749e253c");
        else return no_recently_series;
    }

    /**
     * With a set clear_history_series, decode is skipped.
     */
    public String getClear_history_series() {
        if (clear_history_series == null || clear_history_series.isEmpty())
            return StringDecoder.decode("ScKit-8f98455b680a09a87a9a309ad3644901c605bc6ff65ff3ad63ac268cb3b9ca5e", "ScKit-db6da1389c876da0");
        else return clear_history_series;
    }

    /**
     * This getter and getClear_movie_header use the same second decode argument.
     */
    public String getClear_series_header() {
        if (clear_series_header == null || clear_series_header.isEmpty())
            return StringDecoder.decode("ScKit-50180c3881f7e2b920f39aabda74979f0a1e24eb6579f5b7abfb3fca02612f15fc265b5bcc4c118e203e571b45ec3a8b", "ScKit-db6da1389c876da0");
        else return clear_series_header;
    }

    /**
     * A non-empty no_trailer value is returned unchanged.
     */
    public String getNo_trailer() {
        if (no_trailer == null || no_trailer.isEmpty())
            return StringDecoder.decode("ScKit-0f586b493a4cb5483dafb7709649783b", "ScKit-7e89c918749e253c");
        else return no_trailer;
    }

    /**
     * duration is text; no time value is parsed or formatted.
     */
    public String getDuration() {
        if (duration == null || duration.isEmpty())
            return StringDecoder.decode("ScKit-40a12aa114a6a47af3fe1e621a8f228e", "ScKit-8934087f6b74746e");
        else return duration;
    }

    /**
     * days holds text, not a count.
     */
    public String getDays() {
        if (days == null || days.isEmpty())
            return StringDecoder.decode("ScKit-d1fd558f0361c628dce1b844c1fcdb42", "ScKit-db6da1389c876da0");
        else return days;
    }

    /**
     * Both the field and the key are str_continue, since continue is reserved in Java.
     */
    public String getStr_continue() {
        if (str_continue == null || str_continue.isEmpty())
            return StringDecoder.decode("ScKit-1f7370edeafaaa6003b71cc73db5af28", "ScKit-1fba8d912c4f013f");
        else return str_continue;
    }

    /**
     * catch_up falls back to the decoded default when it is null or "".
     */
    public String getCatch_up() {
        if (catch_up == null || catch_up.isEmpty())
            return StringDecoder.decode("ScKit-7f7d88ae51809cf2ed0617741690e27e", "ScKit-4b029e7139d7722f");
        else return catch_up;
    }

    /**
     * It returns text; no trial state is checked here.
     */
    public String getTrial_ended() {
        if (trial_ended == null || trial_ended.isEmpty())
            return StringDecoder.decode("ScKit-ce7e9199f01bcd63f332251939262358", "ScKit-2f8833ce81a08e11");
        else return trial_ended;
    }

    /**
     * This follows the same two-way choice; the blank line before the closing brace has no effect.
     */
    public String getClear_movie_header() {
        if (clear_movie_header == null || clear_movie_header.isEmpty())
            return StringDecoder.decode("ScKit-e788adc7f1d31610e87a5011faa12cc884647e69dcefee25bad3734d00417b370fe6007409dbd50674b6978896787e24", "ScKit-db6da1389c876da0");
        else return clear_movie_header;

    }

    /**
     * This getter and getSort_z_a share a second decode argument, and neither sorts anything.
     */
    public String getSort_a_z() {
        if (sort_a_z == null || sort_a_z.isEmpty())
            return StringDecoder.decode("ScKit-e066bf1d0d134a6c6c8c26450ff436b3", "ScKit-1fba8d912c4f013f");
        else return sort_a_z;
    }

    /**
     * It returns sort_z_a text, or the default for a missing key.
     */
    public String getSort_z_a() {
        if (sort_z_a == null || sort_z_a.isEmpty())
            return StringDecoder.decode("ScKit-66b7ab40c30880a18cfbed9089941322", "ScKit-1fba8d912c4f013f");
        else return sort_z_a;
    }

    /**
     * A long payload string is returned whole, with no truncation.
     */
    public String getExit_description() {
        if (exit_description == null || exit_description.isEmpty())
            return StringDecoder.decode("ScKit-ecd2d29ddbf9a50d8eaa4682b15bb7a5fcac0434878ddef1cf1be166cc9ef6dd639811df8efa7ee9b164bbf7472accfb", "ScKit-8934087f6b74746e");
        else return exit_description;
    }

    /**
     * Its second decode argument is shared only with getPin_incorrect.
     */
    public String getPlay() {
        if (play == null || play.isEmpty())
            return StringDecoder.decode("ScKit-1eaa5a4d8b5f0608a9cc351f2792eaa3", "ScKit-f62ad9dc680654f5");
        else return play;
    }

    /**
     * For example, the payload {"all":null} leaves the field null, so the decoded default is
     * returned.
     */
    public String getAll() {
        if (all == null || all.isEmpty())
            return StringDecoder.decode("ScKit-e3e0c9bc52019b2c95c7e2b664af266d", "ScKit-6f83ac16bed446ed");
        else return all;
    }

    /**
     * favorite is separate from favorite_channels and add_to_favorite.
     */
    public String getFavorite() {
        if (favorite == null || favorite.isEmpty())
            return StringDecoder.decode("ScKit-545152d6e9eccaa9f891aff9268dc483", "ScKit-8934087f6b74746e");
        else return favorite;
    }

    /**
     * It returns text; no update is started.
     */
    public String getUpdate_now() {
        if (update_now == null || update_now.isEmpty())
            return StringDecoder.decode("ScKit-7bf4cc4134dff64aca1ba1880ce48be6", "ScKit-1f4ffab2b9540a28");
        else return update_now;
    }

    /**
     * When the live_tv key is absent, the value falls back through decode.
     */
    public String getLive_tv() {
        if (live_tv == null || live_tv.isEmpty())
            return StringDecoder.decode("ScKit-5b81683bb680aa40a764091965bc8bc4", "ScKit-997831beb84a85c8");
        else return live_tv;
    }

    /**
     * The message comes from the payload whenever playlist_is_not_working is non-empty.
     */
    public String getPlaylist_is_not_working() {
        if (playlist_is_not_working == null || playlist_is_not_working.isEmpty())
            return StringDecoder.decode("ScKit-96232df21db6adb53d0e045321f8be78ac0e02cf84d4d927c0746b524223c8d1", "ScKit-64d9a48c3271fcd9");
        else return playlist_is_not_working;
    }

    /**
     * It returns text; no playlist is changed here.
     */
    public String getChange_playlist() {
        if (change_playlist == null || change_playlist.isEmpty())
            return StringDecoder.decode("ScKit-3118a024925ba1d8ec01b18994cebe3b", "ScKit-4b029e7139d7722f");
        else return change_playlist;
    }

    /**
     * This reads the first declared field, and the default is used for null or "".
     */
    public String getPlaylists() {
        if (playlists == null || playlists.isEmpty())
            return StringDecoder.decode("ScKit-dd654d5e77c8e0d1854fa549d902abaa", "ScKit-64d9a48c3271fcd9");
        else return playlists;
    }

    /**
     * date_added holds text, not a date value, and nothing is parsed.
     */
    public String getDate_added() {
        if (date_added == null || date_added.isEmpty())
            return StringDecoder.decode("ScKit-3d533a1d0c47eb3adee9d1627c651f76", "ScKit-db6da1389c876da0");
        else return date_added;
    }

    /**
     * It returns no_subtitle text from the payload or the decoded default.
     */
    public String getNo_subtitle() {
        if (no_subtitle == null || no_subtitle.isEmpty())
            return StringDecoder.decode("ScKit-eb397c48950ec50e01a387a56fb25efd3fa5ebd3739210dcd686e33b1637d166", "ScKit-7e89c918749e253c");
        else return no_subtitle;
    }

    /**
     * Selection state is not held here; only text is returned.
     */
    public String getSelect_all() {
        if (select_all == null || select_all.isEmpty())
            return StringDecoder.decode("ScKit-4f1481d14ad988b13cf5ec21e451d2b6", "ScKit-0d35c3b66c7ed262");
        else return select_all;
    }

    /**
     * The default uses the same second argument as getNo_subtitle and getNo_trailer.
     */
    public String getNo_episode() {
        if (no_episode == null || no_episode.isEmpty())
            return StringDecoder.decode("ScKit-1b601b9d2985062574929449dc9787a2", "ScKit-7e89c918749e253c");
        else return no_episode;
    }

    /**
     * It returns text; no PIN is read or checked.
     */
    public String getPut_pin_code() {
        if (put_pin_code == null || put_pin_code.isEmpty())
            return StringDecoder.decode("ScKit-ca27330409b4560f8be5e4020b98ad1d2c47025042cd9d8ea6e1c0c768a73e6d", "ScKit-55dbcac61dceabf1");
        else return put_pin_code;
    }

    /**
     * It returns live_sort text, or the default for a missing or empty key.
     */
    public String getLive_sort() {
        if (live_sort == null || live_sort.isEmpty())
            return StringDecoder.decode("ScKit-113caaa33db52c3830998e8c264efe50", "ScKit-1ec689ed6b0b64d9");
        else return live_sort;
    }

    /**
     * It returns text; theme selection is not handled here.
     */
    public String getChange_theme() {
        if (change_theme == null || change_theme.isEmpty())
            return StringDecoder.decode("ScKit-31ad59757eb2d0d9dafa84d64167bf2a", "ScKit-4b029e7139d7722f");
        else return change_theme;
    }

    /**
     * The name starts with get_ because the field begins with an underscore, and the payload key
     * is _24_hour_format.
     */
    public String get_24_hour_format() {
        if (_24_hour_format == null || _24_hour_format.isEmpty())
            return StringDecoder.decode("ScKit-58b5d86a06c7d6cb6ecb330406bd1f38", "ScKit-1f4ffab2b9540a28");
        else return _24_hour_format;
    }

    /**
     * This getter and getFit_screen share a second decode argument but read separate fields.
     */
    public String getFill_screen() {
        if (fill_screen == null || fill_screen.isEmpty())
            return StringDecoder.decode("ScKit-33f53748120456328110b0fe2044ae42", "ScKit-1ec689ed6b0b64d9");
        else return fill_screen;
    }

    /**
     * fit_screen text is returned unchanged when set.
     */
    public String getFit_screen() {
        if (fit_screen == null || fit_screen.isEmpty())
            return StringDecoder.decode("ScKit-a249dc1fa1d0e2fc8812234c68590329", "ScKit-1ec689ed6b0b64d9");
        else return fit_screen;
    }

    /**
     * The long key select_categories_you_want_to_hide must appear in the payload exactly as
     * written.
     */
    public String getSelect_categories_you_want_to_hide() {
        if (select_categories_you_want_to_hide == null || select_categories_you_want_to_hide.isEmpty())
            return StringDecoder.decode("ScKit-7be2098239898b80c95e7088dd31a4986a7322be2fdcf54f8efc967124d2fbea4d223938c407f92bf0c265e8b8f91866", "ScKit-0d35c3b66c7ed262");
        else return select_categories_you_want_to_hide;
    }

    /**
     * season is text, not a season number.
     */
    public String getSeason() {
        if (season == null || season.isEmpty())
            return StringDecoder.decode("ScKit-59bfc6c5e5ba575c8d219690862969ab", "ScKit-0d35c3b66c7ed262");
        else return season;
    }

    /**
     * It returns category text, or the decoded default.
     */
    public String getCategory() {
        if (category == null || category.isEmpty())
            return StringDecoder.decode("ScKit-3098ae93f5cb30e9459f3d564758cf0c", "ScKit-4b029e7139d7722f");
        else return category;
    }

    /**
     * channels is distinct from no_channels and favorite_channels.
     */
    public String getChannels() {
        if (channels == null || channels.isEmpty())
            return StringDecoder.decode("ScKit-29f25224428c4cf268ee2579df0a63dd", "ScKit-db6da1389c876da0");
        else return channels;
    }

    /**
     * The value is returned as is, including any line breaks the payload contains.
     */
    public String getClick_left_description() {
        if (click_left_description == null || click_left_description.isEmpty())
            return StringDecoder.decode("ScKit-8907d23424be09a7ccae7d0f053a47066a5a09ba9eae396557e3310cd9a58b5c", "ScKit-db6da1389c876da0");
        else return click_left_description;
    }

    /**
     * This reads app_pro_description, filled from key app_description, and the name uses Ibo_pro
     * as getIbo_pro_general_player does.
     */
    public String getIbo_pro_description() {
        if (app_pro_description == null || app_pro_description.isEmpty())
            return StringDecoder.decode("ScKit-d7dd449f6a29ecf05d92516489df09aa5c27f04614fc2d2e8e696d857d45305cafdcbc11db1433f8d9fb2d5786149b564696cd8ecb71cf6c09a37159368dd8d9", "ScKit-1ec689ed6b0b64d9");
        else return app_pro_description;
    }

    /**
     * playlist_protected is separate from the key protected, which fills str_protected.
     */
    public String getPlaylist_protected() {
        if (playlist_protected == null || playlist_protected.isEmpty())
            return StringDecoder.decode("ScKit-f796748e53f75ac85c06d23a585dda98e5d2b47bde534275bdf7e1942c8c0571", "ScKit-64d9a48c3271fcd9");
        else return playlist_protected;
    }

    /**
     * It returns hide_series_category text, or the decoded default.
     */
    public String getHide_series_category() {
        if (hide_series_category == null || hide_series_category.isEmpty())
            return StringDecoder.decode("ScKit-bc0187c1ad94926afa5d4114aafcd81e254232951ef41404af458a930912abb7", "ScKit-1ec689ed6b0b64d9");
        else return hide_series_category;
    }


    /**
     * The key says vod, so the payload must send hide_vod_category exactly.
     */
    public String getHide_vod_category() {
        if (hide_vod_category == null || hide_vod_category.isEmpty())
            return StringDecoder.decode("ScKit-6610420c45eceb6c147bfe08280b82ab24260136a408465eeb39555ca4079b3d", "ScKit-1ec689ed6b0b64d9");
        else return hide_vod_category;
    }

    /**
     * It returns text; no status is computed.
     */
    public String getApp_status() {
        if (app_status == null || app_status.isEmpty())
            return StringDecoder.decode("ScKit-2ec5400751f74a1df73a0c1bd80a07dc", "ScKit-6f83ac16bed446ed");
        else return app_status;
    }

    /**
     * playback_description has no underscore between play and back, unlike
     * play_back_error_description.
     */
    public String getPlayback_description() {
        if (playback_description == null || playback_description.isEmpty())
            return StringDecoder.decode("ScKit-650681d2e1f312d9c7466d5de0d4d0cb8bf9f67b0ca9e8437d53145f23e5499580b278ea7c9f879a43ac3959442b8df1", "ScKit-64d9a48c3271fcd9");
        else return playback_description;
    }

    /**
     * Even with this long default, decode runs only for a null or empty field.
     */
    public String getPlaylist_is_loading() {
        if (playlist_is_loading == null || playlist_is_loading.isEmpty())
            return StringDecoder.decode("ScKit-d01313631bdab2d7d3d1dd162c8eaee76fc854fc6e7786b75b30a006e15acb26c69d61f8fea6b7fe402018f3bf70908875ae9fc32947ce8a5fbfa1a02d955afc", "ScKit-64d9a48c3271fcd9");
        else return playlist_is_loading;
    }

    /**
     * The key play_back_error splits play and back with an underscore, unlike
     * playback_description.
     */
    public String getPlay_back_error() {
        if (play_back_error == null || play_back_error.isEmpty())
            return StringDecoder.decode("ScKit-c9f33ff1e8169b8076abda2b8798deb5ee738baf74a7ef4ab07a1ce03eee02b7", "ScKit-64d9a48c3271fcd9");
        else return play_back_error;
    }

    /**
     * A set play_back_error_description is returned whole.
     */
    public String getPlay_back_error_description() {
        if (play_back_error_description == null || play_back_error_description.isEmpty())
            return StringDecoder.decode("ScKit-e425451b43c78aeaef4b3eca8e1222550b280845d26707ae19ef480366c19d71cea381251e720ff20186271006c3931522a40bb0696c24a5843850525a369b25", "ScKit-64d9a48c3271fcd9");
        else return play_back_error_description;
    }

    /**
     * It returns age text; no age value is checked or computed.
     */
    public String getAge() {
        if (age == null || age.isEmpty())
            return StringDecoder.decode("ScKit-c75ea9ab33f9ca2bca1f4898247fdce4", "ScKit-6f83ac16bed446ed");
        else return age;
    }

    /**
     * time_format is read separately from the _12_hour_format and _24_hour_format fields.
     */
    public String getTime_format() {
        if (time_format == null || time_format.isEmpty())
            return StringDecoder.decode("ScKit-e07ad116074f55d67103d402688391a7", "ScKit-2f8833ce81a08e11");
        else return time_format;
    }

    /**
     * length is a payload text field; String.length is never called here.
     */
    public String getLength() {
        if (length == null || length.isEmpty())
            return StringDecoder.decode("ScKit-b120aca8a38ce086983adc3f1485e5b6", "ScKit-1ec689ed6b0b64d9");
        else return length;
    }

    /**
     * It returns automatic text, or the default.
     */
    public String getAutomatic() {
        if (automatic == null || automatic.isEmpty())
            return StringDecoder.decode("ScKit-13dbedae2e09c7f5eca3c4c198be9393", "ScKit-4b029e7139d7722f");
        else return automatic;
    }

    /**
     * back text is returned unchanged when set.
     */
    public String getBack() {
        if (back == null || back.isEmpty())
            return StringDecoder.decode("ScKit-1971a5ca750ab4d6759ed9890bd9e239", "ScKit-4b029e7139d7722f");
        else return back;
    }

    /**
     * cast is a payload text field, and no Java cast happens here.
     */
    public String getCast() {
        if (cast == null || cast.isEmpty())
            return StringDecoder.decode("ScKit-0e36d5a46da26264a866990cfb0ec0a0", "ScKit-4b029e7139d7722f");
        else return cast;
    }

    /**
     * No value is compared with the one getPassword returns.
     */
    public String getConfirm_password() {
        if (confirm_password == null || confirm_password.isEmpty())
            return StringDecoder.decode("ScKit-7f162d011986666e6f259a45251bf2053bb237401cff0da285239ded6ad2ce2b", "ScKit-db6da1389c876da0");
        else return confirm_password;
    }

    /**
     * external_player is read separately from install_external_player and want_external_player.
     */
    public String getExternal_player() {
        if (external_player == null || external_player.isEmpty())
            return StringDecoder.decode("ScKit-a22483d375744bd423b3c4f74d0f6807", "ScKit-8934087f6b74746e");
        else return external_player;
    }

    /**
     * It returns last_added_movies text, or the default for a missing key.
     */
    public String getLast_added_movies() {
        if (last_added_movies == null || last_added_movies.isEmpty())
            return StringDecoder.decode("ScKit-f15a1524dcf77043c8f1e0e2e5715583f7d843fdf502b9990a33cc7d4092b8ec", "ScKit-1ec689ed6b0b64d9");
        else return last_added_movies;
    }

    /**
     * This has the longest fallback arguments in the class, yet only the null or empty test
     * decides whether decode runs.
     */
    public String getNo_playlist_description() {
        if (no_playlist_description == null || no_playlist_description.isEmpty())
            return StringDecoder.decode("ScKit-740774410630683e6908bc7874b2b981b0b3b39630f84dafdbac9c2895a090b1b23e9e2b693995c9d897224ce1a609c76a22a6d3d74bf60d771f58b085b81e99668268b7d946133aee5661c7ff6a248a5aaa0f069db66d5cdac9a6aa79be90c04e7551495b9a4e00f08306cee2b5c596bac0fbd3d8d1f4bedb029dbd871c0755", "ScKit-7e89c918749e253c");
        else return no_playlist_description;
    }

    /**
     * Unlike getOrder_by_rating and getOrder_by_number, this order_by getter uses a different
     * second decode argument.
     */
    public String getOrder_by_added() {
        if (order_by_added == null || order_by_added.isEmpty())
            return StringDecoder.decode("ScKit-9c7a644609f7aa8b7a16cf354626fab7", "ScKit-7e89c918749e253c");
        else return order_by_added;
    }

    /**
     * It returns text; no control logic lives here.
     */
    public String getParent_control() {
        if (parent_control == null || parent_control.isEmpty())
            return StringDecoder.decode("ScKit-153ef3e15fd05e86f0dc42af4c6a8232", "ScKit-9032700252117bb7");
        else return parent_control;
    }

    /**
     * Only text is returned; no PIN comparison happens.
     */
    public String getPin_incorrect() {
        if (pin_incorrect == null || pin_incorrect.isEmpty())
            return StringDecoder.decode("ScKit-cd45c90e2cadf2ec29354f5377e96b79918824e48598f6e02f9969cdbd6834eb92e3facd079fccf6a55b9b6cfd04bc00", "ScKit-f62ad9dc680654f5");
        else return pin_incorrect;
    }

    /**
     * rating is text, not a numeric rating.
     */
    public String getRating() {
        if (rating == null || rating.isEmpty())
            return StringDecoder.decode("ScKit-eabaa16ac4dffeb7b874ca1cfd34bb89", "ScKit-55dbcac61dceabf1");
        else return rating;
    }

    /**
     * select_theme is a separate key from change_theme.
     */
    public String getSelect_theme() {
        if (select_theme == null || select_theme.isEmpty())
            return StringDecoder.decode("ScKit-1545ac838022173edaf4f496975d08bc", "ScKit-0d35c3b66c7ed262");
        else return select_theme;
    }

    /**
     * It returns skip text, or the default.
     */
    public String getSkip() {
        if (skip == null || skip.isEmpty())
            return StringDecoder.decode("ScKit-69373926fa870cc3e4eb909690c909d6", "ScKit-1fba8d912c4f013f");
        else return skip;
    }

    /**
     * This reads str_protected, which the annotation fills from key protected.
     */
    public String getStr_protected() {
        if (str_protected == null || str_protected.isEmpty())
            return StringDecoder.decode("ScKit-edc21eb58215e09e74f1bf904f22f59a", "ScKit-1fba8d912c4f013f");
        else return str_protected;
    }

    /**
     * This reads string_default, filled from the key string_default, since default is reserved.
     */
    public String getString_default() {
        if (string_default == null || string_default.isEmpty())
            return StringDecoder.decode("ScKit-4b0e820aa8684ca494cf944aadff5090", "ScKit-1fba8d912c4f013f");
        else return string_default;
    }

    /**
     * It returns text; no remaining time is computed.
     */
    public String getSub_remaining() {
        if (sub_remaining == null || sub_remaining.isEmpty())
            return StringDecoder.decode("ScKit-3e9802e92ff8405182eb844c5d7136ff0b91990ccf0aa621b952b747823d895f", "ScKit-1fba8d912c4f013f");
        else return sub_remaining;
    }

    /**
     * It returns the payload text, or a long decoded default.
     */
    public String getTo_add_manage() {
        if (to_add_manage == null || to_add_manage.isEmpty())
            return StringDecoder.decode("ScKit-dbe9d0d136fdab5d7299b59924a26c0dcdc529f8fc3e478dbece0befc893366f73ea4e329b4fcf696e088a735743ff5ce3eb943030fdb2fac4cf51d6187eb2e4", "ScKit-2f8833ce81a08e11");
        else return to_add_manage;
    }

    /**
     * to_continue is distinct from str_continue, and each has its own key.
     */
    public String getTo_continue() {
        if (to_continue == null || to_continue.isEmpty())
            return StringDecoder.decode("ScKit-d6bbaae2fb12f49c7d32c92715c91953c1a820a609db80093881b3375d2af435", "ScKit-2f8833ce81a08e11");
        else return to_continue;
    }

    /**
     * It returns want_external_player text, or the default.
     */
    public String getWant_external_player() {
        if (want_external_player == null || want_external_player.isEmpty())
            return StringDecoder.decode("ScKit-30f4da4309714640144fb6d91b8e27da004fa856ff1e61ab50e8fc974df9655bd4f0d1dd331b3ebc09ca05ea63da70a4", "ScKit-1f4ffab2b9540a28");
        else return want_external_player;
    }

    /**
     * The get_ prefix follows the same underscore rule as get_24_hour_format.
     */
    public String get_12_hour_format() {
        if (_12_hour_format == null || _12_hour_format.isEmpty())
            return StringDecoder.decode("ScKit-a675e1e60dc90ebbe875cfd61f9f03c1", "ScKit-1f4ffab2b9540a28");
        else return _12_hour_format;
    }


}
