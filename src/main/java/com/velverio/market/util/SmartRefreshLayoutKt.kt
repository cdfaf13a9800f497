/*
 * Sets up SmartRefreshLayout with the app's shared refresh header and a styled ClassicsFooter, and
 * turns two Kotlin lambdas into its refresh and load-more listener. initSmartRefreshLayout calls
 * getClassicsFooter for the footer, so any footer styling change applies to every layout set up
 * this way.
 */
package com.velverio.market.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.view.refresh.SmartRefresh2HeaderView
import com.velverio.market.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * SmartRefreshLayout初始化
 *  enableLoadMore：是否启用加载更多
 *  enableRefresh 是否启用刷新
 */
fun SmartRefreshLayout.initSmartRefreshLayout(enableLoadMore: Boolean = false, enableRefresh: Boolean = true) {
    setEnableRefresh(enableRefresh)
    setEnableLoadMore(enableLoadMore)
    setRefreshHeader(SmartRefresh2HeaderView(context))
    setRefreshFooter(getClassicsFooter(context))
    setEnableNestedScroll(true)
}

fun getClassicsFooter(context: Context): ClassicsFooter {
    return ClassicsFooter(context).apply {
        setTextSizeTitle(16f)
        // The accent colour changes only under night skin; day skin keeps the footer's default
        // colour.
        if (BaseConfig.IS_NIGHT_SKIN) {
            setAccentColor(ContextCompat.getColor(context, R.color.night_base_text_color_666))
        }
        setFinishDuration(400)
        setDrawableSize(14f)
    }
}

/**
 * Wraps two Kotlin lambdas in one OnRefreshLoadMoreListener. loadMore defaults to a no-op, so refresh-only
 * callers pass one lambda. Returns the receiver for chaining.
 */
fun SmartRefreshLayout.setOnRefreshLoadMoreListener(
        refresh: (refreshLayout: RefreshLayout) -> Unit,
        loadMore: () -> Unit = { })
        : SmartRefreshLayout {
    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh.invoke(refreshLayout)
        }

        // The load-more lambda gets no RefreshLayout, so a caller that must end the load-more
        // animation needs its own reference to the layout.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadMore.invoke()
        }
    })
    return this
}
