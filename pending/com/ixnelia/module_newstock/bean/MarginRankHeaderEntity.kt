package com.ixnelia.module_newstock.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

/**
 * Title, width, sortability and sort type are fixed; selection, direction, gravity and icon flag
 * change in place. Being a data class, those changes also alter equals and hashCode.
 */
data class MarginRankHeaderEntity (
    private val title: String,
    private val widthDp: Int,
    private var isCurrentSortSelected: Boolean = false,
    private val isCanSort: Boolean = false,
    private var sortDir: Int = 0,
    private val sortType: Int = 0,
    private var gravity: Int = 0,
    private var isCanIcon: Boolean = false
) : IBaseTableViewHeaderItemEntity {


    override fun getTitle(): String {
        return this.title
    }

    override fun getWidthDp(): Int {
        return widthDp
    }

    override fun isCurrentSortSelected(): Boolean {
        return this.isCurrentSortSelected
    }

    override fun setCurrentSortSelected(isCurrentSortSelected: Boolean) {
        this.isCurrentSortSelected = isCurrentSortSelected
    }

    override fun isCanSort(): Boolean {
        return this.isCanSort
    }

    override fun getSortDir(): Int {
        return this.sortDir
    }

    override fun setSortDir(sortDir: Int) {
        this.sortDir = sortDir
    }

    override fun getSortType(): Int {
        return this.sortType
    }

    override fun getGravity(): Int {
        return this.gravity
    }

    override fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /**
     * Text size is not stored here; both accessors defer to the interface defaults.
     */
    override fun getTextSizeDp(): Float {
        return super.getTextSizeDp()
    }

    override fun setTextSizeDp(textSizeDp: Float) {
        super.setTextSizeDp(textSizeDp)
    }

    override fun isCanIcon(): Boolean {
        return this.isCanIcon
    }

    override fun setCanIcon(canIcon: Boolean) {
        this.isCanIcon = canIcon
    }

    /**
     * Visibility likewise comes from the interface defaults.
     */
    override fun isVisibility(): Boolean {
        return super.isVisibility()
    }

    override fun setVisibility(isVisibility: Boolean) {
        super.setVisibility(isVisibility)
    }

}
