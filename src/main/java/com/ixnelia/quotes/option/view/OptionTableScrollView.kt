/*
 * Adds default scroll, fling and header-title methods to any OptionTableView, each passing the
 * view itself to OptionTableScrollHelper along with its arguments. Because the interface extends
 * OptionTableView, the helper can reach the left and right scroll views and recyclers through the
 * inherited accessors, so an implementer gets all this behaviour just by declaring the interface.
 */
package com.ixnelia.quotes.option.view

import android.widget.HorizontalScrollView
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import unnamed.OptionTableScrollHelper

/**
 * Extends OptionTableView, so OptionTableScrollHelper receives this view with every table accessor
 * available. Each member here only forwards to that helper.
 */
interface OptionTableScrollView : OptionTableView {
    /**
     * y defaults to 0, so callers that only scroll horizontally can leave it out; isAbort and
     * leftX go to the helper unchanged.
     */
    fun recycleViewScrollTo(isAbort: Boolean, x: Int, leftX: Int, y: Int = 0) {
        OptionTableScrollHelper.recycleViewScrollTo(this, isAbort, x, leftX, y)
    }

    fun recycleViewRighScrollTo(isAbort: Boolean, l: Int) = OptionTableScrollHelper.recycleViewRighScrollTo(this, isAbort, l)

    fun recycleViewLeftScrollTo(isAbort: Boolean, l: Int) {
        OptionTableScrollHelper.recycleViewLeftScrollTo(this, isAbort, l)
    }

    fun abortScroll() = OptionTableScrollHelper.abortScroll(this)

    /**
     * Two overloads exist: this one names the scroll view being flung, and the next one takes only
     * the velocity.
     */
    fun onFlingChild(scrollView: BaseTableScrollView2, velocityX: Int) {
        OptionTableScrollHelper.onFlingChild(this, scrollView, velocityX)
    }

    fun onFlingChild(velocityX: Int) = OptionTableScrollHelper.onFlingChild(this, velocityX)

    fun onFlingChildLeft(velocityX: Int) = OptionTableScrollHelper.onFlingChildLeft(this, velocityX)

    fun onFlingLeftChild(scrollView: BaseTableScrollViewLeft, velocityX: Int) {
        OptionTableScrollHelper.onFlingLeftChild(this, scrollView, velocityX)
    }

    fun onScrollX(x: Int, y: Int) {
        OptionTableScrollHelper.onScrollX(this, x, y)
    }

    fun leftScrollViewIsVisible(): Boolean = OptionTableScrollHelper.leftScrollViewIsVisible(this)

    fun onLeftScrollX(x: Int, i: Int) {
        OptionTableScrollHelper.onLeftScrollX(this, x, i)
    }

    fun scroll(x: Int, y: Int, scrollView: HorizontalScrollView, isLeft: Boolean) {
        OptionTableScrollHelper.scroll(this, x, y, scrollView, isLeft)
    }

    /**
     * onItemContainerClick defaults to a no-op. T cannot be inferred from the list, whose element
     * type is fixed to OptionHeaderBean, so a caller passing a typed lambda fixes T through that
     * lambda.
     */
    fun <T : OptionHeaderBean> setHeaderTitles(
        scrollHeaderList: java.util.ArrayList<OptionHeaderBean>,
        onItemContainerClick: (T) -> Unit = {}
    ) {
        OptionTableScrollHelper.setHeaderTitles(this, scrollHeaderList, onItemContainerClick)
    }
}
