package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonPostRequest extends JsonRequest {
    public JsonPostRequest(String url, JSONObject jsonBody, ApiResponse.ApiCallback listener, ApiResponse.ErrorListener errorListener) {
        super(url, jsonBody, listener, errorListener);
    }

    @Override
    public ApiResponse parseNetworkResponse(ItemContext response) {
        return super.parseNetworkResponse(response);
    }

    /**
     * Replaces the inherited headers rather than adding to them, so each request sends only a JSON
     * Content-Type.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
