/*
 * Shows star-institution holdings as up to three pager pages and requests an institution detail
 * list for a hold date, for either the HK case (insType 2) or the other market. On first
 * visibility it shows loading and requests both the hold-date list and the star list. The
 * hold-date emission resolves holdDate in setSelectTime, which then triggers the detail request,
 * so details always wait for the date list. The star emission stores the list in
 * InstitutionConstant and builds one page fragment per page. The page picked in the dot menu is
 * kept in pagePosition and restored when the list is emitted again.
 */
package com.ixnelia.quotes.institution.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.velverio.market.util.setImageSrcWithNightDay
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionTrackingStarAndDetailFragmentBinding
import com.ixnelia.quotes.institution.activity.InstitutionStarListActivity
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import unnamed.DialogHelper

/**
 * @description 机构追踪首页-明星机构股票和机构详情
 */
class InstitutionTrackingStarAndDetailFragment :
    BaseVBAndroidXLazyFragment<InstitutionTrackingStarAndDetailFragmentBinding>(R.layout.institution_tracking_star_and_detail_fragment),
    View.OnClickListener {
    /**
     * Set only through newInstance; isHK compares it to 2 to choose requests and tip text.
     */
    private var mInsType: Int by argument()
    val mViewModel: InstitutionViewModel by viewModels()

    var adapter: FragmentStatePagerAdapter? = null
    var size = 0
    /**
     * Passed to each page fragment, while PAGE_SIZE, also 3, drives the page count.
     */
    private val PageShowCount = 3
    private var selectAll = true
    /**
     * Stays 1 here, so only the first page of details is requested.
     */
    private var pageNo = 1
    private var holdDate: String? = ""
    private var isFamous = false
    /**
     * Sort direction and type stay 0 in this class and are passed unchanged to the detail
     * requests.
     */
    private var mSortDir = 0
    private var mSortType = 0
    /**
     * Written by the dot-menu callback and read back when the star list is emitted again.
     */
    private var pagePosition = 0
    private val PAGE_SIZE = 3
    /**
     * The first emission leaves the pager on its default item; later emissions jump back to the
     * remembered page.
     */
    private var hasLoadPagerAdapter = false
    /**
     * Set on every emission, empty ones included, so onResume stops refetching after the first
     * result.
     */
    private var hasLoadStarData = false

    private fun isHK() = mInsType == 2

    override fun initView() {
        initListener()
        changeSkin()
    }

    override fun initObserver() {
        mViewModel.run {
            starHoldListLiveData.observe(viewLifecycleOwner) {
                hasLoadStarData = true
                if (!it.isNullOrEmpty()) {
                    mBinding.loadingLayout.showSuccess()
                    try {
                        val fragments = arrayListOf<Fragment>()
                        size = it.size
                        // at most 3 pages of PAGE_SIZE items each
                        val pageCount = if (it.size < 9) {
                            if (it.size <= PAGE_SIZE) 1 else Math.ceil(it.size / PAGE_SIZE.toDouble()).toInt()
                        } else 3
                        // The list is stored before the pages are built, because each page
                        // receives only its index, count and type.
                        InstitutionConstant.setStarList(it)
                        var defaultPosition: Int = 0
                        for (i in 0 until pageCount) {
                            val fragment =
                                InstitutionStarHoldListFragment.newInstance(i, PageShowCount, mInsType)
                            fragment.run {
                                setFragmentWrapPager(mBinding.viewPager)
                                fragments.add(this)
                            }
                        }
                        adapter = mBinding.viewPager.bindPagerAdapter(childFragmentManager, fragments)
                        // The remembered page is kept only if it still exists. For example,
                        // pagePosition 2 with 5 items (2 pages) falls back to 0.
                        val currentPosition = pagePosition.takeIf { it <= adapter!!.count - 1 }?.run {
                            pagePosition
                        } ?: kotlin.run { defaultPosition }
                        mBinding.pageMenuDot.setPageMenu(pageCount, currentPosition, viewPager = mBinding.viewPager) { pagePosition = it }
                        if (!hasLoadPagerAdapter) {
                            hasLoadPagerAdapter = true
                        } else {
                            mBinding.viewPager.setCurrentItem(currentPosition)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // An empty list shows the empty state only when there are no pages yet;
                    // existing pages stay visible otherwise.
                    adapter?.run {
                        if (count == 0) mBinding.loadingLayout.showEmpty()
                    } ?: kotlin.run {
                        mBinding.loadingLayout.showEmpty()
                    }
                }
            }

            holdDateListLiveData_2.observe(viewLifecycleOwner) {
                // Null emissions are ignored, so no detail request is made for them.
                it?.run {
                    setSelectTime(this)
                }
            }
        }
    }

    private fun changeSkin() {
        mBinding.run {
            ivTips.setImageSrcWithNightDay(R.drawable.icon_adr_shuoming_night, R.drawable.icon_adr_shuoming)
        }
    }

    private fun initListener() {
        mBinding.run {
            rlMore.setOnClickListener(this@InstitutionTrackingStarAndDetailFragment)
            ivTips.setOnClickListener(this@InstitutionTrackingStarAndDetailFragment)
        }
    }

    private fun getAllData() {
        mViewModel.getInstitutionHoldDateList(isHK = isHK())
    }

    fun getStarListData() {
        mViewModel.getStarHoldList(isHK())
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoadStarData) getStarListData()
    }

    private fun setSelectTime(tradeDateList: ArrayList<String>) {
        // The non-HK branch inserts the "all" label at index 0 of the emitted list. The HK branch
        // uses the first date, or no date when the list is empty.
        if (!isHK()) {
            tradeDateList.add(0, getStr(R.string.market_all))
        } else {
            holdDate =
                tradeDateList.firstOrNull()?.let { InstitutionConstant.getParamDate(it, isHK()) }
        }
        // The detail request runs only after the hold date is resolved for this emission.
        getAgentDetailList()
    }

    private fun getAgentDetailList() {
        if (isHK()) {
            // The HK request asks for 10 rows and sends an empty string when no hold date exists.
            mViewModel.getAgencyDetailsHK(pageNo, 10, holdDate ?: "", isFamous, mSortType, mSortDir, false)
        } else {
            mViewModel.getAgencyDetails(false, isFamous, holdDate, mSortType, pageNo, false)
        }
    }

    override fun onFirstUserVisible() {
        // The loading state is replaced by the star-list observer with either success or empty.
        mBinding.loadingLayout.showLoadingWithMessage()
        getAllData()
        getStarListData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_more -> {
                // context!! throws if the fragment is detached when the click arrives.
                InstitutionStarListActivity.intentMe(context!!, mInsType)
            }
            R.id.iv_tips -> {
                // The disclaimer embeds the size of the last star list, while the HK case replaces
                // it with a fixed text.
                var tipsContent = getString(R.string.institution_starlist_tip_disclaimer, size.toString())
                if (isHK()) {
                    tipsContent = getString(R.string.institution_hk_star_list_tip)
                }
                DialogHelper.showMultilineDialog(
                    context,
                    getStr(R.string.ti_shi_yu),
                    tipsContent,
                    getStr(R.string.iamknow)
                )
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Assigns the type through the argument delegate right after construction, before any
         * lifecycle callback reads it.
         */
        fun newInstance(insType: Int) = InstitutionTrackingStarAndDetailFragment().apply {
            mInsType = insType
        }
    }
}
