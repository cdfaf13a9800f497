/*
 * Immutable query parameters for the currently effective list. Defaults give the first page with
 * pageSize Int.MAX_VALUE. Because this is a data class, bumping refreshTrigger makes an unequal
 * copy even when every other field is unchanged.
 */
package com.ixnelia.quotes.quotes.hksc.inremove

import com.velverio.market.service.market.request.RequestNorthSouthPool
import com.ixnelia.compose.ui.state.BaseUiRefreshableState

data class CurrentlyEffectiveRequest(
    val mNorthSouthType: String = RequestNorthSouthPool.HKHU,
    val poolType: Int = RequestNorthSouthPool.NOW,
    val mAscIndex: Int = RequestNorthSouthPool.SORTINDATE,
    val asc: Int = 0,
    val pageNo: Int = 1,
    val pageSize: Int = Int.MAX_VALUE,
    val isFromTimeTask: Boolean = false,
    override val refreshTrigger: Int = 0
) : BaseUiRefreshableState
