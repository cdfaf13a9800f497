/*
 * Hosts the SPAC progress screen: a horizontal strip of stage steps above a ViewPager whose pages
 * are StockSpacProgressFragment instances, one per stage up to the selected one. onViewCreated
 * reads code and name and wires the refresh, detail-button and page listeners. onFirstUserVisible
 * builds the steps adapter and issues the first requests, and pull-to-refresh repeats them. The
 * view model's info list drives onInfoListChanged, which finds the selected stage, updates the
 * steps and builds the pager when needed. Step taps move the pager, and page changes move the step
 * highlight, so the two stay in step.
 */
package com.ixnelia.quotes.stock.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.initRefreshLayout
import unnamed.RefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacProgressMainFragmentBinding
import com.ixnelia.quotes.stock.adapter.StockHKSpacStepsItemAdapter
import com.ixnelia.quotes.stock.bean.StockSpacProgressInfoDataBean
import com.ixnelia.quotes.stock.bean.StockSpacProgressKeyValueItem
import com.ixnelia.quotes.stock.mvvm.StockHKSpacViewModel
import java.util.ArrayList

class StockSpacProgressMainFragment : BaseVBAndroidXLazyFragment<StockHkSpacProgressMainFragmentBinding>(R.layout.stock_hk_spac_progress_main_fragment), View.OnClickListener {
    val mViewModel by viewModels<StockHKSpacViewModel>()
    private var itemBaseInfo: ItemBaseInfo? by argumentNullable()
    /**
     * Assigned in initRecycleView from onFirstUserVisible. onInfoListChanged and the page listener
     * both use it, so that call has to happen first.
     */
    private lateinit var stepsAdapter: StockHKSpacStepsItemAdapter  //阶段
    private var infoList: ArrayList<StockSpacProgressKeyValueItem> = ArrayList()  //基础信息
    private var fragmentStatePagerAdapter: FragmentStatePagerAdapter? = null
    private var code:String?= null //项目CODE
    private var name:String?=null //项目名称
    /**
     * Last value from the load-state LiveData. While it is false, every incoming info list
     * rebuilds the pager.
     */
    private var hasLoadSuccess: Boolean = false
    /**
     * Index of the stage flagged isSelect. It starts at 0 and keeps its previous value when no
     * bean in a new list is flagged.
     */
    private var selectPosition = 0

    companion object {
        @JvmStatic
        fun newInstance(stockInfo: ItemBaseInfo): StockSpacProgressMainFragment {
            val fragment = StockSpacProgressMainFragment()
            fragment.itemBaseInfo = stockInfo
            return fragment
        }
    }
    fun onLoadStateChanged(b: Boolean) {
        hasLoadSuccess = b
    }

    private fun changeSkin() {
    }

    fun onRefresh( refreshLayout: RefreshLayout) {
        getAllData()
    }

    fun onInfoListChanged(list: List<StockSpacProgressInfoDataBean>?) {
        if (list != null && list.isNotEmpty()) {
            mBinding.statusLayout.showSuccess()
            // Takes the first flagged bean, e.g. flags [false,true,true] give 1.
            for ((i,bean) in list.withIndex()) {
                if (bean.isSelect){
                    selectPosition = i
                    break
                }
            }
            stepsAdapter.setCurrentPosition(selectPosition)

            stepsAdapter.updateData(list as ArrayList<StockSpacProgressInfoDataBean>)
            // The pager is built once per view, because onViewCreated clears the adapter, and
            // again whenever the last load did not succeed. Otherwise a refresh only moves to
            // selectPosition.
            if (fragmentStatePagerAdapter==null || !hasLoadSuccess){
                initViewPager(list, selectPosition)
            }
            mBinding.viewPager.setCurrentItem(selectPosition)

        } else {
            mBinding.statusLayout.showEmpty()
        }
        // Runs on both the filled and the empty branch, so the refresh indicator stops whenever a
        // list arrives.
        mBinding.refreshLayout.finishRefresh()
    }

    private fun getAllData() {
        // Without a code nothing is requested, and the status layout stays in the loading state
        // set by initRecycleView.
        code?.let {
            mViewModel.getSpacInfoListData(it)
            mViewModel.getPromoterInfoSpace(it)
        }
    }

    private fun initListener() {
        // The lambda casts its argument to RefreshLayout and reloads both data sets through
        // onRefresh.
        mBinding.refreshLayout.T { refreshLayout -> onRefresh(refreshLayout as RefreshLayout) }
        mBinding.detailView.setOnClickListener {
            openStockDetails(it)
        }

        mBinding.viewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {

            // Keeps the steps strip highlighting the page reached by a swipe or by onStepSelected.
            override fun onPageSelected(position: Int) {
                stepsAdapter.updateSelectPosition(position)
            }
        })
    }


    private fun initRecycleView() {
        changeSkin()
        stepsAdapter = StockHKSpacStepsItemAdapter { pos -> onStepSelected(pos) }
        mBinding.stepsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.stepsRecyclerView.adapter = stepsAdapter
        mBinding.statusLayout.showLoading()
    }

    /**
     * Pages are created only for stages 0..selectPos, so 5 stages with selectPos 2 give 3 pages.
     * Later stages have a step but no page.
     */
    private fun initViewPager(infoList: List<StockSpacProgressInfoDataBean>, selectPos: Int) {
        val fragments = ArrayList<StockSpacProgressFragment>()
        for ((i,infoData) in infoList.withIndex()) {
            if (i > selectPos) {
                break
            }
            //baseInfoItems 只取第一个的sourceName作为全部的名
            infoData.run {
                if (baseInfoItems.isNotEmpty()) {
                    name = baseInfoItems[0].sourceName
                }
            }
            fragments.add(StockSpacProgressFragment.newInstance(itemBaseInfo, infoData.type))
        }
        fragmentStatePagerAdapter = mBinding.viewPager.bindPagerAdapter(childFragmentManager,fragments)
        mBinding.viewPager.setCurrentItem(selectPosition)
        fragmentStatePagerAdapter?.notifyDataSetChanged()
    }
    fun openStockDetails(view: View) {
        BaseRouteService.startNewStockDetailsActivityForSpac(context, name,code, 0)
    }

    fun onStepSelected(i:Int) { //点击某个阶段
       // ViewPager clamps an index past the last page to the last page. So tapping a step after
       // the selected stage lands on the selected stage's page.
       mBinding.viewPager.setCurrentItem(i, true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so a recreated view builds a new pager adapter on the next list instead of
        // reusing the old one.
        fragmentStatePagerAdapter = null
        initData()
        mBinding.refreshLayout.initRefreshLayout()
        initListener()
    }

    override fun initView() {

    }

    fun initData() {
        context = getContext()
        itemBaseInfo?.let {
            code = it.m_itemcode
            name = it.m_name
        }
    }

    override fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // for a new view.
        mViewModel.getLoadStateLiveData().observe(viewLifecycleOwner, Observer { b -> onLoadStateChanged(b)})
        mViewModel.getSpacInfoListLiveData().observe(viewLifecycleOwner, Observer { list -> onInfoListChanged(list)})
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onFirstUserVisible() {
        // The steps adapter is built before the requests go out, because onInfoListChanged uses it
        // as soon as data arrives.
        initRecycleView()
        getAllData()
    }




}
