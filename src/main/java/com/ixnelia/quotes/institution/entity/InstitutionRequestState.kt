/*
 * The result of an institution request is either Empty, for no rows, or Success, which carries
 * table-view item entities.
 */
package com.ixnelia.quotes.institution.entity

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

sealed class InstitutionRequestState {
    data object Empty : InstitutionRequestState()

    class Success(val data: List<IBaseTableViewItemEntity>) : InstitutionRequestState()
}
