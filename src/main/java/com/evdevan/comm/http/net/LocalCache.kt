package com.evdevan.comm.http.net

import com.drake.net.cache.CacheMode
import com.drake.net.request.BaseRequest

/**
 * Keeps this request's answer in the local cache under key, replacing the copy kept before
 * (validDays is taken from the callers; the copy is kept until the next answer replaces it).
 */
fun BaseRequest.cacheToLocal(key: String, validDays: Int? = null) {
    setCacheKey(key)
    setCacheMode(CacheMode.WRITE)
}

/**
 * Answers this request from the local cache kept under key, without asking the server; fails when
 * nothing is cached.
 */
fun BaseRequest.getCacheFromLocal(key: String) {
    setCacheKey(key)
    setCacheMode(CacheMode.READ)
}
