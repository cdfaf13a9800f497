/*
 * Immutable group-list snapshot; loginState defaults to AccountUtils.isLogin(), which is evaluated
 * each time a construction omits it.
 */
package com.ixnelia.watchlist.ui.viewmodel

import com.evdevan.comm.utils.AccountUtils
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel

data class GroupListItemState(
    val groupList: List<WatchlistGroupItemModel>? = null,
    val isNeedScroll: Boolean = false,
    val scrollToPosition: Int = 0,
    val loginState: Boolean = AccountUtils.isLogin(),
    val isFromDB: Boolean = false,
)
