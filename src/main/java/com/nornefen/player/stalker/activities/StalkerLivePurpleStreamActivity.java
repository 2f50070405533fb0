/*
 * Lists one category's portal channels and plays them in the embedded video view. The channels
 * come from the local store, filtered by the "categoryId" extra. A tap, or the "channel" extra at
 * start-up, hands the channel's command to StalkerPlayer with the "itv" type, and StalkerPlayer
 * asks the portal for the playable link.
 */
package com.nornefen.player.stalker.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.EPGChannel;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.parent.utils.Utils;

import java.util.List;

/**
 * The portal's channels of a category, from the store; the chosen channel plays through the
 * portal's stream link, starting at the channel the extra names.
 */
public class StalkerLivePurpleStreamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stalker_live);
        Utils.FullScreenCall(this);
        // The second argument is an empty key, and the same list backs both the shown names and
        // the click lookups, so a row position indexes it directly.
        List<EPGChannel> channels = RealmController.with().getStalkerChannelsByCategory(getIntent().getStringExtra("categoryId"), "");
        ListView list_channels = findViewById(R.id.list_channels);
        VideoView video_view = findViewById(R.id.video_view);
        Utils.showNames(list_channels, channels, EPGChannel::getName);
        list_channels.setOnItemClickListener((parent, view, position, id) -> StalkerPlayer.play(video_view, "itv", channels.get(position).getCmd()));
        // The default is 0, so without the extra the first channel is selected and played.
        int channel = getIntent().getIntExtra("channel", 0);
        // The check skips autoplay when the category is empty or the index is past the end; a
        // negative extra is not checked here.
        if (channel < channels.size()) {
            list_channels.setSelection(channel);
            StalkerPlayer.play(video_view, "itv", channels.get(channel).getCmd());
        }
    }
}
