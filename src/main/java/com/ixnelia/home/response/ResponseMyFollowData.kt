/*
 * Wraps a Data payload with msg text and an integer result.
 */
package com.ixnelia.home.response

data class ResponseMyFollowData(
    val `data`: Data,
    val msg: String,
    val result: Int
)
