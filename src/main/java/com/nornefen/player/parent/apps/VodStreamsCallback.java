/*
 * Handles the primary VOD request. A non-null body replaces all stored MovieModel rows, then
 * favorite flags and resume progress are reapplied from the lists given at construction. Any
 * response, and exhausted retries, lead to the primary series request. Every next request is
 * skipped once activity.is_stop is true.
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

class VodStreamsCallback implements Callback<List<MovieModel>> {

    final List vodFavorites;
    final List resumeModels;

    final BaseActivity activity;

    VodStreamsCallback(BaseActivity activity, List vodFavorites, List resumeModels)
    {
        this.activity = activity;
        this.vodFavorites = vodFavorites;
        this.resumeModels = resumeModels;
    }


    @Override
    public void onFailure(@NonNull Call<List<MovieModel>> call, @NonNull Throwable throwable) {
        if (!activity.is_stop) {
            // The failure counter is shared with the other requests and reset by any non-null
            // body. After two retries this source is skipped in favor of series, which starts
            // with a fresh counter.
            if(activity.onFailed_count < 2){
                activity.onFailed_count++;
                activity.getVodStreams();
            }
            else{
                activity.onFailed_count = 0;
                activity.getSeriesStreams();
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<List<MovieModel>> call, @NonNull Response<List<MovieModel>> response) {
        // Only a non-null body resets the shared counter. A null body keeps it, so retries of the
        // series request start from whatever count is left.
        if(response.body() != null) {
            activity.onFailed_count = 0;
            // Delete and insert share one transaction, so an exception inside it leaves the
            // previous movies stored.
            activity.realm.executeTransaction(realm1 -> replaceMovies(response, realm1));
            if(vodFavorites.size() > 0){
                for (Object name: vodFavorites) {
                    activity.realm.executeTransaction(realm2 -> markFavoriteMovie((String) name, realm2));
                }
            }
            if(resumeModels.size() > 0){
                for (Object resume: resumeModels) {
                    // For example, a resume entry whose name matches a stored movie sets is_recent
                    // and copies getPro into pro and getLast_position into time; unmatched names
                    // change nothing.
                    activity.realm.executeTransaction(realm2 -> markRecentMovie((ResumeModel) resume, realm2));
                }
            }
        }

        if (!activity.is_stop) {
            activity.getSeriesStreams();
        }
    }

    private static void replaceMovies(Response response, Realm realm1){
        realm1.where(MovieModel.class).findAll().deleteAllFromRealm();
        realm1.insertOrUpdate((List<MovieModel>) response.body());
    }

    /**
     * Finds the first movie whose decoded field equals the name; when several match, only that
     * first one is marked.
     */
    private static void markFavoriteMovie(String name, Realm realm1) {
        MovieModel model = realm1
                .where(MovieModel.class)
                .equalTo(StringDecoder.decode("ScKit-0fbdeea0a7a8037348a5b6c7f8672a5a", "ScKit-ea1d04aac7b2398a"), name)
                .findFirst();
        if(model != null){
            model.setIs_favorite(true);
        }
    }

    private static void markRecentMovie(ResumeModel resumeModel, Realm realm1){
        MovieModel movieModel = realm1.where(MovieModel.class)
                .equalTo(StringDecoder.decode("ScKit-0fbdeea0a7a8037348a5b6c7f8672a5a", "ScKit-ea1d04aac7b2398a"), resumeModel.getName())
                .findFirst();

        if(movieModel != null){
            movieModel.setIs_recent(true);
            movieModel.setPro(resumeModel.getPro());
            movieModel.setTime(resumeModel.getLast_position());
        }
    }
}
