/*
 * POSTs a JSON body and passes the JSON reply or a Volley error to the given listeners. It sends
 * four headers whose names, and all fixed values, come from StringDecoder.decode with one shared
 * second argument. The apiKey and token are fixed at construction and read again each time Volley
 * asks for the headers.
 */
package com.nornefen.player.parent.remote;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

class SubtitleLinkRequest extends JsonObjectRequest {

    private final String apiKey;
    private final String token;

    public SubtitleLinkRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener, String apiKey, String token) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.apiKey = apiKey;
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("ScKis-636578mx4k5952k104w3c58009gej08v","ScKit-349b9e90fbcefdf9"), apiKey);
        // The token is appended to a decoded prefix, so an empty token still produces the header,
        // and a null token becomes the text "null" through string concatenation.
        headers.put(StringDecoder.decode("ScKit-fdbe72d70bb4eb4e21bce58790378e36","ScKit-349b9e90fbcefdf9"), StringDecoder.decode("ScKit-3280d6d2ef5b3443e91b3decca1469a7","ScKit-349b9e90fbcefdf9") + token);
        // These last two headers have constant values that do not depend on any constructor
        // argument.
        headers.put(StringDecoder.decode("ScKit-911d8707705944eceea724620368c160","ScKit-349b9e90fbcefdf9"), StringDecoder.decode("ScKit-ddabc68c94be43e699e536a5f139d8fbf8f317e60f352c4d2ec00cca599fcf1a","ScKit-349b9e90fbcefdf9"));
        headers.put(StringDecoder.decode("ScKit-b110c69ad25170239ec876bce0ef2076","ScKit-349b9e90fbcefdf9"), StringDecoder.decode("ScKit-52c40dfcd317a1872dc183eaaed61486","ScKit-349b9e90fbcefdf9"));
        return headers;
    }

}
