/*
 * Sends the login body through SubtitleLoginRequest with the key, on the shared Volley queue; the
 * listener, set first, hears the answer, or null for bad JSON text or any request error.
 */
package com.nornefen.player.parent.remote;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

/**
 * Signs in to the subtitle service and reports the answer to the listener, tagged with
 * requestCode; null means failure.
 */
public class GetSubtitleLoginRequest {

    public OnGetLinkModelListener listener;
    public Context context;
    public int requestCode;

    public GetSubtitleLoginRequest(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public void getResponse(String body, String url, String apiKey) {
        try {
            SubtitleLoginRequest request = new SubtitleLoginRequest(url, new JSONObject(body),
                    response -> listener.onGetLinkModel(response, requestCode),
                    error -> listener.onGetLinkModel(null, requestCode), apiKey);
            // Allows 20000 ms per attempt instead of Volley's default timeout, keeping Volley's
            // default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            // Reached when body is not valid JSON or building the request throws; the listener
            // then gets null at once, on the calling thread.
            listener.onGetLinkModel(null, requestCode);
        }
    }

    public interface OnGetLinkModelListener {
        void onGetLinkModel(JSONObject object, int requestCode);
    }

    public void setOnGetLinkModelListener(OnGetLinkModelListener listener) {
        this.listener = listener;
    }
}
