package com.nornefen.player.stalker.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonMiddlewareModel implements Serializable {
    private String season_number;
    private String name;
    private String season_series;
    private boolean is_season;
    private String video_id;
    private String id;
    private String date_modify;
    private String date_add;
    @Override
    public String toString() {
        return StringDecoder.decode("ScKit-d2b46cf49f3e193c89af45d503a1732e81c7b326e5081933be4fe5dd60ded925201c134bd10b48c6f9f896ac1f4fa77528935a8ba4db580870667650bb5e89964cf4e8e9943b814b746284eefa0da61932f60926c7cdd34506e8ce03662afb59fda021a6b6e41ca7ccdc787a99b0d6d2eb523a5597f918105f6db007985e8714fdc2d1823fd9e0347124631dcd3b517ca9bff39a37c7ecc82844dfcdc242a441c9538df9b606b9e909a3977b4f990316", "ScKit-c7493baa1aae20af");
    }

    public String getSeason_number() {
        return season_number;
    }

    public String getName() {
        return name;
    }

    public String getSeason_series() {
        return season_series;
    }

    public boolean isIs_season() {
        return is_season;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getId() {
        return id;
    }

    public String getDate_modify() {
        return date_modify;
    }

    public String getDate_add() {
        return date_add;
    }
}
