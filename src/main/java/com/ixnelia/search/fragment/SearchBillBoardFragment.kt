/*
 * Hosts a ViewPager of ranking-list pages inside NewMainSearchActivity and picks one of two page
 * sets from its arguments. newInstance packs isHot and fromType into the arguments, and initView
 * reads them back. It then builds either three SearchHotFragment pages (types 1, 3, 2 in that
 * order) or two SearchSHZPListFragment pages (types 1, 2), passing fromType on to each. Both
 * setups bind the pages through the child fragment manager, attach a page-change listener built
 * from the binding and link svContentTab to the pager.
 */
package com.ixnelia.search.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.bindPagerAdapter
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.SearchBillBoardFragmentBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.mvvm.MainSearchViewModel

class SearchBillBoardFragment : BaseVMFragment<MainSearchViewModel, SearchBillBoardFragmentBinding>(R.layout.search_bill_board_fragment) {
    var isHot: Boolean = true
    var fromType: Int = 2
    lateinit var mActivity: NewMainSearchActivity

    companion object {
        fun newInstance(isHot: Boolean, fromType: Int): SearchBillBoardFragment {
            val args: Bundle = Bundle().apply {
                putInt("fromType", fromType)
                putBoolean("isHot", isHot)
            }
            val fragment = SearchBillBoardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun initObServer() {

    }

    fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // A missing arguments bundle makes this comparison false, so the two-page set is built;
        // fromType falls back to 2 the same way.
        isHot = arguments?.getBoolean("isHot") == true
        fromType = arguments?.getInt("fromType", 2) ?: 2
        initObServer()
        if (isHot) {
            initHotViewPgaer()
        } else {
            initSHZPViewPager()
        }
        initListener()
    }

    override fun onFirstUserVisible() {

    }

    private fun initSHZPViewPager() {
        // Padding is 12dp on the left, top and bottom and 20dp on the right, with 8dp between
        // pages; an offscreen limit of 3 keeps both pages attached instead of recreating them on
        // swipe.
        mBinding.vpContent.apply {
            setPadding(
                DensityUtil.dp2px(context, 12f).toInt(), DensityUtil.dp2px(context, 12f).toInt(),
                DensityUtil.dp2px(context, 20f).toInt(), DensityUtil.dp2px(context, 12f).toInt())
            pageMargin = DensityUtil.dp2px(context, 8f).toInt()
            offscreenPageLimit = 3
            bindPagerAdapter(childFragmentManager, arrayListOf<Fragment>(
                SearchSHZPListFragment.newInstance(1, fromType),
                SearchSHZPListFragment.newInstance(2, fromType))
            )
            addOnPageChangeListener(SHZPPageChangeListener(mBinding))
            mBinding.svContentTab.setPageMenu(2, 0, null, mBinding.vpContent)
        }
    }

    fun initHotViewPgaer() {
        // Uses the same padding and margin as the two-page setup; with three pages, an offscreen
        // limit of 3 keeps every page alive, so each page's polling relies on its own visibility
        // callbacks rather than on being destroyed.
        mBinding.vpContent.apply {
            setPadding(
                DensityUtil.dp2px(context, 12f).toInt(), DensityUtil.dp2px(context, 12f).toInt(),
                DensityUtil.dp2px(context, 20f).toInt(), DensityUtil.dp2px(context, 12f).toInt())
            pageMargin = DensityUtil.dp2px(context, 8f).toInt()
            offscreenPageLimit = 3
            bindPagerAdapter(childFragmentManager, arrayListOf<Fragment>(
                SearchHotFragment.newInstance(1, fromType),
                SearchHotFragment.newInstance(3, fromType),
                SearchHotFragment.newInstance(2, fromType)
            ))
            addOnPageChangeListener(HotPageChangeListener(mBinding))
            mBinding.svContentTab.setPageMenu(3, 0, null, mBinding.vpContent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any other activity throws ClassCastException when it attaches.
        mActivity = context as NewMainSearchActivity
    }
}
