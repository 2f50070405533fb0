package com.nornefen.player.xc.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornefen.player.R;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.utils.Utils;

/**
 * What the player screens share: the full-screen player layout and the stored account; play
 * starts an address on the video view.
 */
abstract class XCPlayerActivity extends AppCompatActivity {
    protected PreferenceHelper preferenceHelper;
    protected VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Utils.FullScreenCall(this);
        preferenceHelper = new PreferenceHelper(this);
        video_view = findViewById(R.id.video_view);
    }

    protected void play(String url) {
        video_view.setVideoURI(Uri.parse(url));
        video_view.start();
    }
}
