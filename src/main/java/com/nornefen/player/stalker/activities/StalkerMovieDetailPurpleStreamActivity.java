/*
 * Fills the movie screen from the serialized Movie extra: name, year, rating, description and
 * screenshot. The play button sends the movie's command to StalkerPlayer with the "vod" type.
 * StalkerPlayer then asks the portal for a stream link and starts it in this screen's video view.
 */
package com.nornefen.player.stalker.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nornefen.player.R;
import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.stalker.model.Movie;

/**
 * A portal movie: name, year, rating, description and screenshot; play asks the portal for the
 * stream and plays it.
 */
public class StalkerMovieDetailPurpleStreamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stalker_movie_detail);
        Utils.FullScreenCall(this);
        // The Movie arrives as a Serializable extra, and every field below reads from it, so the
        // caller must put it under "movie".
        Movie movie = (Movie) getIntent().getSerializableExtra("movie");
        ((TextView) findViewById(R.id.txt_name)).setText(movie.getName());
        ((TextView) findViewById(R.id.txt_year)).setText(movie.getYear());
        ((TextView) findViewById(R.id.txt_rating)).setText(movie.getRate());
        ((TextView) findViewById(R.id.txt_description)).setText(movie.getDescription());
        // If the screenshot fails to load, Glide shows default_bg instead.
        Glide.with(this).load(movie.getScreenshot_uri()).error(R.drawable.default_bg).into((ImageView) findViewById(R.id.image_movie));
        TextView txt_play = findViewById(R.id.txt_play);
        // The button label comes from the app's stored word model rather than from a string
        // resource.
        txt_play.setText(GetSharedInfo.getWordModel(this).getPlay());
        VideoView video_view = findViewById(R.id.video_view);
        findViewById(R.id.btn_play).setOnClickListener(v -> StalkerPlayer.play(video_view, "vod", movie.getCmd()));
    }
}
