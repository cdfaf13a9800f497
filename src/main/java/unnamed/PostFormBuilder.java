package unnamed;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with the params as an URL-encoded form.
 */
public class PostFormBuilder extends RequestBuilder2<PostFormBuilder> {

    @Override
    public RequestCall build() {
        return new HttpRequestBase(url, tag, params, headers, id) {
            @Override
            public RequestBody createRequestBody() {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        form.add(param.getKey(), param.getValue());
                    }
                }
                return form.build();
            }

            @Override
            public Request buildRequest(RequestBody requestBody) {
                return builder.post(requestBody).build();
            }
        }.build();
    }
}
