/*
 * Shows one page-sized slice of the shared list in InstitutionConstant.starList, as one page
 * inside a WrapContentHeightViewPager. newInstance stores the page index, the items per page and
 * the type. initView builds the adapter from the item count and type and registers the view with
 * the pager. The slice is cut and handed to the adapter only on the first user-visible call, so it
 * reflects the shared list as it is at that moment. The pager has to be set before initView runs,
 * or the view is never registered with it.
 */
package com.ixnelia.quotes.institution.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.view.WrapContentHeightViewPager
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionStarHoldListFragmentBinding
import com.ixnelia.quotes.institution.adapter.InstitutionStarHoldListAdapter
import com.ixnelia.quotes.institution.entity.InstitutionStarHoldListEntity
import com.ixnelia.quotes.institution.utils.InstitutionConstant

class InstitutionStarHoldListFragment : BaseVBAndroidXLazyFragment<InstitutionStarHoldListFragmentBinding>(R.layout.institution_star_hold_list_fragment), View.OnClickListener {


    /**
     * Zero-based page number; multiplied by mPageShowNum it gives the first index of this
     * fragment's slice.
     */
    private var mPageIndex by argument<Int>()
    private var mPageShowNum by argument<Int>()
    private var mInsType by argument<Int>()
    private var institutionStarHoldList: List<InstitutionStarHoldListEntity?>? = null
    private var starHoldAdapter: InstitutionStarHoldListAdapter? = null


    fun getWrapPager(): WrapContentHeightViewPager? {
        return wrapPager
    }

    /**
     * Same effect as setFragmentWrapPager.
     */
    fun setWrapPager(wrapPager: WrapContentHeightViewPager?) {
        this.wrapPager = wrapPager
    }

    private fun getData() {

    }

    private fun initAdapter() {
        starHoldAdapter = InstitutionStarHoldListAdapter(false, mPageShowNum, mInsType)
        val mManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.setLayoutManager(mManager)
        mBinding.recyclerView.setAdapter(starHoldAdapter)
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycle.addObserver(StarHoldLifecycleObserver())
    }

    override fun initView() {
        // Registers this fragment's root view under its page index; it does nothing while no pager
        // has been set.
        wrapPager?.setObjectForPosition(view, mPageIndex)
        initAdapter()
        initListener()
    }

    override fun onFirstUserVisible() {
        // The shared list is read here, not at creation, so it sees whatever was stored there by
        // the time the page is first shown.
        institutionStarHoldList = InstitutionConstant.starList
        LogUtils.d("initData " + hashCode())
        getData()
        if (null != institutionStarHoldList) {
            try {
                // the page's slice of the list, cut off at the list's end
                val newList = institutionStarHoldList!!.subList(mPageIndex * mPageShowNum, if ((mPageIndex * mPageShowNum + mPageShowNum > institutionStarHoldList!!.size - 1)) institutionStarHoldList!!.size else mPageIndex * mPageShowNum + mPageShowNum)
                // The adapter normally exists from initView; otherwise it is built here before the
                // update.
                if (null != starHoldAdapter) {
                    starHoldAdapter?.updateData(newList)
                } else {
                    initAdapter()
                    starHoldAdapter?.updateData(newList)
                }
            } catch (e: Exception) {
                // A start index beyond the list size makes subList throw; the error is only
                // printed, and the adapter keeps its previous rows.
                e.printStackTrace()
            }
        }
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.d("onUserVisible " + hashCode())
    }

    private fun initListener() {
    }

    override fun onClick(v: View?) {
    }

    fun setFragmentWrapPager(wrapPager: WrapContentHeightViewPager?) {
        this.wrapPager = wrapPager
    }

    private var wrapPager: WrapContentHeightViewPager? = null

    companion object {
        /**
         * With pageShowNum left at 0 the slice is always empty.
         */
        fun newInstance(pageIndex: Int=0, pageShowNum: Int=0,insType : Int): InstitutionStarHoldListFragment {
            val fragment = InstitutionStarHoldListFragment()
            fragment.mPageIndex = pageIndex
            fragment.mPageShowNum = pageShowNum
            fragment.mInsType = insType
            return fragment
        }
    }
}
