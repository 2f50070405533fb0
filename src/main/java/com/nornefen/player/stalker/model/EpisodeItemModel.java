package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

/**
 * Ids, status and url are all exposed as String, so any numeric comparison on id, series_id or
 * video_id needs parsing first.
 */
public class EpisodeItemModel implements Serializable {
    private String id;
    private String series_id;
    private String name;
    private String url;
    private String video_id;
    private String status;
    private String cmd;

    public String getId() {
        return id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getStatus() {
        return status;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        // The result is one fixed decoded string and reads none of the getters.
        return decode("ScKit-260c9be1fff3234fdb8d6e53c0f9bd809f8e6b31cd864340a0567d1c38cff2a57219fd9cf894fbad9f1cb611493539ecb1c5dc7340f4decb9db5712e7c89d211adbc4ddcad8d9840c2971690eb2f8c7790b007126ce95d725af69f8acb3e36208857cf6545408a3f914999679775958a7457e2a398e678bfb33471e4be822ab1", "ScKit-a72c0f07381d63db");
    }
}
