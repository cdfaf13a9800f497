package com.ixnelia.quotes.US13F.bean

import android.content.res.Resources
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import unnamed.TableHeaderItemDefaults

/**
 * Equality covers the constructor values, including sort and gravity state that the setters
 * change. Two equal headers can stop being equal after a sort.
 */
data class US13FHoldHeadEntity(
    val title1: String,
    val widthDp1: Int,
    val textSizeDp1: Float,

    // 默认
    private val isCanSort: Boolean = false,
    private var sortDir: Int = -1, //-1默认
    private var isCurrentSortSelected: Boolean = false,
    private val sortType: Int = 0,
    private var gravity: Int = 0
) : IBaseTableViewHeaderItemEntity {
    /**
     * This field is outside equals, hashCode and copy, and a copy resets it to 0.
     */
    private var textSizeDp = 0f

    override fun getGravity(): Int {
        return gravity
    }

    override fun getSortDir(): Int {
        return sortDir
    }

    override fun getSortType(): Int {
        return sortType
    }

    override fun getTextSizeDp(): Float {
        return textSizeDp1
    }

    override fun getTitle(): String {
        return title1
    }

    /** 将 widthDp1 换算为像素 */
    override fun getWidthDp(): Int {
        // Uses the system display density, not a Context. For example, 100 at density 2.75 gives
        // 275 px, and fractions are dropped.
        return (widthDp1 * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun isCanIcon(): Boolean {
        return TableHeaderItemDefaults.isCanIcon(this)
    }

    override fun isCanSort(): Boolean {
        return isCanSort
    }

    override fun isCurrentSortSelected(): Boolean {
        return isCurrentSortSelected
    }

    override fun isVisibility(): Boolean {
        return TableHeaderItemDefaults.isVisibility(this)
    }

    override fun setCanIcon(canIcon: Boolean) {
        TableHeaderItemDefaults.setCanIcon(this, canIcon)
    }

    override fun setCurrentSortSelected(isCurrentSortSelected: Boolean) {
        this.isCurrentSortSelected = isCurrentSortSelected
    }

    override fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun setSortDir(sortDir: Int) {
        this.sortDir = sortDir
    }

    override fun setTextSizeDp(textSizeDp: Float) {
        this.textSizeDp = textSizeDp
    }

    override fun setVisibility(visibility: Boolean) {
        TableHeaderItemDefaults.setVisibility(this, visibility)
    }
}
