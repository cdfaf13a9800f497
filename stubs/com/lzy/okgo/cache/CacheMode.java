/*
 * Stand-in for OkGo's cache modes (com.lzy.okgo), which Maven Central does not serve. Only the
 * modes that the app uses, plus the default.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is cached. */
    NO_CACHE,
    /** Network first; the cached copy is delivered only when the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** The cached copy (if any) is delivered first, then the network result. */
    FIRST_CACHE_THEN_REQUEST
}
