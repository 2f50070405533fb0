/*
 * Handles the primary series request. A non-null body replaces every stored SeriesModel, favorite
 * names set is_favorite, and each recent entry restores its season and episode position.
 * Afterwards, or once the retries run out, doNextTask(true) hands control back to the activity.
 */
package com.nornefen.player.parent.apps;

import androidx.annotation.NonNull;

import com.nornefen.player.xc.model.ResumeSeriesModel;
import com.nornefen.player.xc.model.SeriesModel;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class SeriesStreamsCallback implements Callback<List<SeriesModel>> {

    final List seriesFavorites;
    final List seriesRecent;

    final BaseActivity activity;

    SeriesStreamsCallback(BaseActivity activity, List seriesFavorites, List seriesRecent)
    {
        this.activity = activity;
        this.seriesFavorites = seriesFavorites;
        this.seriesRecent = seriesRecent;
    }

    @Override
    public void onFailure(@NonNull Call<List<SeriesModel>> call, @NonNull Throwable throwable) {
        if (!activity.is_stop) {
            // Retries only while the shared counter is below 2. VodStreamsCallback resets the
            // counter to 0 before switching here after its own failures, so this request then gets
            // two retries of its own.
            if(activity.onFailed_count < 2){
                activity.onFailed_count++;
                activity.getSeriesStreams();
            }
            else {
                activity.doNextTask(true);
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<List<SeriesModel>> call, @NonNull Response<List<SeriesModel>> response) {
        if (response.body() != null) {
            activity.realm.executeTransaction(realm1 -> replaceSeries(response, realm1));
            if(seriesFavorites.size() > 0){
                for (Object name: seriesFavorites) {
                    activity.realm.executeTransaction(realm2 -> markFavoriteSeries((String) name, realm2));
                }
            }
            if(seriesRecent.size() > 0){
                for (Object model : seriesRecent) {
                    // These calls use executeTransactionAsync, so they run off the calling thread,
                    // and doNextTask below can start before the recent flags are written.
                    activity.realm.executeTransactionAsync(realm2 -> markRecentSeries((ResumeSeriesModel) model, realm2));
                }
            }
        }

        if (!activity.is_stop) {
            // Called whether or not a body arrived, so the activity always moves on unless it has
            // been stopped.
            activity.doNextTask(true);
        }
    }

    private static void replaceSeries(Response response, Realm realm1){
        realm1.where(SeriesModel.class).findAll().deleteAllFromRealm();
        realm1.insertOrUpdate((List<SeriesModel>) response.body());
    }

    private static void markFavoriteSeries(String name, Realm realm1) {
        SeriesModel model = realm1
                .where(SeriesModel.class)
                .equalTo(StringDecoder.decode("ScKit-5064492eae7492e16107cc62b471f1c2", "ScKit-33ba3eea073e7a89"), name)
                .findFirst();
        if(model != null){
            model.setIs_favorite(true);
        }
    }

    /**
     * Looks up the series by the resume entry's name through the same decoded field as
     * markFavoriteSeries, then copies the season and episode positions.
     */
    private static void markRecentSeries(ResumeSeriesModel resumeSeriesModel, Realm realm1){
        SeriesModel seriesModel = realm1.where(SeriesModel.class)
                .equalTo(StringDecoder.decode("ScKit-5064492eae7492e16107cc62b471f1c2", "ScKit-33ba3eea073e7a89"), resumeSeriesModel.getName())
                .findFirst();
        if(seriesModel != null){
            seriesModel.setIs_recent(true);
            seriesModel.setSeason_pos(resumeSeriesModel.getSeason_pos());
            seriesModel.setEpisode_pos(resumeSeriesModel.getEpisode_pos());
        }
    }
}
