package com.nornefen.player.xc.model;

import java.util.List;

/**
 * The movies of a get_vod_streams answer.
 */
public class MoviesModelResponse {
    private List<MovieModel> movieModels;

    public List<MovieModel> getMovieModels() {
        return movieModels;
    }
}
