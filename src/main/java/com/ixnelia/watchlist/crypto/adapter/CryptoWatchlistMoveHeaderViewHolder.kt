package com.ixnelia.watchlist.crypto.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.setRightDrawable
import com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding
import com.ixnelia.watchlist.crypto.CryptoWatchListUtils

/**
 * The sortable column titles of the crypto watchlist (price, change %, market value, circulating
 * and total supply, from CryptoWatchListUtils.myStockScrollHeaderItemEntities). A tap on a column
 * sorts by it: descending (-1) first, then ascending (1), then back to the list's own order (0);
 * the sort is handed to the listener.
 */
class CryptoWatchlistMoveHeaderViewHolder(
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
        showTitles()
    }

    /** The name column took the sort: the columns show no sort. */
    fun setHeaderTitleSortStateWhenClickName() {
        sortId = -1
        sortDir = 0
        showTitles()
    }

    /** Leaves room before the columns for the rows' mini line when it is shown. */
    fun setChartViewBlankState(isShowSimpleOl: Boolean) {
        binding.chartBlankView.visibility = if (isShowSimpleOl) View.VISIBLE else View.GONE
    }

    fun changeSkin() {
        showTitles()
    }

    private fun onTitleClick(columnSortId: Int) {
        sortDir = if (columnSortId != sortId) -1 else CryptoWatchListUtils.switchThreeSortDir(sortDir)
        sortId = columnSortId
        showTitles()
        listener.onSortClick(sortId, sortDir)
    }

    private fun showTitles() {
        val container = binding.headerContainer
        container.removeViews(1, container.childCount - 1)
        for (header in CryptoWatchListUtils.myStockScrollHeaderItemEntities(sortDir, sortId)) {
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
}
