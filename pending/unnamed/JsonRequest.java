/*
 * Builds a network request that sends an optional JSON body and turns the response body into a
 * JSONObject. The constructor sends the payload as its string form. parseNetworkResponse decodes
 * the body bytes with a charset taken from the headers, parses them as JSON and attaches cache
 * data read from the same response.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest extends BaseRequest {

    public JsonRequest(final String url, final JSONObject payload, NetResponse.Listener listener,
                       NetResponse.ErrorListener errorListener) {
        // request method: 0 without a payload, 1 with a JSON payload
        super(payload == null ? 0 : 1, url,
                (payload == null) ? null : payload.toString(), listener, errorListener);
    }

    @Override
    public NetResponse parseNetworkResponse(ItemContext response) {
        try {
            // "utf-8" is the default handed to HeaderParser.parseCharset for the body bytes.
            String jsonString =
                    new String(response.data,
                            HeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject jsonObject = new JSONObject(jsonString);
            ResponseCache.Entry resEntry = HeaderParser.parseCacheHeaders(response);
            return new NetResponse(jsonObject, resEntry);
        } catch (UnsupportedEncodingException e) {
            return new NetResponse(new ResponseParseError(e));
        } catch (JSONException je) {
            return new NetResponse(new ResponseParseError(je));
        }
    }

}
