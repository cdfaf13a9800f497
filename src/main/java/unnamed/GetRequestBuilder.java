package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * GET request: params are appended to the url's query.
 */
public class GetRequestBuilder extends RequestBuilder2<GetRequestBuilder> {

    @Override
    public RequestCall build() {
        return new HttpRequest(withParams(url, params), tag, params, headers, id).build();
    }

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
