/*
 * Shows a full-screen chart and live quote for the single crypto item passed in the launching
 * Intent. onCreate builds the view models, view holders and chart, then starts data loading.
 * requestData asks the report view model for a quote and snapshot subscription and asks the chart
 * view model for bars; LiveData observers send the results to setChartData and the quote holder.
 * Pushed trades go through setChartPushData, which updates the price line and either grows the
 * last bar or appends a new one. isRequestData and mIsAddData are shared by these paths: the first
 * pauses trade merging while a bar request is pending, and the second picks append or replace for
 * the next response.
 */
package com.solvanix.crypto.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.event.ReConnectSocketEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.LogUtil
import com.solvanix.crypto.R
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.model.OrderTrades
import com.solvanix.crypto.databinding.CryptoBigChartActivityBinding
import com.solvanix.crypto.klinechart.ScrollAndScaleView
import com.solvanix.crypto.klinechart.utils.getFormatTimeHMS
import com.solvanix.crypto.klinechart.utils.is1STimeType
import com.solvanix.crypto.klinechart.utils.isBigTimeType
import com.solvanix.crypto.viewholder.BigChartBottomCycleSelectViewholder
import com.solvanix.crypto.viewholder.BigChartIndexViewholder
import com.solvanix.crypto.viewholder.CryptoBigChartReportViewholder
import com.solvanix.crypto.viewholder.CryptoBigChartUtils
import com.solvanix.crypto.viewmodel.CryptoChartViewModel
import com.solvanix.crypto.viewmodel.CryptoReportViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.IndicatorCalculator
import unnamed.IndicatorType
import unnamed.KLineAdapter
import unnamed.KLineDateTimeFormatter
import unnamed.KLineEntity
import unnamed.KLineRequestInfo

/**
 * 加密货币行情大图
 */
class CryptoBigChartActivity : BaseActivity(),
    View.OnClickListener,
    BigChartBottomCycleSelectViewholder.OnCurrencyTimeClickListener,
    BigChartIndexViewholder.OnCurIndexCallBackListener {

    lateinit var mBinding: CryptoBigChartActivityBinding
    var mChartViewModel: CryptoChartViewModel? = null
    var mReportViewModel: CryptoReportViewModel? = null
    /**
     * Set by getKLineData and cleared by setChartData; while true, setChartPushData still updates
     * the price line but does not touch any bar.
     */
    private var isRequestData = false //是否正在请求分时或k线数据
    /**
     * True only between a left-edge scroll and the next setChartData, so that response is appended
     * as history instead of replacing the series; setChartData always resets it.
     */
    private var mIsAddData = false  //数据是通过添加获取的

    private val mAdapter: KLineAdapter = KLineAdapter()
    /**
     * Period and paging cursor for the next bar request; replaced on each period switch and on the
     * initial load.
     */
    private var requestReportAndKLine = KLineRequestInfo()

    private var reportItem: CryptoItemReport? = null

    var stockCode: String = ""

    /**
     * Seeded once from the IndicatorCalculator singleton when the activity is constructed; later
     * changes are made through onTimeSelectClick.
     */
    var curChartTypeTag = IndicatorCalculator.getInstance().currentCryptoChartType //当前周期type
    /**
     * Separate remembered sub-chart tags for time-share and bar modes, so switching modes restores
     * the sub-chart last chosen in that mode.
     */
    var fsChartTypeTag = IndicatorCalculator.getInstance().currentFsChildChartType //分时子图选中type
    var kxChartTypeTag = IndicatorCalculator.getInstance().cryptoChildChartType  //k线子图选中type

    var mCryptoReportViewHolder: CryptoBigChartReportViewholder? = null //行情报价holder
    var mIndexViewHolder: BigChartIndexViewholder? = null//指标选择holder

    var mBottomTimeSelectHolder: BigChartBottomCycleSelectViewholder? = null//底部周期选择

    companion object {
        /**
         * The item goes in under the "itemReport" key, which setIntentData reads back as a
         * Parcelable.
         */
        fun intentMe(context: Context, itemReport: CryptoItemReport?) {
            val intent = Intent(context, CryptoBigChartActivity::class.java)
            intent.putExtra("itemReport", itemReport)
            context.startActivity(intent)
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CryptoBigChartUtils.immersionFull(window)
        //windows去除状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The theme is chosen before setContentView so the layout is inflated with the night or
        // light styles.
        if (BaseConfig.IS_NIGHT_SKIN) {
            setTheme(R.style.BigChart_Theme)
        } else {
            setTheme(R.style.BigChart_ThemeLight)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.crypto_big_chart_activity)
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setIsEn(BaseConfig.isEn)
        // initView must run first: it creates the view models and reads reportItem, which the
        // observers and requests in initData depend on.
        initView()
        initData()
    }

    fun initData() {
        initChartObserver()
        initReportObsever()
        requestData()
    }

    fun initView() {
        // View models are created before the quote holder, which is passed mReportViewModel with a
        // non-null assertion.
        initViewModel()
        // reportItem must be read before the holders and initChart, which both use it.
        setIntentData()
        mBottomTimeSelectHolder = BigChartBottomCycleSelectViewholder(this, mBinding)
        mBottomTimeSelectHolder?.onItemListener = this
        mIndexViewHolder = BigChartIndexViewholder(context, mBinding.declineBottom)
        mBinding.declineBottom.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mIndexViewHolder?.onIndexListener = this
        mCryptoReportViewHolder =
            CryptoBigChartReportViewholder(this, mBinding, reportItem, mReportViewModel!!)

        initChart()
        initListener()
    }

    private fun setIntentData() {
        reportItem = intent.getParcelableExtra<CryptoItemReport>("itemReport")
    }

    private fun initListener() {
        mBinding.tvBack.setOnClickListener(this)

        /**
         * 历史数据的监听
         */
        mBinding.kLineChartView.setScrollToSideListener(object : ScrollAndScaleView.OnScrollToSideListener {
            override fun toLeft() {
                LogUtil.i("KLineChartView", "toLeft")
                // Marks loading as unfinished until setChartData calls setLoadFinished(true), and
                // sets mIsAddData so the reply is appended as older history, reusing the current
                // requestReportAndKLine.
                mBinding.kLineChartView.setLoadFinished(false)
                mIsAddData = true
                getKLineData()
            }

            override fun toRight() { //这里不做处理
            }

        })

    }

    private fun initChart() {//K线图
        // The chart starts with 4 grid rows and 6 columns, the saved sub-chart and main indicator
        // from IndicatorCalculator, and, when an item was passed, its code and its quoted price as
        // the current price line.
        mBinding.kLineChartView.setShowBigChart(true)
        mBinding.kLineChartView.setAdapter(mAdapter)
        mBinding.kLineChartView.setDateTimeFormatter(KLineDateTimeFormatter())
        mBinding.kLineChartView.setGridRows(4)
        mBinding.kLineChartView.setGridColumns(6)
        mBinding.kLineChartView.setBinChildDraw(IndicatorCalculator.getInstance().currentChildChartType)
        mBinding.kLineChartView.changeMainDrawType(
            CryptoBigChartUtils.getInTheMainIndexType(
                IndicatorCalculator.getInstance().mainChartIndex
            )
        )
        reportItem?.let {
            updatePrice(it.price.toDouble())
            mBinding.kLineChartView.setCode(it.stockCode)
        }
    }

    private fun initViewModel() {
        mChartViewModel = ViewModelProvider(this).get(CryptoChartViewModel::class.java)
        mReportViewModel = ViewModelProvider(this).get(CryptoReportViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(event: CDSLoginSuccessEvent) {
        LogUtils.d("CDSLoginSuccessEvent 重新订阅")
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(event: ReConnectSocketEvent?) {
        LogUtils.d("网络连接重新订阅")
        requestData()
    }


    //订阅的东西都拿到这里来，然后进行刷新的操作
    private fun initChartObserver() {
        // Each emitted list is copied with toMutableList before it reaches setChartData.
        mChartViewModel?.getKLineData()?.observe(this, Observer {
            handleKLineData(this@CryptoBigChartActivity, it.toMutableList())
        })
    }

    private fun initReportObsever() {
        mReportViewModel?.cryptoLiveData?.observe(this, Observer {
            handleMarketReport(this@CryptoBigChartActivity, it)
        })
        mReportViewModel?.orderTradesLiveData?.observe(this, Observer {
            handleOrderTrades(this@CryptoBigChartActivity, it)
        })
    }

    /**
     * Stores the tag under the current mode so onTimeSelectClick can restore it later, then
     * applies it at once.
     */
    override fun onKLineChildIndexCallBack(value: String, isFs: Boolean) {
        if (isFs) {
            fsChartTypeTag = value
        } else {
            kxChartTypeTag = value
        }
        mBinding.kLineChartView.setBinChildDraw(value)
    }

    // fs和k线切换
    override fun onTimeSelectClick(value: String) {
        // Choosing the period already shown does nothing; any other period clears append mode so
        // the response replaces the whole series.
        if (value != curChartTypeTag) {
            curChartTypeTag = value
            requestReportAndKLine = CryptoBigChartUtils.getCurRequestChartInfo(value)
            mIsAddData = false
            getKLineData(true) //切换分时和k线，要请求接口
            mIndexViewHolder?.updataChartIndex(curChartTypeTag) //更新指标选择holder的可操作性
            mBinding.kLineChartView.setBinChildDraw(
                if (value == IndicatorCalculator.getInstance().chartfsType) {
                    fsChartTypeTag //若传入指标是fs分时，则子图为上次选中的fs分时子图tag
                } else {
                    kxChartTypeTag//否则为当前K线状态下上次选中的子图tag，用于在fs切换回K线的时候
                }
            )
        }
    }


    /**
     * 主图指标的切换，通过holder回调实现
     */
    override fun onKLineOnIndexCallBack(value: IndicatorType) {
        mBinding.kLineChartView.changeMainDrawType(value)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mBinding.tvBack.id -> {
                finish()
            }
        }
    }

    fun requestData() {
        // Nothing is requested when no item or stock code was passed in.
        val codes = ArrayList<String>()
        reportItem?.let {
            it.stockCode?.let { stockCode ->
                codes.add(stockCode)
                mReportViewModel?.getMarketCryptoData(codes)
                mReportViewModel?.subscribeSnapShot(this, stockCode, 1)
                getKLineDataInit()
            }
        }
    }

    /**
     * k线数据和分时数据都靠这个方法
     */
    fun getKLineData(isRefreshData: Boolean = false) {
        // Set before the request so trades pushed while it is pending are not merged into bars
        // that are about to be replaced or extended.
        isRequestData = true

        mChartViewModel?.getData(reportItem?.stockCode, requestReportAndKLine)
    }

    /**
     * 第一次K线数据请求
     */
    fun getKLineDataInit() {
        // The period comes from the global current type rather than curChartTypeTag, and the empty
        // cursor and zero cursor time request the newest page rather than older history.
        requestReportAndKLine = CryptoBigChartUtils.getCurRequestChartInfo(
            IndicatorCalculator.getInstance().currentCryptoChartType
        )
        requestReportAndKLine.cursor = ""
        requestReportAndKLine.cursorTime = 0
        getKLineData()
    }

    /**
     * 接口返回的K线数据
     */
    private fun handleKLineData(activity: CryptoBigChartActivity, list: MutableList<KLineEntity>) {
        activity.setChartData(list)
    }

    /**
     * 推送的交易数据  刷新价格
     */
    private fun handleOrderTrades(
        activity: CryptoBigChartActivity,
        orderTrades: OrderTrades
    ) {
        activity.setChartPushData(orderTrades)
    }

    /**
     * 报价数据更新
     */
    private fun handleMarketReport(activity: CryptoBigChartActivity, report: MarketCryptoReport) {
        activity.mCryptoReportViewHolder?.setData(report)
        report.price?.let {
            activity.updatePrice(it)
        }
    }

    /**
     * 设置K线图需要的数据
     */
    fun setChartData(datas: List<KLineEntity>) {
        // The flag is cleared even for an empty list, so trade merging resumes after any response.
        isRequestData = false
        if (datas.isNotEmpty()) {
            // Append mode adds the page as history without resetting the chart or recomputing
            // indicators.
            if (mIsAddData) {
                //添加数据
                mAdapter.addHistoryData(datas, false)
                mAdapter.notifyDataSetChanged()
            } else {
                // A replace first resets the chart, computes every indicator over the new list,
                // and clears the selected bar before the adapter gets the data, then scrolls to
                // the newest bar.
                mBinding.kLineChartView.resetChart()
                //计算指标
                IndicatorCalculator.getInstance().computeAll(datas)
                //重置选择子线位置
                mBinding.kLineChartView.resetSelectedIndex()
                //设置数据
                mAdapter.setNewData(datas, true)

                mAdapter.notifyDataSetChanged()
                //滚动到底部
                mBinding.kLineChartView.scrollToEnd()

                // The line style is used only when the global current type equals the time-share
                // type; every other period draws candles.
                if (IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chartfsType) {
                    mBinding.kLineChartView.setDrawFS(true)
                } else {
                    mBinding.kLineChartView.setDrawFS(false)
                }
            }
        }
        //设置加载更多完成
        mBinding.kLineChartView.setLoadFinished(true)
        mIsAddData = false
    }

    /**
     * 交易数据实时更新
     */
    fun setChartPushData(data: OrderTrades) {
        // A trade priced at zero is dropped entirely, including the price line update.
        if (data.price == 0.0) {
            return
        }

        updatePrice(data.price)

        if (isRequestData) {
            return
        }

        val count = mAdapter.getCount()
        // The newest bar is the adapter's last item, which every later check compares against.
        val `object` = mAdapter.getItem(count - 1)
        val kLineEntity = `object` as KLineEntity?

        if (kLineEntity != null && kLineEntity.tradeId.isNullOrEmpty()) {
            //如果ID是空，设置ID
            kLineEntity?.tradeId = data.id
            return
        } else if (!kLineEntity?.tradeId.equals(data.id, ignoreCase = false)) {
            // A trade with a new id but a time earlier than the last bar's timestamp is stale and
            // dropped; a trade with the same id as the last bar is a duplicate and dropped.
            if (`object` != null && `object`.timestamp > data.time) {
                //更新数据的时间，小于旧数据，不处理
                return
            }
        } else {
            //丢弃重复的数据
            return
        }

        // Each trade starts as a one-trade bar with open, high, low and close all at the trade
        // price. For example, 2 units at 100 give amount 200 and average price 100; zero volume
        // sets the average to 0 instead of dividing by zero.
        val kLineEntityTmp = KLineEntity()//构建新的K线数据
        kLineEntityTmp.stockCode = reportItem?.stockCode
        kLineEntityTmp.stockName = reportItem?.stockName
        kLineEntityTmp.tradeId = data.id
        kLineEntityTmp.timestamp = data.time.toLong()
        kLineEntityTmp.kLineTime = data.time.toLong()//保存KLine的时间
        kLineEntityTmp.open = data.price
        kLineEntityTmp.high = data.price
        kLineEntityTmp.low = data.price
        kLineEntityTmp.close = data.price
        kLineEntityTmp.volume = data.vol
        //加密货币成交额计算
        kLineEntityTmp.amount = data.vol * data.price

        //加密货币均价计算
        if (kLineEntityTmp.volume == 0.0)
            kLineEntityTmp.avgPrice = 0.0
        else
            kLineEntityTmp.avgPrice = kLineEntityTmp.amount / kLineEntityTmp.volume

        // The trade time is in seconds and is multiplied by 1000 for the date formatters; date is
        // a month-day integer and time is an hours-minutes integer, or hours-minutes-seconds for
        // the 1-second period.
        kLineEntityTmp.date = JNumber.getInteger(JDate.convertTimeMD(kLineEntityTmp.timestamp * 1000))
        kLineEntityTmp.time = if (is1STimeType()) {
            JNumber.getInteger(getFormatTimeHMS(kLineEntityTmp.timestamp * 1000))
        } else {
            JNumber.getInteger(JDate.convertTimehm(kLineEntityTmp.timestamp * 1000))
        }

        // Bar length in minutes for the current period, for example 60 for one hour and 720 for
        // twelve hours; every other type, including the day, week, month and 1-second types, falls
        // back to 1.
        val minSize: Int =
            when (IndicatorCalculator.getInstance().currentCryptoChartType) {
                IndicatorCalculator.getInstance().chart3minType -> {
                    3
                }
                IndicatorCalculator.getInstance().chart5minType -> {
                    5
                }
                IndicatorCalculator.getInstance().chart15minType -> {
                    15
                }
                IndicatorCalculator.getInstance().chart30minType -> {
                    30
                }
                IndicatorCalculator.getInstance().chart1HourType -> {
                    60
                }
                IndicatorCalculator.getInstance().chart2HourType -> {
                    120
                }
                IndicatorCalculator.getInstance().chart4HourType -> {
                    240
                }
                IndicatorCalculator.getInstance().chart6HourType -> {
                    360
                }
                IndicatorCalculator.getInstance().chart8HourType -> {
                    480
                }
                IndicatorCalculator.getInstance().chart12HourType -> {
                    720
                }
                else -> {
                    1
                }
            }


        // With no last bar, the trade is added as the first bar; for periods other than the big
        // ones its time is first adjusted by minSize.
        if (kLineEntity == null) {
            //添加
            if (isBigTimeType()) {
                mAdapter.addItem(kLineEntityTmp)
            } else {
                kLineEntityTmp.time =
                    kLineEntityTmp.time - kLineEntityTmp.time / 100 % minSize //对齐到周期起点
                mAdapter.addItem(kLineEntityTmp)
            }
            return
        }

        // 1秒周期补数据
        if (IndicatorCalculator.getInstance().currentCryptoChartType ==
            IndicatorCalculator.getInstance().chart1sType
        ) {
            // The 1-second period delegates to the helper, which gets the trade, the new bar, the
            // last bar, the item and the adapter, and this method returns without adding or
            // updating anything itself.
            CryptoBigChartUtils.supplementKLineDataPoint(
                data,
                kLineEntityTmp,
                kLineEntity,
                reportItem,
                mAdapter
            )
            return
        }

        //更新数据
        var kLineEntityAdd = (if (isBigTimeType()) {
            // For the big periods a new bar starts whenever the month-day date differs from the
            // last bar's date.
            kLineEntityTmp.date != kLineEntity.date //月和周
        } else {
            // The date is a month-day integer. A different date starts a new bar whose time is
            // reset to 0.
            if (kLineEntityTmp.date != kLineEntity.date) {
                kLineEntityTmp.time = 0//跨日，设置为0点
                true
            } else {
                //补数据
                CryptoBigChartUtils.supplementKlineDataPointMinute(
                    kLineEntityTmp,
                    kLineEntity,
                    reportItem,
                    mAdapter,
                    minSize
                )
            }
        })

        if (kLineEntityAdd) {

            // A new bar takes the index that follows the last bar before it is appended.
            kLineEntityTmp.index = kLineEntity.nextIndex() //继承序号
            mAdapter.addItem(kLineEntityTmp)
        } else {
            //更新数据
            if (kLineEntityTmp.high < kLineEntity.high)
                kLineEntityTmp.high = kLineEntity.high //最高

            if (kLineEntityTmp.low > kLineEntity.low)
                kLineEntityTmp.low = kLineEntity.low//最低

            kLineEntityTmp.date = kLineEntity.date
            kLineEntityTmp.time = kLineEntity.time
            kLineEntityTmp.open = kLineEntity.open //开盘


            kLineEntityTmp.volume += kLineEntity.volume //成交量
            //加密货币成交额计算

            kLineEntityTmp.amount += kLineEntity.amount
            //加密货币均价计算 成交额除以成交量
            if (kLineEntityTmp.volume == 0.0)
                kLineEntityTmp.avgPrice = 0.0
            else
                kLineEntityTmp.avgPrice = kLineEntityTmp.amount / kLineEntityTmp.volume

            // The merged copy replaces the adapter's last item instead of changing kLineEntity in
            // place.
            mAdapter.updateLastItem(kLineEntityTmp)
        }
    }

    /**
     * 更新当前价格
     */
    fun updatePrice(price: Double) {
        // The price is passed to the chart as a string, and the adapter notification redraws the
        // chart with the new price line.
        mBinding.kLineChartView.setCurrentPrice(price.toString())
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        reportItem?.stockCode?.let {
            mReportViewModel?.subscribeSnapShot(this, it, 1)
        }
    }
}
