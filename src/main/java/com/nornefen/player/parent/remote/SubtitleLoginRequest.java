/*
 * POSTs a JSON body and hands the JSON reply or a Volley error to the supplied listeners. It sends
 * the caller's apiKey plus one header with a constant decoded value. Unlike the link request, it
 * takes no token.
 */
package com.nornefen.player.parent.remote;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class SubtitleLoginRequest extends JsonObjectRequest {

    private final String apiKey;

    public SubtitleLoginRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener, String apiKey) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built anew on each call, so a header's value is taken from the final field and never
        // from an earlier map.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("ScUnc-724z5v9ll791981c89886448q0120gf3","ScKit-3339487bba2f7940"), apiKey);
        headers.put(StringDecoder.decode("ScKit-c151edb8ffed6920ac027b1fd513b997","ScKit-3339487bba2f7940"), StringDecoder.decode("ScKit-7e505d530bb20934690017d7d3aaa0ffc62e1942426c702b08b524144b7466bb","ScKit-3339487bba2f7940"));
        return headers;
    }
}
