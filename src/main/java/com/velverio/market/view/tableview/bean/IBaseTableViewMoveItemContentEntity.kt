package com.velverio.market.view.tableview.bean

interface IBaseTableViewMoveItemContentEntity {
    // 显示的内容
    val content: String
    // 附加信息的内容
    val subContent: String?
        get() = ""
    // 控制内容区的长度，单位DP
    val widthDp: Int
        get() = 0
    // 控制文字的显示类型
    var gravity: Int
        get() = 0
        set(gravity) {}
    // 文字的颜色，记得调用getResources().getColor();
    val textColor: Int
        get() = 0

    /**
     * The default setter discards the value, so the size stays 12 unless overridden.
     */
    var textSizeDp: Float
        get() = 12f
        set(textSizeDp) {}
}

/**
 * The callers that import only this bean build a cell as `IBaseTableViewMoveItemContentEntity(content, widthDp[, textColor, textSizeDp])`:
 * the same cell as the table view package's function of this name.
 */
fun IBaseTableViewMoveItemContentEntity(content: String, widthDp: Int, textColor: Int = 0, textSizeDp: Float = 13f, gravity: Int = 0): IBaseTableViewMoveItemContentEntity =
    com.velverio.market.view.tableview.IBaseTableViewMoveItemContentEntity(content, widthDp, textColor, textSizeDp, gravity)
