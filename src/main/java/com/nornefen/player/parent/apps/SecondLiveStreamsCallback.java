/*
 * Handles the second live-channel request. Any non-null body, even an empty one, replaces all
 * stored EPGChannel rows and reapplies favorite flags. The flow then continues to the second VOD
 * request whether or not data arrived. Failures retry this request while the shared onFailed_count
 * is below 2, and after that also move on to the second VOD request.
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

class SecondLiveStreamsCallback implements Callback<List<EPGChannel>> {

    final List liveFavorites;

    final BaseActivity activity;

    SecondLiveStreamsCallback(BaseActivity activity, List liveFavorites)
    {
        this.activity = activity;
        this.liveFavorites = liveFavorites;
    }


    @Override
    public void onFailure(@NonNull Call<List<EPGChannel>> call, @NonNull Throwable throwable) {
        if (!activity.is_stop) {
            if(activity.onFailed_count < 2){
                activity.onFailed_count++;
                activity.getSecondLiveStreams();
            }
            else{
                activity.getSecondVodStreams();
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<List<EPGChannel>> call, @NonNull Response<List<EPGChannel>> response) {
        if(response.body() != null) {
            activity.onFailed_count = 0;
            // Deleting and inserting in one transaction means an exception inside it leaves the
            // previous channels in place.
            activity.realm.executeTransaction(realm1 -> replaceEpgChannels(response, realm1));
            if(liveFavorites.size() > 0){
                for (Object name: liveFavorites) {
                    activity.realm.executeTransaction(realm2 -> markFavoriteChannel((String) name, realm2));
                }
            }
        }

        // Also reached for null bodies, so loading moves past this source even when it returns
        // nothing.
        if (!activity.is_stop) {
            activity.getSecondVodStreams();
        }
    }

    private static void replaceEpgChannels(Response response, Realm realm1) {
        realm1.where(EPGChannel.class).findAll().deleteAllFromRealm();
        realm1.insertOrUpdate((List<EPGChannel>) response.body());
    }

    /**
     * Matches the first channel whose field, named by the decoded key, equals the favorite name.
     */
    private static void markFavoriteChannel(String name, Realm realm1) {
        EPGChannel epgChannel = realm1
                .where(EPGChannel.class)
                .equalTo(StringDecoder.decode("ScKit-1420fd16a01a52ed6b309f37e992bb52", "ScKit-de757d6edba0a4cb"), name)
                .findFirst();

        if(epgChannel != null){
            epgChannel.setIs_favorite(true);
        }
    }
}
