/*
 * Stand-in for the Net library's media types (com.drake.net), which Maven Central does not serve.
 * Only the type that the app uses.
 */
package com.drake.net.request;

import okhttp3.MediaType;

public final class MediaConst {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private MediaConst() {
    }
}
