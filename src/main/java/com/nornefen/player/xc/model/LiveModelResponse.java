package com.nornefen.player.xc.model;

import java.util.List;

/**
 * The live streams of a get_live_streams answer.
 */
public class LiveModelResponse {
    private List<LiveModel> liveModels;

    public List<LiveModel> getLiveModels() {
        return liveModels;
    }
}
