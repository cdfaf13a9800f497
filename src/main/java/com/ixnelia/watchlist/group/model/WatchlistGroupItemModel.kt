/*
 * Describes one watchlist group tab with its name, code, selection and tab flags and its stock
 * total. It formats that total for display and is Serializable with a fixed serialVersionUID.
 */
package com.ixnelia.watchlist.group.model

import java.io.Serializable

/**
 * 自选分组model
 */
data class WatchlistGroupItemModel(
    val groupName: String = "",
    val groupCode: String,
    val isSelected: Boolean = false,//分组是否选中
    val isDefaultTab:Boolean=false,//是否是默认分组，持仓、全部
    val isMyGroupTab:Boolean=false,//是否是我的分组目录
    val stockTotal: String = "0"
) : Serializable {

    /**
     * For a stockTotal of "12", this gives "(12)", and groupNameWithSize gives "name(12)".
     */
    val groupCount: String
        get() = "($stockTotal)"

    val groupNameWithSize: String
        get() = "$groupName($stockTotal)"

    companion object {
        private const val serialVersionUID = -2443451057151538439L
    }
}
