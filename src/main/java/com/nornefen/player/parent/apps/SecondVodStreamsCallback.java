/*
 * Handles the second VOD request. A non-null body replaces all stored MovieModel rows. Then each
 * favorite name sets is_favorite, and each resume entry marks its movie as recent and copies its
 * progress and last position. The flow always proceeds to the second series request, and failures
 * retry here while the shared onFailed_count is below 2 before moving there as well. Nothing
 * continues once activity.is_stop is set.
 */
package com.nornefen.player.parent.apps;

import androidx.annotation.NonNull;

import com.nornefen.player.xc.model.MovieModel;
import com.nornefen.player.xc.model.ResumeModel;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class SecondVodStreamsCallback implements Callback<List<MovieModel>> {

    final List vodFavorites;
    final List resumeModels;

    final BaseActivity activity;

    SecondVodStreamsCallback(BaseActivity activity, List vodFavorites, List resumeModels)
    {
        this.activity = activity;
        this.vodFavorites = vodFavorites;
        this.resumeModels = resumeModels;
    }


    @Override
    public void onFailure(@NonNull Call<List<MovieModel>> call, @NonNull Throwable throwable) {
        if (!activity.is_stop) {
            if(activity.onFailed_count < 2){
                activity.onFailed_count++;
                activity.getSecondVodStreams();
            }
            else{
                activity.getSecondSeriesStreams();
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<List<MovieModel>> call, @NonNull Response<List<MovieModel>> response) {
        if(response.body() != null) {
            activity.onFailed_count = 0;
            // Flags are applied after the replace because deleting all rows discards any flags set
            // earlier.
            activity.realm.executeTransaction(realm1 -> replaceMovies(response, realm1));
            if(vodFavorites.size() > 0){
                for (Object name: vodFavorites) {
                    activity.realm.executeTransaction(realm2 -> markFavoriteMovie((String) name, realm2));
                }
            }
            if(resumeModels.size() > 0){
                // Each resume entry gets its own transaction, and an entry whose name matches no
                // movie is ignored.
                for (Object resume: resumeModels) {
                    activity.realm.executeTransaction(realm2 -> markRecentMovie((ResumeModel) resume, realm2));
                }
            }
        }
        // Runs even when the body was null, so a missing VOD list still lets series loading start.
        if (!activity.is_stop) {
            activity.getSecondSeriesStreams();
        }
    }

    private static void replaceMovies(Response response, Realm realm1){
        realm1.where(MovieModel.class).findAll().deleteAllFromRealm();
        realm1.insertOrUpdate((List<MovieModel>) response.body());
    }

    private static void markFavoriteMovie(String name, Realm realm1) {
        MovieModel model = realm1
                .where(MovieModel.class)
                .equalTo(StringDecoder.decode("ScKit-124c63db23f9dc437fc08cf2a0501abf", "ScKit-a1ff5db64a89845d"), name)
                .findFirst();
        if(model != null){
            model.setIs_favorite(true);
        }
    }

    /**
     * Uses the same decoded field as markFavoriteMovie for the lookup, then copies getPro into
     * setPro and the last position into setTime.
     */
    private static void markRecentMovie(ResumeModel resumeModel, Realm realm1){
        MovieModel movieModel = realm1.where(MovieModel.class)
                .equalTo(StringDecoder.decode("ScKit-124c63db23f9dc437fc08cf2a0501abf", "ScKit-a1ff5db64a89845d"), resumeModel.getName())
                .findFirst();
        if(movieModel != null){
            movieModel.setIs_recent(true);
            movieModel.setPro(resumeModel.getPro());
            movieModel.setTime(resumeModel.getLast_position());
        }
    }
}
