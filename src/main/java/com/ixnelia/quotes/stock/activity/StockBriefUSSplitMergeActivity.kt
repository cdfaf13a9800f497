/*
 * Shows the split and merge records of one US stock, chosen by the ItemBaseInfo passed in the
 * launch intent. onCreate reads that extra, takes its item code, and registers the view model
 * observer before initData sends the first request, so the first result is caught. Results flow
 * from StockBriefViewModel's split-merge LiveData into one adapter, held by a DelegateAdapter on a
 * VirtualLayoutManager. The status layout moves from loading to success or empty, and
 * pull-to-refresh sends the same request again.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.CommViewUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBriefActivitySplitmergeListBinding
import com.ixnelia.quotes.stock.adapter.StockBriefStockUSSplitMergeAdapter
import com.ixnelia.quotes.stock.mvvm.StockBriefViewModel

import java.util.LinkedList

class StockBriefUSSplitMergeActivity : StockBaseTopPriceActivity() {

    /**
     * Sent as the page size with every request.
     */
    private val mPageSize: Int = 20

    /**
     * No shown code changes this, so every request, refresh included, asks for page 1.
     */
    private var mPageNo: Int = 1

    /**
     * Stays null when the intent has no itemBaseInfo extra, and is then passed to
     * requestSplitMerge as null.
     */
    private var mStockCode: String? = null

    private var itemBaseInfo: ItemBaseInfo? = null

    private lateinit var viewModel: StockBriefViewModel

    lateinit var mBinding: StockBriefActivitySplitmergeListBinding

    private lateinit var delegateAdapter: DelegateAdapter

    private lateinit var stockUSSplitMergeAdapter: StockBriefStockUSSplitMergeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_brief_activity_splitmerge_list)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        // The key must match the one written in intentMe.
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        itemBaseInfo?.let {
            mStockCode = it.m_itemcode
        }
        viewModel = ViewModelProvider(this).get(StockBriefViewModel::class.java)
        // The observer must exist before initData calls getData, or the first emission could
        // arrive with nothing listening.
        initObserver()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun changeSkin() {

    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleBar.tvStatusBar)
        setTitleBackPress()
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        val headerView = SmartRefreshHeaderView(context)
        mBinding.refreshLayout.setRefreshHeader(headerView)
        mBinding.refreshLayout.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(context))
        changeSkin()
        initListener()
        // The top price view is filled only when item info was supplied.
        itemBaseInfo?.let {
            initTopPriceView(mBinding.topPriceView, it)
        }
    }

    private fun initData() {
        val virtualLayoutManager = VirtualLayoutManager(context)
        mBinding.recyclerView.layoutManager = virtualLayoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        // Gets the same itemBaseInfo that feeds the top price view.
        stockUSSplitMergeAdapter = StockBriefStockUSSplitMergeAdapter(true, itemBaseInfo)
        adapters.add(stockUSSplitMergeAdapter)
        delegateAdapter.setAdapters(adapters)
        mBinding.recyclerView.adapter = delegateAdapter
        // Loading stays visible until the observer calls showSuccess or showEmpty.
        mBinding.statusLayout.showLoading()
        getData()
    }

    private fun getData() {
        viewModel.requestSplitMerge(mStockCode, mPageNo, mPageSize)
    }

    private fun initObserver() {
        // Runs for the first load and for every pull-to-refresh, since both go through getData.
        viewModel.getSplitMergeData().observe(this, { list ->
            mBinding.refreshLayout.finishRefresh()
            if (!list.isNullOrEmpty()) {
                mBinding.statusLayout.showSuccess()
                stockUSSplitMergeAdapter.setData(list)
            } else {
                // A null list is treated like an empty one.
                mBinding.statusLayout.showEmpty(context.getString(R.string.zanwuxiangguanshuju))
                // Once disabled here, load-more is not turned back on by any shown code, even if a
                // later refresh returns rows.
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        })
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            // Repeats the same request with the current page number.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }
        })
    }

    companion object {
        /**
         * Starts this screen for the given item.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo) {
            val intent = Intent(context, StockBriefUSSplitMergeActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, so that getParcelableExtra in
            // onCreate can read the extra back.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable) // the bean is Parcelable and Serializable
            context.startActivity(intent)
        }
    }
}
