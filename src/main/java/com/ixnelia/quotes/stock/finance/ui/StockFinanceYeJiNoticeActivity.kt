/*
 * Shows a stock's performance-announcement list under its price header, loaded page by page.
 * getData asks StockFinanceViewModel for page mPageNo of size mPageSize, and the result comes back
 * through yeJiNoticeLiveData, whose observer replaces the rows on page 1 or appends them on later
 * pages, then hands the whole accumulated list to the adapter. Pull-to-refresh resets to page 1,
 * while load-more increments the page before requesting. The RecyclerView uses a
 * VirtualLayoutManager with a DelegateAdapter that holds this one list adapter.
 */
package com.ixnelia.quotes.stock.finance.ui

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
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceActivityYejiListBinding
import com.ixnelia.quotes.stock.finance.adapter.StockFinanceYeJiNoticeAdapter
import com.ixnelia.quotes.stock.finance.model.StockFinanceCommThreeValueItemBean
import com.ixnelia.quotes.stock.finance.viewmodel.StockFinanceViewModel

import java.util.LinkedList

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 业绩公告列表
 */
class StockFinanceYeJiNoticeActivity : StockBaseTopPriceActivity() {

    private lateinit var viewModel: StockFinanceViewModel
    

    lateinit var mBinding: StockFinanceActivityYejiListBinding
    
    private var mStockCode: String? = null //股票代码

    /**
     * Used as the request size and as the threshold for detecting the last page.
     */
    private val mPageSize = 20
    /**
     * Pages are numbered from 1; page 1 means a fresh list.
     */
    private var mPageNo = 1
    /**
     * Rows from every page loaded so far, in arrival order.
     */
    private var valueItemList = ArrayList<StockFinanceCommThreeValueItemBean>()

    //Intent 传入的参数
    private var itemBaseInfo: ItemBaseInfo? = null


    private lateinit var stockFinanceYeJiNoticeAdapter: StockFinanceYeJiNoticeAdapter
    private lateinit var delegateAdapter: DelegateAdapter

    /**
     * 设置夜间模式
     */
    private fun changeSkin() {

    }

    /**
     * 观察列表数据
     */
    private fun initObserver() {
        // finishRefresh is called on every result, including load-more results.
        viewModel.yeJiNoticeLiveData.observe(this) { list ->
            //业绩公告数据回调
            mBinding.smartRecyclerView.finishRefresh()
            if (list != null) {
                if (mPageNo == 1) {
                    valueItemList.clear()
                }
                // A short page ends paging, e.g. page 3 returning 7 rows means no more data, while
                // exactly 20 rows allows another load.
                if (list.size < mPageSize) {
                    mBinding.smartRecyclerView.finishLoadMore(100,true,true)
                } else {
                    mBinding.smartRecyclerView.R(false)
                }
                // Appended after any clear above, so page 1 replaces the list and later pages
                // extend it.
                valueItemList.addAll(list)
                mBinding.loadedView.showSuccess()
                // The same list instance is passed on every update.
                stockFinanceYeJiNoticeAdapter.setData(valueItemList)
            } else {
                // A null result on page 1 shows the empty state. On a later page the shown rows
                // stay and the page number goes back so the next load-more asks for it again.
                if (mPageNo > 1) {
                    mPageNo -= 1
                    mBinding.smartRecyclerView.finishLoadMore()
                } else {
                    mBinding.loadedView.showEmpty()
                }
            }
        }
    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleView.tvStatusBar)
        setTitleBackPress()

        mBinding.run {
            smartRecyclerView.setEnableLoadMore(true)
            smartRecyclerView.setEnableRefresh(true)
            smartRecyclerView.setRefreshHeader(SmartRefreshHeaderView(context))
            smartRecyclerView.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(context))
        }

        changeSkin()
        initListener()
    }

    private fun initListener() {
        mBinding.run {
            smartRecyclerView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout?) {
                    // The observer lowers the page again if this request returns null.
                    mPageNo += 1
                    getData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout?) {
                    // Resetting to 1 makes the observer clear the old rows when the result
                    // arrives.
                    mPageNo = 1
                    getData()
                }
            })
        }
    }

    private fun initData() {
        itemBaseInfo?.let {
            initTopPriceView(mBinding.includePriceReportHeader,it)
        }
        val mLayoutManager = VirtualLayoutManager(context)
        mBinding.recyclerView.layoutManager = mLayoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        delegateAdapter = DelegateAdapter(mLayoutManager)
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()

        // The adapter receives itemBaseInfo, which is null when the intent lacked it.
        stockFinanceYeJiNoticeAdapter = StockFinanceYeJiNoticeAdapter(true, itemBaseInfo)
        adapters.add(stockFinanceYeJiNoticeAdapter)
        delegateAdapter.setAdapters(adapters)

        mBinding.recyclerView.adapter = delegateAdapter
        // The loading state stays until the observer shows success or empty.
        mBinding. loadedView.showLoading()
        getData()

    }

    /**
     * 分页获取业绩公告列表
     */
    private fun getData() {
        // mStockCode may be null if the intent carried no itemBaseInfo.
        viewModel.getFinanceBoardMeetingNotifications(mStockCode, mPageNo, mPageSize)
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_finance_activity_yeji_list)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        // Without the extra, itemBaseInfo and mStockCode stay null; the header is skipped and data
        // is still requested.
        intent.getParcelableExtra<ItemBaseInfo>("itemBaseInfo")?.let {
            itemBaseInfo = it
            mStockCode= it.m_itemcode
        }

        viewModel = ViewModelProvider(this).get(StockFinanceViewModel::class.java)
        // The observer is registered before initData makes the first request.
        initObserver()
        initView();
        initData();
    }

    companion object{
        fun  intentMe(context: Context, itemBaseInfo: ItemBaseInfo) {
            val intent = Intent(context, StockFinanceYeJiNoticeActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
            // onCreate.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable);
            context.startActivity(intent)
        }
    }
}
