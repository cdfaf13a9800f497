package com.ixnelia.watchlist.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.util.setRightDrawable
import com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils

/**
 * The sortable column titles of a watchlist page (price, change, ... in the header scroll view).
 * A tap on a column sorts by it: descending first, then ascending, then back to the default
 * order. The sort is kept in the user's settings ("flag_user_mystock_sort_id"/"_dir"), shared by
 * all group pages, and handed to the listener.
 */
class MyStockMoveHeaderViewHolder(
    private val context: Context,
    private val binding: MystockNewMoveHeaderTitleBinding,
    private val listener: MoveViewListener
) {

    interface MoveViewListener {
        fun onSortClick(sortID: Int, sortDir: Int)
    }

    private var sortId = -1
    private var sortDir = 0

    init {
        setHeaderTitleBySortType()
    }

    /** Shows the titles with the sort kept in the settings. */
    fun setHeaderTitleBySortType() {
        val user = JYB_User.getInstance(context)
        sortId = user.getInt(KEY_SORT_ID, -1)
        sortDir = user.getInt(KEY_SORT_DIR, 0)
        showTitles()
    }

    /** Back to the default order (the group's own order). */
    fun restoreDefaultSort(groupType: String) {
        sortDir = 0
        saveSort()
        showTitles()
    }

    /** Leaves room before the columns for the rows' time-sharing line when it is shown. */
    fun setChartViewBlankState(isShowSimpleOl: Boolean) {
        binding.chartBlankView.visibility = if (isShowSimpleOl) View.VISIBLE else View.GONE
    }

    fun changeSkin() {
        showTitles()
    }

    private fun onTitleClick(columnSortId: Int) {
        sortDir = if (columnSortId != sortId) -1 else when (sortDir) {
            -1 -> 1
            1 -> 0
            else -> -1
        }
        sortId = columnSortId
        saveSort()
        showTitles()
        listener.onSortClick(sortId, sortDir)
    }

    private fun saveSort() {
        JYB_User.getInstance(context).setInt(KEY_SORT_ID, sortId)
        JYB_User.getInstance(context).setInt(KEY_SORT_DIR, sortDir)
    }

    private fun showTitles() {
        val container = binding.headerContainer
        container.removeViews(1, container.childCount - 1)
        for (header in WatchListViewUtils.myStockScrollHeaderItemEntities(sortDir, sortId)) {
            val title = TextView(context)
            title.text = header.title
            title.textSize = header.textSizeDp
            title.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            title.setPadding(0, 0, header.widthDp / 12, 0)
            ChangeSkinUtils.getInstance().setBase666Color(title, BaseConfig.IS_NIGHT_SKIN)
            title.setRightDrawable(header.sortDir)
            title.setOnClickListener { onTitleClick(header.sortType) }
            container.addView(title, LinearLayout.LayoutParams(header.widthDp, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }

    companion object {
        private const val KEY_SORT_ID = "flag_user_mystock_sort_id"
        private const val KEY_SORT_DIR = "flag_user_mystock_sort_dir"
    }
}
