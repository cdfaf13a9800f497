/*
 * Shows a daily list of trades for a chosen trade day, grouped by fund, with a date picker and a
 * screenshot share. initData starts two independent requests: one fetches the trade list for
 * dateFlag, and the other fetches the trade-day list that feeds the picker and the date label.
 * Each trade-list response is flattened into ARKTradeMorebean rows, one header row per fund
 * followed by its trades, and handed to ARKTradeMoreAdapter. Picking a date reformats the wheel
 * text into a yyyyMMdd request date and calls requestTradeMoreList again. The picker is cached in
 * optionsPickerView and cleared whenever a new trade-day list arrives, so the next open rebuilds
 * it from the new dates.
 */
package com.ixnelia.quotes.ark.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.view.LoadingDialog
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKTradeMoreAdapter
import com.ixnelia.quotes.ark.bean.ARKTradeMorebean
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList
import com.ixnelia.quotes.ark.bean.ResponseTradeMoreList
import com.ixnelia.quotes.ark.utils.getDefaultCustomLayout
import com.ixnelia.quotes.ark.utils.initOptionsPickerView
import com.ixnelia.quotes.ark.utils.setSplitedTimes
import com.ixnelia.quotes.databinding.ArkTradeMoreActivityLayoutBinding
import unnamed.AppConfig
import unnamed.ArkTrackingApi
import unnamed.IntValue
import unnamed.OptionsPickerView

class ARKTradeDailyListFragment :
    BaseVBFragment<ArkTradeMoreActivityLayoutBinding>(R.layout.ark_trade_more_activity_layout) {
    /**
     * Holds the trade date in yyyy/MM/dd form for the label. It is still empty when initData sends
     * the first trade-list request, so that request carries an empty date. requestTradeDateList
     * later sets it from the trade-day list but does not send a new request.
     */
    private var dateFlag: String = ""
    /**
     * Holds the last response's tradeDate, converted from yyyyMMdd to yyyy/MM/dd.
     */
    private var updataDate = ""
    /**
     * Picker-independent labels of the form "yyyy/MM/dd" plus two spaces plus the weekday text
     * from JDate.getWeekChina. There is one entry per trade day, in the same order as
     * dateStringList.
     */
    var tradeDateList = ArrayList<String>()
    /**
     * Trade days after requestTradeDateList runs: the server order is reversed, and each entry is
     * rewritten from yyyy-MM-dd to yyyy/MM/dd. setSplitedTimes reads this list when the picker is
     * built.
     */
    var dateStringList = mutableListOf<String>()
    /**
     * Flat adapter rows. A fund header has topTitle = true and only fund set, and it is followed
     * by one row per trade of that fund. Each response replaces the whole list.
     */
    private var tradeListData: MutableList<ARKTradeMorebean>? = null
    private var arkTradeMoreAdapter: ARKTradeMoreAdapter? = null
    private var optionsPickerView: OptionsPickerView<String>? = null
    /**
     * Created on first use, so context must be available by the time requestTradeMoreList first
     * runs.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }

    companion object {
        @JvmStatic
        fun newInstance() = ARKTradeDailyListFragment()
    }


    /**
     * Sets the night flag on the binding before the list and listeners are wired.
     */
    override fun initView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        VersionConfigUtils.setShareNeedVisibility(mBinding.g.ib_title_right)
        initList()
        initListener()
    }


    /**
     * The adapter is created with tradeListData, which is still null here. Rows arrive later
     * through updata.
     */
    private fun initList() {
        arkTradeMoreAdapter = ARKTradeMoreAdapter(context, tradeListData)
        // Tapping a header row does nothing, because header rows have no code. A trade row opens
        // the stock detail screen.
        arkTradeMoreAdapter?.setClickListener { _, morebean, _ ->
            val stockCode: String? = morebean.code
            if (!TextUtils.isEmpty(stockCode)) {
                val stockName: String? = morebean.name
                // Set to the first character of the code. For example, code "AB1" gives type "A".
                // The "N" default is kept only if the code is empty.
                var assetType = "N"
                if (stockCode != null && stockCode.isNotEmpty()) {
                    assetType = stockCode.substring(0, 1)
                }
                val itemBaseInfo = ItemBaseInfo().apply {
                    m_itemcode = stockCode
                    m_name = stockName
                    m_type = assetType
                }
                MarketActivityStartUtils.startStockDetailActivity(
                    context,
                    context.getString(R.string.fen_xi),
                    itemBaseInfo, 1
                )
            }
        }
        // Binding view d receives a vertical LinearLayoutManager and the adapter.
        mBinding.d.apply {
            layoutManager = LinearLayoutManager(context);
            adapter = arkTradeMoreAdapter
        }
    }

    private fun initListener() {
        // After RxJavaUtils.delayTime(50), the content of view d is rendered into a bitmap with
        // JImageUtil.recycler2Bitmap and passed to the QR-code share dialog. This handler reads
        // the night flag from AppConfig, while setParamAndShowShareDialog reads it from
        // BaseConfig.
        mBinding.g.ib_title_right.setOnClickListener {
            RxJavaUtils.delayTime(50) {
                val bitmap = JImageUtil.recycler2Bitmap(mBinding.d, 20, mBinding.b)

                // 分享
                val shareParam = ShareParam().apply {
                    orgBitmap = bitmap
                    setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                    titleText = context.getString(R.string.ark_zzjyt)
                    isNeedMZSMInFoot = true
                    isNight = AppConfig.isNightSkin
                }
                BaseRouteService.showTOPQRcodeShareDialog(activity, shareParam, null)
            }
        }
        // View k shows the current date, and tapping it opens the cached or freshly built picker.
        mBinding.k.setOnClickListener {
            showDateSelectPopWin()
        }
    }

    /**
     * 获取数据列表
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The two requests run in parallel, and neither waits for the other.
        requestTradeMoreList(dateFlag)
        requestTradeDateList()
    }

    /**
     * 获取交易日列表
     */
    private fun requestTradeDateList() {
        // Both arguments, 20 and "", are passed through unchanged to getArkTradeDay.
        ArkTrackingApi.getInstance()
            .getArkTradeDay(20, "", JybApiUtils.getRequestSmart(),
                object : BaseCacheCallBack<ResponseTradeDateList.ARKTradeDateList>() {
                    // Replaces both date lists and drops the cached picker, so the next
                    // showDateSelectPopWin rebuilds the wheels from these dates. On failure
                    // nothing is reset, and the previous lists and picker remain.
                    override fun onFinish(tradeList: ResponseTradeDateList.ARKTradeDateList?, isBefore: Boolean) {
                        dateStringList = tradeList?.data?.arkTradeDays ?: ArrayList()
                        // After the reverse, the server's first entry is last. That entry becomes
                        // dateFlag and is also the one the picker selects by default.
                        dateStringList.reverse()
                        tradeDateList = ArrayList()
                        optionsPickerView?.dismiss()
                        optionsPickerView = null
                        if (dateStringList.isNotEmpty()) {
                            val size = dateStringList.size
                            for (i in 0 until size) {
                                val formatDate = JDate.getFormatDate(
                                    dateStringList[i],
                                    "yyyy-MM-dd",
                                    "yyyy/MM/dd"
                                )
                                val weekChina = JDate.getWeekChina(formatDate, "yyyy/MM/dd")
                                // Each entry is overwritten in place, so every value read later is
                                // in yyyy/MM/dd form.
                                dateStringList[i] = formatDate
                                tradeDateList.add("$formatDate  $weekChina")
                            }
                            // Runs only when at least one day was returned. With an empty result,
                            // dateFlag and label k keep their previous text.
                            dateFlag = dateStringList.last()
                            mBinding.k.text = dateFlag
                        }
                    }

                    override fun onFailure(msg: String) {
                    }

                })
    }

    /**
     * 获取数据
     * @param tradeDate
     */
    private fun requestTradeMoreList(tradeDate: String) {
        // Re-shows the same lazy dialog for each request. When requests overlap, the first one to
        // finish dismisses the dialog for all of them.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        loadingDialog.show()
        ArkTrackingApi.getInstance().getArkTradeList(
            tradeDate,
            JybApiUtils.getRequestSmart(),
            object : BaseCacheCallBack<ResponseTradeMoreList>() {
                // A failure shows the "no related data" empty view, and the adapter rows are left
                // as they were.
                override fun onFailure(msg: String) {
                    val string =
                        context.resources.getString(R.string.zanwuxiangguanshuju)
                    showEmptyBlankView(string)
                    loadingDialog.dismiss()
                }

                override fun onFinish(
                    responseTradeMoreList: ResponseTradeMoreList?,
                    isBefore: Boolean,
                ) {
                    // Both tradeDetailsVosList and tradeDate may be absent. A missing tradeDate is
                    // formatted from an empty string.
                    val tradeMoreData = responseTradeMoreList?.data
                    val infoBeanList = tradeMoreData?.tradeDetailsVosList
                    tradeListData = mutableListOf()
                    val tradeDateStr = tradeMoreData?.tradeDate ?: ""
                    // The response date comes as yyyyMMdd, unlike the trade-day list, which comes
                    // as yyyy-MM-dd.
                    val formatDate = JDate.getFormatDate(tradeDateStr, "yyyyMMdd", "yyyy/MM/dd")
                    updataDate = formatDate
                    val tvUpdataDate = mBinding.i.text.toString()
                    // Label i is written only while it is empty or "--". Once set, later responses
                    // for other dates do not change it.
                    if (!TextUtils.isEmpty(tvUpdataDate) && "--" != tvUpdataDate) {
                    } else {
                        mBinding.i.text = updataDate
                    }
                    // For example, two funds with three and two trades give 2 + 3 + 2 = 7 rows,
                    // because each fund adds one header row before its trades.
                    if (infoBeanList != null && infoBeanList.isNotEmpty()) {
                        infoBeanList.forEach { morebean ->
                            val fundCode = morebean.fund
                            val arkTradeMorebeanTop = ARKTradeMorebean().apply {
                                fund = fundCode
                                topTitle = true
                            }
                            tradeListData?.add(arkTradeMorebeanTop)
                            morebean.tradeDetailsVoList.forEach { childTradeBean ->
                                val arkTradeMorebean = ARKTradeMorebean().apply {
                                    fund = fundCode
                                    code = childTradeBean.code
                                    direction = childTradeBean.direction
                                    name = childTradeBean.name
                                    percent = childTradeBean.percent
                                    share = childTradeBean.share
                                    ticker = childTradeBean.ticker
                                    value = childTradeBean.value
                                }
                                tradeListData?.add(arkTradeMorebean)
                            }
                        }
                        // The success state is shown only when there is at least one fund entry. A
                        // list of funds whose trade lists are all empty still produces header
                        // rows.
                        mBinding.a.showSuccess()
                        arkTradeMoreAdapter?.updata(tradeListData)
                    } else {
                        // With no fund entries, the empty view is shown and the adapter keeps its
                        // previous rows.
                        val string =
                            context.resources.getString(R.string.base_load_data_no_data4)
                        showEmptyBlankView(string)
                    }
                    // Dismissed on both the success path and the empty path.
                    loadingDialog.dismiss()
                }
            })

    }

    /**
     * 无数据点位图设展示
     * @param msg
     */
    private fun showEmptyBlankView(msg: String) {
        // Chooses the dark or light placeholder image to match BaseConfig.IS_NIGHT_SKIN.
        mBinding.a.apply {
            setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_empty_nodata_dark else R.drawable.base_empty_nodata_light
                )
            )
            showEmpty(msg)
        }
    }

    /**
     * 设置展示选择日期弹出窗
     */
    private fun showDateSelectPopWin() {
        // IntValue holders let the local function, the select callback and the dismiss listener
        // all read and update the same wheel indices.
        val selectWheelYearIndex = IntValue()
        val selectWheelMonthIndex = IntValue()
        val selectWheelDayIndex = IntValue()
        val splitYearList = ArrayList<String>()
        val splitMonthList = ArrayList<MutableList<String>>()
        val splitDayList = ArrayList<MutableList<MutableList<String>>>()

        // The picker is built on the first open after each trade day list arrives. Later opens
        // reuse it, so its wheels keep the dateStringList contents from that moment, and its
        // callbacks keep the lists created on that call.
        if (optionsPickerView == null) {
            // Moves all three wheels to their last entries: the last year, that year's last month
            // and that month's last day. It then requests that date, moves the wheels there and
            // closes the picker.
            fun applyDefaultDateSelection() {
                // If setSplitedTimes produced no dates, this function does nothing.
                if (splitYearList.isNotEmpty() && splitMonthList.isNotEmpty() && splitDayList.isNotEmpty()) {
                    selectWheelYearIndex.value = splitYearList.lastIndex
                    selectWheelMonthIndex.value = splitMonthList[splitYearList.lastIndex].lastIndex
                    selectWheelDayIndex.value =
                        splitDayList[splitYearList.lastIndex][selectWheelMonthIndex.value].lastIndex
                    getTimeForListAndRequset(
                        selectWheelYearIndex.value,
                        selectWheelMonthIndex.value,
                        selectWheelDayIndex.value,
                        splitYearList,
                        splitMonthList,
                        splitDayList
                    )
                    optionsPickerView?.apply {
                        setSelectOptions(
                            selectWheelYearIndex.value,
                            selectWheelMonthIndex.value,
                            selectWheelDayIndex.value
                        )
                        dismiss()
                    }
                }
            }
            // getDefaultCustomLayout receives three button handlers: the default-date handler, a
            // confirm handler that calls returnData and then dismisses, and a dismiss-only
            // handler.
            optionsPickerView = initOptionsPickerView(
                context,
                R.layout.custom_pickview_layout,
                getDefaultCustomLayout(
                    {
                        applyDefaultDateSelection()
                    },
                    {
                        optionsPickerView?.let { picker ->
                            picker.returnData()
                            picker.dismiss()
                        }
                    },
                    {
                        optionsPickerView?.dismiss()
                    }
                ),
                { options1, option2, options3 ->
                    selectWheelYearIndex.value = options1
                    selectWheelMonthIndex.value = option2
                    selectWheelDayIndex.value = options3
                    getTimeForListAndRequset(
                        selectWheelYearIndex.value,
                        selectWheelMonthIndex.value,
                        selectWheelDayIndex.value,
                        splitYearList,
                        splitMonthList,
                        splitDayList
                    )
                }
            )
            // setSplitedTimes receives the still-empty split lists together with dateStringList.
            // The emptiness checks that follow guard against those lists remaining empty.
            optionsPickerView?.apply {
                setSplitedTimes(
                    splitYearList,
                    splitMonthList,
                    splitDayList,
                    this,
                    dateStringList
                )
            }
            // 默认选中最后一个交易日
            if (splitYearList.isNotEmpty() && splitMonthList.isNotEmpty() && splitDayList.isNotEmpty()) {
                // The initial indices point at the last day of the last month of the last year.
                // These are the values the dismiss listener applies until the user selects another
                // date.
                selectWheelYearIndex.value = splitYearList.lastIndex
                selectWheelMonthIndex.value = splitMonthList[selectWheelYearIndex.value].lastIndex
                selectWheelDayIndex.value =
                    splitDayList[selectWheelYearIndex.value][selectWheelMonthIndex.value].lastIndex
            }
            // Every dismissal, whatever its cause, resets the wheels to the last stored indices.
            // As a result, scrolling without confirming leaves no trace the next time the picker
            // opens.
            optionsPickerView?.setOnDismissListener {
                optionsPickerView?.setSelectOptions(
                    selectWheelYearIndex.value,
                    selectWheelMonthIndex.value,
                    selectWheelDayIndex.value
                )
            }
        }
        optionsPickerView?.show()
    }

    /**
     * 选择日期点选切换日期请求数据
     */
    private fun getTimeForListAndRequset(
        selectWheelYearIndex: Int,
        selectWheelMonthIndex: Int,
        selectWheelDayIndex: Int,
        splitYearList: ArrayList<String>,
        splitMonthList: ArrayList<MutableList<String>>,
        splitDayList: ArrayList<MutableList<MutableList<String>>>
    ) {
        try {
            // Checks each index against the size of its own list before indexing. If any index is
            // out of range, the label and the data are left unchanged.
            if (splitYearList.size > selectWheelYearIndex && splitMonthList[selectWheelYearIndex].size > selectWheelMonthIndex && splitDayList[selectWheelYearIndex][selectWheelMonthIndex].size > selectWheelDayIndex) {
                // Joins the year, month and day wheel strings without separators.
                val dateStr =
                    "${splitYearList[selectWheelYearIndex]}${splitMonthList[selectWheelYearIndex][selectWheelMonthIndex]}${splitDayList[selectWheelYearIndex][selectWheelMonthIndex][selectWheelDayIndex]}"
                val year = context.getString(R.string.base_year)
                val month = context.getString(R.string.base_month)
                val day = context.getString(R.string.base_day)
                // The pattern quotes the base_year, base_month and base_day strings as literals,
                // so the joined text parses only if each part carries its unit text. Any parse
                // exception is swallowed by the catch below.
                val formatDate =
                    JDate.getFormatDate(dateStr, "yyyy'$year'MM'$month'dd'$day'", "yyyy/MM/dd")
                // The same input is formatted as yyyyMMdd for the request, matching the tradeDate
                // format seen in responses.
                val dateSelect =
                    JDate.getFormatDate(dateStr, "yyyy'$year'MM'$month'dd'$day'", "yyyyMMdd")
                mBinding.k.text = formatDate
                requestTradeMoreList(dateSelect)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Public variant of the title-button share. It renders view d in the same way but builds its
     * title from two resources joined by "-", and reads the night flag from BaseConfig.
     */
    fun setParamAndShowShareDialog() {
        RxJavaUtils.delayTime(50) {
            val shareParam = ShareParam().apply {
                orgBitmap = JImageUtil.recycler2Bitmap(
                    mBinding.d,
                    20,
                    mBinding.b
                )
                setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                titleText =
                    toStr(R.string.arkzhuizong) + "-" + toStr(R.string.jiao_yi_ri_bao)
                isNeedMZSMInFoot = true
                isNight = BaseConfig.IS_NIGHT_SKIN
            }
            // 分享
            BaseRouteService.showTOPQRcodeShareDialog(activity, shareParam, null)
        }
    }

}
