/*
 * Sends a GET with no body, hands the JSON reply or a Volley error to the given listeners, and
 * adds the caller's apiKey as a single header.
 */
package com.nornefen.player.parent.remote;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class SubtitleDataRequest extends JsonObjectRequest {

    private final String apiKey;

    public SubtitleDataRequest(String url, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener, String apiKey) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built fresh on every call, so the header always carries the apiKey fixed at
        // construction, under a name produced by StringDecoder.decode.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("ScTud-4h5pr53p0v1j7k5netxtobiq98942z7x","ScKit-4d836a74b73bbca2"), apiKey);
        return headers;
    }
}
