/*
 * Shows ranked market blocks as a color-block chart that is re-requested on a timer while the
 * fragment is visible. newInstance packs market, title and marketParam into the arguments, and
 * initView reads them back. initData and onUserVisible call getBlockData, which starts a repeating
 * task that runs execReqHotBlock. That method sends the shared req through BlockSortRequester, and
 * the success callback converts rows into BlockProfile objects for setData. setData builds chart
 * beans on Dispatchers.IO and hands them to binding member a, while onUserInvisible, onStop and
 * onDestroyView dispose both mTask and timeTaskdisposable.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.utils.scopeNetLife
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo
import com.evdevan.comm.service.reportService.stockdata.BlockProfile
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.velverio.market.util.gone
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.ark.view.ChartColorBlock2
import com.ixnelia.quotes.databinding.MarketIndustryGridChartLayoutBinding
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity
import com.ixnelia.quotes.quotes.utils.ChartColorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.BlockSortRequester
import io.reactivex.disposables.Disposable
import unnamed.MarketSubType
import unnamed.MarketTabConfig
import unnamed.TimeoutConfig
import java.util.Vector
import kotlin.math.abs

/**
 * Implements ChartColorBlock2.OnItemListenerCallBack so that initLine can register this fragment
 * for item taps and data-presence callbacks.
 */
class IndustryGridChartFragment : BaseVBFragment<MarketIndustryGridChartLayoutBinding>(R.layout.market_industry_grid_chart_layout),
    ChartColorBlock2.OnItemListenerCallBack {

    private var title = ""
    var market = ""
    var marketParam = ""

    /**
     * COUNT is sent as m_top on every request. start is sent as m_start, and only the refresh
     * handler writes it, always back to 0.
     */
    private var COUNT = 300
    private var start = 0
    private var isEmpty = true
    /**
     * Holds the last sort flag given to getBlockData or execReqHotBlock, so refresh, initData and
     * onUserVisible repeat the same order.
     */
    var mAsc = 0
    /**
     * A single request object that execReqHotBlock mutates in place before every poll.
     */
    var req = RequestBlockSortInfo()
    private var mTask: Disposable? = null
    private var timeTaskdisposable: Disposable? = null

    companion object {
        /**
         * These argument keys must match the ones initView reads; a missing key falls back to ""
         * there.
         */
        fun newInstance(market: String, title: String, marketParam: String): IndustryGridChartFragment {
            val args = Bundle()
            args.putString("market", market)
            args.putString("title", title)
            args.putString("marketParam", marketParam)

            val fragment = IndustryGridChartFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * When isExist is true, member b is hidden and a is shown; otherwise b shows the no-data
     * message and a is hidden.
     */
    override fun onisNullData(isExist: Boolean) {
        if (isExist) {
            showSuccess()
            mBinding.a.visible()
        } else {
            showEmptyBlankView(toStr(R.string.no_data))
            mBinding.a.gone()
        }
    }

    private fun showLoad() {
        mBinding.b.visibility = View.VISIBLE
        mBinding.b.showLoading()
    }

    private fun showSuccess() {
        mBinding.b.visibility = View.GONE
        mBinding.b.showSuccess()
    }

    /**
     * The empty-view drawable is chosen from BaseConfig.IS_NIGHT_SKIN before b is made visible.
     */
    private fun showEmptyBlankView(msg: String) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.b.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark))
        } else {
            mBinding.b.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light))
        }
        mBinding.b.visibility = View.VISIBLE
        mBinding.b.showEmpty(msg)
    }

    /**
     * Stores the returned Disposable in mTask, so execReqHotBlock and the teardown methods can
     * cancel a request still in flight.
     */
    private fun requestBlockSortInfo(req: RequestBlockSortInfo) {
        mTask = BlockSortRequester.getInstance(context).requestBlockSortInfo(req, object : ReqCallBack<ResponseBlockSortInfo> {
            // On failure the empty view replaces the content and the refresh spinner on d is
            // stopped, so a pull-to-refresh never hangs.
            override fun fail(t: Response) {
                showEmptyBlankView(getStr(R.string.no_data))
                mBinding.d.finishRefresh()
            }

            override fun success(t: ResponseBlockSortInfo) {
                isEmpty = false
                mBinding.d.finishRefresh()
                val list: Vector<BlockProfile> = Vector()
                for (i in 0 until t.m_rows.size) {
                    val blockProfile: BlockProfile = BlockProfile()
                    // Every row is cast to HotBlockRow, so a row of any other type throws here and
                    // stops the conversion.
                    val row: HotBlockRow = t.m_rows[i] as HotBlockRow
                    blockProfile.m_name = row.m_name
                    blockProfile.m_code = row.m_code
                    // The numeric m_zdf is turned into a string by concatenation; setData later
                    // parses it back with toFloatDefault(0f).
                    blockProfile.m_chgRatio = "" + row.m_zdf
                    val headItem = blockProfile.m_headItem
                    headItem.m_name = row.m_ld_name
                    headItem.m_price = row.ld_xj
                    headItem.m_chgRatio = row.m_ld_zdf
                    list.add(blockProfile)
                }
                setData(list)
                showSuccess()
            }
        })
    }

    /**
     * The first load uses mAsc's default of 0.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoad()
        getBlockData(mAsc)
    }

    override fun initView() {
        arguments?.run {
            market = getString("market", "")
            marketParam = getString("marketParam", "")
            title = getString("title", "")
        }
        with(mBinding.d) {
            setRefreshHeader(SmartRefreshHeaderView(context, false))
            setRefreshFooter(ClassicsFooter(context))
        }
        mBinding.d.initRefreshLayout()
        initLine()
        changeViewSkin(MarketTabConfig.isNightSkin)
    }

    fun initLine() {
        mBinding.a.onItemListener = this
        // The load-more lambda is empty, so only pull-to-refresh triggers work: it resets start
        // and restarts the polling timer.
        mBinding.d.onRefreshLoadMoreListener({
            start = 0
            getBlockData(mAsc)
        }, {})
    }

    override fun isNeedResumeJudgeLazy() = true

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.tag("mira").e("onUserVisible==" + title)
        getBlockData(mAsc)
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        LogUtils.tag("mira").e("onUserInvisible ==" + title)
        mTask?.dispose()
        cancelTimeTask()
    }

    /**
     * Routes stopping through onUserInvisible, so the request and the timer are disposed even when
     * the visibility callback does not run.
     */
    override fun onStop() {
        super.onStop()
        onUserInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.tag("mira").e("onDestroyView==" + title)
        mTask?.dispose()
        cancelTimeTask()
    }


    /**
     * Cancels any running timer before starting a new one, so repeated calls never leave two
     * polling loops active.
     */
    fun getBlockData(asc: Int) {
        mAsc = asc
        cancelTimeTask()
        if (timeTaskdisposable == null) {
            // Initial delay 0, so the first request fires at once and then repeats at the period
            // from TimeoutConfig.getTimeout.
            timeTaskdisposable = RxJavaUtils.intervalDelay(0, TimeoutConfig.getTimeout(context).toLong()) {
                execReqHotBlock(asc)
            }
        }
    }

    /**
     * Clears the field after disposing, so getBlockData's null check lets a fresh timer be
     * created.
     */
    private fun cancelTimeTask() {
        timeTaskdisposable?.let {
            it.dispose()
            timeTaskdisposable = null
        }
    }


    /**
     * Disposes the previous request first, so a slow reply from an earlier poll cannot overwrite
     * newer data.
     */
    fun execReqHotBlock(asc: Int) {
        mTask?.dispose()
        mAsc = asc
        req.apply {
            m_asc = asc
            m_start = start
            m_top = COUNT
        }
        putSession(req)
        // Block type 0 is used for the list query; onItemListener uses 1 for the tapped block's
        // detail request.
        req.apply {
            m_blockType = 0 // 	板块类型
            m_market = market //	市场id
        }
        requestBlockSortInfo(req)
    }

    /**
     * Builds a fresh request rather than reusing req, so opening the detail screen leaves the
     * polling state untouched. A null bean gives a null code and an empty name.
     */
    override fun onItemListener(position: Int, bean: ChartColorBlockBean.DataBean?) {
        val req = RequestBlockSortInfo()
        req.m_blockType = 1
        req.m_code = bean?.code
        req.m_market = market
        val name = bean?.name ?: ""
        BlockDetailActivity.intentMe(context, name, req, "IndustryGridChartFragment", true, false)
    }


    private fun changeViewSkin(skinChangeType: Boolean) {
        // Applies the background color to d according to the skin flag passed in from initView.
        if (mBinding != null) {
            ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(mBinding.d, skinChangeType)
        }
    }


    fun setData(datas: List<BlockProfile>) {
        // scopeNetLife runs the flow in a coroutine scope; the mapping runs on IO because of
        // flowOn, and collect updates the binding.
        scopeNetLife {
            flow {
                val bean = ChartColorBlockBean()
                if (datas.isNotEmpty()) {
                    val dataList = datas.map { data ->
                        val value = data.m_chgRatio.toFloatDefault(0f)
                        val dataBean = ChartColorBlockBean.DataBean()
                        dataBean.code = data.m_code
                        dataBean.name = data.m_name
                        dataBean.value = abs(value).toDouble()
                        dataBean.textSize = 2
                        var label = ""
                        if (value > 0) {
                            label = "+"
                            dataBean.isBuyColor = true
                        } else if (value < 0) {
                            dataBean.isBuyColor = false
                        }
                        val percent = JNumber.formatFloat(value, "0.00")
                        // A non-empty marketParam takes precedence over the fragment's market when
                        // picking the text format; markets other than the three listed leave text1
                        // unset.
                        val market = if (marketParam.isNotEmpty()) marketParam else this@IndustryGridChartFragment.market
                        when (market) {
                            "mkt_hk" -> {
                                dataBean.text1 = "$label$percent%"
                            }

                            "mkt_hs" -> {
                                // A 股完全不需要
                                if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                                    dataBean.text1 = "--"
                                } else {
                                    dataBean.text1 = "$label$percent%"
                                }
                            }

                            "mkt_us" -> {
                                // Inside this branch market equals "mkt_us", so the text is shown
                                // only when isCanShowUSMarketData() returns true; otherwise it is
                                // "--".
                                if (MarketDataAuthorityControl.isCanShowUSMarketData() || !TextUtils.equals(
                                        "mkt_us",
                                        market
                                    ) && !TextUtils.equals(MarketSubType.US_OTHER_MARKET, market)
                                ) {
                                    dataBean.text1 = "$label$percent%"

                                } else {
                                    dataBean.text1 = "--"
                                }
                            }
                        }
                        dataBean
                    }.filter {
                        it.value != 0.0
                    }.sortedByDescending {
                        it.value
                    }
                    bean.beanList = dataList
                }
                // With an empty list, the bean is emitted with no beanList assigned.
                emit(bean)
            }.flowOn(Dispatchers.IO).collect { bean ->
                mBinding?.run {
                    a.updata(bean, ChartColorType.IndustryAllChart, 6)
                }
            }
        }
    }


}
