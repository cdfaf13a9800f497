/*
 * Builds a POST call whose body is a URL-encoded form of the params added with addParam, or a
 * multipart form-data body once addFile has been called. In that case the params go first as plain
 * parts, then each file as a part of its own. build() passes url, tag, params, headers and id to
 * an HttpRequestBase; its createRequestBody chooses the body type and its buildRequest posts that
 * body.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with the params as an URL-encoded form, or as a multipart form once a file is added.
 */
public class PostFormBuilder extends HttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    /**
     * The map is created on first use. A LinkedHashMap sends the params in the order they were
     * added, and a repeated key replaces the earlier value in its original position.
     */
    public PostFormBuilder addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * Files are kept in the order they were added. An entry whose file is null still switches the
     * body to multipart but adds no part of its own.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        return new HttpRequestBase(url, tag, params, headers, id) {
            @Override
            public RequestBody createRequestBody() {
                // Any entry in files, even one with a null file, selects multipart; with no files
                // a plain form is sent, and it is empty if no param was added.
                if (!files.isEmpty()) {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (params != null) {
                        for (Map.Entry<String, String> param : params.entrySet()) {
                            multipart.addFormDataPart(param.getKey(), param.getValue());
                        }
                    }
                    for (FileInput input : files) {
                        if (input.file != null) {
                            multipart.addFormDataPart(input.name, input.filename,
                                    RequestBody.create(input.file, MediaType.parse("application/octet-stream")));
                        }
                    }
                    return multipart.build();
                }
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

    /**
     * One file part: the form field name, the filename sent with the part, and the file streamed
     * as application/octet-stream.
     */
    private static final class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
