/*
 * Inflates a fixed header layout into this LinearLayout, binds its horizontal scroll view, title
 * row and header RecyclerView, and tints the title row for the current skin. Construction must
 * finish before setHeaderTitles is called, since that call relies on the RecyclerView bound during
 * construction. The header titles are supplied afterwards by callers, who can also reach the
 * scroll view and title row directly.
 */
package com.ixnelia.quotes.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.view.tableview.setupScrollHeaderAdapter
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.ixnelia.quotes.R

class StockMoveHeaderView : LinearLayout {

    private lateinit var recyclerViewHeader: androidx.recyclerview.widget.RecyclerView
    lateinit var hscrollviewHeader: com.velverio.market.view.tableview.view.BaseTableScrollView
    lateinit var ll_move_title_layout: RelativeLayout

    /**
     * Delegates to the two-argument constructor, which inflates the layout and binds the lateinit views.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Inflating with attachToRoot true puts the layout's views under this view; this must come
     * before initView, whose findViewById lookups would otherwise find nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.stock_move_header_view, this, true)
        initView()
        initListener()
    }


    private fun initListener() {

    }

    private fun initView() {
        // The !! makes construction fail with a NullPointerException if the inflated layout lacks
        // any of these ids.
        hscrollviewHeader = findViewById<BaseTableScrollView>(R.id.hscrollview_header)!!
        ll_move_title_layout = findViewById<RelativeLayout>(R.id.ll_move_title_layout)!!
        recyclerViewHeader = findViewById<RecyclerView>(R.id.recycler_view_header)!!

        // The skin background is read once here, so a later change of BaseConfig.IS_NIGHT_SKIN is
        // not picked up by an existing view.
        ChangeSkinUtils.setBaseBackgroundCl(ll_move_title_layout, BaseConfig.IS_NIGHT_SKIN)
    }


    /**
     *  设置动态指标标题
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit = {}
    ) {
        // The same list is given to the adapter setup and then assigned to its models, so both see
        // one list instance.
        var headerAdapter =
            recyclerViewHeader.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick)
        headerAdapter.models = scrollHeaderList
    }
}
