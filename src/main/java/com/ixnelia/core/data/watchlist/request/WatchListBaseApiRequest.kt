/*
 * Supplies shared request fields; user_id and org are fetched anew whenever an instance is
 * constructed.
 */
package com.ixnelia.core.data.watchlist.request

import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.utils.AccountUtils

open class WatchListBaseApiRequest(
    var serial_no: String? = "",
    val user_id: String = AccountUtils.getUserId(),
    val org: String = JybApiUtils.getRequestOrgBrokerKey(),
)
