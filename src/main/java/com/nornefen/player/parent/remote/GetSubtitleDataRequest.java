/*
 * Sends a GET for JSON through the shared Volley queue and reports the result to one registered
 * listener, tagged with the requestCode given at construction. getResponse builds a
 * SubtitleDataRequest wired to handleResponse and handleError, and Volley later calls one of them.
 * Every failure path calls the listener with a null object, so callers check for null instead of
 * catching exceptions. That covers building or queueing the request, a network error, and an
 * exception on the success path.
 */
package com.nornefen.player.parent.remote;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class GetSubtitleDataRequest {

    /**
     * Must be set through setOnGetResponseListener before getResponse runs, because every path,
     * including the failure ones, dereferences it.
     */
    public OnGetResponseListener listener;
    public Context context;
    public int requestCode;

    public GetSubtitleDataRequest(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public void getResponse(String url, String apiKey) {
        try {
            SubtitleDataRequest request = new SubtitleDataRequest(
                    url,
                    this::handleResponse,
                    this::handleError,
                    apiKey
            );

            // Allows 20000 ms for the first attempt, then uses Volley's default retry count and
            // backoff multiplier for later attempts.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            listener.OnGetResponseResult(null, requestCode);
        }
    }

    private void handleResponse(JSONObject response) {
        try {
            listener.OnGetResponseResult(response, requestCode);
            Log.e(StringDecoder.decode("ScKit-5bcd4d3a6c585648c7653e15f9d7392630a70cc9fe93bfd2b5e1fa4ce7184c2a","ScKit-6cb2d5fdb57bd5ac"), response.toString());
        } catch (Exception e) {
            listener.OnGetResponseResult(null, requestCode);
            e.printStackTrace();
        }
    }

    private void handleError(VolleyError error) {
        listener.OnGetResponseResult(null, requestCode);
    }

    public interface OnGetResponseListener {
        void OnGetResponseResult(JSONObject object, int i);
    }

    public void setOnGetResponseListener(OnGetResponseListener listener) {
        this.listener = listener;
    }

}
