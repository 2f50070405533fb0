/*
 * Plays one movie from the store, looked up by the stream id extra. For M3U portals it plays the
 * movie's own URL; otherwise it builds the URL from the server, the credentials and the file
 * extension. Each pause saves the playback position and percent watched back to the store,
 * together with the tmdb id.
 */
package com.nornefen.player.xc.activities;

import android.os.Bundle;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.xc.model.MovieModel;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Plays a movie of the store: its M3U address, or the server's movie address. Leaving it keeps
 * the position and progress in the store.
 */
public class XCMoviePlayerActivity extends XCPlayerActivity {
    /**
     * Kept as fields because onPause needs them after onCreate returns.
     */
    private String stream_id, tmdb_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(
                StringDecoder.decode("ScKit-c44cadaac478b8acac8de83c729d7c30", "ScKit-3f99aefc8b304498"));
        tmdb_id = getIntent().getStringExtra(StringDecoder.decode("ScKit-3a0f73d46ac0900acfdbe301b0077a5f", "ScKit-a05383b8bc8a1691"));
        stream_id = getIntent().getStringExtra(StringDecoder.decode("ScKit-52e6d1fc3afd4f635e6ede2a2a9ad4f2", "ScKit-a05383b8bc8a1691"));
        // The movie must exist in the store under this id; the URL and extension both come from
        // it.
        MovieModel movie = RealmController.with().getMovieById(stream_id);
        String url = is_m3u ? movie.getUrl() : GetSharedInfo.getMovieUrl(preferenceHelper.getSharedPreferenceServerUrl(),
                preferenceHelper.getSharedPreferenceUsername(), preferenceHelper.getSharedPreferencePassword(), stream_id, movie.getExtension());
        play(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getDuration is 0 or negative when the length is unknown, and the guard below turns that
        // into 0 percent instead of dividing by zero.
        int duration = video_view.getDuration();
        int position = video_view.getCurrentPosition();
        // Progress is an integer percent: 30000 ms into a 120000 ms movie gives 25. The true flag
        // and empty callback are passed unchanged on each pause.
        RealmController.with().addPositionToXCMovies(stream_id, tmdb_id, true, position,
                duration > 0 ? position * 100 / duration : 0, () -> { });
    }
}
