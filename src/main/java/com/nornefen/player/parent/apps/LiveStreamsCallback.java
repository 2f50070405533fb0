/*
 * Handles the primary live-channel request. A non-empty body replaces every stored EPGChannel,
 * reapplies favorite flags from liveFavorites, then moves on to the VOD request. Empty or missing
 * bodies, and exhausted retries, switch to the second live source. Each next request runs only
 * while activity.is_stop is false, and onFailed_count lives on the activity and is shared with the
 * other callbacks.
 */
package com.nornefen.player.parent.apps;

import androidx.annotation.NonNull;

import com.nornefen.player.parent.parentmodel.EPGChannel;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class LiveStreamsCallback implements Callback<List<EPGChannel>> {

    final List liveFavorites;

    final BaseActivity activity;

    LiveStreamsCallback(BaseActivity activity, List liveFavorites)
    {
        this.activity = activity;
        this.liveFavorites = liveFavorites;
    }


    @Override
    public void onFailure(@NonNull Call<List<EPGChannel>> call, @NonNull Throwable throwable) {
        if (!activity.is_stop) {
            // With the counter at 0, the first two failures each retry and raise it to 1 and then
            // 2; a third failure finds 2 and falls back to the second source.
            if(activity.onFailed_count < 2){
                activity.onFailed_count++;
                activity.getLiveStreams();
            }
            else{
                activity.getSecondLiveStreams();
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<List<EPGChannel>> call, @NonNull Response<List<EPGChannel>> response) {
        if(response.body() != null){
            activity.onFailed_count = 0;
            // An empty list leads to the second source just like a failure, so the stored channels
            // are left in place rather than wiped.
            if (response.body().size() > 0) {
                activity.realm.executeTransaction(realm1 -> replaceEpgChannels(response, realm1));
                if(liveFavorites.size() > 0){
                    for (Object name: liveFavorites) {
                        // Each favorite gets its own transaction, and a name with no matching
                        // channel is skipped.
                        activity.realm.executeTransaction(realm2 -> markFavoriteChannel((String) name, realm2));
                    }
                }

                if (!activity.is_stop) {
                    activity.getVodStreams();
                }
            } else if (!activity.is_stop) {
                activity.getSecondLiveStreams();
            }
        } else {
            if (!activity.is_stop) {
                activity.getSecondLiveStreams();
            }
        }
    }

    private static void replaceEpgChannels(Response response, Realm realm1) {
        realm1.where(EPGChannel.class).findAll().deleteAllFromRealm();
        realm1.insertOrUpdate((List<EPGChannel>) response.body());
    }

    private static void markFavoriteChannel(String name, Realm realm1) {
        EPGChannel epgChannel = realm1
                .where(EPGChannel.class)
                .equalTo(StringDecoder.decode("ScKit-8da3c10b79da183169c0c0017fe2e828", "ScKit-a734ff5d3822a8a8"), name)
                .findFirst();

        if(epgChannel != null){
            epgChannel.setIs_favorite(true);
        }
    }
}
