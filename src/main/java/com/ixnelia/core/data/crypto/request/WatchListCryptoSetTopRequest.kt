/*
 * Holds a single code and a nullable integer top flag, both unset by default.
 */
package com.ixnelia.core.data.crypto.request

import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

data class WatchListCryptoSetTopRequest(
    val code: String = "",
    val is_top: Int? = null
) : WatchListBaseApiRequest()
