/*
 * Shows a stock's fund flow: main and retail inflow and outflow amounts, a pie with a percentage
 * legend of their shares, a column chart, and an empty state when there is no data. Construction
 * inflates the layout, binds the views, then applies colours and skin, so any data update needs
 * that setup first. While attached to a window, a coroutine in the owning fragment's lifecycle
 * scope calls getData at once and then every 10 seconds. getData decides whether to ask the
 * presenter, and results come back through the MoneyFlowView overrides, which fill the views. The
 * current symbol is kept in m_code, and the last percentages are kept to spot changes.
 */
package com.ixnelia.quotes.stock.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.service.market.response.ResponseStockMoney
import com.velverio.market.service.market.response.ResponseStockMoney_cloumn
import com.velverio.market.util.AppColorManager
import com.velverio.market.view.BaseImplView
import com.velverio.market.view.chart.margin.pietable.PercentLineText
import com.velverio.market.view.chart.margin.pietable.PercentPie
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.quotes.view.viewholder.F10MoneyCloumnView
import com.ixnelia.quotes.stock.activity.F10MoneyActivity
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BrokerPresenter
import unnamed.EmptyViewHelper
import unnamed.FundFlowPresenter
import unnamed.MarketTabConfig
import unnamed.DescendingComparator
import unnamed.MoneyFlowView
import unnamed.MoneyMentionPopup
import unnamed.PickerItem
import unnamed.BlockSortRequester

/*
 * 管理个股 F10 资金流向
 */
class StockF10MoneyView : BaseImplView<BrokerPresenter>, MoneyFlowView, View.OnClickListener {


    /**
     * Set to true inside the polling loop before each fetch; setViewData plays the pie animation
     * only while this is still false.
     */
    private var isStartTimeTask = false
    private var mMarketLogic: BlockSortRequester? = null
    private var pie: PercentPie? = null
    private var line: PercentLineText? = null
    private var isHasVisible = false
    private var mRecyclerViewIsScrolling = false //RecyclerView 是否在滑动
    private lateinit var main_inflow_tv_title: TextView
    private lateinit var main_outflow_tv_title: TextView
    private lateinit var retail_inflow_tv_title: TextView
    private lateinit var retail_outflow_tv_title: TextView
    private lateinit var moreMoneyTv: TextView
    private lateinit var mainInflowTv: TextView
    private lateinit var mainOutflowTv: TextView
    private lateinit var retailInflowTv: TextView
    private lateinit var retailOutflowTv: TextView
    private var today_money_tip_tv: TextView? = null
    private var imag_metion: ImageView? = null
    private var moneyCloumnView: F10MoneyCloumnView? = null
    /**
     * Symbol used by each poll and by the "more" link; replaced by getData and updateStockCode.
     */
    private var m_code: String? = null
    private var m_type: String? = null
    /**
     * Taken from the View's context when the instance is built.
     */
    private var mContext: Context? = context
    /**
     * These four colours are filled by initColors and reused by setViewData to colour pie slices,
     * so initColors must run before any data is shown.
     */
    private var jyb_base_color_red = 0//主力流入
    private var jyb_base_color_green = 0//主力流出
    private var jyb_base_light_red = 0//散户流入
    private var jyb_base_light_green = 0//散户流出

    private var mItemBaseInfo: ItemBaseInfo? = null

    /**
     * Shares as percentages: the response ratio times 100, kept to two decimals, e.g. 0.1234 gives
     * 12.34.
     */
    private var zllr = 0f // 主力流入
    private var zllc = 0f // 主力流出
    private var shlr = 0f // 散户流入
    private var shlc = 0f// 散户流出

    /**
     * Last shown percentages, compared on each update to decide whether the pie changed; retail
     * outflow is not among them, so a change in it alone does not count.
     */
    private var oldzllr = 0f //增加变盘的感觉.没刷新仅仅是因为数值没变化
    private var oldzllc = 0f
    private var oldshlr = 0f

    private var scroll_view: ScrollView? = null
    private var empty_view: RelativeLayout? = null
    private lateinit var popwindow: MoneyMentionPopup
    private var pie_arrow_top: ImageView? = null
    private var money_pie_ll: LinearLayout? = null
    private lateinit var fragment: Fragment
    private var market_bottom_layout: View? = null
    private var bottom_divide: View? = null
    /**
     * The running polling coroutine, or null when none; closeRxTimer cancels and clears it.
     */
    private var job: Job? = null

    /**
     * Mixes BaseConfig.IS_NIGHT_SKIN and MarketTabConfig.isNightSkin; only the night branch sets
     * the arrow image and tip colour, so in day mode they keep what the inflated layout gives
     * them.
     */
    private fun changeSkin() {
        ChangeSkinUtils.getInstance().setBase333_CCCColor(main_inflow_tv_title, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(main_outflow_tv_title, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(retail_inflow_tv_title, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(retail_outflow_tv_title, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(scroll_view, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setPanKouDivider(bottom_divide, MarketTabConfig.isNightSkin)
        imag_metion!!.setImageResource( if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_adr_shuoming_night else R.drawable.icon_adr_shuoming)
        if (MarketTabConfig.isNightSkin) {
            pie_arrow_top!!.setImageResource(R.drawable.f10money_night_pie_arrow_top)
            today_money_tip_tv!!.setTextColor(resources.getColor(R.color.night_base_text_color_333))
        }
    }

    /**
     * The only constructor that sets fragment, which startTimeTask and onClick need; the symbol
     * comes from the given ItemBaseInfo.
     */
    constructor(fragment: Fragment, context: Context, market_bottom_layout: View?, itemBaseInfo: ItemBaseInfo, m_type: String?) : super(context) {
        this.fragment = fragment
        this.market_bottom_layout = market_bottom_layout
        this.m_type = m_type
        mItemBaseInfo = itemBaseInfo
        m_code = itemBaseInfo.m_itemcode
        initView()
        initListener()
    }

    /**
     * Leaves fragment and mItemBaseInfo unset, so startTimeTask returns without polling and
     * onClick cannot open the popup.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initListener()
    }


    /**
     * Changes the symbol the next poll uses without restarting the timer.
     */
    fun updateStockCode(stockCode: String) {
        m_code = stockCode
    }


    /**
     * Builds a FundFlowPresenter bound to this view as its MoneyFlowView.
     */
    override fun getPresenter(): BrokerPresenter {
        return FundFlowPresenter(this)
    }

    /**
     * A-shares outside the trade-book build load only if the A market is open, whatever isConnect
     * is. Every other case loads only when isConnect holds, e.g. a US OTC symbol without real-time
     * rights, or an HK stock that may not be shown, gets no request.
     */
    private fun getData(symbol: String?) {
        m_code = symbol
        LogUtils.d("getData " + symbol)
        //产品逻辑： stock下的美股OTC特别处理
        var isConnect = MarketDataAuthorityControl.isConnectRDS(mItemBaseInfo?.m_itemcode)
        if (ReportBase.isUSOTC(symbol, m_type) && !MarketDataAuthorityControl.isRealTimeUSOTC(mContext)) {
            isConnect = false
        }
        if (ReportBase.isHKStock(mItemBaseInfo) && !MarketDataAuthorityControl.isCanShowData(mItemBaseInfo)) {
            isConnect = false
        }
        if (!MarketApplication.isTradeBook() && ReportBase.isAStock(symbol)) {
            if (BaseApplication.openAMarket) {
                mPresenter.loadData(AccountUtils.getRequestSmart(mContext), symbol) //只有A股本地版才不连接rds获取资金流向
            }
        } else {
            if (isConnect) {
                mPresenter.loadData(AccountUtils.getRequestSmart(mContext), symbol)//连接rds获取资金流向通用
            }
        }
    }

    /**
     * Sets the four legend dots and value texts from AppColorManager, keyed by inflow or outflow
     * and by main or retail.
     */
    private fun initColors() {
        val ivZR = findViewById<ImageView>(R.id.iv_main_inflow)!!;
        val ivSR = findViewById<ImageView>(R.id.iv_retail_inflow)!!;
        val ivZC = findViewById<ImageView>(R.id.iv_main_outflow)!!;
        val ivSC = findViewById<ImageView>(R.id.iv_retail_outflow)!!;
        val colors = AppColorManager

        ivZR.background = colors.getOvalByHZLDType(true, false)
        ivSR.background = colors.getOvalByHZLDType(true, true)
        ivZC.background = colors.getOvalByHZLDType(false, false)
        ivSC.background = colors.getOvalByHZLDType(false, true)
        val fundHzldcolors = ArrayList<Int>()
        jyb_base_color_red = colors.getFundHZLDColor(true, false);//主力流入
        jyb_base_light_red = colors.getFundHZLDColor(true, true);//散户流入
        jyb_base_color_green = colors.getFundHZLDColor(false, false);//主力流出
        jyb_base_light_green = colors.getFundHZLDColor(false, true);//散户流出
        mainInflowTv.setTextColor(jyb_base_color_red)
        retailInflowTv.setTextColor(jyb_base_light_red)
        mainOutflowTv.setTextColor(jyb_base_color_green)
        retailOutflowTv.setTextColor(jyb_base_light_green)
        fundHzldcolors.add(jyb_base_color_red)//主力流入
        fundHzldcolors.add(jyb_base_color_green)//主力流出
        fundHzldcolors.add(jyb_base_light_red)//散户流入
        fundHzldcolors.add(jyb_base_light_green)//散户流出
    }

    private fun initListener() {
        imag_metion!!.setOnClickListener(this)
    }

    /**
     * Inflating must come before the lookups; initColors needs the four value TextViews bound and
     * changeSkin needs the titles, divider and icons, hence this order.
     */
    private fun initView() {
        View.inflate(context, R.layout.market_fragment_f10money, this)
        pie = findViewById(R.id.pie)
        line = findViewById(R.id.line)
        pie_arrow_top = findViewById(R.id.pie_arrow_top)
        main_inflow_tv_title = findViewById<TextView>(R.id.main_inflow_tv_title)!!
        main_outflow_tv_title = findViewById<TextView>(R.id.main_outflow_tv_title)!!
        retail_inflow_tv_title = findViewById<TextView>(R.id.retail_inflow_tv_title)!!
        retail_outflow_tv_title = findViewById<TextView>(R.id.retail_outflow_tv_title)!!
        moreMoneyTv = findViewById<TextView>(R.id.more_money_tv)!!
        mainInflowTv = findViewById<TextView>(R.id.main_inflow_tv)!!
        mainOutflowTv = findViewById<TextView>(R.id.main_outflow_tv)!!
        retailInflowTv = findViewById<TextView>(R.id.retail_inflow_tv)!!
        retailOutflowTv = findViewById<TextView>(R.id.retail_outflow_tv)!!
        today_money_tip_tv = findViewById(R.id.today_money_tip_tv)
        imag_metion = findViewById(R.id.metions)
        moneyCloumnView = findViewById(R.id.Cloumn_chart)
        money_pie_ll = findViewById(R.id.money_pie_ll)
        empty_view= findViewById(R.id.empty_view)
        scroll_view= findViewById(R.id.scroll_view)
        bottom_divide= findViewById(R.id.bottom_divide)
        // Reads m_code at click time, so it opens whatever symbol was last set.
        moreMoneyTv.setOnClickListener {
            F10MoneyActivity.launch(context,m_code)
        }
        initColors()
        changeSkin()
        // English text gets smaller fixed sizes for titles and values.
        if(BaseConfig.isEn()){
            main_inflow_tv_title.setTextSize(11f)
            main_outflow_tv_title.setTextSize(11f)
            retail_inflow_tv_title.setTextSize(11f)
            retail_outflow_tv_title.setTextSize(11f)
            mainInflowTv.setTextSize(13f)
            mainOutflowTv.setTextSize(13f)
            retailInflowTv.setTextSize(13f)
            retailOutflowTv.setTextSize(13f)
        }
    }

    /**
     * Attaching starts polling; detaching stops it.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("onAttachedToWindow")
        isHasVisible = true
        startTimeTask()
    }
    /**
     * Cancels any earlier job first so repeated attaches never run two loops. The job lives in the
     * fragment's lifecycle scope, so it also ends when that lifecycle is destroyed. Each pass
     * fetches, then waits 10 seconds.
     */
    fun startTimeTask() {
        closeRxTimer()
        if (!::fragment.isInitialized) return
        // 每10秒钟轮询一次
        job = fragment.lifecycle.coroutineScope.launch {
            while (isActive) {
                LogUtils.d("StockF10MoneyView  number   " + hashCode())
                isStartTimeTask = true
                getData(m_code)
                delay(10000)
            }
        }
    }
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("onDetachedFromWindow")
        closeRxTimer()
    }
    fun closeRxTimer() {
        job?.cancel()
        job = null
    }
    /**
     * Shows the column chart with both series and hides the empty view.
     */
    override fun setMoneyCloumnData(mf_in: List<ResponseStockMoney_cloumn.DataBean.MFINBean>, mf_out: List<ResponseStockMoney_cloumn.DataBean.MFOUTBean>) {
        moneyCloumnView!!.setVisibility(VISIBLE)
        moneyCloumnView!!.setData(mf_in, mf_out)
        empty_view!!.setVisibility(GONE)
    }

    fun setRecyclerViewIsScrolling(recyclerViewIsScrolling: Boolean) {
        mRecyclerViewIsScrolling = recyclerViewIsScrolling
    }


    /**
     * Fills the values and pie, then reveals the pie block, tip and help icon and hides the empty
     * view.
     */
    override fun showF10Money(zjlxBean: ResponseStockMoney.DataBean.ZjlxBean) {
        setViewData(zjlxBean)
        money_pie_ll!!.setVisibility(View.VISIBLE)
        today_money_tip_tv!!.setVisibility(View.VISIBLE)
        imag_metion!!.setVisibility(View.VISIBLE)
        empty_view!!.setVisibility(View.GONE)
    }

    /**
     * Hides the tip, column chart and help icon, and lets EmptyViewHelper switch between the pie
     * block and the empty view with a night or day picture.
     */
    fun showEmptyView(emptyType: Int, text: String) {
        today_money_tip_tv!!.setVisibility(View.GONE)
        moneyCloumnView!!.setVisibility(View.GONE)
        imag_metion!!.setVisibility(View.GONE)
        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.showEmptyView(emptyType, money_pie_ll, text, empty_view, R.drawable.base_empty_nodata_dark)
        } else {
            EmptyViewHelper.showEmptyView(emptyType, money_pie_ll, text, empty_view, R.drawable.base_empty_nodata_light)
        }
    }

    /**
     * Converts the ratios, updates the change marker, writes the amounts, then rebuilds pie and
     * legend data.
     */
    private fun setViewData(zjlx: ResponseStockMoney.DataBean.ZjlxBean) {
        var isNeedRefershPie = false
        zllr = JNumber.keepTwoDecimal((zjlx.zllr * 100).toDouble()).toFloat()
        zllc = JNumber.keepTwoDecimal((zjlx.zllc * 100).toDouble()).toFloat()
        shlr = JNumber.keepTwoDecimal((zjlx.shlr * 100).toDouble()).toFloat()
        shlc = JNumber.keepTwoDecimal((zjlx.shlc * 100).toDouble()).toFloat()
        if (oldzllr != zllr || oldzllc != zllc || oldshlr != shlr) {
            isNeedRefershPie = true
            oldzllr = zllr
            oldshlr = shlr
            oldzllc = zllc
        } else {
            isNeedRefershPie = false
        }

        // Amounts are formatted from the absolute flow values, not from the percentages.
        mainInflowTv.setText(MarketViewKTUtils.getTwoDecimalMoneyValue(zjlx.zlin))
        mainOutflowTv.setText(MarketViewKTUtils.getTwoDecimalMoneyValue(zjlx.zlout))
        retailInflowTv.setText(MarketViewKTUtils.getTwoDecimalMoneyValue(zjlx.shin))
        retailOutflowTv.setText(MarketViewKTUtils.getTwoDecimalMoneyValue(zjlx.shout))

        // Only positive shares become slices; e.g. main in 30, retail in 0, main out 50, retail
        // out 20 gives three items and no retail-inflow slice.
        var data: MutableList<PickerItem> = mutableListOf()
        if (zllr > 0) {
            data.add(PickerItem(LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHU_LI_LIU_RU, zllr));
        }
        if (shlr > 0) {
            data.add(PickerItem(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHAN_HU_LIU_RU, shlr));
        }
        if (zllc > 0) {
            data.add(PickerItem(LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHU_LI_LIU_CHU, zllc));
        }
        if (shlc > 0) {
            data.add(PickerItem(mContext?.getString(R.string.shan_hu_liu_chu), shlc));
        }

        // Sorted before colouring, so colours follow the sorted positions.
        Collections.sort(data, DescendingComparator())

        // Colour per sorted position; unused slots stay 0. With the example above sorted as main
        // out, main in, retail out, this holds green, red, light green, 0.
        var colors = IntArray(4)
        data.forEachIndexed { i, qg ->
            var label = qg.getLabel();
            // Slices are matched by label text, so labels here must be the exact strings used when
            // the items were built; retail outflow uses the same string resource in both places.
            when (true) {
                TextUtils.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHU_LI_LIU_RU, label) -> {
                    colors[i] = jyb_base_color_red
                    qg.setIndex(colors[i])
                }
                TextUtils.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHU_LI_LIU_CHU, label) -> {
                    colors[i] = jyb_base_color_green
                    qg.setIndex(colors[i])
                }
                TextUtils.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHAN_HU_LIU_RU, label) -> {
                    colors[i] = jyb_base_light_red
                    qg.setIndex(colors[i])
                }
                TextUtils.equals(mContext?.getString(R.string.shan_hu_liu_chu), label) -> {
                    colors[i] = jyb_base_light_green
                    qg.setIndex(colors[i])
                }
                else -> {}
            }
        }
        // The pie and legend are bound to each other and to the same item list.
        pie!!.setPieColors(colors)
        line!!.setData(data, pie)
        pie!!.bindData(data, line)
        pie!!.setPieSelectedListener { qg, i -> LogUtils.d("${i}+${qg.value}") }
        // The animation plays only when a tracked share changed and the polling flag is still
        // false.
        if (isNeedRefershPie && !isStartTimeTask) {
            val mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.circle_anim)
            pie!!.startAnimation(mAnimation)
        }
    }

    /**
     * Opens the explanation popup for the help icon and keeps it in popwindow; it needs fragment
     * to have been set.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.metions) {
            val mentionPopup =  MoneyMentionPopup(fragment.requireActivity(),market_bottom_layout)
            popwindow = mentionPopup
            mentionPopup.show()
        }
    }
}
