/*
 * Holds the immutable UI state for the group settings screen: the group list, the group being
 * edited, an optional error text, and flags for dialogs and one-off outcomes.
 */
package com.ixnelia.watchlist.group.coordinator

import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel

/**
 * Every field has a default, so the no-argument constructor gives an empty list, no error and all
 * flags false.
 */
data class WatchListGroupState(
    val errorTips: String? = null,

    val isShowAddNewGroupDialog: Boolean = false,

    /**
     * 是否显示删除自选股分组的确认框
     */
    val isShowDeleteDialog: Boolean = false,

    /**
     * 是否保存分组配置成功
     */
    val isSaveGroupSuccess: Boolean = false,

    /**
     * 是否需要重新排序分组
     */
    val isNeedResortGroup: Boolean = false,

    /**
     * 是否需要关闭底部弹窗
     */
    val isCloseBottomDialog: Boolean = false,

    val currentEditGroup: WatchlistGroupItemModel? = null,

    /** 分组列表 **/
    val groupList: List<WatchlistGroupItemModel> = emptyList(),

    /**
     * 是否添加自选分组成功
     */
    val isAddNewGroupSuccess: Boolean = false,

    /**是否需要移动到顶部*/
    val isMoveToTop: Boolean = false,
)
