/*
 * Turns the movie items PurpleApp holds into MovieModel objects on NetworkTask's background
 * thread, copying the item's name, logo and group; the stream URL serves as both id and address.
 */
package com.nornefen.player.xc.net;

import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.xc.model.MovieModel;

import iptv.m3u.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the playlist's movie items that the app holds into movies; the URL identifies each.
 */
public class FetchVideosTask extends NetworkTask<Void, Void, List<MovieModel>> {
    @Override
    protected List<MovieModel> doInBackground() {
        List<MovieModel> movies = new ArrayList<>();
        for (M3UItem item : PurpleApp.getInstance().getM3UVideosItems()) {
            MovieModel movie = new MovieModel();
            // The URL doubles as stream_id, so two items with the same URL get the same id.
            movie.setStream_id(item.getStreamURL());
            movie.setName(item.getChannelName());
            movie.setUrl(item.getStreamURL());
            movie.setStream_icon(item.getLogoURL());
            movie.setCategory_name(item.getGroupTitle());
            String url = item.getStreamURL();
            // The extension is everything after the last dot: ".../film.mkv" gives "mkv",
            // ".../film.mp4?t=1" gives "mp4?t=1", and a URL with no dot is taken whole.
            movie.setExtension(url.substring(url.lastIndexOf('.') + 1));
            movies.add(movie);
        }
        return movies;
    }
}
