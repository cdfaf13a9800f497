package com.ixnelia.search.fragment

import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.utils.DensityUtil
import com.ixnelia.module_search.databinding.SearchBillBoardFragmentBinding

/**
 * The hot and sweep/dump cards' pagers (SearchBillBoardFragment, written from its calls): the pager
 * shows the next card peeking on the right (padding 12 dp left, 20 dp right); on the last card the
 * padding turns over so that the card before it peeks on the left instead.
 */
open class HotPageChangeListener(private val binding: SearchBillBoardFragmentBinding) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val pager = binding.vpContent
        val last = position == (pager.adapter?.count ?: 0) - 1 && position > 0
        val context = pager.context
        val narrow = DensityUtil.dp2px(context, 12f).toInt()
        val wide = DensityUtil.dp2px(context, 20f).toInt()
        pager.setPadding(if (last) wide else narrow, pager.paddingTop, if (last) narrow else wide, pager.paddingBottom)
    }
}

/** The sweep/dump cards' pager: as the hot cards'. */
class SHZPPageChangeListener(binding: SearchBillBoardFragmentBinding) : HotPageChangeListener(binding)
