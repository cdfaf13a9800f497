package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * GET request: params are appended to the url's query. The same request as HttpCallHandle, under
 * the name that HttpClientManager.get() gives it (callers cast one to the other).
 */
public class GetRequestBuilder extends HttpCallHandle {

    static String withParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder uri = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        return uri.build().toString();
    }
}
