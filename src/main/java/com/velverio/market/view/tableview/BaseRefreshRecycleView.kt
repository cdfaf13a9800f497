/*
 * Wraps a SmartRefreshLayout holding a vertical RecyclerView together with a loading/empty view,
 * and exposes them through ITableView. Whether refresh and load-more are enabled is read from XML
 * attributes at construction, with refresh on and load-more off by default. These settings are
 * passed once to initRefreshLayout. attachAdapter returns the view itself for chaining.
 */
package com.velverio.market.view.tableview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseRefreshRecycleviewBinding
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.view.tableview.listener.ITableView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BaseRefreshRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ITableView {
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mRecycleView: RecyclerView
    lateinit var mBinding: BaseRefreshRecycleviewBinding
    /**
     * Changing either flag after construction does not reconfigure the refresh layout, because
     * initView reads them only once.
     */
    var isCanRefresh = true
    var isCanLoadMore = false

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.base_refresh_recycleview, this, true)
        } else {
            mBinding =
                BaseRefreshRecycleviewBinding.inflate(LayoutInflater.from(context), this, true)

            // Missing attributes fall back to the defaults below. The TypedArray is recycled right
            // after both values are read.
            val attributes = context
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.base_tabview_style, 0, 0
                )
            isCanRefresh = attributes.getBoolean(R.styleable.base_tabview_style_is_can_refresh,
                true)
            isCanLoadMore = attributes.getBoolean(R.styleable.base_tabview_style_is_can_loadMore,
                false)
            attributes.recycle()
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            initView()
        }
    }

    private fun initView() {
        mBinding.refreshLayout.initRefreshLayout(isCanRefresh, isCanLoadMore)
        // The list is vertical and not reversed, so the first item is at the top.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        // Refers to the same RecyclerView as mBinding.recyclerView. Like mBinding, it is
        // uninitialized in the layout preview.
        mRecycleView = mBinding.recyclerView
    }

    /**
     * Accepts any adapter type and returns this, so the call can be chained after the view is
     * found.
     */
    fun <VH : RecyclerView.ViewHolder> attachAdapter(adapter: RecyclerView.Adapter<VH>): BaseRefreshRecycleView {
        mBinding.recyclerView.adapter = adapter
        return this
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView? {
        return mBinding.loadingEmptyView
    }

    override fun getRecyclerViewItem(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

}
