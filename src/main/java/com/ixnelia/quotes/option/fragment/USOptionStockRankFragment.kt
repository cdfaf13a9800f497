/*
 * Shows a sortable US option ranking in a table, with its update time and market status above it.
 * The ranking kind set by newInstance chooses the initial sort id and header titles; header
 * clicks, pull-to-refresh, load-more and a 60-second timer all end in getData, which asks the view
 * model for the rank list and the market status. Results come back through three LiveData
 * observers registered in initObserver: the list fills mList, the rank response fills the update
 * time, and the dynamic data sets the status text. Paging grows mPageSize while mStart stays at 0,
 * so each load fetches from the top.
 */
package com.ixnelia.quotes.option.fragment

import android.os.Bundle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.option.core.response.ODSMarketDynamicDataResponse
import com.ixnelia.option.core.response.OptionRankResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentOptionStockRankBinding
import com.ixnelia.quotes.option.mvvm.USOptionRankFragmentViewModel
import com.ixnelia.quotes.option.mvvm.getOptionRankList
import com.ixnelia.quotes.quotes.bean.response.OptionRankItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 美股期权排行
 */
class USOptionStockRankFragment : BaseVMFragment<USOptionRankFragmentViewModel, FragmentOptionStockRankBinding>
    (R.layout.fragment_option_stock_rank) {

    var mType = 1//排行类型，见newInstance
    /**
     * Default sort id; initView replaces it for types 1 to 3, so 9 is kept only for other types.
     */
    var mSortid: Int = 9
    /**
     * Only ever set to 0, so every request starts at the first row and onRankListLoaded always
     * clears mList before adding.
     */
    var mStart: Int = 0
    /**
     * Row count per request: refresh resets it to 20 and each load-more adds 20, so a second
     * load-more asks for 60 rows from the start.
     */
    var mPageSize: Int = 20
    /**
     * Sort direction taken from the clicked header's sortDir and sent with each request.
     */
    var mSortAsc: Int = 0
    /**
     * Rows shown in the table; each result replaces them wholesale because mStart stays 0.
     */
    var mList = ArrayList<IBaseTableViewItemEntity>()

    companion object {
        /**
         * 1:成交量 2:持仓量 3:涨幅%
         */
        fun newInstance(type: Int): USOptionStockRankFragment {
            val fragment = USOptionStockRankFragment()
            fragment.mType = type
            return fragment
        }
    }

    override fun initView() {
        // Each type selects its own sort id and header title list from the view model; a type
        // outside 1 to 3 sets no headers and keeps mSortid 9.
        when (mType) {
            1 -> {
                mSortid = mViewModel.sortType_cjl
                mBinding.tableView.setHeaderCanLickHideTitles<IBaseTableViewHeaderItemEntity>(mViewModel.topTitListData1, false) { itemEntity ->
                    onSortType1Selected(itemEntity)
                }
            }
            2 -> {
                //2 持仓量
                mSortid = mViewModel.sortType_ccl
                mBinding.tableView.setHeaderCanLickHideTitles<IBaseTableViewHeaderItemEntity>(mViewModel.topTitListData2, false) { itemEntity ->
                    onSortType2Selected(itemEntity)
                }
            }
            3 -> {
                //3，涨幅
                mSortid = mViewModel.sortType_zjcl
                mBinding.tableView.setHeaderCanLickHideTitles<IBaseTableViewHeaderItemEntity>(mViewModel.topTitListData3, false) { itemEntity ->
                    onSortType3Selected(itemEntity)
                }
            }
        }
        //点击RecyclerView Item
        mBinding.tableView.setOnItemClickListener { itemEntity ->
            onRankItemClicked(itemEntity)
        }
        //刷新、加载更多监听
        mBinding.tableView.getRefreshLayout().U(object : OnRefreshLoadMoreListener {
            // Back to a 20-row page; rows from earlier load-mores are dropped when the result
            // clears mList.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                mPageSize = 20
                getData()
            }

            // Re-requests from row 0 with 20 more rows, e.g. 40 after one load-more, rather than
            // asking for the next page alone.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                mPageSize += 20
                getData()
            }
        })

        // The empty-state text gets the base color for the current skin, only when that view
        // exists.
        val tvEmpty = mBinding.tableView.mBinding.tvEmpty
        tvEmpty?.let {
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(tvEmpty, BaseConfig.IS_NIGHT_SKIN)
        }
        initObserver()
    }

    /** 显示数据更新时间 */
    private fun onRankDataLoaded(datadata: OptionRankResponse.Datadata?) {
        // A null response leaves the previous time text in place.
        if (datadata != null) {
            // timeUpdate is left-padded to six digits, so "93000" becomes "093000" and formats as
            // "09:30:00" before being joined to dateUpdate.
            val time = JDate.getFormatDate(
                datadata.timeUpdate.padStart(6, '0'),
                "HHmmss",
                "HH:mm:ss"
            )
            //更新日期、时间。
            var mdata = JDate.getFormatDate(datadata.dateUpdate + time, "yyyyMMddHH:mm:ss", "yyyy/MM/dd HH:mm:ss")
            // Appends, after two spaces, the zone label getUSESTOrEDT returns for the formatted
            // date.
            mdata = "$mdata  ${JDate.getUSESTOrEDT(mdata, "yyyy/MM/dd HH:mm:ss")}"
            mBinding.tvUpdateTime.text = mdata
        }
    }

    /** 表头排序切换，从头重新加载 */
    private fun onSortType3Selected(itemEntity: IBaseTableViewHeaderItemEntity) {
        // Stores the new sort, restarts at row 0 and scrolls to the top so the cleared list shows
        // from its first row; mPageSize is kept, so after load-mores the new sort fetches as many
        // rows as were shown.
        mSortid = itemEntity.sortType
        mSortAsc = itemEntity.sortDir
        mStart = 0
        mBinding.tableView.getRecyclerViewItem()?.scrollToPosition(0)
        getData()
    }

    /** 点击RecyclerView Item */
    private fun onRankItemClicked(itemEntity: IBaseTableViewItemEntity) {
        val itemBaseInfo = ItemBaseInfo()
        // Assumes every row is an OptionRankItemData; any other entity makes this cast throw.
        itemEntity as OptionRankItemData
        itemBaseInfo.m_name = itemEntity.name
        itemBaseInfo.m_itemcode = itemEntity.code
        itemBaseInfo.m_type = "N"
        itemBaseInfo.zdf = 0f
        requireContext().apply {
            // Opens the stock detail screen for the clicked row's name and code, titled with
            // R.string.qiquan.
            MarketActivityStartUtils.startStockDetailActivity(
                this,
                this.getString(R.string.qiquan),
                itemBaseInfo,
                0
            )
        }
    }

    /** 排行列表数据返回 */
    private fun onRankListLoaded(list: ArrayList<IBaseTableViewItemEntity>?) {
        // A null list keeps the table as it is.
        if (list != null) {
            if (mStart == 0) {
                mList.clear()
            }
            mList.addAll(list)
            mBinding.tableView.setItemListData(mList)
        }
        // Both indicators are finished on every emission, null included, so the spinner stops
        // whichever gesture started the load.
        mBinding.tableView.getRefreshLayout().finishRefresh()
        mBinding.tableView.getRefreshLayout().finishLoadMore()
    }

    private fun onMarketStatusChanged(datadata: ODSMarketDynamicDataResponse.Datadata?) {
        if (datadata != null) {
            // Only "T" shows the jiaoyizhong text; any other status shows geng_xin, and null
            // leaves the current text.
            if (datadata.marketstatus == "T") {
                mBinding.tvStatus.text = getStr(R.string.jiaoyizhong)
            } else {
                mBinding.tvStatus.text = getStr(R.string.geng_xin)
            }
        }
    }

    /** 表头排序切换，从头重新加载 */
    private fun onSortType1Selected(itemEntity: IBaseTableViewHeaderItemEntity) {
        // Same steps as onSortType3Selected, for the type 1 headers.
        mSortid = itemEntity.sortType
        mSortAsc = itemEntity.sortDir
        mStart = 0
        mBinding.tableView.getRecyclerViewItem()?.scrollToPosition(0)
        getData()
    }

    /** 表头排序切换，从头重新加载 */
    private fun onSortType2Selected(itemEntity: IBaseTableViewHeaderItemEntity) {
        // Same steps as onSortType3Selected, for the type 2 headers.
        mSortid = itemEntity.sortType
        mSortAsc = itemEntity.sortDir
        mStart = 0
        mBinding.tableView.getRecyclerViewItem()?.scrollToPosition(0)
        getData()
    }

    override fun onFirstUserVisible() {

    }

    /**
     * pageSize defaults to the current mPageSize; mType goes with the sort, start and size, and
     * each call also requests the market status.
     */
    fun getData(pageSize: Int = mPageSize) {
        mViewModel.getOptionRankList(mSortid, mSortAsc, mStart, pageSize, mType)
        //获取行情状态
        mViewModel.getStatus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        getData()
        //定时器，60秒从0刷新 ，等于刷新首页。
        CoroutineScope(Dispatchers.IO).launch {
            // The first timed reload waits 60 s after the initial getData; each pass then resets
            // mStart, reloads the top with the current mPageSize and waits another 60 s.
            delay(60000)
            while (true) {
                mStart = 0
                getData()
                delay(60000)
            }
        }
    }

    fun initObserver() {
        // List results go to onRankListLoaded, which clears mList first whenever mStart is 0.
        mViewModel.mlist.observe(this) {
            onRankListLoaded(it)
        }

        mViewModel.mOptionRankResponseData.observe(this) { response ->
            //数据更新时间。
            onRankDataLoaded(response)
        }

        mViewModel.mMarketDynamicData.observe(this) {
            //状态 获取行情状态。
            onMarketStatusChanged(it)
        }
    }
}
