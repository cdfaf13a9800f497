/*
 * Builds the profile list once on first visibility: onCreateView reads the arguments and works out
 * isHK from the code, then onFirstUserVisible picks the sections for that market, attaches them
 * and calls requestData. requestData fires separate cached requests, and each callback fills only
 * its own adapter. Adapters for the other market stay null, so the callbacks' ?. calls on them do
 * nothing. Only the company-introduction reply ends the pull-to-refresh. US institutional data
 * comes back through USStockCompanyFollowModel's LiveData rather than a callback.
 */
package com.ixnelia.quotes.stock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velverio.market.service.MarketBaseService
import com.velverio.market.service.market.response.BriefConceptBean
import com.velverio.market.service.market.response.BriefDirectorSenior
import com.velverio.market.service.market.response.BriefEquityChange
import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean
import com.velverio.market.service.market.response.GetBriefDividendBean
import com.velverio.market.service.newsStockService.response.ResponseStockEntriesInfo
import com.velverio.market.service.newsStockService.response.ResponseTouBaoReport
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.adapter.StockBriefCompanyBreifAdapter
import com.ixnelia.quotes.quotes.adapter.StockBriefDistributeAdapter
import com.ixnelia.quotes.quotes.adapter.StockBriefIPOAdapter
import com.ixnelia.quotes.quotes.adapter.StockBriefSSplateAdapter
import com.ixnelia.quotes.stock.adapter.StockF10CGMXAdapter
import com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter
import com.ixnelia.quotes.stock.adapter.StockF10GDCGAdapter
import com.ixnelia.quotes.stock.adapter.StockHKF10DSGGAdapter
import com.ixnelia.quotes.stock.mvvm.USStockCompanyFollowModel
import java.util.LinkedList
import unnamed.MarketFlowService

/**
 * The stock page's profile tab (F10) of an HK or US stock, one list of sections: the company; an HK
 * stock's listing details, industries, concepts and related entries, or a US stock's new-listing
 * card; the dividends; the directors; an HK stock's share capital changes, or a US stock's
 * institutional shareholders and holding details. Each section's rows and "more" open their pages.
 */
class StockBriefNewFragment : AndroidXLazyForViewPagerFragment() {

    var stockCode = ""
    var stockName = ""
    /**
     * May be null when no parcelable was passed; it is handed as is to most sections.
     */
    var itemInfo: ItemBaseInfo? = null
    /**
     * Decided once from the code in onCreateView; it chooses both the sections and the requests.
     */
    var isHK = false

    lateinit var rootView: View
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView

    var companyAdapter: StockBriefCompanyBreifAdapter? = null
    var plateAdapter: StockBriefSSplateAdapter? = null
    var ipoAdapter: StockBriefIPOAdapter? = null
    var dividendAdapter: StockBriefDistributeAdapter? = null
    var directorAdapter: StockHKF10DSGGAdapter? = null
    var equityChangeAdapter: StockF10GBBDAndGFHGAdapter? = null
    var shareholdingAdapter: StockF10GDCGAdapter? = null
    var holdingDetailAdapter: StockF10CGMXAdapter? = null
    /**
     * Only set for US stocks, so the call in requestData's else branch needs the view to have been
     * built first.
     */
    var followModel: USStockCompanyFollowModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.stock_brief_new_fragment, container, false)
        arguments?.let {
            stockCode = it.getString(STOCK_CODE) ?: ""
            stockName = it.getString(STOCK_NAME) ?: ""
            itemInfo = it.getParcelable(STOCK_INFO)
        }
        // Computed after the arguments, because the default code is empty until they are read.
        isHK = ReportBase.isHK(stockCode)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.stock_brief_refresh)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.stock_brief_list)!!
        return rootView
    }

    override fun initView() {
    }

    override fun onFirstUserVisible() {
        val layoutManager = VirtualLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager)
        val sections = LinkedList<DelegateAdapter.Adapter<*>>()
        // Only the director and equity-change sections take this market key.
        val market = if (isHK) "mkt_hk" else "mkt_us"
        companyAdapter = StockBriefCompanyBreifAdapter(context, itemInfo, isHK, stockCode, stockName).also { sections.add(it) }
        if (isHK) {
            plateAdapter = StockBriefSSplateAdapter(context, itemInfo, true, stockCode, stockName).also { sections.add(it) }
        } else {
            // Set up through properties rather than a constructor, and it gets its company data
            // later from the introduction reply.
            ipoAdapter = StockBriefIPOAdapter().also {
                it.context = context
                it.stockCode = stockCode
                it.stockName = stockName
                sections.add(it)
            }
        }
        dividendAdapter = StockBriefDistributeAdapter(context, itemInfo, stockCode, stockName, isHK).also { sections.add(it) }
        directorAdapter = StockHKF10DSGGAdapter(context, stockCode, market, itemInfo).also { sections.add(it) }
        if (isHK) {
            equityChangeAdapter = StockF10GBBDAndGFHGAdapter(context, stockCode, itemInfo, market, true).also { sections.add(it) }
        } else {
            shareholdingAdapter = StockF10GDCGAdapter(context, stockCode, itemInfo).also { sections.add(it) }
            holdingDetailAdapter = StockF10CGMXAdapter().also {
                it.context = context
                it.stockCode = stockCode
                it.itemInfo = itemInfo
                sections.add(it)
            }
            // An empty or null agency list sends null chart data; totalPercent falls back to 0f
            // when it is null or not a number, so "12.5" gives 12.5f and "abc" gives 0f.
            followModel = ViewModelProvider(this).get(USStockCompanyFollowModel::class.java).also { model ->
                model.starAgencyData.observe(viewLifecycleOwner) { data ->
                    val agencies = data?.starAgencyVoOuts
                    shareholdingAdapter?.updateChart(if (agencies.isNullOrEmpty()) null else model.getPieCharListItemData(agencies),
                            data?.totalPercent?.toFloatOrNull() ?: 0f)
                }
            }
        }
        delegateAdapter.setAdapters(sections)
        recyclerView.adapter = delegateAdapter
        // The refresh block reruns requestData, and the direct call below makes the first load.
        refreshLayout.T { requestData() }
        requestData()
    }

    /** Asks for every section's data; each answer fills its section. */
    fun requestData() {
        // The only request that ends the refresh, on both finish and failure, so the animation
        // does not wait for the other requests.
        MarketFlowService.getInstance().getBriefCompanyIntroduction(stockCode, object : BaseCacheCallBack<GetBriefCompanyIntroductionBean>() {
            override fun onFinish(bean: GetBriefCompanyIntroductionBean?, isCache: Boolean) {
                refreshLayout.finishRefresh()
                // A null bean leaves every section that depends on the introduction unchanged.
                if (bean == null) return
                companyAdapter?.setIntroduction(bean)
                plateAdapter?.let {
                    // The plate section gets an empty concept bean together with the introduction.
                    it.updateBriefInfo(bean, BriefConceptBean())
                    it.notifyDataSetChanged()
                }
                ipoAdapter?.let {
                    // Cleared to null when the reply carries no data, so the IPO card does not
                    // show an empty introduction.
                    it.briefCompany = if (bean.data != null) bean else null
                    it.notifyDataSetChanged()
                }
            }

            override fun onFailure(msg: String?) {
                refreshLayout.finishRefresh()
            }
        })
        // Always asks for page 1, sized by the number of rows the dividend section shows.
        MarketFlowService.getInstance().getBriefDividend(stockCode, 1, StockBriefDistributeAdapter.SHOWN, object : BaseCacheCallBack<GetBriefDividendBean>() {
            override fun onFinish(bean: GetBriefDividendBean?, isCache: Boolean) {
                // A null reply is passed on as null items, and a failure leaves the section as it
                // is.
                dividendAdapter?.setItems(bean?.data)
            }

            override fun onFailure(msg: String?) {
            }
        })
        MarketFlowService.getInstance().getBriefDirectorSenior(stockCode, object : BaseCacheCallBack<BriefDirectorSenior>() {
            override fun onFinish(bean: BriefDirectorSenior?, isCache: Boolean) {
                // A null reply is passed on as null, and a failure leaves the list as it is.
                directorAdapter?.updata(bean?.data)
            }

            override fun onFailure(msg: String?) {
            }
        })
        if (isHK) {
            // Page 1 of PAGE_SIZE rows; the same page and size go to the adapter with the data.
            MarketFlowService.getInstance().getBriefEquityChange(stockCode, 1, PAGE_SIZE, object : BaseCacheCallBack<BriefEquityChange>() {
                override fun onFinish(bean: BriefEquityChange?, isCache: Boolean) {
                    equityChangeAdapter?.setData(bean?.data, 1, PAGE_SIZE)
                }

                override fun onFailure(msg: String?) {
                }
            })
            // the entries service and the report title know the code without its market letter / with it
            MarketBaseService.getInstance().getStockEntriesInfo(stockCode.substring(1), object : BaseCacheCallBack<ResponseStockEntriesInfo>() {
                override fun onFinish(response: ResponseStockEntriesInfo?, isCache: Boolean) {
                    plateAdapter?.updateEntriesInfo(response)
                }

                override fun onFailure(msg: String?) {
                }
            })
            // This request sends the full code, unlike the entries request above.
            MarketBaseService.getInstance().getTouBaoTopNewsTitle(stockCode, object : BaseCacheCallBack<ResponseTouBaoReport>() {
                override fun onFinish(response: ResponseTouBaoReport?, isCache: Boolean) {
                    // The adapter gets both the reply and whether ResponseTouBaoReport.isNotNull
                    // holds for it.
                    plateAdapter?.updateTouBaoReport(response, ResponseTouBaoReport.isNotNull(response))
                }

                override fun onFailure(msg: String?) {
                }
            })
        } else {
            // The result comes back through the starAgencyData observer set up in
            // onFirstUserVisible, not through a callback.
            followModel?.requesStarAgencyData(stockCode, false)
        }
    }

    companion object {
        private const val STOCK_CODE = "stockCode"
        private const val STOCK_NAME = "stockName"
        private const val STOCK_INFO = "stockInfo"
        /**
         * Row count for the equity-change page, used both in the request and in the adapter.
         */
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun newInstance(stockCode: String?, stockName: String?, itemInfo: ItemBaseInfo?): StockBriefNewFragment {
            val fragment = StockBriefNewFragment()
            fragment.arguments = Bundle().apply {
                putString(STOCK_CODE, stockCode)
                putString(STOCK_NAME, stockName)
                putParcelable(STOCK_INFO, itemInfo)
            }
            return fragment
        }
    }
}
