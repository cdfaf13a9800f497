package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import com.ixnelia.quotes.option.view.BaseTableScrollView2
import com.ixnelia.quotes.option.view.BaseTableScrollViewLeft
import com.ixnelia.quotes.option.view.OptionTableScrollView
import com.ixnelia.quotes.option.view.setupScrollHeaderAdapter

/**
 * Keeps the option chain's scrolling columns together (as TableScrollHelper does for the other
 * tables): the header's moving columns and each shown row's go to the same offset, the T chain's
 * call side (the left scroll views) to its own; a fling is run by the header, which the rows follow.
 */
object OptionTableScrollHelper {

    /** Set while a header flings, so its own fling report does not start it again. */
    private var flinging = false

    fun recycleViewScrollTo(table: OptionTableScrollView, isAbort: Boolean, x: Int, leftX: Int, y: Int) {
        recycleViewRighScrollTo(table, isAbort, x)
        recycleViewLeftScrollTo(table, isAbort, leftX)
    }

    fun recycleViewRighScrollTo(table: OptionTableScrollView, isAbort: Boolean, l: Int) {
        scrollAll(table, l, false, isAbort)
    }

    fun recycleViewLeftScrollTo(table: OptionTableScrollView, isAbort: Boolean, l: Int) {
        scrollAll(table, l, true, isAbort)
    }

    /** Stops a running fling of both headers where they are. */
    fun abortScroll(table: OptionTableScrollView) {
        table.getScrollviewHeader().smoothScrollBy(0, 0)
        table.getScrollviewHeaderLeft().smoothScrollBy(0, 0)
    }

    fun onFlingChild(table: OptionTableScrollView, scrollView: BaseTableScrollView2, velocityX: Int) {
        fling(scrollView, velocityX)
    }

    fun onFlingChild(table: OptionTableScrollView, velocityX: Int) {
        fling(table.getScrollviewHeader(), velocityX)
    }

    fun onFlingChildLeft(table: OptionTableScrollView, velocityX: Int) {
        fling(table.getScrollviewHeaderLeft(), velocityX)
    }

    fun onFlingLeftChild(table: OptionTableScrollView, scrollView: BaseTableScrollViewLeft, velocityX: Int) {
        fling(scrollView, velocityX)
    }

    fun onScrollX(table: OptionTableScrollView, x: Int, y: Int) {
        recycleViewRighScrollTo(table, false, x)
    }

    fun onLeftScrollX(table: OptionTableScrollView, x: Int, y: Int) {
        recycleViewLeftScrollTo(table, false, x)
    }

    fun leftScrollViewIsVisible(table: OptionTableScrollView): Boolean =
        table.getScrollviewHeaderLeft().visibility == View.VISIBLE

    fun scroll(table: OptionTableScrollView, x: Int, y: Int, scrollView: HorizontalScrollView, isLeft: Boolean) {
        if (scrollView.scrollX != x) scrollView.scrollTo(x, 0)
        scrollAll(table, x, isLeft, false)
    }

    /**
     * The columns' titles: the header row (and the T chain's call-side header, laid out from its
     * right end) get the titles; a click on a title goes to onItemContainerClick.
     */
    fun <T : OptionHeaderBean> setHeaderTitles(
        table: OptionTableScrollView,
        scrollHeaderList: java.util.ArrayList<OptionHeaderBean>,
        onItemContainerClick: (T) -> Unit
    ) {
        val header = table.getRecyclerViewHeader()
        if (header.adapter == null) header.setupScrollHeaderAdapter(false, onItemContainerClick)
        header.models = scrollHeaderList
        val left = table.getRecyclerViewHeaderLeft()
        if (left.adapter == null) left.setupScrollHeaderAdapter(true, onItemContainerClick)
        left.models = scrollHeaderList
    }

    private fun fling(view: HorizontalScrollView, velocityX: Int) {
        if (flinging) return
        flinging = true
        try {
            view.fling(velocityX)
        } finally {
            flinging = false
        }
    }

    private fun scrollAll(table: OptionTableScrollView, x: Int, isLeft: Boolean, animate: Boolean) {
        val header: HorizontalScrollView = if (isLeft) table.getScrollviewHeaderLeft() else table.getScrollviewHeader()
        if (header.scrollX != x) header.scrollTo(x, 0)
        val list: RecyclerView = table.getRecyclerViewItem()
        for (i in 0 until list.childCount) {
            val row = find(list.getChildAt(i), isLeft) ?: continue
            if (row.scrollX != x) {
                if (animate) row.smoothScrollTo(x, 0) else row.scrollTo(x, 0)
            }
        }
    }

    private fun find(view: View, isLeft: Boolean): HorizontalScrollView? {
        if (isLeft && view is BaseTableScrollViewLeft) return view
        if (!isLeft && view is BaseTableScrollView2) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), isLeft)?.let { return it }
        }
        return null
    }
}
