/* Stand-in for the Net library's cache modes (com.drake.net, JitPack only): the ones the app uses. */
package com.drake.net.cache

enum class CacheMode {
    /** Answer from a valid cached response; else request and cache the answer. */
    READ_THEN_REQUEST,

    /** Answer only from the cached response (an error when there is none). */
    READ,

    /** Request, and cache the answer. */
    WRITE
}
