/*
 * Drives a single-row option price calculator that lets a user move four sliders (days to expiry,
 * stock price, implied volatility, risk-free rate) and shows the resulting option price, its
 * percent change and five Greeks. A report is stored first with setOptionItemReportData, then
 * notifyOptionPriceChange supplies the stock price and, once the view holder exists, rebuilds the
 * slider ranges from the report. Each slider or text edit writes a filter field and calls
 * filterChange, which either blanks the results or passes the values to OptionGreeksCalculator.
 * The default fields hold the reset targets, while the filter fields hold the user's current
 * choices.
 */
package com.ixnelia.quotes.option.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.formatKeepCustomDecimal
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.formatTwoDecimalAndZeroToGG
import com.velverio.market.util.isAddJiaTagAndKeepTwoDecimal
import com.velverio.market.util.setTextBold
import com.velverio.market.util.setTextUnBold
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.toStr
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionPriceCalculatorAdapterBinding
import com.ixnelia.quotes.quotes.view.CustomTipSeekBar
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import unnamed.DialogHelper
import unnamed.OptionGreeksCalculator

/**
 * There is only one item and one view holder, so all wiring happens once in onCreateViewHolder,
 * and later updates reach the views through the stored holder instead of through binding.
 */
class USOptionPriceCalculatorAdapter(var mContext: Context) :
    BaseDelegateAdapter<BaseBindingViewHolder<UsOptionPriceCalculatorAdapterBinding>>() {

    /**
     * The defaultFilter fields are the values that resetCalculator sends back to the sliders.
     */
    private var defaultFilterStockPrice = "" //筛选正股价格
    private var defaultFilterYHBDL = "" //筛选隐含波动率
    private var defaultFilteWFXLL: String = "0.1" //筛选无风险利率
    private var defaultFilterDate = "" //筛选日期

    /**
     * The filter fields hold the user's current values as strings, and an empty string means not
     * yet chosen, so initSeekBarAxisXMinAndMaxProgress falls back to the report values.
     */
    private var filterStockPrice = "" //筛选正股价格
    private var filterYHBDL = "" //筛选隐含波动率
    private var filteWFXLL = "" //筛选无风险利率

    /**
     * This code is passed to ReportBase.formatPriceUS by formatXJStr. Until initCalculator sets it
     * from the report, prices are formatted with an empty code.
     */
    private var zgCode = ""

    private var optionItemReport: OptionItemReport? = null


    /**
     * This is set in onCreateViewHolder, and every method that touches holder.binding needs it
     * first. notifyOptionPriceChange checks isInitialized because a price can arrive before the
     * view exists.
     */
    private lateinit var holder: BaseBindingViewHolder<UsOptionPriceCalculatorAdapterBinding>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<UsOptionPriceCalculatorAdapterBinding> {
        val binding = DataBindingUtil.inflate<UsOptionPriceCalculatorAdapterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.us_option_price_calculator_adapter,
            parent,
            false
        )
        // The holder must be assigned before the init calls below, because initCalculator and
        // initListener read holder.binding.
        holder = BaseBindingViewHolder(binding)
        holder.binding.isNight = BaseConfig.IS_NIGHT_SKIN

        initSeekBar(binding)//初始化进度
        initCalculator()
        initListener(binding)
        changeSkin(binding)

        return holder
    }

    /**
     * Reports that are not OptionItemReport are ignored. The report's implied volatility becomes
     * the reset target, with "0.0" used when it is absent.
     */
    fun setOptionItemReportData(mReport: ItemReport?) {
        if (mReport == null || mReport !is OptionItemReport) {
            return
        }
        val currentDate = Calendar.getInstance().time
        this.defaultFilterDate = dateFormatGG.format(currentDate)
        optionItemReport = mReport
        defaultFilterYHBDL = mReport.odsFields.impliedVolatility ?: "0.0"
    }

    /***
     *获取到标的的正股现价，并传此进来通知更新
     */
    fun notifyOptionPriceChange(zxj: Float) {
        // The price goes through formatXJStr so that it uses the same precision as the stock-price
        // slider values. The rate falls back to "0.1" when the market static data has none.
        defaultFilterStockPrice = formatXJStr(zxj)
        defaultFilteWFXLL = ODSDataApiRepository.odsMarketStaticData?.data?.rfir ?: "0.1"

        LogUtils.d("正股现价:" + zxj)
        if (this::holder.isInitialized) {
            initCalculator()
        }
    }

    /**
     * 初始化进度UI
     */
    private fun initSeekBar(binding: UsOptionPriceCalculatorAdapterBinding) {
        //距离到期日天数Seek
        binding.sbDate.apply {
            // The axis label shows the days remaining rather than the progress, for example 30
            // total minus 12 elapsed gives 18.
            setProgressAxisXValueFormat { value ->
                "${
                    String.format(
                        toStr(R.string.sheng_yu_tian),
                        "${diffDateDay - currentDiffDateDay}"
                    )
                }"
            }.setProgressChangeListener {
                // The progress is a day offset from startDate, so currentDate moves with it.
                // currentDate is what getCalculateGreekResult uses to measure time to expiry.
                currentDiffDateDay = it.toInt()
                currentDate = JDate.datePlusByDay(startDate, currentDiffDateDay)
                binding.tvCurrentDate.text = dateFormatGG.format(currentDate)
                filterChange()
            }
        }

        //股票价格Seek
        binding.sbStockPrice.apply {
            setProgressAxisXValueFormat { value ->
                "${formatXJStr(value)}"
            }.setProgressChangeListener {
                // The slider value is stored in formatted form, and the text box gets the same
                // string, so the text box and filterStockPrice agree.
                filterStockPrice = formatXJStr(it)
                binding.etStockPrice.setText(formatXJStr(it))
                filterChange()
            }
                .setAxisMinAndMaxTip("≤-5%", "≥5%")
        }

        //隐含波动率Seek
        binding.sbYhbdl.apply {
            setProgressAxisXValueFormat { value ->
                value.toString().formatKeepTwoDecimal("%")
            }.setProgressChangeListener {
                // The filter stores a bare two-decimal number without "%", and only the text box
                // shows the percent sign.
                filterYHBDL = it.toString().formatKeepTwoDecimal("")
                binding.etYhbdl.setText(it.toString().formatKeepTwoDecimal("%"))
                filterChange()
            }
        }

        //无风险利率滑动条
        binding.sbWfxll.apply {
            setProgressAxisXValueFormat { value ->
                value.toString().formatKeepTwoDecimal("%")
            }.setProgressChangeListener {
                filteWFXLL = it.toString().formatKeepTwoDecimal("")
                binding.etWfxll.setText(it.toString().formatKeepTwoDecimal("%"))
                filterChange()
            }
                .setAxisXMinAndMaxProgress(0f, 10f, "0%", "10%")
        }
    }

    /**要在Reprot数据有了之后，才能传值*/
    private fun initCalculator() {
        optionItemReport?.let {
            zgCode = it.usOptionLinkStockCode ?: ""

            // A missing or non-numeric market date becomes 0, and the date parsing downstream then
            // falls back to the current date.
            val date = ODSDataApiRepository.odsMarketDynamicData?.date?.toIntOrNull() ?: 0//当前日期
            val expirationDate = it.odsFields.expirationDate //到期日期
            // The value named exercisePrice comes from linkCode_nominal and is passed as the stock
            // price that centres the price slider.
            val exercisePrice = formatXJFloat(it.linkCode_nominal)  //正股价
            val impliedVolatility = it.odsFields.impliedVolatility?.toFloatOrNull() ?: 0f
            val rfir = defaultFilteWFXLL.toFloatOrNull() ?: 0.1f
            initSeekBarAxisXMinAndMaxProgress(
                date,
                expirationDate,
                exercisePrice,
                impliedVolatility,
                rfir
            )
        }
    }

    /**
     * 手动增加一天
     */
    private fun addDate() {
        // The new value is clamped to 0..diffDateDay, so pressing add on the last day keeps it
        // there. For example, with 10 days, progress 10 stays 10.
        var coerceIn = currentDiffDateDay + 1
        coerceIn = coerceIn.coerceIn(0, diffDateDay)

        holder.binding.sbDate.setProgressByValue("$coerceIn")
    }


    /**
     * 重置计算器
     */
    private fun resetCalculator(binding: UsOptionPriceCalculatorAdapterBinding) {
        // Only the date slider resets to the start. The other sliders go back to their default
        // values, not to empty filters.
        currentDiffDateDay = 0
        binding.sbDate.setProgressByValue("0")

        binding.sbStockPrice.setProgressByValue(defaultFilterStockPrice)
        binding.sbYhbdl.setProgressByValue(defaultFilterYHBDL)

        binding.sbWfxll.setProgressByValue(defaultFilteWFXLL)

        // The type goes back to 0 together with the first radio button, so the stored type matches
        // what is shown.
        calculatorType = 0
        binding.rgCalculatorType.check(binding.rbCalculatorTypeFirst.id)
        setCheckedColor(binding.rbCalculatorTypeFirst, binding.rbCalculatorTypeSecond)
    }

    /**
     * This is 0 or 1, set by the radio group and passed unchanged to every OptionGreeksCalculator
     * call.
     */
    private var calculatorType = 0

    /**
     * Each instant is shifted by its own local UTC offset before subtracting, so a daylight-saving
     * change between the two dates does not shorten the span by an hour. Without this, 30 days
     * minus one hour would truncate to 29. The integer division drops any part of a day.
     */
    fun calculateDaysBetweenDates(startDate: Long, endDate: Long): Long {
        val start = Date(startDate)
        val end = Date(endDate)
        val tz = TimeZone.getDefault()
        val diff = (end.time + tz.getOffset(end.time)) - (start.time + tz.getOffset(start.time))
        return diff / (24 * 60 * 60 * 1000)
    }

    /**
     *过期日时
     */
    private var expiringDate = false //是否是过期日

    /**
     * This counts as expired once 16:00 New York time on the market date has passed, or when
     * startDate was found to be later than the expiry. Any parse failure also counts as expired,
     * which blanks the results.
     */
    private fun isExpiringDate(): Boolean {
        try {
            //判断是否是过期日
            val usaDate: Int = ODSDataApiRepository.odsMarketDynamicData?.date.toIntDefault()
            // The market date is yyyyMMdd, and the fixed suffix adds 16:00:00 so the full string
            // matches the pattern below.
            val str = "${usaDate}160000"
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            sdf.timeZone = TimeZone.getTimeZone("America/New_York")
            val date = sdf.parse(str)
            val diff = date!!.time - System.currentTimeMillis()
            return (diff < 0 || expiringDate)
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Only night skin swaps the backgrounds. The radio text colours are refreshed in both skins.
     */
    private fun changeSkin(binding: UsOptionPriceCalculatorAdapterBinding) {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.rbCalculatorTypeFirst.setBackgroundResource(R.drawable.base_radius_select_1d2332_to_308fff)
            binding.rbCalculatorTypeSecond.setBackgroundResource(R.drawable.base_radius_select_1d2332_to_308fff)
            binding.borderLayout.setBackgroundResource(R.drawable.base_stroke_radius_4dp_45484e_bg)
            binding.etStockPrice.setBackgroundResource(R.drawable.base_stroke_radius_4dp_45484e_bg)
            binding.etYhbdl.setBackgroundResource(R.drawable.base_stroke_radius_4dp_45484e_bg)
            binding.etWfxll.setBackgroundResource(R.drawable.base_stroke_radius_4dp_45484e_bg)
        }
        setCheckedColor(binding.rbCalculatorTypeFirst, binding.rbCalculatorTypeSecond)
    }

    /**
     * These three dates are rebuilt by initSeekBarAxisXMinAndMaxProgress. Before that, all three
     * are the instant the adapter was created.
     */
    private var startDate: Date = Date() //开始时间,即：日期选择条的0
    private var endDate: Date = Date() //结束时间，即：日期选择条的最后值，也即到期日
    private var currentDate: Date = Date() //日期选择条当前选中的日期

    /**
     * 初始化Seek进度条和，初始化数据状态
     */
    private fun initSeekBarAxisXMinAndMaxProgress(
        dateInt: Int,
        endDateA: String,
        stockPrice: Float,
        stockVolatilityDefault: Float,
        yearLimitDefault: Float
    ) {
        //避免解析不了报错
        val defaultDate = Calendar.getInstance(Locale.US)
        // Both dates go through getFormatDate and are then parsed as yyyy/MM/dd. A null parse
        // result or an exception leaves the current date in place.
        try {
            val dateS = OptionUnitUtils.getFormatDate(dateInt.toString())
            startDate = dateFormatGG.parse(dateS) ?: defaultDate.time
            val endDateS = OptionUnitUtils.getFormatDate(endDateA)
            endDate = dateFormatGG.parse(endDateS) ?: defaultDate.time
            // If the market date is already past the expiry, the range collapses to zero days, and
            // the flag makes filterChange treat the option as expired.
            if (startDate.time > endDate.time) {
                expiringDate = true
                startDate = endDate
            }
        } catch (e: Exception) {
            startDate = defaultDate.time
            endDate = defaultDate.time
        }
        val startDateStr = dateFormatGG.format(startDate) //开始时间
        val endDateStr = dateFormatGG.format(endDate) //结束时间，即到期日

        // The price slider spans ±5% of the given price, for example 100 gives 95 to 105.
        val stockPriceMin = stockPrice * 0.95f
        val stockPriceMax = stockPrice * 1.05f

        // The volatility slider spans half to one and a half times the default, for example 40
        // gives 20 to 60.
        val stockVolatilityMin = stockVolatilityDefault * 0.5f
        val stockVolatilityMax = stockVolatilityDefault * 1.5f

        // These locals shadow the parameters and may hold either the Float default or the String
        // filter. They are used only inside the string templates below.
        val stockPrice = if (filterStockPrice.isEmpty()) stockPrice else filterStockPrice
        val stockVolatility = if (filterYHBDL.isEmpty()) stockVolatilityDefault else filterYHBDL
        val yearLimit = if (filteWFXLL.isEmpty()) yearLimitDefault else filteWFXLL

        // This must be computed before the date slider is given its maximum just below.
        diffDateDay = calculateDaysBetweenDates(startDate.time, endDate.time).toInt()

        //距离到期日天数Seek
        holder.binding.sbDate.apply {
            setAxisXMinAndMaxProgress(0f, diffDateDay.toFloat(), startDateStr, endDateStr)
            // The previous day offset is kept rather than reset, so a rebuild leaves the date
            // slider where the user put it.
            setProgressByValue("${currentDiffDateDay}")
        }

        //股票价格Seek
        holder.binding.sbStockPrice.apply {
            setAxisXMinAndMaxProgress(stockPriceMin, stockPriceMax)
            setProgressByValue("${stockPrice}")
        }

        //隐含波动率Seek
        holder.binding.sbYhbdl.apply {
            setAxisXMinAndMaxProgress(
                stockVolatilityMin,
                stockVolatilityMax,
                stockVolatilityMin.toString().formatTwoDecimalAndZeroToGG("%", "--"),
                stockVolatilityMax.toString().formatTwoDecimalAndZeroToGG("%", "--")
            )
            setProgressByValue("${stockVolatility}")
        }

        //无风险利率滑动条
        holder.binding.sbWfxll.apply {
            setAxisXMinAndMaxProgress(
                0f,
                10f,
                "0%",
                "10%"
            )
            setProgressByValue("${yearLimit}")
        }
    }

    /**
     * Keeps exactly one of the two type buttons highlighted: the selected one gets the accent
     * colour and bold text, and the other gets the skin grey and normal weight.
     */
    private fun setCheckedColor(selectView: RadioButton, unCheckView: RadioButton) {
        setChecked(selectView)
        setUnCheck(unCheckView)
    }

    //设置RadioButton属性
    private fun setChecked(rb: RadioButton) {
        rb.setTextColor(ContextCompat.getColor(mContext, R.color.jyb_base_color_308))
        setTextBold(rb)
    }

    private fun setUnCheck(rb: RadioButton) {
        ChangeSkinUtils.getInstance().setBase666To858B96Color(rb, BaseConfig.IS_NIGHT_SKIN)
        setTextUnBold(rb)
    }

    /**
     * This wrapper and the one below return the seek bar, so the format, listener and axis calls
     * can be chained in initSeekBar.
     */
    private fun CustomTipSeekBar.setProgressAxisXValueFormat(format: (Float) -> String): CustomTipSeekBar {
        setOnProgressAxisXValueFormat { format(it) }
        return this
    }

    private fun CustomTipSeekBar.setProgressChangeListener(listener: (Float) -> Unit): CustomTipSeekBar {
        setOnProgressChangeListener { listener(it) }
        return this
    }

    /***
     * input监听
     */
    private fun initListener(binding: UsOptionPriceCalculatorAdapterBinding) {
        //计算器提示
        binding.btnCalculatorTip.setOnClickListener {
            // Shows the explanatory text for the calculator in a dialog with a single acknowledge
            // button.
            DialogHelper.showMultilineDialog(
                mContext,
                mContext.getString(R.string.ti_shi_yu), toStr(R.string.us_option_calculator_tip),
                toStr(R.string.iamknow)
            )
        }

        //重置计算器
        binding.btnReset.setOnClickListener {
            resetCalculator(binding)
        }

        //天数减少
        binding.btnMinusDate.setOnClickListener {
            minusDate()
        }

        //天数增加
        binding.btnAddDate.setOnClickListener {
            addDate()
        }

        //股票价格
        binding.etStockPrice.apply {
            // These callbacks run only when focus is lost. The text arrives with any "%" already
            // stripped, the box is redrawn with its unit, and the slider moves to the typed value.
            focusChangeListener(this) {
                binding.etStockPrice.setText(it)
                binding.sbStockPrice.setProgressByValue(it)
            }
        }
        //隐波动率
        binding.etYhbdl.apply {
            focusChangeListener(this) {
                binding.etYhbdl.setText("$it%")
                binding.sbYhbdl.setProgressByValue(it)
            }
        }
        //无风险利率
        binding.etWfxll.apply {
            focusChangeListener(this) {
                binding.etWfxll.setText("$it%")
                binding.sbWfxll.setProgressByValue(it)
            }
        }

        //切换计算类型
        binding.rgCalculatorType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rbCalculatorTypeFirst.id) {
                calculatorType = 0
                setCheckedColor(binding.rbCalculatorTypeFirst, binding.rbCalculatorTypeSecond)
            } else if (checkedId == binding.rbCalculatorTypeSecond.id) {
                calculatorType = 1
                setCheckedColor(binding.rbCalculatorTypeSecond, binding.rbCalculatorTypeFirst)
            }
            filterChange()
        }
        // This is registered on the root so that a touch outside the inputs can end editing, which
        // also commits the typed value through the focus listeners.
        touchOutHideSoftKeyboard(holder.binding.root)
    }

    /**
     * 手动减少一天
     */
    private fun minusDate() {
        // The value is clamped at 0, so pressing minus on the start day keeps the slider there.
        val coerceIn = (currentDiffDateDay - 1).coerceIn(0, diffDateDay)
        holder.binding.sbDate.setProgressByValue("$coerceIn")
    }

    /****
     * input变化
     */
    private fun filterChange() {
        //开始日期即为到期日时，判断是否已过期
        val isExpiringDate: Boolean = if (diffDateDay == 0) {//到期日
            // The expiry-time check only applies when the whole range is zero days. On earlier
            // dates, the option is treated as live.
            isExpiringDate()
        } else {
            false
        }

        // The strike is read directly from the report, and a missing strike becomes 0.0, which
        // blanks the results.
        val strikePrice = optionItemReport?.odsFields?.exercisePrice?.toDouble() ?: 0.0 //行权价
        val stockPrice =
            BigDecimal(formatXJFloat(if (filterStockPrice.toFloatOrNull() == null) 0f else filterStockPrice.toFloat()).toString()).toDouble()
        // The inputs are percentages, so 35 becomes 0.35. An empty or non-numeric filter becomes
        // 0, which blanks the results.
        val impliedVolatility = filterYHBDL.toDoubleOrDefault(0.0) / 100 //波动率

        val riskFreeRate = filteWFXLL.toDoubleOrDefault(0.0) / 100 //无风险利率

        // Any zero input, or an expired option, calls setCalculatorInfo with its empty defaults
        // instead of the pricing model.
        if (strikePrice == 0.0 || stockPrice == 0.0 || impliedVolatility == 0.0 || riskFreeRate == 0.0 || isExpiringDate) {
            setCalculatorInfo()
        } else {
            getCalculateGreekResult(strikePrice, stockPrice, impliedVolatility, riskFreeRate)
        }
    }

    /**
     * 输入以小数点开头时补0
     */
    private fun formatInput(editText: android.widget.EditText, limit: Int = 0) {
        // The watcher's own setText fires it again, but the new text starts with "0", so the
        // second pass does nothing.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.startsWith('.')) {
                    editText.setText("0$input")
                    return
                }
            }
        })
    }

    private fun focusChangeListener(
        editText: android.widget.EditText,
        function: (s: String) -> Unit,
    ) {
        // On focus, the box shows the bare number so that it can be edited without the "%". When
        // focus is lost, the matching filter field is updated by view id before the callback runs.
        editText.setOnFocusChangeListener { v, hasFocus ->
            v ?: return@setOnFocusChangeListener
            var s1 = (v as android.widget.EditText).text.toString().trim()
            val indexOf = s1.indexOf('%')
            if (indexOf != -1) {
                s1 = s1.substring(0, indexOf)
            }
            if (hasFocus) {
                if (v is android.widget.EditText) {
                    v.setText(s1)
                }
            } else {
                val id = editText.id
                if (id == R.id.et_stock_price) {
                    // The price is reformatted, and unparsable text becomes 0 before formatting.
                    filterStockPrice = formatXJStr(s1.toFloatOrNull() ?: 0f)
                } else if (id == R.id.et_yhbdl) {
                    filterYHBDL = s1.formatKeepTwoDecimal()
                } else if (id == R.id.et_wfxll) {
                    filteWFXLL = s1.formatKeepTwoDecimal()
                }
                function(s1)
            }
        }
    }

    /**
     * 设置计算器的情况
     */
    private fun setCalculatorInfo(
        optionPrice: String = "",
        zdf: String = "",
        delta: String = "",
        gamma: String = "",
        vega: String = "",
        theta: String = "",
        rho: String = ""
    ) {
        val binding = holder.binding
        // Prices show four decimals. When the value is empty, "--" is passed as the origin.
        binding.tvOptionPrice.text = optionPrice.formatKeepCustomDecimal(4, origin = "--")
        //涨跌幅
        binding.tvZdf.text = isAddJiaTagAndKeepTwoDecimal(zdf, "%")
        // The colour follows the sign of the percent change, and non-numeric text such as "--" is
        // coloured as zero.
        binding.tvZdf.setTextColor(StockUnitUtils.getColorByPrice(zdf.toFloatOrNull() ?: 0f))
        //delta
        binding.tvDelta.text = OptionUnitUtils.getOptionPrice(delta)
        //gamma
        binding.tvGamma.text = OptionUnitUtils.getOptionPrice(gamma)
        //vega
        binding.tvVega.text = OptionUnitUtils.getOptionPrice(vega)
        //theta
        binding.tvTheta.text = OptionUnitUtils.getOptionPrice(theta)
        //rho
        binding.tvRho.text = OptionUnitUtils.getOptionPrice(rho)
    }

    private fun getCalculateGreekResult(
        strike: Double,
        underlying: Double,
        sigma: Double,
        rate: Double
    ) {
        // One day is added so that the expiry day itself counts. For example, 29 days between
        // currentDate and endDate gives 30/365 ≈ 0.0822 years.
        val days = calculateDaysBetweenDates(currentDate.time, endDate.time).toInt() + 1
        var time: Double = days / 365.0

        /**看涨：'C'  看跌：'P'*/
        //callPut为"1"时是看涨
        val flag = if (optionItemReport?.odsFields?.callPut == "1") 'C' else 'P'
        val calculatePrice =
            OptionGreeksCalculator.calculatePrice(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        val zdf = getZDFStr(calculatePrice)
        val calculateDelta =
            OptionGreeksCalculator.calculateDelta(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        val calculateGamma =
            OptionGreeksCalculator.calculateGamma(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        val calculateVega =
            OptionGreeksCalculator.calculateVega(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        val calculateTheta =
            OptionGreeksCalculator.calculateTheta(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        val calculateRho =
            OptionGreeksCalculator.calculateRho(underlying, strike, 0.0, rate, sigma, time, flag, calculatorType)
        setCalculatorInfo(
            "$calculatePrice",
            zdf,
            "$calculateDelta",
            "$calculateGamma",
            "$calculateVega",
            "$calculateTheta",
            "$calculateRho"
        )
    }

    //涨跌幅
    private fun getZDFStr(optionPrice: Double): String {
        // The result is the percent change against the report's m_nominal, for example nominal
        // 2.00 and price 2.50 give 25.0. A zero nominal gives Infinity or NaN, which both fail the
        // check below, so "--" is returned. Non-numeric text throws, which also leads to "--".
        try {
            val nominal = optionItemReport?.odsFields?.m_nominal?.toDouble() ?: 0.0
            val calculate = (optionPrice - nominal) / nominal * 100

            if (calculate.absoluteValue <= Double.MAX_VALUE) {
                return "$calculate"
            }
        } catch (e: Exception) {
        }
        return "--"
    }

    /**
     * 隐藏输入法
     */
    private fun hideSoftKeyboard() {
        // The service is fetched once and cached in imm. The cast requires mContext to be a
        // ComponentActivity, because the focused view's window token comes from it.
        if (imm == null) {
            imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (imm != null) {
            if ((mContext as ComponentActivity).currentFocus != null) {
                imm?.hideSoftInputFromWindow((mContext as ComponentActivity).currentFocus?.windowToken, 0)
            }
        }
    }

    private var imm: InputMethodManager? = null

    private fun touchOutHideSoftKeyboard(view: View) {
        // Returning false leaves the touch unconsumed. Clearing focus on the root removes it from
        // the focused input, which makes that input commit its value.
        view.setOnTouchListener { v, event ->
            //点击到非输入框的区域，把输入框失去焦点
            if ((v != holder.binding.etStockPrice && v != holder.binding.etYhbdl && v != holder.binding.etWfxll) &&
                (holder.binding.etStockPrice.isFocused || holder.binding.etYhbdl.isFocused || holder.binding.etWfxll.isFocused)
            ) { //收起键盘
                hideSoftKeyboard()
                view.clearFocus()
            }
            false
        }
    }

    /**
     * The calculator is a single fixed row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Nothing is bound per position, because all content is set through the stored holder.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<UsOptionPriceCalculatorAdapterBinding>,
        position: Int
    ) {
    }

    /**
     * This one format is used both to parse the normalised dates and to label the date slider and
     * current date.
     */
    private val dateFormatGG: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.US)
    }
    private val dateFormatFilte: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.US)
    }

    /**
     * This is the whole-day span from startDate to endDate, and it is also the date slider's
     * maximum.
     */
    private var diffDateDay = 0 //距离到期日的天数
    /**
     * This is the date slider's progress in days, and it stays within 0..diffDateDay.
     */
    private var currentDiffDateDay = 0 //距离开始日期的天数，即滑动条显示位置
    private fun formatXJStr(xj: Float): String = ReportBase.formatPriceUS(zgCode, xj)
    /**
     * A formatted string that cannot be parsed back becomes 0f, which leads filterChange to blank
     * the results.
     */
    private fun formatXJFloat(xj: Float): Float {
        return formatXJStr(xj).toFloatOrNull() ?: 0f
    }
}
