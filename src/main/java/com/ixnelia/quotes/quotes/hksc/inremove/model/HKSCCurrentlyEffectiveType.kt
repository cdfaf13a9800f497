package com.ixnelia.quotes.quotes.hksc.inremove.model

import com.velverio.market.service.market.request.RequestNorthSouthPool

/**
 * The sortable columns of the connect's currently effective list. [value] is the sort column the
 * pool request sends (date in, change since in); the latest change comes from the quotes and is
 * sorted on the device, so its value is one no pool column has.
 */
enum class HKSCCurrentlyEffectiveType(val value: Int) {
    IN_DATE(RequestNorthSouthPool.SORTINDATE),
    NEW_RATE(0),
    PRE_RATE(RequestNorthSouthPool.SORTPRE),
}
