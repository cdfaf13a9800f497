/*
 * Describes one column header, giving its title and width in dp plus its sort state; by default it
 * cannot sort, is not selected, and both its sort direction and sort type are 0.
 */
package com.ixnelia.quotes.institution.entity

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class InstitutionDetailListHeaderEntity(override val title: String, override val widthDp: Int, override var isCurrentSortSelected: Boolean = false, override val isCanSort: Boolean = false,
                                             override var sortDir: Int = 0, override val sortType: Int = 0) : IBaseTableViewHeaderItemEntity
