/*
 * Turns a portal command into playback. It reads the server URL and token from preferences and
 * calls create_link with the type and command. It then plays the returned link in the caller's
 * VideoView. Both activities reach it only through the static play method; any missing response
 * part or network failure shows the stored playback-error text as a toast.
 */
package com.nornefen.player.stalker.activities;

import android.net.Uri;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.nornefen.player.parent.helper.GetSharedInfo;
import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.parent.remote.RetroClass;
import com.nornefen.player.stalker.model.CmdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

/**
 * Plays a portal command: the portal makes its stream link (create_link), which the video view
 * plays.
 */
final class StalkerPlayer {
    private StalkerPlayer() {
    }

    /** type: "itv" for a channel, "vod" for a movie. */
    static void play(VideoView video_view, String type, String cmd) {
        // Preferences are read on every call, so a changed server or token takes effect on the
        // next play.
        PreferenceHelper preferenceHelper = new PreferenceHelper(video_view.getContext());
        // The authorisation argument is a decoded prefix joined to the stored token; the request
        // runs asynchronously and the callback posts back to the view.
        RetroClass.getAPIService(preferenceHelper.getSharedPreferenceServerUrl())
                .create_link(type, cmd, StringDecoder.decode("ScKit-41c7078276826541c1af9df3019fd0cc", "ScKit-6b1e77dc6ce0138a") + preferenceHelper.getSharedPreferenceToken()).enqueue(new Callback<CmdResponse>() {
            @Override
            public void onResponse(@NonNull Call<CmdResponse> call, @NonNull Response<CmdResponse> response) {
                // Each step of body, then model, then command is checked, so any null falls
                // through to the error toast instead of throwing.
                if (response.body() == null || response.body().getCmdModel() == null || response.body().getCmdModel().getCmd() == null) {
                    failed();
                    return;
                }
                String link = response.body().getCmdModel().getCmd();
                // Only the text after the last space is played: a command "a b" gives "b". With no
                // space, lastIndexOf returns -1, so substring(0) keeps the whole string.
                video_view.setVideoURI(Uri.parse(link.substring(link.lastIndexOf(' ') + 1)));
                video_view.start();
            }

            @Override
            public void onFailure(@NonNull Call<CmdResponse> call, @NonNull Throwable t) {
                failed();
            }

            // The toast uses the video view's context, since the callback has no activity
            // reference of its own.
            private void failed() {
                Toast.makeText(video_view.getContext(), GetSharedInfo.getWordModel(video_view.getContext()).getPlay_back_error(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
