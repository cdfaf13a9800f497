/*
 * Stand-in for OkGo's POST request (com.lzy.okgo), which Maven Central does not serve. The body
 * is the JSON, text or RequestBody given; without one, params are sent as a form.
 */
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.requestBody = RequestBody.create(json == null ? "" : json, MEDIA_TYPE_JSON);
        return this;
    }

    public PostRequest upString(String string) {
        this.requestBody = RequestBody.create(string == null ? "" : string, MEDIA_TYPE_PLAIN);
        return this;
    }

    public PostRequest upString(String string, MediaType mediaType) {
        this.requestBody = RequestBody.create(string == null ? "" : string, mediaType);
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request.Builder generateRequest() {
        RequestBody body = requestBody;
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
