/*
 * Shows one broker's holdings detail for one stock: a chart header, a title row and a change list
 * stacked in a single RecyclerView, plus a broker selector and a share action. Callers start it
 * through intentMe, which passes the stock info and, optionally, a broker code and name. onCreate
 * reads those extras, then registers LiveData observers, builds the views and fires the first
 * requests. The broker-list response can fill in a missing broker code from the name and trigger
 * the detail request. currentBrokerCode and brokerName are shared by the selector callback, the
 * observers and getBrokerHoldDetailChart, which always reads their latest values.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.bean.CommListItemSelectBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBrokerholdActivityDetailBinding
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldStockDetailsResonse
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldChartAdapter
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldDetailChangeListAdapter
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldDetailTitleAdapter
import com.ixnelia.quotes.stock.bean.StockBrokerHoldChangeListValueItemBean
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.StockBrokerHoldViewModel
import com.ixnelia.quotes.stock.viewholder.BrokerHoldSelectBrokerViewHolder
import java.util.LinkedList
import unnamed.MarketTabConfig
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ShareCallback
import unnamed.SharePlatform

/**
 * Also serves as its own click listener, though onClick does nothing.
 */
class StockBrokerHoldDetailActivity : StockBaseTopPriceActivity(), View.OnClickListener {
    lateinit var mBinding: StockBrokerholdActivityDetailBinding
    private var itemBaseInfo: ItemBaseInfo? = null
    private var mStockCode: String? = null
    private var brokerName: String? = ""
    private var startDate: String? = ""
    private var endDate: String? = ""
    /**
     * Empty or null means no broker is resolved yet; getBrokerHoldDetailChart sends nothing until
     * this is set by an intent extra, a name match or a selection.
     */
    private var currentBrokerCode: String? = ""
    /**
     * Latest non-null broker list received; a null response leaves it unchanged.
     */
    private var brokerList: ArrayList<CommListItemSelectBean>? = null
    private val mPageSize = 20
    private var mPageNo = 1
    private val valueItemList = arrayListOf<StockBrokerHoldChangeListValueItemBean>()
    private lateinit var viewModel: StockBrokerHoldViewModel
    private lateinit var delegateAdapter: DelegateAdapter
    lateinit var holdChartAdapter: StockBrokerHoldChartAdapter
    private lateinit var stockBrokerHoldDetailChangeListAdapter: StockBrokerHoldDetailChangeListAdapter
    lateinit var brokerNameViewHolder: BrokerHoldSelectBrokerViewHolder

    companion object {
        /**
         * Either brokerCode or brokerName is enough to reach a broker: with only a name, the code
         * is looked up once the broker list arrives.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, brokerCode: String?, brokerName: String?) {
            LogUtils.d("brokerCode  $brokerCode" + "brokerName  $brokerName")
            val intent = Intent(context, StockBrokerHoldDetailActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, so ItemBaseInfo must be
            // Parcelable; a non-null value of another type throws ClassCastException here, while
            // null passes through.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("brokerCode", brokerCode)
            intent.putExtra("brokerName", brokerName)
            context.startActivity(intent)

        }
    }

    override fun onClick(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<StockBrokerholdActivityDetailBinding>(this, R.layout.stock_brokerhold_activity_detail)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        intent?.let {
            this.itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
            this.currentBrokerCode = intent.getStringExtra("brokerCode")
            this.brokerName = intent.getStringExtra("brokerName")
            // The substituted name is what onBrokersLoaded later compares, by exact equality, with
            // each broker's name, and what the selector displays.
            if (this.brokerName?.contains(getStr(R.string.heng_sheng)) == true) {
                this.brokerName = this.brokerName?.replace(getStr(R.string.heng_sheng), getStr(R.string.heng_sheng2))
            }
        }
        // Null when no itemBaseInfo extra was sent.
        this.mStockCode = this.itemBaseInfo?.m_itemcode
        viewModel = ViewModelProvider(this).get(StockBrokerHoldViewModel::class.java)
        // Order matters: initView creates brokerNameViewHolder, which initData uses right away;
        // calling initData first would throw on the uninitialized lateinit field.
        initObserver()
        initView()
        initData()
    }

    private fun initData() {
        // The top price view is only set up when stock info came with the intent.
        this.itemBaseInfo?.let {
            initTopPriceView(mBinding.topPriceView, it)
        }

        this.brokerName?.let {
            this.brokerNameViewHolder.setBrokerName(it)
        }

        val virtualLayoutManager = VirtualLayoutManager(context)
        mBinding.recyclerView.layoutManager = virtualLayoutManager

        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        delegateAdapter = DelegateAdapter(virtualLayoutManager)

        // Adapters are laid out in list order, so the chart comes first, then the title row, then
        // the change list.
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        holdChartAdapter = StockBrokerHoldChartAdapter(this, stockCode, this.itemBaseInfo)
        adapters.add(holdChartAdapter)

        val adapter3 = StockBrokerHoldDetailTitleAdapter()
        stockBrokerHoldDetailChangeListAdapter = StockBrokerHoldDetailChangeListAdapter()
        adapters.add(adapter3)
        adapters.add(stockBrokerHoldDetailChangeListAdapter)
        delegateAdapter.setAdapters(adapters)
        mBinding.recyclerView.adapter = delegateAdapter
        // Must run after holdChartAdapter is assigned, because the share listener is attached to
        // it.
        initListener()

        getData()
    }

    /**
     * 获取所有经纪商
     */
    private fun getData() {
        // When the intent carried a broker code, the detail request goes out at once; otherwise
        // getBrokerHoldDetailChart only ends the refresh, and the request waits for the broker
        // list to resolve a code.
        this.viewModel.requestBrokerList(this.mStockCode)
        getBrokerHoldDetailChart()
    }


    /**
     * 刷新、加载更多及分享监听
     */
    private fun initListener() {
        // Both pull-to-refresh and load-more reissue the same detail request for the current
        // broker.
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNo = 1
                getBrokerHoldDetailChart()

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageNo++
                getBrokerHoldDetailChart()
            }
        })

        // Tapping share in the chart header triggers the screenshot share flow.
        this.holdChartAdapter.setOnShareListener {
            shareChart()
        }
    }

    private fun initObserver() {
        // Each observer ends the pending refresh indicator, so a response always closes a
        // pull-to-refresh.
        this.viewModel.holdChangeList.observe(this, {
            updateChangeList(it)
        })

        this.viewModel.allBrokersListLiveData.observe(this, {
            onBrokersLoaded(it)
        })

        this.viewModel.stockDetailsResponse.observe(this, {
            onHoldDetailLoaded(it)
        })
    }

    private fun updateChangeList(list: ArrayList<StockBrokerHoldChangeListValueItemBean>?) {
        this.mBinding.refreshLayout.finishRefresh()
        this.stockBrokerHoldDetailChangeListAdapter.setData(list)
    }

    /**
     * A null list only stops the refresh and load-more indicators.
     */
    private fun onBrokersLoaded(brokerList: ArrayList<CommListItemSelectBean>?) {
        this.mBinding.refreshLayout.finishRefresh()
        this.mBinding.refreshLayout.finishLoadMore()
        brokerList?.let {
            this.brokerList = brokerList
            // Name lookup runs only when no code is known. forEach does not stop at the first
            // match, so with duplicate names the last one wins: for name "X" and brokers [X→1,
            // Y→2, X→3], the code becomes "3".
            if (TextUtils.isEmpty(currentBrokerCode)) {
                brokerList.forEach {
                    if (TextUtils.equals(brokerName, it.name)) {
                        this.currentBrokerCode = it.code
                    }
                }
                // Called before the emptiness check; with no match it just ends the refresh, and
                // the empty state below replaces the list.
                getBrokerHoldDetailChart()
                if (TextUtils.isEmpty(currentBrokerCode)) {
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.stateLayout.showEmpty(getString(R.string.broerholdnodata_tip))
                } else {
                    mBinding.stateLayout.showSuccess()
                    mBinding.recyclerView.visibility = View.VISIBLE
                }

            }
            // Runs whether the code came from the intent or the lookup, so the selector can mark
            // the current broker.
            this.brokerNameViewHolder.setBrokerListData(brokerList, currentBrokerCode)
        }
    }

    private fun onHoldDetailLoaded(resonse: MarketGetBrokerHoldStockDetailsResonse?) {
        this.mBinding.refreshLayout.finishRefresh()
        // A null response hides the list and shows the error state; a non-null one shows the list
        // and hands the data to the chart header.
        resonse?.let {
            mBinding.stateLayout.showSuccess()
            mBinding.recyclerView.visibility = View.VISIBLE
            holdChartAdapter.bindHoldData(resonse)
        } ?: let {
            this.mBinding.recyclerView.visibility = View.GONE
            mBinding.stateLayout.showError()
        }

    }

    private fun initView() {
        this.setStatusBarTheme(this.mBinding.titleBar.tvStatusBar)
        setTitleBackPress()
        this.mBinding.refreshLayout.initRefreshLayout()
        // The selection callback replaces both broker fields before requesting, so the chart
        // header and the request use the newly chosen broker.
        brokerNameViewHolder = BrokerHoldSelectBrokerViewHolder(this, mBinding.brokerSelectLayout!!, object : BrokerHoldSelectBrokerViewHolder.OnSelectListener {
            override fun onSelect(bean: CommListItemSelectBean) {
                currentBrokerCode = bean.code
                brokerName = bean.name
                getBrokerHoldDetailChart()
            }

        })
        changeSkin()
    }

    private fun changeSkin() {
    }

    private fun getBrokerHoldDetailChart() {
        // The request needs a broker code. Without one, no request is sent and
        // refreshLayout.finishRefresh(200) is called instead.
        if (!TextUtils.isEmpty(currentBrokerCode)) {
            // Both dates are cleared on every call, so each request goes out with empty start and
            // end dates.
            this.startDate = ""
            this.endDate = ""
            // Gives the chart header the current broker code and name before the response arrives.
            this.holdChartAdapter.setDateRange(this.currentBrokerCode, brokerName)
            this.viewModel.requestBrokerHoldDetails(this.currentBrokerCode, this.stockCode, this.startDate, this.endDate)
        } else {
            this.mBinding.refreshLayout.finishRefresh(200)
        }

    }

    private fun shareChart() {
        // The share control is hidden before the header is captured, so it does not appear in the
        // image. It is shown again on result, error or cancel, but not on start.
        this.holdChartAdapter.setMarketShareVisibility(View.GONE)
        val param = ShareParam()
        param.setNeedPrice(true)
        param.setItemReport(StockInfoCacheConfig.globalIemReport)
        param.setItemBaseInfo(this.itemBaseInfo)
        param.setMarketStates(StockInfoCacheConfig.globalMarketStates)
        // The shared image is built from two captures in list order: the broker selector first,
        // then the chart header.
        param.setOrgBitmap(JImageUtil.getBigBitmap(mutableListOf<Bitmap>().also {
            it.add(JImageUtil.getCanvasShotView(this.mBinding.brokerSelectLayout.root))
            it.add(JImageUtil.getCanvasShotView(this.holdChartAdapter.headerView))
        }))

        param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
        param.setNight(MarketTabConfig.isNightSkin)
        // Disables the footer option named by this setter for the shared image.
        param.setNeedMZSMInFoot(false)

        // The dialog receives the price, report, market states and night-skin flag along with the
        // image.
        BaseRouteService.showTOPQRcodeShareDialogCancel(this@StockBrokerHoldDetailActivity, param,
                object : ShareCallback {
                    override fun onStart(share_media: SharePlatform) {

                    }

                    override fun onResult(share_media: SharePlatform, data: Any) {
                        holdChartAdapter.setMarketShareVisibility(View.VISIBLE)

                    }

                    override fun onError(share_media: SharePlatform, t: Throwable) {
                        holdChartAdapter.setMarketShareVisibility(View.VISIBLE)

                    }

                    override fun onCancel(share_media: SharePlatform) {
                        holdChartAdapter.setMarketShareVisibility(View.VISIBLE)

                    }
                })
    }

    override fun onResume() {
        super.onResume()
    }

}
