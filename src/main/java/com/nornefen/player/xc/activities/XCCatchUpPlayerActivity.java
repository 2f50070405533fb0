/*
 * Plays one archived programme. The guide's programme list arrives as JSON, together with the
 * chosen index and the stream id, under the keys XCLiveActivity.playArchived writes. From the
 * chosen programme it builds the server's timeshift URL and plays it.
 */
package com.nornefen.player.xc.activities;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Plays a past programme of a channel from the server's archive (its timeshift address: the
 * programme's length in minutes and its start in the server's time).
 */
public class XCCatchUpPlayerActivity extends XCPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run first because it sets the layout, the video view and
        // preferenceHelper used below.
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra(StringDecoder.decode("ScKit-c5ecef7a48bb38f1a8583f4cc13209ba", "ScKit-d38e9dcfaa0caa9e"), 0);
        String stream_id = getIntent().getStringExtra(StringDecoder.decode("ScKit-d950cba64fb20f33abcc5eff57b29ac5", "ScKit-d38e9dcfaa0caa9e"));
        List<CatchUpEpg> epgList = new Gson().fromJson(getIntent().getStringExtra(StringDecoder.decode("ScKit-a09eae221cc8b3c452392db90b2f13c1", "ScKit-d38e9dcfaa0caa9e")),
                new TypeToken<List<CatchUpEpg>>() {}.getType());
        CatchUpEpg epg = epgList.get(position);
        // Timestamps are in seconds, so a 3600-second span gives 60 minutes.
        long minutes = (epg.getStop_timestamp() - epg.getStart_timestamp()) / 60;
        // The stored start text is rewritten from "yyyy-MM-dd HH:mm:ss" to the path form
        // "yyyy-MM-dd:HH-mm".
        String start = Utils.formateDateFromstring("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm", epg.getStart());
        String url = preferenceHelper.getSharedPreferenceServerUrl() + "/timeshift/" + preferenceHelper.getSharedPreferenceUsername() + "/"
                + preferenceHelper.getSharedPreferencePassword() + "/" + minutes + "/" + start + "/" + stream_id + ".ts";
        play(url);
    }
}
