package com.nornefen.player.xc.net;

import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.xc.model.EpisodeModel;

import iptv.m3u.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the playlist's series items that the app holds into episodes. A title such as
 * "Name S01 E02" gives the series name "Name" and the season name "S01"; other titles are a
 * series of their own with one season.
 */
public class FetchEpisodeTask extends NetworkTask<Void, Void, List<EpisodeModel>> {
    private static final Pattern EPISODE = Pattern.compile("^(.*?)\\s*(S\\d+)\\s*E\\d+.*$", Pattern.CASE_INSENSITIVE);

    @Override
    protected List<EpisodeModel> doInBackground() {
        List<EpisodeModel> episodes = new ArrayList<>();
        for (M3UItem item : PurpleApp.getInstance().getM3USeriesItems()) {
            EpisodeModel episode = new EpisodeModel();
            String title = item.getChannelName();
            Matcher matcher = EPISODE.matcher(title);
            boolean numbered = matcher.matches();
            episode.setId(item.getStreamURL());
            episode.setTitle(title);
            episode.setUrl(item.getStreamURL());
            episode.setStream_icon(item.getLogoURL());
            episode.setCategory_name(item.getGroupTitle());
            episode.setSeries_name(numbered ? matcher.group(1) : title);
            episode.setSeason_name(numbered ? matcher.group(2).toUpperCase() : "S01");
            String url = item.getStreamURL();
            episode.setContainer_extension(url.substring(url.lastIndexOf('.') + 1));
            episodes.add(episode);
        }
        return episodes;
    }
}
