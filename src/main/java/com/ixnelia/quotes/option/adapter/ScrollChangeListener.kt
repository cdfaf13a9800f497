package com.ixnelia.quotes.option.adapter

import com.velverio.market.view.tableview.listener.OnScrollChangedListener

/**
 * A single-chain row's scrolling cells: a scroll of one row moves the chain's header and every
 * shown row to the same offset (as the T and two-column rows do), a fling is run by the header.
 */
class ScrollChangeListener(private val adapter: BaseOptionChainAdapter) : OnScrollChangedListener {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        adapter.optionRecycleView.onScrollX(l, t)
    }

    override fun onFling(velocityX: Int) {
        adapter.optionRecycleView.onFlingChild(velocityX)
    }
}
