/*
 * Describes one TV channel as a Realm record that can also be serialized. It holds server fields
 * such as stream id, name, icon, category, cmd and EPG id, beside local state for selection,
 * favorite and lock. fromM3UItem builds one from a parsed M3U playlist entry, copying non-empty
 * values and deriving the stream id from pieces of the stream URL split on a separator. Some
 * getters return an empty string or a fixed default in place of null, while the rest hand back
 * fields as stored.
 */
package com.nornefen.player.parent.parentmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import iptv.m3u.parser.M3UItem;

import java.io.Serializable;
import java.util.Random;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class EPGChannel extends RealmObject implements Serializable {
    private String stream_id;
    /**
     * Realm uses num as the primary key, so each stored channel needs its own num; fromM3UItem
     * never sets it, which leaves it at 0.
     */
    @PrimaryKey
    private int num;
    private String name;
    private String stream_type;
    private String stream_icon;
    private String category_id;
    private String category_name;
    private String epg_channel_id;
    private boolean is_selected;
    private long selected_time;
    private String url;
    private boolean is_favorite;
    private String cmd;
    private int tv_archive;
    private boolean is_lock;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name == null ? "" : category_name;
    }

    public String getCmd() {
        return cmd;
    }

    /** The channel's id on its server: the stream id, as stored. */
    public String getId() {
        return stream_id;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getSelected_time() {
        return selected_time;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    /**
     * Unlike getId, this yields a fixed default string when stream_id is null.
     */
    public String getStream_id() {
        return stream_id == null ? StringDecoder.decode("ScKit-abdd1a9b89f1cc4fa8d4da914b66e09c", "ScKit-94f7c84f83df4dda") : stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelected_time(long selected_time) {
        this.selected_time = selected_time;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTv_archive(int tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    public static EPGChannel fromM3UItem(M3UItem m3UItem) {
        // TextUtils.isEmpty treats null and empty alike. A null item makes the first getter call
        // throw, and the outer catch logs it and returns null.
        try {
            EPGChannel epgChannel = new EPGChannel();
            // An empty or missing group title is replaced by a fixed default category name.
            epgChannel.setCategory_name(TextUtils.isEmpty(m3UItem.getGroupTitle()) ? StringDecoder.decode("ScKit-1d74a27910e598a10e41b0366715128f", "ScKit-94f7c84f83df4dda") : m3UItem.getGroupTitle());
            // Channel id, name, URL and logo are copied only when non-empty, so otherwise they
            // stay null.
            if (!TextUtils.isEmpty(m3UItem.getChannelId())) {
                epgChannel.setEpg_channel_id(m3UItem.getChannelId());
            }
            if (!TextUtils.isEmpty(m3UItem.getChannelName())) {
                epgChannel.setName(m3UItem.getChannelName());
            }

            // Without a URL no stream id is derived and stream_id stays null, so getStream_id then
            // returns its default.
            if (!TextUtils.isEmpty(m3UItem.getStreamURL())) {
                epgChannel.setUrl(m3UItem.getStreamURL());
                // The stream id is taken from a fixed segment of the URL; a random id is used if that fails
                if (m3UItem.getStreamURL().contains(StringDecoder.decode("ScKit-df3eaccbe12b0decef62e5ed309a45bb", "ScKit-94f7c84f83df4dda"))) {
                    try {
                        // Index 6 is the seventh piece of the split URL. For a URL with only six
                        // pieces, indices 0 to 5, this throws ArrayIndexOutOfBoundsException and
                        // the catch below supplies a random id.
                        String idChannel = epgChannel.getUrl().split(StringDecoder.decode("ScKit-2d423f534c4481cc70af035fba09e7aa", "ScKit-94f7c84f83df4dda"))[6];
                        if (idChannel.contains(StringDecoder.decode("ScKit-f1e07be001c608a4e050dcb97364f205", "ScKit-8c2c9f2026a84274"))) {
                            // When the piece holds the second separator, only the text before its
                            // first occurrence is kept as the id.
                            epgChannel.setStream_id(idChannel.split(StringDecoder.decode("ScKit-f1e07be001c608a4e050dcb97364f205", "ScKit-8c2c9f2026a84274"))[0]);
                        } else {
                            epgChannel.setStream_id(idChannel);
                        }

                    } catch (Exception ex) {
                        try {
                            // Random.nextInt spans the whole int range, so the id may be negative,
                            // such as "-12345", and it has no link to the URL.
                            epgChannel.setStream_id(new Random().nextInt() + "");
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            return null;
                        }
                    }
                } else {
                    try {
                        // URLs without the marker take the sixth piece, index 5, with the same
                        // random fallback when the split yields fewer pieces.
                        epgChannel.setStream_id(epgChannel.getUrl().split(StringDecoder.decode("ScKit-2d423f534c4481cc70af035fba09e7aa", "ScKit-94f7c84f83df4dda"))[5]);
                    } catch (Exception ex) {
                        try {
                            epgChannel.setStream_id(new Random().nextInt() + "");
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            return null;
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(m3UItem.getLogoURL())) {
                epgChannel.setStream_icon(m3UItem.getLogoURL());
            }
            // The channel comes back with num 0, category_id, stream_type and cmd null, tv_archive
            // and selected_time 0, and every flag false.
            return epgChannel;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
