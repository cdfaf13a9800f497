/*
 * Describes one column header of a margin rank table: its title, width in dp, alignment and sort
 * state, with sorting off by default.
 */
package com.ixnelia.module_newstock.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class MarginRankHeaderEntity (
    override val title: String,
    override val widthDp: Int,
    override var isCurrentSortSelected: Boolean = false,
    override val isCanSort: Boolean = false,
    override var sortDir: Int = 0,
    override val sortType: Int = 0,
    override var gravity: Int = 0,
    override var isCanIcon: Boolean = false
) : IBaseTableViewHeaderItemEntity {

    /**
     * Both overrides only forward to the interface's own getter and setter, so text size and
     * visibility act as the interface defines them.
     */
    override var textSizeDp: Float
        get() = super.textSizeDp
        set(textSizeDp) {
            super.textSizeDp = textSizeDp
        }

    override var isVisibility: Boolean
        get() = super.isVisibility
        set(isVisibility) {
            super.isVisibility = isVisibility
        }

}
