/*
 * A Volley JSON request that parses responses as the base class does but sends only a Content-Type
 * header. With this constructor, Volley sends a POST when the body is non-null and a GET when it
 * is null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(String url, JSONObject jsonBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonBody, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map replaces any headers from the base class, so each request carries only this
        // one header.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
