package com.ixnelia.core.data.watchlist.api

import com.drake.net.request.BodyRequest
import com.google.gson.Gson

/** The body of a watchlist request: the request object as JSON. */
fun Any?.bodyBlock(): BodyRequest.() -> Unit {
    val body = Gson().toJson(this)
    return { json(body) }
}
