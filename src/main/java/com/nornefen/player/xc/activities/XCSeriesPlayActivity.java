/*
 * Works out one episode's stream address and hands it to the inherited play method. The inherited
 * preferenceHelper is used only after super.onCreate. For M3U, the position extra indexes the
 * store's episodes for the series and season names in the intent. Otherwise it indexes the episode
 * list saved in preferences, and the address is built from the saved server, username, password,
 * episode id and container extension.
 */
package com.nornefen.player.xc.activities;

import android.os.Bundle;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.remote.RealmController;
import com.nornefen.player.xc.model.EpisodeModel;

import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Plays the chosen episode of a season: from the episode list that the series screen stored, or
 * for M3U playlists from the store's episodes of that season.
 */
public class XCSeriesPlayActivity extends XCPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean is_m3u = !preferenceHelper.getSharedPreferencePortalType().equalsIgnoreCase(StringDecoder.decode("ScKit-4229212ea98a39fd7ebaf1a9c4828cf2", "ScKit-a9a823a401e9e772"));
        // A missing extra gives 0, the first episode. A position past the end of the list makes
        // get throw.
        int position = getIntent().getIntExtra(StringDecoder.decode("ScKit-57e7120842b9fb867845317eed883fdd", "ScKit-b33b858a29d3d1c1"), 0);
        String url;
        if (is_m3u) {
            String series_name = getIntent().getStringExtra(StringDecoder.decode("ScKit-9347132f899bd2138a867837f9d604a4", "ScKit-b33b858a29d3d1c1"));
            String season_name = getIntent().getStringExtra(StringDecoder.decode("ScKit-8d80059a74711616eb0e113ad1e72e57", "ScKit-b33b858a29d3d1c1"));
            url = RealmController.with().getEpisodesBySeason(series_name, season_name).get(position).getUrl();
        } else {
            List<EpisodeModel> episodeModels = preferenceHelper.getSharedPreferenceEpisodeModels();
            EpisodeModel episode = episodeModels.get(position);
            url = GetSharedInfo.getEpisodeUrl(preferenceHelper.getSharedPreferenceServerUrl(), preferenceHelper.getSharedPreferenceUsername(),
                    preferenceHelper.getSharedPreferencePassword(), episode.getId(), episode.getContainer_extension());
        }
        play(url);
    }
}
