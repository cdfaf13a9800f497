/*
 * Describes one ranking query: rank type, sort field and order, and detail flag. Because
 * refreshTrigger is part of data-class equality, changing it yields a distinct request even when
 * the query is unchanged.
 */
package com.ixnelia.quotes.institution.rank

import com.ixnelia.compose.ui.state.BaseUiRefreshableState
import com.ixnelia.quotes.institution.rank.model.US13FRankSortFieldType

data class US13FViewRequest(
    val isDetail: Boolean = false,
    val rankType: Int = 1,
    val sortField: Int = US13FRankSortFieldType.MARKET_VALUE.value,
    val sortType: Int = 0,
    override val refreshTrigger: Int = 0
) : BaseUiRefreshableState
