/*
 * Live TV browser and player. The visible categories and the chosen category's channels come from
 * the store, and a tapped channel plays in the screen's video view and is added to recent
 * channels. Optional extras preselect a category and channel. MENU or INFO while a channel is
 * playing opens its full guide dialog. Picking a guide entry launches XCCatchUpPlayerActivity with
 * the guide list, the position and the stream id. BACK finishes with RESULT_OK and a result extra.
 */
package com.nornefen.player.xc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornefen.player.R;
import com.nornefen.player.parent.apps.Constants;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.dialogfragment.FullEpgDlgFragment;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.parentmodel.CategoryModel;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Live TV: the shown categories and the chosen one's channels; a channel plays on the screen.
 * Menu or info opens the channel's guide, whose archived programmes play in the catch-up player.
 */
public class XCLiveActivity extends AppCompatActivity {
    private PreferenceHelper preferenceHelper;
    /**
     * True when the stored portal type differs from the decoded type; it decides between each
     * channel's own URL and a built server URL.
     */
    private boolean is_m3u;
    private List<CategoryModel> categoryModels;
    /**
     * Replaced by showChannels and read by the channel click handler, so clicks index the list on
     * screen.
     */
    private List<EPGChannel> channels = new ArrayList<>();
    private ListView list_channels;
    private VideoView video_view;
    /**
     * Null until a channel plays; onKeyDown opens the guide only once this is set.
     */
    private EPGChannel currentChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xclive);
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-a8539ad63285cbb6463b79b9ca2b9651", "ScKit-e16ced15150a3f69"));
        ListView list_categories = findViewById(R.id.list_categories);
        list_channels = findViewById(R.id.list_channels);
        video_view = findViewById(R.id.video_view);

        // The filter list is read only after this call runs with the hidden categories.
        Constants.getLiveGroupModels(preferenceHelper.getSharedPreferenceInvisibleLiveCategories(), this);
        categoryModels = PurpleApp.live_categories_filter;
        Utils.showNames(list_categories, categoryModels, CategoryModel::getName);
        list_categories.setOnItemClickListener((parent, view, position, id) -> showChannels(position, 0));
        list_channels.setOnItemClickListener((parent, view, position, id) -> playChannel(channels.get(position)));

        // A missing extra gives -1, and max turns it and any negative into 0; for example -1
        // becomes 0 and 3 stays 3.
        int category_pos = Math.max(getIntent().getIntExtra(StringDecoder.decode("ScKit-28f9b6f547e174ce1696d9f56b324120", "ScKit-51de0a500687b80e"), -1), 0);
        int channel_pos = Math.max(getIntent().getIntExtra(StringDecoder.decode("ScKit-09dac10ea86a0b9fb316f4909c3e8b07", "ScKit-51de0a500687b80e"), -1), 0);
        // An empty or too-short category list skips preselection, so no channel list is loaded.
        if (category_pos < categoryModels.size()) {
            list_categories.setSelection(category_pos);
            showChannels(category_pos, channel_pos);
        }
        // a guide that the system made again with the screen gets its listener back
        FullEpgDlgFragment shown = (FullEpgDlgFragment) getSupportFragmentManager().findFragmentByTag("full_epg");
        if (shown != null) {
            // The restored dialog keeps its stream_id, so replays still open that channel's
            // archive.
            shown.setSelectEpgListener(playArchived(shown.stream_id));
        }
    }

    private void showChannels(int category_pos, int channel_pos) {
        // The trailing 0 and empty key are passed as given; each new category resets the selection
        // to the requested position.
        channels = RealmController.with().getXCLiveChannelsByCategory(categoryModels.get(category_pos), "", is_m3u, 0);
        Utils.showNames(list_channels, channels, EPGChannel::getName);
        list_channels.setSelection(channel_pos);
    }

    private void playChannel(EPGChannel channel) {
        currentChannel = channel;
        // For M3U the channel's own URL is used; otherwise the URL is
        // server/live/username/password/stream_id.ts.
        String url = is_m3u ? channel.getUrl() : preferenceHelper.getSharedPreferenceServerUrl() + "/live/" + preferenceHelper.getSharedPreferenceUsername()
                + "/" + preferenceHelper.getSharedPreferencePassword() + "/" + channel.getStream_id() + ".ts";
        video_view.setVideoURI(Uri.parse(url));
        video_view.start();
        // The empty callback ignores when the store write completes.
        RealmController.with().addToRecentChannels(channel.getName(), () -> { });
    }

    /** The channel's guide; an archived programme plays as the catch-up detail plays it. */
    void showEpg(String stream_id, String name) {
        FullEpgDlgFragment dialog = FullEpgDlgFragment.newInstance(this, stream_id, name);
        dialog.setSelectEpgListener(playArchived(stream_id));
        // The "full_epg" tag is what onCreate looks up to reattach the listener after recreation.
        dialog.show(getSupportFragmentManager(), "full_epg");
    }

    private FullEpgDlgFragment.SelectEpgListener playArchived(String stream_id) {
        // The guide items are serialized with Gson under the same keys XCCatchUpPlayerActivity
        // reads, and it parses them back and indexes by position.
        return (items, position) -> {
            Intent intent = new Intent(this, XCCatchUpPlayerActivity.class);
            intent.putExtra(StringDecoder.decode("ScKit-c5ecef7a48bb38f1a8583f4cc13209ba", "ScKit-d38e9dcfaa0caa9e"), position);
            intent.putExtra(StringDecoder.decode("ScKit-d950cba64fb20f33abcc5eff57b29ac5", "ScKit-d38e9dcfaa0caa9e"), stream_id);
            intent.putExtra(StringDecoder.decode("ScKit-a09eae221cc8b3c452392db90b2f13c1", "ScKit-d38e9dcfaa0caa9e"), new Gson().toJson(items));
            startActivity(intent);
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are consumed only while a channel is current; otherwise they fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_INFO) && currentChannel != null) {
            showEpg(currentChannel.getStream_id(), currentChannel.getName());
            return true;
        }
        // BACK always ends the screen with RESULT_OK and a fixed decoded extra, so the caller can
        // tell the live screen closed normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            result.putExtra(StringDecoder.decode("ScKit-757084f19f1cdd76ca21de926fe99684", "ScKit-47e497eba10eab35"),
                    StringDecoder.decode("ScKit-2885c1c1bb907fc13937e0833a37847d", "ScKit-47e497eba10eab35"));
            setResult(RESULT_OK, result);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
