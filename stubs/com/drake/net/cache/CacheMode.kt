/* Stand-in for the Net library's cache modes (com.drake.net, JitPack only): the one the app uses. */
package com.drake.net.cache

enum class CacheMode {
    /** Answer from a valid cached response; else request and cache the answer. */
    READ_THEN_REQUEST
}
