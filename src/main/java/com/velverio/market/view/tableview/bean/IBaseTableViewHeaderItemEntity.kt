/*
 * Header column model in which only title and widthDp must be implemented, and every other member
 * has a default getter.
 */
package com.velverio.market.view.tableview.bean

interface IBaseTableViewHeaderItemEntity {
    /**
     * The default setter discards the value, so unless a class overrides this property, it keeps
     * reading 0 after any write.
     */
    var sortDir: Int
        get() = 0
        set(sortDirection) {}

    val sortType: Int
        get() = 0
    val title: String
    val widthDp: Int
    var gravity: Int
        get() = 0
        set(gravity) {}
    var textSizeDp: Float
        get() = 12f
        set(textSizeDp) {}

// 是否可以带icon显示

    var isCanIcon: Boolean
        get() = true
        set(isCanIcon) {}
    // 是否需要排序功能
    val isCanSort: Boolean
        get() = true
    // 当前标题tab是否被选中，默认是不选中的
    var isCurrentSortSelected: Boolean
        get() = false
        set(selected) {}

    var isVisibility: Boolean
        get() = true
        set(visibility) {}
}
