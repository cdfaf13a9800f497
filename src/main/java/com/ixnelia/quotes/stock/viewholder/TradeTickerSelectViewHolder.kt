/*
 * Drives a filter panel for trade tick details. The constructor only wires listeners and adapters
 * on the bound layout, so setData must be called afterwards to fill the trade types, default times
 * and broker rows before reset or confirm are used. User choices build up in fields that the
 * listeners share: seniorSettingType, startTime and endTime, tradeTypeS, and the chosen brokers,
 * which are held both in brokerList (in the order they were added) and in brokerCodeMap (keyed by
 * broker code). Typing in the broker box runs sortData over allData, and tapping a result adds it
 * to both collections or removes it from both. On confirm, getValue reads each range, the ranges
 * and time window are checked, and a TradeTickSelectBean goes to onDialogListener.
 */
package com.ixnelia.quotes.stock.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.apkfuns.logutils.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.databinding.BasePublisherItemBinding
import com.evdevan.comm.db.bean.MoneyBrokerList
import com.evdevan.comm.db.service.StockBrokerageSeatDBService
import com.evdevan.comm.listener.TextWatcherAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.ChinesePaser
import com.evdevan.comm.utils.DecimalDigitsInputFilter
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.util.getTypeBeanList
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.TradeTickDetailSelectLayoutBinding
import com.ixnelia.quotes.databinding.TradeTickerSelectBorkerItemBinding
import com.ixnelia.quotes.databinding.TradeTickerSelectSearchItemBinding
import com.ixnelia.quotes.quotes.bean.TradeTickSelectBean
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.view.StockTradeTickPopWindow
import java.util.ArrayList
import java.util.HashMap
import unnamed.MarketTabConfig

/**
 * isMx chooses which titles and trade type array setData loads. activity is only passed to
 * getTypeBeanList, while context serves colors, drawables, dialogs and the input method service.
 */
class TradeTickerSelectViewHolder(
    var activity: Activity?,
    var context: Context,
    var binding: TradeTickDetailSelectLayoutBinding,
    var isMx: Boolean,
    var onDialogListener: OnDialogListener
) {

    interface OnDialogListener {
        /**
         * Called only from the confirm button, after the range and time checks pass, with a bean
         * built from the panel's current state.
         */
        fun selectTradeTickData(tradeTickSelectBean: TradeTickSelectBean)
    }

    /**
     * Takes 0 for range mode, 1 for no limit and 2 for deviation mode, as set by the radio group
     * in initTWSetting. getValue reads it to decide which inputs count.
     */
    var seniorSettingType: Int = 0 //高级设置类型

    /**
     * Built once in initTimeSelect and shared by both time labels.
     */
    var timeSelectDialog: StockTradeTickPopWindow? = null

    var MINVAL = 0f
        private set

    /**
     * Assigned in initBrokerRecyclerView while the init block runs.
     */
    lateinit var flexboxLayoutManager: FlexboxLayoutManager

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so the fields
     * declared below this block (typeList, brokerCodeMap, brokerList, STARTTIME, allData and the
     * rest) are not yet assigned while these methods run. The methods here only register listeners
     * and adapters, and those callbacks read the fields later.
     */
    init {
        initTWSetting()
        initView()
        initEditText()
        initTimeSelect()
        initTradeRecyclerView()
        initBrokerText()
        initBrokerRecyclerView()
        changeSkin()
    }

    /**
     * Holds the trade type chips. It stays empty until setData fills it from a string array, and
     * reset reads its first element, so setData must run before reset.
     */
    var typeList: ArrayList<PublisherBean> = ArrayList<PublisherBean>()
    /**
     * Holds the chosen brokers keyed by broker code. Search rows check membership here, and its
     * size caps the selection at 20.
     */
    var brokerCodeMap: HashMap<String, PublisherBean> = HashMap<String, PublisherBean>()
    /**
     * Holds the same chosen brokers in the order they were added. It is shown as the selected
     * chips and is grouped into the broker string on confirm.
     */
    var brokerList: ArrayList<PublisherBean> = ArrayList<PublisherBean>()


    /**
     * Default time window used by reset and setData, in HH:mm:ss form.
     */
    var STARTTIME: String = "09:30:00"
    var ENDTTIME: String = "16:00:00"
    /**
     * Holds either the HH:mm:ss form (after reset or setData) or the colon-free form (after the
     * time picker confirms). Confirm strips colons either way, so both forms parse. Until setData
     * runs the value is empty, and parseInt on an empty string throws.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Empty for the first chip, meaning no type filter. Any other chip gives a space followed by
     * its position minus one.
     */
    var tradeTypeS: String = "" //交易类型
    /**
     * Upper bound used when a max field is empty, or when the current mode switches quantity
     * limits off.
     */
    val MAXVAL = 10000000000f

    /**
     * Latest trimmed search text. The search row binder reads it to choose between highlighting
     * the code and highlighting the name.
     */
    var currenttrim: String = ""
    /**
     * Broker seat rows, loaded once from StockBrokerageSeatDBService in setData. sortData searches
     * these rows, and each row's lightTag is set to 1 or 0 as brokers are added or removed.
     */
    var allData: List<MoneyBrokerList> = ArrayList<MoneyBrokerList>()


    /**
     * Registers the reset and confirm buttons.
     */
    fun initView() {
        // 消费点击事件
        binding.llContent.setOnClickListener {

        }

        binding.tvReset.setOnClickListener { //重置
            //置顶滚动视图
            binding.scrollView?.smoothScrollTo(0, 0)
            reset()

            // Hides the keyboard for every input and drops focus from the search box after the
            // fields are cleared.
            closekeywork()

        }

        // Reads the four value pairs. If any range has its min above its max, or the start time is
        // after the end time, a toast is shown and no callback is made. Otherwise the bean is
        // built and passed on. Example: quantity fields of 500 and empty give (500, 1e10), which
        // passes the check.
        binding.tvConfirm.setOnClickListener {
            //获取偏离度
            val noLimitPair = getValue(3)
            val NoLimitMin = noLimitPair.first
            /** 数量区间 */
            val quantityPair = getValue(0)
            val quantityMin = quantityPair.first //最小成交数量
            val quantityMax = quantityPair.second //最大成交数量
            /** 金额区间 */
            val amountPair = getValue(1)
            val amountMin = amountPair.first //最小成交金额
            val amountMax = amountPair.second //最大成交金额
            /** 对手盘区间 */
            val buyPair = getValue(2)
            val buyMin = buyPair.first
            val buyMax = buyPair.second
            // 判断区间输入框是否有最大值小于最小值的情况
            if (quantityMin > quantityMax || amountMin > amountMax || buyMin > buyMax) {
                JToast.toastCenter(R.string.zuidazhibudexiaoyuzuixiaozhi.toStr())
                return@setOnClickListener
            }
            // Times are compared as integers once the colons are removed: 09:30:00 becomes 93000
            // and 16:00:00 becomes 160000. Each part has two digits, so numeric order matches
            // clock order.
            val tempStartTimeNum =
                Integer.parseInt(startTime.replace(":", "")) //开始时间
            val tempEndTimeNum = Integer.parseInt(endTime.replace(":", "")) //结束时间

            // 判断时间区间是否有结束时间早于开始时间的情况
            if (tempStartTimeNum > tempEndTimeNum) {
                JToast.toastCenter(R.string.jieshushijianbudexiaoyukaishi.toStr())
                return@setOnClickListener
            }
            // timeValue and amountValue only feed the log line below.
            val timeValue = "时间 == 开始== " + startTime + " ---- 结束" + endTime
            val amountValue =
                quantityMin.toString() + "===== " + quantityMax + " \n  " + amountMin + "===== " + amountMax + " \n" + buyMin + "===== " + buyMax
            // 按券商类型分组拼接已选券商
            val sValue = brokerList.groupBy { it.codeType }.map {
                it.key + "-" + it.value.joinToString(":") { bean -> bean.text }
            }.joinToString(",")
            LogUtils.tag("alex").e("偏离度==$NoLimitMin$timeValue \n  $amountValue  \n ")
            // Start and end times are sent without colons. In modes 1 and 2 they are still sent,
            // even though their labels are disabled.
            onDialogListener.selectTradeTickData(
                TradeTickSelectBean(
                    seniorSettingType,
                    NoLimitMin.toString(),
                    startTime.replace(":", ""),
                    endTime.replace(":", ""),
                    // By name: the quantity range is the volume pair and the amount (in ten
                    // thousands, as TradeDataFilter reads minCje) the turnover pair; the price pair
                    // takes the range of the price row (etCounterMin).
                    minPrice = buyMin.toString(),
                    maxPrice = buyMax.toString(),
                    tradeType = tradeTypeS,
                    minCjl = quantityMin.toString(),
                    maxCjl = quantityMax.toString(),
                    minCje = amountMin.toString(),
                    maxCje = amountMax.toString(),
                    broker = sValue,
                    brokerCodeMap = brokerCodeMap
                )
            )
            //置顶滚动视图
            binding.scrollView?.smoothScrollTo(0, 0)
            // Only the search box is cleared here. The chosen brokers stay selected for the next
            // time the panel opens.
            binding.etSearchBroker.setText("")
            binding.llSearchResult.setVisible(false)
        }
    }

    /**
     * Restores every control to its default: the range radio, empty inputs, the default time
     * window, the first trade type chip and no brokers. Checking the range radio fires the group
     * listener, which sets seniorSettingType back to 0 if another mode was active. typeList must
     * not be empty when this runs.
     */
    fun reset() {
        //高级设置重置
        binding.rbSeniorRange.isChecked = true
        //偏离度重置
        resetEditText(binding.etDeviation)
        //时间重置
        startTime = STARTTIME
        // Stored with colons here; confirm removes them before parsing.
        endTime = ENDTTIME
        binding.tvStartTime.setText(startTime)
        binding.tvEndTime.setText(ENDTTIME)
        //交易类型
        for (bean in typeList) {
            bean.isCheck = false
        }
        // Checking index 0 matches tradeTypeS being empty, which means no type filter.
        typeList[0].isCheck = true
        tradeTypeS = ""
        binding.rvTradeType.adapter?.notifyDataSetChanged()
        // 数量区间重置
        resetEditText(binding.etQuantityMin)

        resetEditText(binding.etQuantityMax)

        // 金额区间重置
        resetEditText(binding.etAmountMin)

        resetEditText(binding.etAmountMax)

        // 对手盘区间重置
        resetEditText(binding.etCounterMin)

        resetEditText(binding.etCounterMax)

        // Clears the brokers directly, without the confirmation dialog that the clear button
        // shows.
        clearBorker()

    }

    fun resetEditText(textView: TextView) {
        textView.setText("")
    }

    /**
     * Maps a type code to a (min, max) pair: 3 is deviation, 0 is quantity, 1 is amount and 2 is
     * counter. Empty min fields read as 0 and empty max fields as MAXVAL. Any other code gives (0,
     * 0).
     */
    fun getValue(type: Int): Pair<Float, Float> {
        val min: Float
        val max: Float

        when (type) {
            3 -> {
                val minStr: String = binding.etDeviation.text.toString()
                val deviation = if (TextUtils.isEmpty(minStr)) 0f else minStr.toFloat()
                // 仅在偏离度设置下生效
                min = if (seniorSettingType == 2) deviation else 0f
                max = 0f
            }

            0 -> {
                // 数量
                val minStr = binding.etQuantityMin.text.toString()
                val inputMin = if (TextUtils.isEmpty(minStr)) 0f else minStr.toFloat()

                val maxStr = binding.etQuantityMax.text.toString()
                val inputMax = if (TextUtils.isEmpty(maxStr)) MAXVAL else maxStr.toFloat()

                // 仅在区间设置下生效，否则不限制
                if (seniorSettingType != 0) {
                    min = 0f
                    max = MAXVAL
                } else {
                    min = inputMin
                    max = inputMax
                }
            }

            1 -> {
                val minStr = binding.etAmountMin.text.toString()
                min = if (TextUtils.isEmpty(minStr)) 0f else minStr.toFloat()

                val maxStr = binding.etAmountMax.text.toString()
                max = if (TextUtils.isEmpty(maxStr)) MAXVAL else maxStr.toFloat()
            }

            // Counter inputs are multiplied by 10000, so 2.5 becomes 25000 and 0.001 becomes 10.
            // An empty max stays MAXVAL and is not scaled.
            2 -> {
                val top1Str = binding.etCounterMin.text.toString()
                min = if (TextUtils.isEmpty(top1Str)) 0f else (top1Str.toFloat() * 10000)

                val top8Str = binding.etCounterMax.text.toString()
                max = if (TextUtils.isEmpty(top8Str)) MAXVAL else (top8Str.toFloat() * 10000)
            }
            else -> {
                min = 0f
                max = 0f
            }
        }
        return Pair(min, max)
    }


    /**
     * Each radio choice records its mode and sets which inputs can be edited. Range enables the
     * time labels and quantity fields, deviation enables only the deviation field, and none
     * disables all of them. The amount and counter fields are never changed here and stay editable
     * in every mode.
     */
    fun initTWSetting() {
        binding.rgSeniorSetting?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbSeniorRange.id) {
                //标记当前是哪个设置
                seniorSettingType = 0
                binding.tvStartTime.isEnabled = true
                binding.tvEndTime.isEnabled = true
                binding.etQuantityMin.isEnabled = true
                binding.etQuantityMax.isEnabled = true
                binding.etDeviation.isEnabled = false
            } else if (checkedId == binding.rbSeniorNone.id) {
                seniorSettingType = 1
                binding.tvStartTime.isEnabled = false
                binding.tvEndTime.isEnabled = false
                binding.etQuantityMin.isEnabled = false
                binding.etQuantityMax.isEnabled = false
                binding.etDeviation.isEnabled = false
            } else if (checkedId == binding.rbSeniorDeviation.id) {
                seniorSettingType = 2
                binding.tvStartTime.isEnabled = false
                binding.tvEndTime.isEnabled = false
                binding.etQuantityMin.isEnabled = false
                binding.etQuantityMax.isEnabled = false
                binding.etDeviation.isEnabled = true
            }
        }
    }



    /**
     * 偏离度,成交数量区间,成交金额区间,对手盘区间值输入框 配置一些规则
     *
     * @param editText
     */
    fun setEditTextFilters(editText: EditText, decimal: Int = 3) {
        /** 小数位数限制及最大输入长度 */
        editText.setFilters(
            arrayOf<InputFilter>(DecimalDigitsInputFilter(decimal), InputFilter.LengthFilter(12))
        )
    }

    /**
     * Sets decimal places per field: 2 for deviation, 3 for quantity and counter, and 0 for
     * amount. setEditTextFilters also caps every field at 12 characters.
     */
    private fun initEditText() {
        setEditTextFilters(binding.etDeviation, 2)

        setEditTextFilters(binding.etQuantityMin, 3)

        setEditTextFilters(binding.etQuantityMax, 3)

        setEditTextFilters(binding.etAmountMin, 0)

        setEditTextFilters(binding.etAmountMax, 0)

        setEditTextFilters(binding.etCounterMin, 3)

        setEditTextFilters(binding.etCounterMax, 3)
    }


    /**
     * The picker starts with the same 09:30:00 to 16:00:00 window as the defaults, and its setData
     * is called right after it is built. Both labels open the same picker, passing true from the
     * start label and false from the end label. A single confirm sets both times.
     */
    fun initTimeSelect() {
        timeSelectDialog = StockTradeTickPopWindow(context, "09:30:00", "16:00:00")
        timeSelectDialog!!.setData()
        timeSelectDialog?.setOnDialogListener(object : StockTradeTickPopWindow.OnDialogListener {
            override fun confirm(start: String, end: String) {
                // Stored without colons, while the labels keep the colon form. Confirm on the
                // panel strips colons again, which leaves these values unchanged.
                startTime = start.replace(":", "")
                endTime = end.replace(":", "")
                binding.tvStartTime.setText(start)
                binding.tvEndTime.setText(end)
                timeSelectDialog?.dismiss()
            }
        })
        binding.tvStartTime.setOnClickListener {
            timeSelectDialog?.show(it, true)
        }
        binding.tvEndTime.setOnClickListener {
            timeSelectDialog?.show(it, false)
        }
    }


    /**
     * Shows the trade type chips in a four-column grid. A tap unchecks every chip, checks the
     * tapped one, sets tradeTypeS from its position and redraws the whole grid.
     */
    fun initTradeRecyclerView() {
        var selectedPosition = 0
        binding.rvTradeType.grid(4).setup {
            addType<PublisherBean>(R.layout.base_publisher_item)
            onBind {
                val binding: BasePublisherItemBinding = getBinding()
                val itemData: PublisherBean = getModel<PublisherBean>()
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                binding.tvMarketText.setText(itemData.getName())
                changeItemSkin(context, itemData.isCheck, binding)
                binding.rlLayer.setOnClickListener {
                    selectedPosition = modelPosition
                    for (bean in typeList) {
                        bean.setCheck(false)
                    }
                    // Example: position 0 gives an empty type, position 1 gives a space then 0,
                    // and position 2 gives a space then 1.
                    if (modelPosition == 0) {
                        tradeTypeS = ""
                    } else {
                        //比实际位置小一个坐标 所以需要减1
                        tradeTypeS = " " + (modelPosition - 1)
                    }
                    typeList[modelPosition].setCheck(true)
                    adapter.notifyDataSetChanged()
                }
            }

        }

    }

    /**
     * Picks day or night resources from MarketTabConfig.isNightSkin. A checked chip gets the 308
     * color in bold, and an unchecked chip gets the 333 color (ccc at night) in normal weight.
     */
    private fun changeItemSkin(
        context: Context,
        isCheck: Boolean,
        binding: BasePublisherItemBinding
    ) {
        var base_color_308 = R.color.jyb_base_color_308
        var base_color_333 = R.color.jyb_base_color_333
        var bg_select = R.drawable.radius30_f9f9f9_bg
        if (MarketTabConfig.isNightSkin) {
            base_color_308 = R.color.jyb_base_color_308
            base_color_333 = R.color.jyb_base_color_ccc
            bg_select = R.drawable.radius30_1d2332_bg
        }
        if (isCheck) {
            //选中背景
            binding.rlLayer.setBackgroundResource(bg_select)
            //选中文本颜色
            binding.tvMarketText.setTextColor(ContextCompat.getColor(context, base_color_308))
            binding.tvMarketText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            //没选中背景
            binding.rlLayer.setBackgroundResource(bg_select)
            //没选中文本颜色
            binding.tvMarketText.setTextColor(ContextCompat.getColor(context, base_color_333))
            binding.tvMarketText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }


    /**
     * Wires the clear button, the search box focus and the search text for the broker section.
     */
    fun initBrokerText() {
        binding.tvClearBroker.setOnClickListener { //清除已选券商

            // Brokers are cleared only inside the dialog's confirm callback.
            DialogUtils.showTwoSelectDialog(
                context,
                R.string.shifouqingchuquanbuquanshang.toStr()
            ) {
                clearBorker()
            }
        }

        // On gaining focus, the panel scrolls so that the top of the broker section sits at the
        // top of the scroll view. Losing focus only clears the focus.
        binding.etSearchBroker.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val scrollView = binding.scrollView
                if (null != scrollView) {
                    binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }

                    })
                }
                //滚动到券商区域
                binding.scrollView?.smoothScrollTo(0, binding.llBroker.top)
            } else {
                binding.etSearchBroker.clearFocus()
            }
        }

        binding.etSearchBroker.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Every edit reruns the search, including setText calls from reset, clearBorker
                // and confirm.
                afterTextChange(s!!)
            }
        })
    }

    /**
     * Newlines are removed before trimming. Empty text hides the results. Otherwise the results
     * are shown and filled with sortData's matches sorted by code, and when there are no matches
     * the status view shows its empty message.
     */
    private fun afterTextChange(s: Editable) {
        currenttrim = s.toString().replace("\n", "").trim()
        if (TextUtils.isEmpty(currenttrim)) {
            binding.llSearchResult.setVisible(false)
            return
        }
        // Runs before each search, so an empty message left by an earlier query is hidden when
        // this query has matches.
        showSuccess()
        binding.llSearchResult.setVisible(true)
        val list = sortData(currenttrim).sortedBy { it.code }
        if (list.isEmpty()) {
            showEmptyBlankView()
        }
        // An empty result list is still assigned, so rows from the previous query are removed.
        binding.rvSearchBroker.bindingAdapter.models = list
    }

    /**
     * Empties the search box and both broker collections, then asks both lists to redraw.
     */
    fun clearBorker() {
        binding.etSearchBroker.setText("")
        binding.llSearchResult.setVisible(false)
        brokerList.clear()
        brokerCodeMap.clear()
        binding.rvSelectedBroker.adapter?.notifyDataSetChanged()
        binding.rvSearchBroker.adapter?.notifyDataSetChanged()

    }

    /**
     * Lays out the selected brokers as flowing chips with a FlexboxLayoutManager. Change
     * animations are turned off, so notifyItemChanged redraws a chip without a fade.
     */
    fun initBrokerRecyclerView() {
        val languageType = LanguageUtil.getInstance().getLanguageType()
        flexboxLayoutManager = FlexboxLayoutManager(context)
        binding.rvSelectedBroker.setLayoutManager(flexboxLayoutManager)
        binding.rvSelectedBroker.setNestedScrollingEnabled(false)
        (binding.rvSelectedBroker.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvSelectedBroker.setup {

            addType<PublisherBean>(R.layout.trade_ticker_select_borker_item)
            onBind {
                val binding: TradeTickerSelectBorkerItemBinding = getBinding()
                val data: PublisherBean = getModel<PublisherBean>()
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                binding.tvBrokerName.setText(data.getName())
                binding.tvBrokerCode.setText(data.getText())

                // Removal looks up brokerCodeMap by the chip's text, so it acts only when that
                // text equals the code the broker was stored under. The matching allData row then
                // has its lightTag reset to 0, as happens when a broker is deselected from the
                // search list.
                binding.root.setOnClickListener { //移除
                    val name = data.text
                    val brokerBean = brokerCodeMap.get(name)
                    if (null != brokerBean) {
                        brokerCodeMap.remove(name)
                        brokerList.remove(brokerBean)
                        allData.find { it.code == name }?.lightTag = 0
                        adapter.notifyItemRemoved(modelPosition)
                    }
                }


            }
        }
        binding.statusView.bindView(binding.rvSearchBroker)
        // Shows search results. When the input is numeric, the typed text is highlighted in the
        // code; otherwise it is highlighted in the name chosen by language type, which is the same
        // field sortData searched.
        binding.rvSearchBroker.linear().setup {
            addType<MoneyBrokerList>(R.layout.trade_ticker_select_search_item)
            onBind {
                val binding: TradeTickerSelectSearchItemBinding = getBinding()
                val data: MoneyBrokerList = getModel<MoneyBrokerList>()
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                val code: String? = data.code
                val is_number: Boolean = StringHelper.isNumeric(currenttrim)
                if (is_number) {
                    binding.textCode.setText(
                        StringHelper.highlight(
                            code,
                            currenttrim,
                            "#308fff"
                        )
                    )
                    binding.textName.setText(BrokerSeatSubscribeUtils.getBrokerName(data))
                } else {
                    binding.textCode.setText(code)
                    when (languageType) {
                        1 -> binding.textName.setText(
                            StringHelper.highlight(
                                data.enName,
                                currenttrim,
                                "#308fff"
                            )
                        )

                        2 -> binding.textName.setText(
                            StringHelper.highlight(
                                data.simpleName,
                                currenttrim,
                                "#308fff"
                            )
                        )

                        else -> binding.textName.setText(
                            StringHelper.highlight(
                                data.traditonName,
                                currenttrim,
                                "#308fff"
                            )
                        )
                    }
                }
                // The icon comes from brokerCodeMap on every bind, so it stays correct when a row
                // is rebound after a tap or a clear.
                if (brokerCodeMap.containsKey(code)) {
                    binding.selectedImage.setImageResource(R.drawable.seat_subscribe_added)
                } else {
                    binding.selectedImage.setImageResource(R.drawable.seat_subscribe_add)
                }
                // A tap toggles the broker. A new code is added to both collections, unless 20 are
                // already chosen, in which case only a toast is shown. A code that is already
                // chosen is removed from both. The row is then redrawn and brokerList is assigned
                // to the selected list again.
                binding.root.setOnClickListener { //搜索出来的数据事件
                    if (!brokerCodeMap.containsKey(data.code)) { //添加
                        // This is checked before adding, so the map never goes past 20 entries.
                        if (brokerCodeMap.size < 20) {
                            data.lightTag = 1
                            val brokerBean =
                                PublisherBean(data.name, data.code, data.numbrkname, false)
                            brokerCodeMap.put(data.code, brokerBean)
                            brokerList.add(brokerBean)
                        } else {
                            JToast.toastCenter(R.string.zuiduoketianjia20gexiwei.toStr())
                        }
                    } else { //已经选择就去掉选择
                        data.lightTag = 0
                        val brokerBean: PublisherBean? = brokerCodeMap.get(data.code)
                        if (null != brokerBean) {
                            brokerCodeMap.remove(data.code)
                            brokerList.remove(brokerBean)
                        }
                    }
                    adapter.notifyItemChanged(modelPosition)
                    //数据更新
                    this@TradeTickerSelectViewHolder.binding.rvSelectedBroker.bindingAdapter.models = brokerList
                }
                ChangeSkinUtils.getInstance()
                    .setBase333Color(binding.textCode, BaseConfig.IS_NIGHT_SKIN)
                ChangeSkinUtils.getInstance()
                    .setBase333Color(binding.textName, BaseConfig.IS_NIGHT_SKIN)
                ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(
                    binding.rlRoot,
                    BaseConfig.IS_NIGHT_SKIN
                )
                ChangeSkinUtils.getInstance()
                    .setBaseDividerColor(binding.searchItemLine, BaseConfig.IS_NIGHT_SKIN)
            }
        }
    }

    /**
     * Hides the keyboard through each input's window token, then drops focus from the search box,
     * which also fires its focus listener with hasFocus false.
     */
    fun closekeywork() { //关闭键盘
        hideInputMethod(context, binding.etDeviation.windowToken)
        hideInputMethod(context, binding.etQuantityMin.windowToken)
        hideInputMethod(context, binding.etQuantityMax.windowToken)
        hideInputMethod(context, binding.etAmountMin.windowToken)
        hideInputMethod(context, binding.etAmountMax.windowToken)
        hideInputMethod(context, binding.etCounterMin.windowToken)
        hideInputMethod(context, binding.etCounterMax.windowToken)
        binding.etSearchBroker.clearFocus()
    }

    /**
     * Any exception from the service lookup or the hide call is printed and ignored.
     */
    fun hideInputMethod(context: Context, token: IBinder) {
        try {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(token, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must run after construction and before reset or confirm. It sets the default window and
     * labels, loads the trade types for isMx, and starts fresh broker collections, which drops any
     * earlier selection. allData is loaded only on the first call.
     */
    fun setData() {
        STARTTIME = "09:30:00"
        ENDTTIME = "16:00:00"
        startTime = STARTTIME
        endTime = ENDTTIME
        binding.tvStartTime.setText("09:30:00")
        binding.tvEndTime.setText(ENDTTIME)
        binding.tvUnit.setText(R.string.base_milion.toStr() + R.string.trade_gangyuan.toStr())
        if (isMx) {
            binding.tvQuantityTitle.setText(R.string.stock_cjl.toStr())
            binding.tvAmountTitle.setText(R.string.cheng_jiao_money.toStr())
            // The quantity and amount titles and the trade type array depend on isMx.
            typeList = getTypeBeanList(activity, R.array.stock_mx_list)
        } else {
            binding.tvQuantityTitle.setText(R.string.maimaigushu.toStr())
            binding.tvAmountTitle.setText(R.string.mai_mai_money.toStr())
            typeList = getTypeBeanList(activity, R.array.stock_wt_list)
        }
        binding.rvTradeType.bindingAdapter.models = typeList

        // New instances replace the old ones. The listeners read these properties when they fire,
        // so they pick up the new instances.
        brokerCodeMap = HashMap<String, PublisherBean>()
        brokerList = ArrayList<PublisherBean>()
        binding.rvSelectedBroker.bindingAdapter.models = brokerList

        //已有券商数据则不再查询
        if (allData.isNotEmpty()) return

        // Later calls reuse these rows, together with the lightTag values they hold.
        allData = StockBrokerageSeatDBService.getAllData_noSort()


    }

    /**
     * 变更主题
     */
    private fun changeSkin() {
        // Night mode uses the dark empty image and the night radio icons, and day mode uses the
        // light ones. This runs only from init, so later skin changes do not restyle these views.
        if (MarketTabConfig.isNightSkin) {
            binding.statusView.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_dark
                )
            )

            binding.rbSeniorRange.setButtonDrawable(R.drawable.select_attention_icon_check_night)

            binding.rbSeniorNone.setButtonDrawable(R.drawable.select_attention_icon_check_night)

            binding.rbSeniorDeviation.setButtonDrawable(R.drawable.select_attention_icon_check_night)
        } else {

            binding.rbSeniorRange.setButtonDrawable(R.drawable.select_attention_icon_check)

            binding.rbSeniorNone.setButtonDrawable(R.drawable.select_attention_icon_check)

            binding.rbSeniorDeviation.setButtonDrawable(R.drawable.select_attention_icon_check)

            binding.statusView.setmEmptyView(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.base_empty_nodata_light
                )
            )
        }
    }


    /**
     * Returns the broker rows that match the input. Numeric input matches codes; other input
     * matches names in the current language and the startWord initials. Rows come back in the
     * order they were found, and afterTextChange sorts them by code.
     */
    private fun sortData(cn: String): List<MoneyBrokerList> {
        val list: MutableList<MoneyBrokerList> = ArrayList<MoneyBrokerList>()
        // A code matches when it is at least as long as the input and either starts with it or
        // contains it. Example: input 12 matches 1234 by prefix and 5123 by containment, but not
        // 1.
        if (StringHelper.isNumeric(cn)) { //数字
            for (data in allData) {
                val code = data.code
                val curLength: Int = cn.length
                if (curLength <= code.length) {
                    val substring = code.substring(0, curLength)
                    if (cn == substring) {
                        list.add(data)
                    } else if (code.contains(cn)) {
                        list.add(data)
                    }
                }
            }
            if (cn.trim().length < 4) {
                setAddAllBottomLayoutState(list)
                return list
            }
            if (list.isEmpty()) {
                setAddAllBottomLayoutState(list)
                return list
            }
        } else {
            // Pass one matches the name for the current language type by prefix or containment. If
            // ChinesePaser says the name is English, both sides are uppercased, so ab finds Abc
            // Ltd; other names are compared as typed.
            for (data in allData) {
                val languageType = LanguageUtil.getInstance().getLanguageType()
                var tempName: String
                when (languageType) {
                    1 -> tempName = data.enName
                    2 -> tempName = data.simpleName
                    else -> tempName = data.traditonName
                }
                if (ChinesePaser.isEnglish(tempName)) {
                    tempName = tempName.uppercase()
                }
                var curData: String = cn
                if (ChinesePaser.isEnglish(tempName)) {
                    curData = curData.uppercase()
                }
                val curLength: Int = curData.length
                if (curLength <= tempName.length) {
                    val curData1 = tempName.substring(0, curLength)
                    if (curData == curData1) {
                        list.add(data)
                    } else if (tempName.contains(curData)) {
                        list.add(data)
                    }
                }
            }
            // Pass two checks whether the input's characters appear in startWord in the same
            // order, though not necessarily next to each other. Example: input HK against HSBK: H
            // sets slot 0, S and B are skipped, and K sets slot 1, so the row is added. Input AB
            // against BA leaves slot 1 unset, so the row is rejected.
            val userInput = cn.uppercase()
            for (data in allData) {
                val startWord = data.startWord
                // Initials shorter than the input cannot contain it, so they are skipped. Each
                // row's flags start as all false.
                if (userInput.length > startWord.length) {
                    continue
                }
                val selectResult = BooleanArray(userInput.length)
                for (i in selectResult.indices) {
                    selectResult[i] = false
                }
                /*
                 *  遍历首字母缩写，依次查找用户输入的每个字符，
                 *  找到则在selectResult对应位置置为true，
                 *  然后再去找下一个字符
                 */
                var inputIndex = 0
                for (j in startWord.indices) {
                    if (startWord[j].toString() == userInput[inputIndex].toString()) {
                        selectResult[inputIndex] = true
                        // inputIndex stops at the last input character, so later repeats of that
                        // character only set its slot again.
                        if (inputIndex + 1 < userInput.length) {
                            inputIndex++
                        }
                    }
                }
                var selectResultAll = true
                for (j in selectResult.indices) {
                    if (!selectResult[j]) {
                        selectResultAll = false
                        break
                    }
                }
                if (selectResultAll) {
                    // Rows already found by pass one are not added a second time.
                    if (!list.contains(data)) {
                        list.add(data)
                    }
                }
            }
            // Pass three matches startWord by prefix or containment and skips empty initials. The
            // contains checks keep rows found by earlier passes from being added twice.
            for (data in allData) {
                val startWord = data.startWord
                if (startWord!!.isEmpty()) {
                    continue
                }
                if (userInput.length <= startWord.length) {
                    if (userInput == startWord.substring(0, userInput.length)) {
                        if (!list.contains(data)) {
                            list.add(data)
                        }
                    } else if (startWord.contains(userInput)) {
                        if (!list.contains(data)) {
                            list.add(data)
                        }
                    }
                }
            }
        }

        return list
    }


    /**
     * Shows the status view with the no-data message; showSuccess hides it again.
     */
    private fun showEmptyBlankView() {
        binding.statusView.visibility = View.VISIBLE
        binding.statusView.showEmpty(R.string.base_load_data_no_data4.toStr())
    }

    /**
     * Sets the status view to GONE and to its success state before each non-empty search.
     */
    private fun showSuccess() {
        binding.statusView.visibility = View.GONE
        binding.statusView.showSuccess()
    }

    private fun setAddAllBottomLayoutState(currentData: List<MoneyBrokerList>) {
    }
}
