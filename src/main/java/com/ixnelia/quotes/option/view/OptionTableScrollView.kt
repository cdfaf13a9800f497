package com.ixnelia.quotes.option.view

import android.widget.HorizontalScrollView
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import unnamed.TableScrollHelper2

/**
 * Extends OptionTableView, so TableScrollHelper2 receives this view with every table accessor
 * available. Each member here only forwards to that helper.
 */
interface OptionTableScrollView : OptionTableView {
    fun recycleViewScrollTo(isAbort: Boolean, x: Int, leftX: Int, y: Int = 0) {
        TableScrollHelper2.recycleViewScrollTo(this, isAbort, x, leftX, y)
    }

    fun recycleViewRighScrollTo(isAbort: Boolean, l: Int) = TableScrollHelper2.recycleViewRighScrollTo(this, isAbort, l)

    fun recycleViewLeftScrollTo(isAbort: Boolean, l: Int) {
        TableScrollHelper2.recycleViewLeftScrollTo(this, isAbort, l)
    }

    fun abortScroll() = TableScrollHelper2.abortScroll(this)

    /**
     * Takes the scroll view explicitly. onFlingChild(velocityX) passes none and reaches a
     * different helper overload.
     */
    fun onFlingChild(scrollView: BaseTableScrollView2, velocityX: Int) {
        TableScrollHelper2.onFlingChild(this, scrollView, velocityX)
    }

    fun onFlingChild(velocityX: Int) = TableScrollHelper2.onFlingChild(this, velocityX)

    fun onFlingChildLeft(velocityX: Int) = TableScrollHelper2.onFlingChildLeft(this, velocityX)

    fun onFlingLeftChild(scrollView: BaseTableScrollViewLeft, velocityX: Int) {
        TableScrollHelper2.onFlingLeftChild(this, scrollView, velocityX)
    }

    fun onScrollX(x: Int, y: Int) {
        TableScrollHelper2.onScrollX(this, x, y)
    }

    fun leftScrollViewIsVisible(): Boolean = TableScrollHelper2.leftScrollViewIsVisible(this)

    fun onLeftScrollX(x: Int, i: Int) {
        TableScrollHelper2.onLeftScrollX(this, x, i)
    }

    fun scroll(x: Int, y: Int, scrollView: HorizontalScrollView, isLeft: Boolean) {
        TableScrollHelper2.scroll(this, x, y, scrollView, isLeft)
    }

    /**
     * T is picked by the caller and is not tied to the list, which stays typed as
     * OptionHeaderBean.
     */
    fun <T : OptionHeaderBean> setHeaderTitles(
        scrollHeaderList: java.util.ArrayList<OptionHeaderBean>,
        onItemContainerClick: (T) -> Unit = {}
    ) {
        TableScrollHelper2.setHeaderTitles(this, scrollHeaderList, onItemContainerClick)
    }
}
