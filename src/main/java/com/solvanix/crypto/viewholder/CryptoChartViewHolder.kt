/*
 * Drives the top price chart of a crypto detail screen. It connects a K-line chart view to a
 * KLineAdapter, builds the period radio buttons, a "more" period popup and the main and child
 * indicator tabs, and turns each selection into a KLineRequestInfo that it passes to
 * CryptoChartViewModel.getData. Loaded pages come back through setData, which either replaces the
 * whole series and recomputes indicators, or prepends older bars after the chart was scrolled to
 * its left edge. Live trades arrive through setPushData, which appends a new bar or merges the
 * trade into the newest bar. The chosen period and indicators live in the shared
 * IndicatorCalculator singleton, which nearly every branch reads. isRequestData keeps pushed
 * trades off the series while a load is pending.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.OrderTrades
import com.solvanix.crypto.databinding.CryptoTopChartBinding
import com.solvanix.crypto.klinechart.ScrollAndScaleView
import com.solvanix.crypto.klinechart.utils.getFormatTimeHMS
import com.solvanix.crypto.klinechart.utils.is1STimeType
import com.solvanix.crypto.klinechart.utils.isBigTimeType
import com.solvanix.crypto.view.MultipleLineSelectionPopWindow
import com.solvanix.crypto.viewmodel.CryptoChartViewModel
import unnamed.IndicatorCalculator
import unnamed.IndicatorType
import unnamed.KLineAdapter
import unnamed.KLineDateTimeFormatter
import unnamed.KLineEntity
import unnamed.KLineRequestInfo
import unnamed.TabIndicator

/**
 * Everything is set up from the init block at the bottom. reportItem may be null; then the chart
 * gets no price, code or name, and requests and pushed bars carry a null stock code.
 */
class CryptoChartViewHolder(
    var mContext: Context,
    var mBinding: CryptoTopChartBinding,
    var reportItem: CryptoItemReport?,
    var viewModel: CryptoChartViewModel,
){
    /**
     * Assigned in initTimeTab during init; every selectTab call below depends on that having run
     * first.
     */
    private lateinit var mIndicator: TabIndicator

    /**
     * 是否追加数据
     */
    private var mIsAddData = false //加载更多
    /**
     * K线图 Adapter
     */
    private val mAdapter = KLineAdapter()

    /**
     * Replaced with a fresh object on every radio or popup selection, so paging fields start from
     * their defaults; updataSwitchChart and setMoreButonText instead change period and klineType
     * on the existing object in place.
     */
    private var requestReportAndKLine = KLineRequestInfo()//请求 reportAncKine 的 对象  K线图的线型

    /**
     * Set just before each viewModel request and cleared only in setData; while it is true, pushed
     * trades still move the price line but never change bars.
     */
    private var isRequestData = false //是否在请求数据

    /**
     * The chart must be set up before the tabs, because addMainTab pushes the stored main
     * indicator straight into klineChart.
     */
    fun initView() {
        initChart()
        initTimeTab()
        initIndexTab()
    }

    /**
     * Applies the adapter, date formatter and a 4 by 3 grid, and draws the child chart stored as
     * currentChildChartType in IndicatorCalculator.
     */
    private fun initChart(){
        mBinding.klineChart.run {

            setAdapter(mAdapter)

            setDateTimeFormatter(KLineDateTimeFormatter())
            setGridRows(4)
            setGridColumns(3)
            setChildDraw(IndicatorCalculator.getInstance().currentChildChartType)
            reportItem?.let {
                updatePrice(it.price.toDouble())
                setCode(it.stockCode)
                setStockName(it.stockName)
            }
        }
    }

    /**
     * Called from initChart and for every non-zero pushed trade. The price goes to the chart as a
     * string, then the adapter is refreshed so the chart redraws.
     */
    fun updatePrice(price: Double) {
        mBinding.klineChart.setCurrentPrice(price.toString())
        mAdapter.refresh()
    }

    /**
     * Compared against the current chart type in updataSwitchChart to skip work when nothing
     * changed; in the shown code it is only read, so it keeps its empty start value.
     */
    private var curMainType = ""

    private fun initTimeTab() {
        mIndicator = TabIndicator(mBinding.indicatorView, mContext)
        // Hands the tab indicator 60dp converted to pixels for the current screen density.
        mIndicator.layoutIndicator(DensityUtil.dp2px(mContext, 60f))

        updataSwitchChart()
    }

    /**
     * Maps the stored chart type onto the UI and the request. The intraday "fs" type draws as a
     * line (setDrawFS true). The five minute radios set klineType "min" with a period in minutes,
     * e.g. chart1HourType gives period 60 and checks min60Radio. Types with no radio of their own
     * go to setMoreButonText. After init, setting isChecked on a radio also fires the radio group
     * listener, which rebuilds the request and reloads.
     */
    fun updataSwitchChart(){
        if(curMainType == IndicatorCalculator.getInstance().currentCryptoChartType){
            return
        }

        if (IndicatorCalculator.getInstance().currentCryptoChartType == (IndicatorCalculator.getInstance().chartfsType)) {
            mBinding.klineChart.setDrawFS(true)
        } else {
            mBinding.klineChart.setDrawFS(false)
        }
        when (IndicatorCalculator.getInstance().currentCryptoChartType) {
            IndicatorCalculator.getInstance().chartfsType -> {
                requestReportAndKLine.period = 1
                requestReportAndKLine.klineType = "fs"
                mBinding.fsRadio.isChecked = true
                mIndicator.selectTab(mBinding.fsRadio.id)
            }
            IndicatorCalculator.getInstance().chart5minType -> {
                mBinding.min5Radio.isChecked = true
                requestReportAndKLine.period = 5
                requestReportAndKLine.klineType = "min"
                mIndicator.selectTab(mBinding.min5Radio.id)
            }
            IndicatorCalculator.getInstance().chart15minType -> {
                mBinding.min15Radio.isChecked = true
                requestReportAndKLine.period = 15
                requestReportAndKLine.klineType = "min"
                mIndicator.selectTab(mBinding.min15Radio.id)
            }
            IndicatorCalculator.getInstance().chart1HourType -> {
                mBinding.min60Radio.isChecked = true
                requestReportAndKLine.period = 60
                requestReportAndKLine.klineType = "min"
                mIndicator.selectTab(mBinding.min60Radio.id)
            }
            IndicatorCalculator.getInstance().chart4HourType -> {
                mBinding.min240Radio.isChecked = true
                requestReportAndKLine.period = 240
                requestReportAndKLine.klineType = "min"
                mIndicator.selectTab(mBinding.min240Radio.id)
            }
            IndicatorCalculator.getInstance().chart1DayType -> {
                // No period is set for the day type, so the request keeps whatever period it
                // already had.
                requestReportAndKLine.klineType = "day"
                IndicatorCalculator.getInstance().currentCryptoChartType =
                    IndicatorCalculator.getInstance().chart1DayType
                mBinding.dayRadio.isChecked = true
                mIndicator.selectTab(mBinding.dayRadio.id)
            }
            else -> {
                // Covers every type offered only by the "more" popup; setMoreButonText falls back
                // to "fs" when it doesn't know the type either.
                setMoreButonText()
                mIndicator.selectTab(mBinding.moreText.id)
            }
        }
    }

    /**
     * 获取K线数据
     */
    fun getKLineData( isRefreshData: Boolean = false) {
        // Marks a load as pending so setPushData stops touching bars until setData clears the
        // flag.
        isRequestData = true
        // Sends the current request object as is, so callers must set period, type and paging
        // fields before calling this; isRefreshData is forwarded unchanged.
        viewModel.getData(reportItem?.stockCode, requestReportAndKLine, isRefreshData)
    }

    /**
     * isResume :true  还原到 当前页面 选择的 状态
     */
    fun getKLineDataInit(isResume: Boolean = false,  isRefreshData: Boolean = false) {
        // On resume the request is rebuilt from the stored chart type through CryptoBigChartUtils,
        // rather than reusing the one held here.
        if (isResume) {
            val curShowType: String = IndicatorCalculator.getInstance().currentCryptoChartType
            requestReportAndKLine = CryptoBigChartUtils.getCurRequestChartInfo(curShowType)
        }
        // Clears the paging cursor and time so this load is not read as a continuation of an
        // earlier page.
        requestReportAndKLine.pageCursor = ""
        requestReportAndKLine.pageTime = 0L
        isRequestData = true
        getKLineData( isRefreshData)
    }

    /**
     * 设置K线图数据
     */
    fun setData(datas: List<KLineEntity>){
        // An empty list leaves the bars untouched, but the loading state and both flags below are
        // still reset.
        if (datas.isNotEmpty()) {
            if (mIsAddData) {
                // Older bars from a left-edge scroll are put in front of the existing series;
                // nothing is cleared.
                mAdapter.prependData(datas, false)
                mAdapter.refresh()
            } else {
                mBinding.klineChart.clearData()
                // Indicators are computed on the new list before the adapter receives it, so the
                // first draw already has indicator values.
                IndicatorCalculator.getInstance().computeAll(datas)
                mBinding.klineChart.notifyDataChanged()
                mAdapter.setData(datas, true)
                mAdapter.refresh()
                mBinding.klineChart.finishDataUpdate()
                // Rechecked here because the chart type may have changed while the request was
                // pending.
                if (IndicatorCalculator.getInstance().currentCryptoChartType == (IndicatorCalculator.getInstance().chartfsType)) {
                    mBinding.klineChart.setDrawFS(true)
                } else {
                    mBinding.klineChart.setDrawFS(false)
                }
            }
        }
        // The left-edge listener sets this to false before asking for older data; it is set back
        // to true here whatever the result.
        mBinding.klineChart.setLoading(true)
        mIsAddData = false
        isRequestData = false
    }

    fun setPushData(data: OrderTrades) {
        // A zero price is treated as no trade and ignored completely, even for the price line.
        if (data.price == 0.0) {
            return
        }

        // The price line updates before the loading check, so it keeps moving while bars are being
        // reloaded.
        updatePrice(data.price)

        if (isRequestData) {
            return
        }

        // The newest bar in the adapter; the branches below treat a null result as an empty
        // series.
        val lastItem = mAdapter.getItem(mAdapter.getCount() - 1) as KLineEntity?

        if (lastItem != null && !lastItem.tradeId.isNullOrEmpty()) {
            // The same trade id arriving twice is dropped, so a redelivered trade is never counted
            // twice in volume.
            if (lastItem.tradeId == data.id) {
                return
            }
        }else if (lastItem != null) {
            lastItem?.let {
                it.tradeId = data.id
            }
            return
        }
        // Trades older than the newest bar are dropped, so bars only move forward in time.
        if(lastItem != null && lastItem.timestamp > data.time){
            return
        }
        // The trade becomes a one-trade bar: open, high, low and close all equal its price, and
        // the volume is the trade volume.
        val curKLineData = KLineEntity()
        curKLineData.stockCode = reportItem?.stockCode
        curKLineData.stockName = reportItem?.stockName
        curKLineData.tradeId = data.id
        curKLineData.timestamp = data.time.toLong()
        curKLineData.tradeTime = data.time.toLong()
        curKLineData.open = data.price
        curKLineData.high = data.price
        curKLineData.low = data.price
        curKLineData.close = data.price
        curKLineData.volume = data.vol
        //成交额
        curKLineData.amount = curKLineData.volume * curKLineData.open
        //均价
        if (curKLineData.volume == 0.0) {
            curKLineData.avgPrice = 0.0
        } else {
            curKLineData.avgPrice = curKLineData.amount / curKLineData.volume
        }
        // The timestamp is multiplied by 1000 before formatting, so it is handled as seconds and
        // converted to milliseconds; date becomes an integer from the month-day text.
        curKLineData.date = JNumber.getInteger(JDate.convertTimeMD(curKLineData.timestamp * 1000))

        // One-second charts keep seconds in the time field; all other types use hour-minute.
        if(is1STimeType()){
            curKLineData.time = JNumber.getInteger(getFormatTimeHMS(curKLineData.timestamp * 1000))
        }else{
            curKLineData.time = JNumber.getInteger(JDate.convertTimehm(curKLineData.timestamp * 1000))
        }

        // Bucket size in minutes for the bar; any type not listed below (fs, 1s, 1 min and the
        // day-or-longer types) keeps 1.
        var time = 1

        when {
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart3minType -> {
                time = 3
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart5minType -> {
                time = 5
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart15minType -> {
                time = 15
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart30minType -> {
                time = 30
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart1HourType -> {
                time = 60
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart2HourType -> {
                time = 120
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart4HourType -> {
                time = 240
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart6HourType -> {
                time = 360
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart8HourType -> {
                time = 480
            }
            IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart12HourType -> {
                time = 720
            }
        }

        // With an empty series the trade simply becomes the first bar; for non-big types its time
        // is first moved down onto a bucket boundary.
        if (lastItem == null) {
            if(isBigTimeType()){
                mAdapter.addItem(curKLineData)
                return
            }else{
                // Integer arithmetic: with time 1437 and bucket 5, 1437 / 100 = 14, 14 % 5 = 4, so
                // the stored time is 1433.
                curKLineData.time = curKLineData.time - ((curKLineData.time/100)%time)
                mAdapter.addItem(curKLineData)
                return
            }
        }

        //1秒K线单独补点
        if (IndicatorCalculator.getInstance().currentCryptoChartType == IndicatorCalculator.getInstance().chart1sType) {
            CryptoBigChartUtils.supplementKLineDataPoint(data, curKLineData, lastItem, reportItem, mAdapter)
            return
        }

        // True means the trade starts a new bar; false means it is merged into the newest one.
        var isUpdata = true

        if(isBigTimeType()){
            // For big time types the viewModel decides, from the last bar's date and the trade
            // time, whether the trade opens a new bar.
            isUpdata = if(viewModel.isAddData(lastItem.date.toString(), data.time)){
                //时间类型
                true
            }else{
                false
            }
        }else{
            //分钟类型
            if (curKLineData.date != lastItem.date) {
                //第二天
                curKLineData.time = 0
            } else {
                // Within the same day, CryptoBigChartUtils compares the trade with the last bar
                // using the bucket size and returns whether to append; it is also given the
                // adapter.
                isUpdata = CryptoBigChartUtils.supplementKlineDataPointMinute(curKLineData, lastItem, reportItem, mAdapter, time)
            }
        }

        //是否向数据源中增加新的数据点
        if (isUpdata) {
            // The new bar keeps a snapshot of the bar before it, taken before it is added to the
            // adapter.
            curKLineData.previousSnapshot = lastItem.snapshot()
            mAdapter.addItem(curKLineData)
        }else {
            // Merge path: the merged bar keeps the old bar's high, low, date, time and open, while
            // close stays the trade price and volume and amount add up. E.g. an old bar with open
            // 100, high 105, low 98, volume 3 and amount 300, plus a trade at 102 with volume 1,
            // gives high 105, low 98, close 102, volume 4, amount 402 and average 100.5.
            if (curKLineData.high < lastItem.high) {
                curKLineData.high = lastItem.high //对比保留最大值
            }
            if (curKLineData.low > lastItem.low) {
                curKLineData.low = lastItem.low //对比保留最小值
            }
            curKLineData.date = lastItem.date
            curKLineData.time = lastItem.time
            curKLineData.open = lastItem.open //开盘价
            // The merged bar also carries this trade's id, which the duplicate check at the top
            // compares against next time.
            curKLineData.volume = curKLineData.volume + lastItem.volume
            curKLineData.amount = curKLineData.amount + lastItem.amount

            //均价
            if (curKLineData.volume == 0.0) {
                curKLineData.avgPrice = 0.0
            } else {
                curKLineData.avgPrice = curKLineData.amount / curKLineData.volume
            }
            // 更新最后一个数据点
            mAdapter.updateItem(curKLineData)
        }
    }

    /**
     * Child indicators for non-intraday charts, in tab order. Tab text is the indicator name
     * itself, and the tab listeners read that text back to pick the indicator.
     */
    private val mainChildIndex = arrayListOf(
        IndicatorCalculator.getInstance().macdType,
        IndicatorCalculator.getInstance().kdjType,
        IndicatorCalculator.getInstance().rsiType,
        IndicatorCalculator.getInstance().kdType,
        IndicatorCalculator.getInstance().percentRType,
        IndicatorCalculator.getInstance().wrsiType,
        IndicatorCalculator.getInstance().dmiType,
        IndicatorCalculator.getInstance().mtmType
    )

    /**
     * Adds one tab per name, preselecting the one stored in IndicatorCalculator.
     */
    private fun initChildIndexTab() {
        for (index in mainChildIndex) {
            addChildTab(mBinding.childTabLayout, index)
        }
    }

    /**
     * isFsLine chooses which stored choice to compare against: the intraday child type or the
     * crypto child type. The tab is selected before it is added, and this runs before any listener
     * is attached, so it fires no callbacks.
     */
    private fun addChildTab(tab: TabLayout, index: String, isFsLine: Boolean = false) {

        val curIndex = if(isFsLine) IndicatorCalculator.getInstance().currentFsChildChartType else IndicatorCalculator.getInstance().cryptoChildChartType
        val newTab = tab.newTab()

        newTab.setText(index)
        if (curIndex == index) {
            setTabSelect(newTab)
        }
        hideToolTipText(newTab)
        tab.addTab(newTab)
    }

    /**
     * Turns off long-click and, on API levels above O, clears the tooltip so that pressing a tab
     * shows no tooltip.
     */
    private fun hideToolTipText(newTab: TabLayout.Tab) {
        newTab.view.isLongClickable = false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            newTab.view.tooltipText = ""
        }
    }

    /**
     * Intraday child indicators. updataChildIndexTab uses indexOf on this list as the tab
     * position, so its order must match the order of tabs in fsChildTabLayout.
     */
    private val fsChildIndex = arrayListOf(
        IndicatorCalculator.getInstance().macdType,
        IndicatorCalculator.getInstance().kdjType,
        IndicatorCalculator.getInstance().rsiType
    )

    private fun indexFsChildIndexTab() {
        for (index in fsChildIndex) {
            addChildTab(mBinding.fsChildTabLayout, index, true)
        }
    }

    /**
     * Adds the four main indicators in the order shown.
     */
    private fun initMainIndexTab() {
        addMainTab(IndicatorCalculator.getInstance().smaType)
        addMainTab(IndicatorCalculator.getInstance().emaType)
        addMainTab(IndicatorCalculator.getInstance().bollType)
        addMainTab(IndicatorCalculator.getInstance().sarType)
    }

    /**
     * No listener is attached yet at init, so when the stored main indicator's tab is preselected,
     * this method sets the chart indicator itself.
     */
    private fun addMainTab(index: String) {
        val mainTabIndex = IndicatorCalculator.getInstance().mainChartIndex
        val newTab = mBinding.mainTabLayout.newTab()

        newTab.setText(index)
        if (mainTabIndex == index) {
            setTabSelect(newTab)
            if (index == IndicatorCalculator.getInstance().smaType) {
                mBinding.klineChart.setMainIndicator(IndicatorType.SMA)
            } else if (index == IndicatorCalculator.getInstance().emaType) {
                mBinding.klineChart.setMainIndicator(IndicatorType.EMA)
            } else if (index == IndicatorCalculator.getInstance().bollType) {
                mBinding.klineChart.setMainIndicator(IndicatorType.BOLL)
            } else if (index == IndicatorCalculator.getInstance().sarType) {
                mBinding.klineChart.setMainIndicator(IndicatorType.SAR)
            }
        }
        hideToolTipText(newTab)
        mBinding.mainTabLayout.addTab(newTab)
    }

    /**
     * Builds all three tab rows, then shows the row that fits the current chart type.
     */
    private fun initIndexTab() {
        initMainIndexTab()
        initChildIndexTab()
        indexFsChildIndexTab()
        mainIndexTabvisibility()
    }

    /**
     * Intraday charts show only the intraday child tabs; every other type shows the main and child
     * indicator panel instead.
     */
    private fun mainIndexTabvisibility() {
        if (IndicatorCalculator.getInstance().currentCryptoChartType == (IndicatorCalculator.getInstance().chartfsType)) {
            mBinding.nonFsPanel.visibility = View.GONE
            mBinding.fsChildTabLayout.visibility = View.VISIBLE
        } else {
            mBinding.nonFsPanel.visibility = View.VISIBLE
            mBinding.fsChildTabLayout.visibility = View.GONE
        }
    }

    /**
     * Called last in init, after the tabs were built and preselected, so none of these listeners
     * sees the initial selection.
     */
    private fun initLinstener(){
        mBinding.klineChart.setScrollToSideListener(object : ScrollAndScaleView.OnScrollToSideListener {
            // Reaching the left edge asks for older bars: mIsAddData makes setData prepend them,
            // and the request is sent without refresh and without resetting the paging fields.
            override fun toLeft() {
                LogUtil.i("KLineChartView", "toLeft")
                mBinding.klineChart.setLoading(false)
                mIsAddData = true
                getKLineData()
            }

            override fun toRight() {

            }
        })

        // clearCheck reports id -1, and a radio being unchecked also reaches here; only a checked
        // button acts. Each branch builds a fresh request and stores the type in
        // IndicatorCalculator before the shared load step.
        mBinding.timeRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            if (id != -1) {
                val checkedButton = mBinding.root.findViewById<RadioButton>(id)
                var isFsLine = false
                if (checkedButton != null) {
                    if (checkedButton.isChecked) {
                        if (id == mBinding.fsRadio.id) {
                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.period = 1
                            requestReportAndKLine.klineType = "fs"
                            isFsLine = true
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chartfsType
                        } else if (id == mBinding.min5Radio.id) {
                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.period = 5
                            requestReportAndKLine.klineType = "min"
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chart5minType

                        } else if (id == mBinding.min15Radio.id) {

                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.period = 15
                            requestReportAndKLine.klineType = "min"
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chart15minType

                        } else if (id == mBinding.min60Radio.id) {

                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.period = 60
                            requestReportAndKLine.klineType = "min"
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chart1HourType

                        } else if (id == mBinding.min240Radio.id) {

                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.period = 240
                            requestReportAndKLine.klineType = "min"
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chart4HourType

                        } else if (id == mBinding.dayRadio.id) {

                            requestReportAndKLine = KLineRequestInfo()
                            requestReportAndKLine.klineType = "day"
                            IndicatorCalculator.getInstance().currentCryptoChartType = IndicatorCalculator.getInstance().chart1DayType

                        }
                        // Any radio choice resets the more button to its default label and clears
                        // its tag after the load is started.
                        mBinding.moreText.text = (toStr(R.string.more))
                        getKlineDataAndSetIndexTabPosition(isFsLine, id)
                        mBinding.moreText.tag = (null)
                    }
                }
            }
        }

        mBinding.moreText.setOnClickListener {
            // A new popup is built on every click, so its checked row always reflects the current
            // chart type.
            val popWindow = getMultipleLineSelectionPopWindow()
            popWindow.showPopAsDropDown(mBinding.moreLayout, getDp(3.5f))
        }

        // Matches the tab text against the indicator names; setTabViewStyle wraps the text in a
        // span, but toString still gives the plain name, so the comparison keeps working.
        mBinding.mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabText = tab?.text?.toString()
                when (tabText) {
                    IndicatorCalculator.getInstance().smaType -> {
                        mBinding.klineChart.setMainIndicator(IndicatorType.SMA)
                        IndicatorCalculator.getInstance().mainChartIndex = IndicatorCalculator.getInstance().smaType
                    }
                    IndicatorCalculator.getInstance().emaType -> {
                        mBinding.klineChart.setMainIndicator(IndicatorType.EMA)
                        IndicatorCalculator.getInstance().mainChartIndex = IndicatorCalculator.getInstance().emaType
                    }
                    IndicatorCalculator.getInstance().bollType -> {
                        mBinding.klineChart.setMainIndicator(IndicatorType.BOLL)
                        IndicatorCalculator.getInstance().mainChartIndex = IndicatorCalculator.getInstance().bollType
                    }
                    IndicatorCalculator.getInstance().sarType -> {
                        mBinding.klineChart.setMainIndicator(IndicatorType.SAR)
                        IndicatorCalculator.getInstance().mainChartIndex = IndicatorCalculator.getInstance().sarType
                    }
                }
                // The selected tab is bolded and the unselected one set back to normal, so only
                // one tab in the row is bold.
                setTabViewStyle(tab, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabViewStyle(tab, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mBinding.childTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The double bang throws if the tab or its text is null. The choice is stored as
                // cryptoChildChartType so updataChildIndexTab can restore it later.
                mBinding.klineChart.setChildDraw(tab?.text!!.toString())
                IndicatorCalculator.getInstance().cryptoChildChartType = tab.text!!.toString()
                setTabViewStyle(tab, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabViewStyle(tab, Typeface.NORMAL)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mBinding.fsChildTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This only changes the chart; currentFsChildChartType is not written here.
                mBinding.klineChart.setChildDraw(tab?.text!!.toString())
                setTabViewStyle(tab, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabViewStyle(tab, Typeface.NORMAL)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The arrow hides once the last child's right edge meets the visible right edge. E.g.
        // right 900, width 600 and scrollX 300 give 0, so GONE; at scrollX 200 the result is 100,
        // so VISIBLE.
        mBinding.mainTabLayout.setOnScrollChangeListener { v, _, _, _, _ ->
            val tabLayout: ViewGroup = v as ViewGroup
            if (tabLayout.getChildAt(tabLayout.childCount - 1).right - (tabLayout.width + tabLayout.scrollX) == 0) {
                mBinding.mainTabArrow.visibility = (View.GONE)
            } else {
                mBinding.mainTabArrow.visibility = (View.VISIBLE)
            }
        }
        mBinding.childTabLayout.setOnScrollChangeListener { v, _, _, _, _ ->
            val tabLayout: ViewGroup = v as ViewGroup
            if (tabLayout.getChildAt(tabLayout.childCount - 1).right - (tabLayout.width + tabLayout.scrollX) == 0) {
                mBinding.childTabArrow.visibility = (View.GONE)
            } else {
                mBinding.childTabArrow.visibility = (View.VISIBLE)
            }
        }
    }

    /**
     * Bolds or unbolds the whole label by replacing it with a span over its full length. With a
     * null tab nothing is set.
     */
    private fun setTabViewStyle(tab: TabLayout.Tab?, style: Int) {
        val text: String = tab?.text.toString()
        val ss = SpannableString(text)
        ss.setSpan(StyleSpan(style), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab?.run {
            setText(ss)
        }
    }

    /**
     * Intraday charts find the stored type's position in fsChildIndex, select that tab and draw
     * it. Other charts only redraw the stored crypto child type, because the child tab row already
     * holds that selection.
     */
    private fun updataChildIndexTab(isFs: Boolean) {
        if (isFs) {
            val fsChildChartType = IndicatorCalculator.getInstance().currentFsChildChartType
            val tabIndex = fsChildIndex.indexOf(fsChildChartType)
            val tab = mBinding.fsChildTabLayout.getTabAt(tabIndex)
            mBinding.fsChildTabLayout.selectTab(tab)

            mBinding.klineChart.setChildDraw(fsChildChartType)
        } else {
            mBinding.klineChart.setChildDraw(IndicatorCalculator.getInstance().cryptoChildChartType)
        }
    }


    /**
     * Eleven periods that have no radio of their own. Each entry carries its label, a klineType
     * string, a period constant, the type stored in IndicatorCalculator, and whether it is the
     * current type.
     */
    private fun getMultipleLineSelectionPopWindow(): MultipleLineSelectionPopWindow {
        var itemArray = arrayListOf(
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_one_second_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_1S, IndicatorCalculator.getInstance().chart1sType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart1sType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_one_minite_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_1MIN, IndicatorCalculator.getInstance().chart1minType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart1minType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_three_minite_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_3MIN, IndicatorCalculator.getInstance().chart3minType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart3minType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_30_minite_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_30MIN, IndicatorCalculator.getInstance().chart30minType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart30minType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_two_hour_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_2H, IndicatorCalculator.getInstance().chart2HourType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart2HourType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_six_hour_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_6H, IndicatorCalculator.getInstance().chart6HourType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart6HourType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_eight_hour_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_8H, IndicatorCalculator.getInstance().chart8HourType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart8HourType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_twelve_hour_simple), "min", CryptoBigChartUtils.KLINEDATA_TYPE_12H, IndicatorCalculator.getInstance().chart12HourType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart12HourType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_three_day_simple), "3day", CryptoBigChartUtils.KLINEDATA_TYPE_3D, IndicatorCalculator.getInstance().chart3DayType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart3DayType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.stock_one_week_simple), "week", CryptoBigChartUtils.KLINEDATA_TYPE_1W, IndicatorCalculator.getInstance().chart1WeekType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart1WeekType)),
            MultipleLineSelectionPopWindow.PopSelectionData(toStr(R.string.yiyuechart), "month", CryptoBigChartUtils.KLINEDATA_TYPE_1M, IndicatorCalculator.getInstance().chart1MonType, getCheckSateBySaveType(IndicatorCalculator.getInstance().chart1MonType))
            )

        val popWindow = MultipleLineSelectionPopWindow(mContext, itemArray, 6 ) {
            // Choosing the current type again does nothing. Otherwise the type is stored first,
            // because getKlineDataAndSetIndexTabPosition reads it to pick the visible panels.
            if (it.selectionSaveType != IndicatorCalculator.getInstance().currentCryptoChartType) {
                IndicatorCalculator.getInstance().currentCryptoChartType = it.selectionSaveType
                requestReportAndKLine = KLineRequestInfo()
                requestReportAndKLine.klineType = (it.selectionType)
                requestReportAndKLine.period = (it.selectionTime)
                // Clearing the radios sends id -1 to the radio group listener, which ignores it,
                // so only this callback starts the load.
                clearRadioButtonState()
                mBinding.moreText.run {
                    setCheckState(this)
                    text = it.selectionTitle
                    tag = "min"
                    getKlineDataAndSetIndexTabPosition(false, id)
                }
            }
        }

        return popWindow
    }

    /**
     * True for the entry whose stored type equals the current chart type, which marks it as
     * checked in the popup.
     */
    private fun getCheckSateBySaveType(saveType : String): Boolean{
        return saveType == IndicatorCalculator.getInstance().currentCryptoChartType
    }

    /**
     * Shared by the radio listener and the popup. The type must already be stored in
     * IndicatorCalculator. It ends any prepend mode, reloads with refresh, then updates panels,
     * radio styles and the child indicator, and moves the tab indicator to the view with this id.
     */
    private fun getKlineDataAndSetIndexTabPosition(isFs: Boolean, id: Int) {
        mIsAddData = false
        getKLineData(true)
        mainIndexTabvisibility()
        setRadioTextStyle()
        updataChildIndexTab(isFs)
        mIndicator.selectTab(id)
    }

    /**
     * clearCheck unchecks the group, and then every RadioButton child is set back to a normal
     * typeface.
     */
    private fun clearRadioButtonState() {
        mBinding.timeRadioGroup.clearCheck()
        val childCount = mBinding.timeRadioGroup.childCount
        for (i in 0..childCount) {
            val child = mBinding.timeRadioGroup.getChildAt(i)
            if (child is RadioButton) {
                child.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }
    /**
     * Marks the more button as active: bold, and the color depends on the night-skin setting.
     */
    private fun setCheckState(view: TextView) {
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        view.setTextColor(
            ContextCompat.getColor(mContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)
        )
    }

    private fun setTextStyle(radioButton: RadioButton, style: Int) {
        radioButton.setTypeface(Typeface.defaultFromStyle(style))
    }

    /**
     * The inactive look of the more button, colored for the night or day skin.
     */
    private fun setDefaultState(view: TextView) {
        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        view.setTextColor(
            ContextCompat.getColor(mContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666)
        )
    }

    /**
     * Bolds the checked radio and sets the other radios and the more button to normal. When no
     * radio is checked, as after a popup choice, nothing changes and the more button stays bold.
     */
    private fun setRadioTextStyle() {
        if (mBinding.fsRadio.isChecked) {
            setTextStyle(mBinding.fsRadio, Typeface.BOLD)
            setTextStyle(mBinding.min15Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.min240Radio.isChecked) {
            setTextStyle(mBinding.min240Radio, Typeface.BOLD)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min15Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.min60Radio.isChecked) {
            setTextStyle(mBinding.min60Radio, Typeface.BOLD)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min15Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.min15Radio.isChecked) {
            setTextStyle(mBinding.min15Radio, Typeface.BOLD)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.min15Radio.isChecked) {
            setTextStyle(mBinding.min15Radio, Typeface.BOLD)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.min5Radio.isChecked) {
            setTextStyle(mBinding.min5Radio, Typeface.BOLD)
            setTextStyle(mBinding.min15Radio, Typeface.NORMAL)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setTextStyle(mBinding.dayRadio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        } else if (mBinding.dayRadio.isChecked) {
            setTextStyle(mBinding.dayRadio, Typeface.BOLD)
            setTextStyle(mBinding.min5Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min15Radio, Typeface.NORMAL)
            setTextStyle(mBinding.fsRadio, Typeface.NORMAL)
            setTextStyle(mBinding.min60Radio, Typeface.NORMAL)
            setTextStyle(mBinding.min240Radio, Typeface.NORMAL)
            setDefaultState(mBinding.moreText)
        }
    }

    /**
     * Used for types without a radio. klineType starts as "min", and each minute type sets its
     * period, e.g. the 2-hour type gives 120. The 3-day, week and month types only change
     * klineType and keep the old period. An unknown type falls back to intraday with fsRadio
     * checked and the more button reset to its default label and style.
     */
    private fun setMoreButonText() {
        requestReportAndKLine.klineType = "min"
        val curShowType = IndicatorCalculator.getInstance().currentCryptoChartType
        setCheckState(mBinding.moreText)
        clearRadioButtonState()
        val text = when {
            curShowType == (IndicatorCalculator.getInstance().chart1sType) -> {
                requestReportAndKLine.period = 0
                toStr(R.string.stock_one_second_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart1minType -> {
                requestReportAndKLine.period = 1
                toStr(R.string.stock_one_minite_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart3minType -> {
                requestReportAndKLine.period = 3
                toStr(R.string.stock_three_minite_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart30minType -> {
                requestReportAndKLine.period = 30
                toStr(R.string.stock_30_minite_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart2HourType -> {
                requestReportAndKLine.period = 120
                toStr(R.string.stock_two_hour_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart6HourType -> {
                requestReportAndKLine.period = 360
                toStr(R.string.stock_six_hour_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart8HourType -> {
                requestReportAndKLine.period = 480
                toStr(R.string.stock_eight_hour_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart12HourType -> {
                requestReportAndKLine.period = 720
                toStr(R.string.stock_twelve_hour_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart3DayType -> {
                requestReportAndKLine.klineType = "3day"
                toStr(R.string.stock_three_day_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart1WeekType -> {
                requestReportAndKLine.klineType = "week"
                toStr(R.string.stock_one_week_simple)
            }
            curShowType == IndicatorCalculator.getInstance().chart1MonType -> {
                requestReportAndKLine.klineType = "month"
                toStr(R.string.yiyuechart)
            }
            else -> {
                requestReportAndKLine.period = 1
                requestReportAndKLine.klineType = "fs"
                mIndicator.selectTab(mBinding.fsRadio.id)
                mBinding.fsRadio.isChecked = true
                setDefaultState(mBinding.moreText)
                toStr(R.string.more)
            }
        }
        mBinding.moreText.text = (text)
    }

    /**
     * Does nothing for a null tab; otherwise it selects the tab and bolds its label.
     */
    private fun setTabSelect(tab: TabLayout.Tab?) {
        tab?.run {
            select()
            setTabViewStyle(tab, Typeface.BOLD)
        }
    }

    /**
     * Applies the skin colors to all three indicator tab rows.
     */
    private fun changeTabSkin() {
        setTabTextColor(mBinding.mainTabLayout)
        setTabTextColor(mBinding.childTabLayout)
        setTabTextColor(mBinding.fsChildTabLayout)
    }

    /**
     * Passes the normal and selected text colors, each chosen by the night-skin setting.
     */
    private fun setTabTextColor(tabLayout: TabLayout) {
        val unlHintColor = if (BaseConfig.IS_NIGHT_SKIN) R.color.base_8e8e92 else R.color.jyb_base_color_666
        val lHintColor = if (BaseConfig.IS_NIGHT_SKIN) R.color.color_EAEAEA else R.color.jyb_base_color_333
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, unlHintColor), ContextCompat.getColor(mContext, lHintColor))
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This block sits below
     * every property, so mAdapter, mainChildIndex and fsChildIndex already exist when initView
     * uses them.
     */
    init {
        initView()
        changeTabSkin()
        setRadioTextStyle()
        initLinstener()
    }

}
