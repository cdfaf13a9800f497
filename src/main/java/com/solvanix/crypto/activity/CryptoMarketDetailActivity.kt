/*
 * Shows a detail screen for one crypto item passed in the launching intent under "stockInfo". The
 * screen has header views, a chart holder, a report holder and a four-tab pager of fragments.
 * initView creates the chart and report view models, which setIntentData later hands to the
 * holders it builds. Report LiveData updates the report holder and pushes prices and order trades
 * into the chart holder, while K-line LiveData feeds the chart. Market data is requested again on
 * resume, pull-to-refresh, socket reconnect and login events, and each request does something only
 * when the item has a stock code.
 */
package com.solvanix.crypto.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.ReConnectSocketEvent
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setTabThemeForDayNight
import com.solvanix.crypto.R
import com.solvanix.crypto.core.data.CryptoWatchlistRepository
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.model.OrderTrades
import com.solvanix.crypto.core.viewmodel.BaseWatchListViewModel
import com.solvanix.crypto.core.viewmodel.BaseWatchlistViewModelFactory
import com.solvanix.crypto.databinding.CryptoMarketDetailActivityBinding
import com.solvanix.crypto.fragment.CryptoDelegationOrderFragment
import com.solvanix.crypto.fragment.CryptoDepthChartFragment
import com.solvanix.crypto.fragment.CryptoLatestTransactionFragment
import com.solvanix.crypto.fragment.CryptoMarketBriefFragment
import com.solvanix.crypto.viewholder.CryptoChartViewHolder
import com.solvanix.crypto.viewholder.CryptoReportViewholder
import com.solvanix.crypto.viewmodel.CryptoChartViewModel
import com.solvanix.crypto.viewmodel.CryptoReportViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KLineEntity

class CryptoMarketDetailActivity :
    BaseVBActivity<CryptoMarketDetailActivityBinding>(R.layout.crypto_market_detail_activity) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Built lazily by the viewModels delegate from a factory holding a new
     * CryptoWatchlistRepository, so it is first created when setIntentData passes it to
     * mBinding.g.
     */
    private val watchlistViewModel: BaseWatchListViewModel by viewModels {
        watchlistViewModelFactory()
    }

    private lateinit var mChartViewModel: CryptoChartViewModel
    private lateinit var mCryptoChartViewHolder: CryptoChartViewHolder
    private lateinit var mCryptoReportViewHolder: CryptoReportViewholder
    private lateinit var mReportViewModel: CryptoReportViewModel
    /**
     * initViewModel must run before setIntentData, because both view holders are constructed with
     * mChartViewModel and mReportViewModel.
     */
    override fun initView() {
        mBinding.f.initSmartRefreshLayout()
        mBinding.i.setTabThemeForDayNight(false)
        initViewModel()
        initListener()
    }

    /**
     * Observers are attached before setIntentData makes the first market data request.
     */
    override fun initData() {
        initChartObserver()
        initReportViewHolderObsever()
        setIntentData()
    }


    private fun watchlistViewModelFactory(): ViewModelProvider.Factory {
        return BaseWatchlistViewModelFactory(CryptoWatchlistRepository())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets setIntentData read the new item's extra; without it the
        // original item would be shown again.
        setIntent(intent)
        setIntentData()
    }

    /**
     * Relies on setIntentData having already assigned mCryptoChartViewHolder, since it is
     * lateinit. isResume is true here and is passed on to the chart holder's K-line request.
     */
    override fun onResume() {
        super.onResume()
        getMarketData(true)
        mCryptoChartViewHolder.updataSwitchChart()
    }

    private var cryptoItemReport: CryptoItemReport? = null
    /**
     * getParcelableExtra returns null when the extra is absent. The header views and holders then
     * receive null, and getMarketData and addViewPagerFragments do nothing.
     */
    private fun setIntentData() {
        cryptoItemReport =
            intent.getParcelableExtra<CryptoItemReport>("stockInfo")
        mBinding.h.initData(this@CryptoMarketDetailActivity, cryptoItemReport)
        mBinding.g.initData(this, watchlistViewModel, cryptoItemReport)
        // Each call builds new holders that replace the previous ones. The observers reach holders
        // through these fields, so later updates go to the latest instances.
        mCryptoChartViewHolder = CryptoChartViewHolder(
            this,
            mBinding.e.b,
            cryptoItemReport,
            mChartViewModel
        )
        mCryptoReportViewHolder = CryptoReportViewholder(
            this,
            mBinding.e.a,
            cryptoItemReport,
            mReportViewModel
        )
        getMarketData()
        addViewPagerFragments()
    }

    private fun pushOrderTrades(orderTrades: OrderTrades) {
        mCryptoChartViewHolder.setPushData(orderTrades)
    }

    /**
     * The refresh indicator is closed on a fixed timer rather than when the data arrives.
     */
    private fun onRefreshRequested() {
        refreshAllData()
        lifecycleScope.launch {
            // Keep the refresh indicator visible briefly before closing it
            delay(0.5.seconds)
            mBinding.f.finishRefresh()
        }
    }

    private fun onCryptoReportChanged(marketCryptoReport: MarketCryptoReport) {
        mCryptoReportViewHolder.setData(marketCryptoReport)
        // The chart price is updated only when the report carries a non-null price; the report
        // holder gets every report.
        marketCryptoReport.price?.let {
            mCryptoChartViewHolder.updatePrice(it)
        }
    }

    private fun onKLineDataChanged(data: List<KLineEntity>) {
        mCryptoChartViewHolder.setData(data)
    }

    private fun onCryptoBriefChanged(liuTongLiang: CryptoFieldApiResponse.Data.Row) {
        mCryptoReportViewHolder.setLiuTongLiang(liuTongLiang)
    }


    /**
     * Both lists are cleared first so a second call from onNewIntent does not append duplicate
     * tabs. Titles are always four, but fragments and the pager binding are only set up when an
     * item exists. The brief fragment receives an empty string for a null code, while the other
     * three receive the code as is.
     */
    private fun addViewPagerFragments() {
        titles.clear()
        fragments.clear()
        titles.add(getStr(R.string.crypto_wtdd))
        titles.add(getStr(R.string.crypto_sdt))
        titles.add(getStr(R.string.zui_jin_cheng_jiao))
        titles.add(getStr(R.string.stock_f10_jk))
        cryptoItemReport?.let {
            fragments.add(CryptoDelegationOrderFragment.newInstance(it.stockCode))
            fragments.add(CryptoDepthChartFragment.newInstance(it.stockCode))
            fragments.add(CryptoLatestTransactionFragment.newInstance(it.stockCode))
            fragments.add(
                CryptoMarketBriefFragment.newInstance(
                    it.stockCode ?: "", it.price
                )
            )
            mBinding.k.bindPagerAdapter(supportFragmentManager, fragments, titles)
            mBinding.i.setViewPager(mBinding.k)
            mBinding.i.onPageSelected(0)
        }
    }

    /**
     * Both flags default to false. Resume passes isResume=true, refresh passes isRefreshData=true,
     * and the event handlers pass neither. The request list always holds exactly the one code.
     */
    private fun getMarketData(isResume: Boolean = false, isRefreshData: Boolean = false) {
        val codes = ArrayList<String>()
        cryptoItemReport?.let {
            it.stockCode?.let {
                codes.add(it)
                mReportViewModel.getMarketCryptoData(codes)
                mReportViewModel.subscribeSnapShot(this, it, 1)
                mCryptoChartViewHolder.getKLineDataInit(isResume, isRefreshData)
            }
        }
    }


    private fun initChartObserver() {
        mChartViewModel.getKLineData().observe(this) { data ->
            onKLineDataChanged(data)
        }
    }

    private fun initListener() {
        mBinding.f.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    private fun initReportViewHolderObsever() {
        mReportViewModel.cryptoLiveData.observe(this) { marketCryptoReport ->
            onCryptoReportChanged(marketCryptoReport)
        }
        mReportViewModel.orderTradesLiveData.observe(this) { orderTrades ->
            pushOrderTrades(
                orderTrades
            )
        }
        mReportViewModel.cryptoBrifLiveData.observe(this) { liuTongLiang ->
            onCryptoBriefChanged(
                liuTongLiang
            )
        }
    }

    private fun initViewModel() {
        mChartViewModel = ViewModelProvider(this)[CryptoChartViewModel::class.java]
        mReportViewModel = ViewModelProvider(this)[CryptoReportViewModel::class.java]
    }

    private fun refreshAllData() {
        getMarketData(isRefreshData = true)
    }

    /**
     * Delivered on the main thread and repeats the default request, so the snapshot subscription
     * and K-line load run again after a reconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(event: ReConnectSocketEvent) {
        LogUtils.d("网络连接重新订阅")
        getMarketData()
    }

    /**
     * Same re-request as the reconnect handler, triggered by a login success event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(cdsLoginSuccessEvent: CDSLoginSuccessEvent) {
        LogUtils.d("CDSLoginSuccessEvent 重新订阅")
        getMarketData()
    }

    /**
     * After super.onDestroy, repeats the subscribeSnapShot call with the same code and value used
     * in getMarketData, and only when a code is present.
     */
    override fun onDestroy() {
        super.onDestroy()
        cryptoItemReport?.let {
            it.stockCode?.let {
                mReportViewModel.subscribeSnapShot(
                    this@CryptoMarketDetailActivity,
                    it,
                    1
                )
            }
        }
    }

    companion object {
        /**
         * Stores the item under the same "stockInfo" key that setIntentData reads, and sets
         * FLAG_ACTIVITY_CLEAR_TOP on the launch intent.
         */
        fun intentMe(context: Context, cryptoItemReport: CryptoItemReport) {
            val intent = Intent(context, CryptoMarketDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("stockInfo", cryptoItemReport)
            context.startActivity(intent)
        }
    }
}
