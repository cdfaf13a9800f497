/*
 * Shows the financial section for a Hong Kong or US stock as one RecyclerView made of stacked
 * vlayout sub-adapters, with other stocks getting the non-US layout. onCreateView inflates the
 * binding and registers with EventBus. onViewCreated gets the view models, reads the stock from
 * the arguments, attaches LiveData observers and builds the layout manager and view holder. Only
 * on first user visibility are the adapters built and requests sent, and each LiveData result is
 * routed to its adapter. EventBus events ask for more statement data or scroll the list.
 */
package com.ixnelia.quotes.stock.finance.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceNewFragmentBinding
import com.ixnelia.quotes.stock.finance.adapter.StockF10USYLYCAdapter
import com.ixnelia.quotes.stock.finance.adapter.StockFinanceDataAdapter2
import com.ixnelia.quotes.stock.finance.adapter.StockFinanceMainBusinessAdapter
import com.ixnelia.quotes.stock.finance.adapter.StockFinanceYeJiNoticeAdapter
import com.ixnelia.quotes.stock.finance.model.FinanceScrollPositionEvent
import com.ixnelia.quotes.stock.finance.model.OnFinanceRequestDataEvent
import com.ixnelia.quotes.stock.finance.model.response.FinanceChartSimpleData
import com.ixnelia.quotes.stock.finance.ui.viewholder.StockFinanceHKUSFragmentViewHolder
import com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarViewModel
import com.ixnelia.quotes.stock.finance.ui.yejicalendar.StockFinanceYeJiYuGaoAdapter
import com.ixnelia.quotes.stock.finance.viewmodel.StockFinanceViewModel
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lazy ViewPager page: adapters and network requests wait until onFirstUserVisible, not view
 * creation.
 */
class StockFinanceHKUSFragment : AndroidXLazyForViewPagerFragment() {

    private lateinit var financeFragmentViewHolder: StockFinanceHKUSFragmentViewHolder

    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Scoped to this fragment through ViewModelProvider(this); it serves all requests except the
     * earnings-trend call.
     */
    private lateinit var viewModel: StockFinanceViewModel

    private lateinit var stockFinanceYeJiNoticeAdapter: StockFinanceYeJiNoticeAdapter
    private lateinit var stockFinanceMainBusinessAdapter: StockFinanceMainBusinessAdapter
    private lateinit var usYlycAdapter: StockF10USYLYCAdapter
    /**
     * Nullable because it is created only in initAdapter; statement results arriving earlier are
     * dropped in updateFinanceData.
     */
    private var stockFinanceDataAdapter: StockFinanceDataAdapter2? = null
    private var stockFinanceYeJiYuGaoAdapter: StockFinanceYeJiYuGaoAdapter? = null

    private lateinit var mBinding: StockFinanceNewFragmentBinding
    private var name: String? = null
    private var code: String? = null
    private var itemBaseInfo: ItemBaseInfo? = null

    /**
     * Koin-injected; its earnings-trend data feeds only the Hong Kong forecast section.
     */
    private val calendarViewModel: FinanceYeJiCalendarViewModel by viewModel()

    /**
     * Set in getIntentData from the stock code; changes which report type
     * getFinanceSimpleDataByType sends.
     */
    var isUSStock = false

    /**
     * Example: financeType 0 with report type 2 on a US stock sends report type 1, while -1 or any
     * other value passes through unchanged. The result comes back through the LiveData matching
     * financeType.
     */
    private fun getFinanceSimpleDataByType(financeType: Int, currentReportType: Int) {
        // US stocks request report type 1 instead of 2
        var reportType = currentReportType
        if (reportType == 2 && isUSStock) reportType = 1
        viewModel.getFinanceDetailNewSimple(code, financeType, reportType, 1, 20)
    }

    /**
     * Reads the parcelable stored by newInstance; without arguments, code and itemBaseInfo stay
     * null and isUSStock stays false.
     */
    private fun getIntentData() {
        context = getContext()
        if (arguments != null) {
            itemBaseInfo = arguments?.getParcelable(STOCKINFO)
            code = itemBaseInfo?.m_itemcode
            name = itemBaseInfo?.m_name
            isUSStock = ReportBase.isUS(code)
        }
    }

    /**
     * Section order is fixed here: Hong Kong adds the YeJiYuGao section first, then notices, main
     * business and statements. US gets main business, forecast and statements. Other codes get
     * notices, main business and statements. The lateinit notice adapter exists only for non-US
     * codes and the forecast adapter only for US codes, matching the requests in getAllData.
     */
    private fun initAdapter() {
        delegateAdapter = DelegateAdapter(layoutManager)
        val data: LinkedList<DelegateAdapter.Adapter<*>> = LinkedList()
        if (ReportBase.isHK(code)&&itemBaseInfo!=null) {
            stockFinanceYeJiYuGaoAdapter = StockFinanceYeJiYuGaoAdapter(itemBaseInfo!!)
            data.add(stockFinanceYeJiYuGaoAdapter!!)
        }
        val isUS = ReportBase.isUS(code)
        stockFinanceMainBusinessAdapter = StockFinanceMainBusinessAdapter(isUS)
        if (ReportBase.isUS(code)) {
            data.add(stockFinanceMainBusinessAdapter)
            usYlycAdapter = StockF10USYLYCAdapter(context,code,itemBaseInfo)
            data.add(usYlycAdapter)
            mBinding.tvTitle.setText(R.string.yingliyuce)
        } else {
            stockFinanceYeJiNoticeAdapter = StockFinanceYeJiNoticeAdapter(false, itemBaseInfo)
            data.add(stockFinanceYeJiNoticeAdapter)
            mBinding.tvTitle.setText(R.string.yejigongbu)
            data.add(stockFinanceMainBusinessAdapter)
        }

        // Throws if the arguments held no stock info.
        stockFinanceDataAdapter = StockFinanceDataAdapter2(this, itemBaseInfo!!)
        data.add(stockFinanceDataAdapter!!)

        delegateAdapter.setAdapters(data)
        mBinding.recyclerView.adapter = delegateAdapter
    }

    /**
     * The typeMapper keys passed to updateFinanceData (CWBL 3, LRB 0, ZCFZ 2, XJL 1) equal the
     * financeType values requested in getAllFinanceSimpleData. This lets the data adapter place
     * each result in its own slot.
     */
    private fun initObserver() {
        /**
         * 业绩公告
         */
        viewModel.yeJiNoticeLiveData.observe(viewLifecycleOwner, Observer {
            // Notice and main-business results end a pull-to-refresh; statement and forecast
            // results do not.
            mBinding.refreshLayout.finishRefresh()
            stockFinanceYeJiNoticeAdapter.updateData(it)
        })
        /**
         * 主营业务
         */
        viewModel.mainBusinessLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.refreshLayout.finishRefresh()
            // A null payload is ignored, but the refresh indicator above has already been stopped.
            it?.data?.let {
                stockFinanceMainBusinessAdapter.updateMainBusinessData(it)
            }
        })
        /**
         * 盈利预测
         */
        viewModel.financeEPSForecastMutableLiveData.observe(viewLifecycleOwner, Observer {
            // Passes the same 1 and 30 that getAllData sends with the EPS forecast request.
            usYlycAdapter.setForecast(it, 1, 30)
        })
        /**
         * cwbl
         */
        viewModel.financeCWBLLiveData.observe(viewLifecycleOwner, Observer {
            updateFinanceData(3, it)
        })
        /**
         * LRB
         */
        viewModel.financeLRBLiveData.observe(viewLifecycleOwner, Observer {
            updateFinanceData(0, it)
        })
        /**
         * zcfz
         */
        viewModel.financeZCFZLiveData.observe(viewLifecycleOwner, Observer {
            updateFinanceData(2, it)
        })
        /**
         * xjl
         */
        viewModel.financeXJLLiveData.observe(viewLifecycleOwner, Observer {
            updateFinanceData(1, it)
        })

        calendarViewModel.yeJiYuGaoData.observe(viewLifecycleOwner, Observer {
            // The adapter is null unless the code is a Hong Kong stock, so the update is skipped
            // otherwise.
            stockFinanceYeJiYuGaoAdapter?.updateData(it.data.list)
        })

    }

    private fun setView() {
        layoutManager = VirtualLayoutManager(context)
        // Needs itemBaseInfo, so it must run after getIntentData; the view holder shares this
        // layout manager for scrolling.
        financeFragmentViewHolder = StockFinanceHKUSFragmentViewHolder(this, mBinding, itemBaseInfo, layoutManager)

    }


    /**
     * Null lists are ignored; a non-null list replaces the data for that typeMapper slot.
     */
    private fun updateFinanceData(typeMapper: Int, it: ArrayList<FinanceChartSimpleData>?) {
        if (it != null) {
            LogUtils.d("updateFinanceData  typeMapper:$typeMapper it:${it?.size}")
            stockFinanceDataAdapter?.updateData(typeMapper, it)
        }

    }


    /**
     * Main business is always requested. US stocks then add the EPS forecast; others add the
     * earnings trend and board-meeting notices. The four statements are requested only on refresh;
     * otherwise, in this class, only OnFinanceRequestDataEvent asks for them.
     */
    fun getAllData(isFromRefresh: Boolean) {
        viewModel.getFinanceRevenueComponent(code)
        if (ReportBase.isUS(code)) viewModel.getFinanceEPSForecast(code, 1, 30) else {
            calendarViewModel.getStockEarningTrend(code)
            viewModel.getFinanceBoardMeetingNotifications(code, 1, 5)
        }
        if (isFromRefresh) {
            getAllFinanceSimpleData()
        }
    }

    fun getAllFinanceSimpleData() {
        // -1 is not remapped by getFinanceSimpleDataByType, so the same report type goes out for
        // both markets.
        getFinanceSimpleDataByType(3, -1) // CWBL
        getFinanceSimpleDataByType(0, -1) // LRB
        getFinanceSimpleDataByType(2, -1) // ZCFZ
        getFinanceSimpleDataByType(1, -1) // XJL
    }

    override fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.stock_finance_new_fragment, container, false)
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setIsEn(BaseConfig.isEn())
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val STOCKINFO = "stockInfo"
        /**
         * Stores the stock under STOCKINFO, the key getIntentData reads back.
         */
        fun newInstance(stockInfo: ItemBaseInfo): StockFinanceHKUSFragment {
            val bundle = Bundle()
            val mineFragment = StockFinanceHKUSFragment()
            bundle.putParcelable(STOCKINFO, stockInfo)
            mineFragment.arguments = bundle
            return mineFragment
        }
    }

    /**
     * Delivered on the main thread; a null event does nothing, and otherwise the event's type and
     * report type go through the US remapping.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinanceRequestDataEvent(event: OnFinanceRequestDataEvent?) {
        if (event != null)
            getFinanceSimpleDataByType(event.financeType, event.currentReportType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinanceScrollPositionEvent(event: FinanceScrollPositionEvent?) {
        // Delegates to the view holder, which holds the shared layout manager.
        if (event != null) financeFragmentViewHolder.scrollToPosition(event.position)
    }

    /**
     * Runs once, when the page first becomes visible: it attaches the layout manager and a view
     * pool for this list, builds the adapters, then requests data without statements.
     */
    override fun onFirstUserVisible() {
        mBinding.recyclerView.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        initAdapter()
        getAllData(false)
    }

    /**
     * The view model must exist before initObserver, and getIntentData must run before setView and
     * before initAdapter reads the code.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(StockFinanceViewModel::class.java)
        getIntentData()
        initObserver()
        setView()
    }


}
