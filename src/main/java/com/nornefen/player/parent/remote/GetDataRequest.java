/*
 * Builds a Volley POST whose body is the given JSON text and queues it on the shared queue; the
 * listener must be set before getResponse, since success, a network error and a body that is not
 * JSON all call it.
 */
package com.nornefen.player.parent.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Posts a JSON body and reports the answer to the listener, tagged with requestCode; null means
 * failure.
 */
public class GetDataRequest {

    public OnGetResponseListener listener;
    public Context context;
    public int requestCode;

    public GetDataRequest(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public void getResponse(String body, String url) {
        try {
            // Volley delivers both callbacks on the main thread; an error loses its details, and
            // only requestCode tells callers apart.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(body),
                    response -> listener.OnGetResponseResult(response, requestCode),
                    error -> listener.OnGetResponseResult(null, requestCode));
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            listener.OnGetResponseResult(null, requestCode);
        }
    }

    public interface OnGetResponseListener {
        void OnGetResponseResult(JSONObject object, int requestCode);
    }

    public void setOnGetResponseListener(OnGetResponseListener listener) {
        this.listener = listener;
    }
}
