/*
 * Drives a three-slot night-session quote header, where slots 1, 2 and 3 (layoutHuili, layoutFutu,
 * layoutTgm) each show a price and a change percent for a code derived from the incoming report's
 * stock code. Construction resolves the three codes, builds the views and calls setDarkDataByType,
 * which settles the selected type from MarketTabConfig.anpanType, styles the slots and starts RDS
 * price requests. Each response goes through RDSSocketParser into MarketQuoteHelper's cache, then
 * into updateDarkData and updateAnPanPriceData, and its code is subscribed for pushes.
 * currentAnpanType and the shared MarketTabConfig.anpanType are written together by
 * setCurrentDarkStyleType, and selection changes are posted on EventBus.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.event.StockChangeStyleEvent
import com.velverio.market.module.portfolio.bean.StockInfo
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.StockSocketParser
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse
import com.velverio.market.util.StockDarkManager
import com.velverio.market.util.getColor
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockMainTopTgmDarkLayoutBinding
import com.ixnelia.quotes.stock.event.StockChangeAnpanTypeEvent
import org.greenrobot.eventbus.EventBus
import unnamed.DarkMarketConfigManager
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig

/**
 * 多夜盘界面
 * 夜盘类型: 1 汇立 2 富途 3 TGM
 */
class StockMainTopTGMDarkViewHolder(var mContext: Context, rootView : View, report: ItemReport,
                                    private val isFromMain: Boolean) {
    /**
     * Selected slot type, 0 until dealWithDarkShowLogic runs. setDarkDataByType compares it with
     * MarketTabConfig.anpanType, and requestRDSData compares it with each response's type.
     */
    private var currentAnpanType = 0

    /**
     * Null when rootView carries no data-binding layout. Every view access below sits inside
     * binding?.let, so a null binding leaves the views untouched while requests and events still
     * run.
     */
    private val binding : StockMainTopTgmDarkLayoutBinding? = DataBindingUtil.bind<StockMainTopTgmDarkLayoutBinding?>(rootView)

    /**
     * Resolved in init from report.stockCode, with futuAnpanStockCode as the fallback. It is also
     * passed to setPriceAndColor for every slot, whatever that slot's own code is.
     */
    private var mStockCode: String? = null//完整的股票代码
    private var mAnPanFuTuStockName: String? = null
    private var mAnPanFuTuStockCode: String? = null
    /**
     * After init it always equals mStockCode. It is the type-1 request code and the query code for
     * type 1 in sendChangeDarkTypeEvent.
     */
    private var huiliAnpanStockCode: String? = null
    /**
     * Filled only when mStockCode has more than one character; otherwise it stays null and slot 3
     * is never requested.
     */
    private var mAnPanTGMStockCode: String? = null
    /**
     * Last report received for each type, replaced in updateDarkData. mReportHuiLi.m_prevclose is
     * read by setClosePrice, so it is 0f until a type-1 response has arrived.
     */
    private var mReportHuiLi: ItemReport
    private var mReportFuTu: ItemReport
    private var mReportTGM: ItemReport

    /**
     * Codes are resolved first, and setDarkDataByType runs last. It reads the codes and the
     * binding, and its response callbacks read mReportHuiLi, so the three ItemReport fields must
     * already be assigned by then.
     */
    init {
        binding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mStockCode = StockDarkManager.returnDarkTrueCode(report.stockCode)
        // An empty true code from the main report falls back to the one derived from
        // futuAnpanStockCode.
        if (mStockCode.isNullOrEmpty()) {
            mStockCode = StockDarkManager.returnDarkTrueCode(report.futuAnpanStockCode)
        }

        mAnPanFuTuStockName = report.futuAnpanStockName
        mAnPanFuTuStockCode = report.futuAnpanStockCode
        huiliAnpanStockCode = mStockCode
        LogUtils.d("mStockCode  $huiliAnpanStockCode  $mAnPanFuTuStockCode  $huiliAnpanStockCode")
        if (!mStockCode.isNullOrEmpty()) {
            // A code of length 1 or less skips derivation entirely. mAnPanTGMStockCode stays null,
            // and mAnPanFuTuStockCode keeps only what the report gave.
            if (mStockCode!=null && mStockCode!!.length>1) {
                mAnPanTGMStockCode = StockDarkManager.getDarkCodeByType(mStockCode, 3)
                // A code already present in report.futuAnpanStockCode wins over the one derived
                // with type 2.
                if (mAnPanFuTuStockCode.isNullOrEmpty()) {
                    mAnPanFuTuStockCode = StockDarkManager.getDarkCodeByType(mStockCode, 2)
                }
            }
        }
        mReportHuiLi = ItemReport()
        mReportFuTu = ItemReport()
        mReportTGM = ItemReport()
        initView()
        setDarkDataByType()
    }

    private fun changeSkin(fromMain: Boolean) {
    }

    /**
     * 修改切夜盘的图标和文字
     */
    private fun initView() {
        // In English, the six title and name labels are set to 12, which TextView.setTextSize
        // reads as sp.
        binding?.let {
            if (BaseConfig.isEn){
                binding!!.tvHuiliTitle.textSize = 12f
                binding!!.tvHuiliName.textSize = 12f
                binding!!.tvTgmTitle.textSize = 12f
                binding!!.tvTgmName.textSize = 12f
                binding!!.tvFutuTitle.textSize = 12f
                binding!!.tvFutuName.textSize = 12f
            }

        }

        // Outside the main screen, each slot is shortened by setHeight and shows only its name
        // label. The title, the price view filled by setPriceAndColor (Xj) and the percent view
        // (Zdf) are hidden.
        if (!isFromMain) {
            binding?.let {
                setHeight(binding!!.layoutHuili)
                setHeight(binding!!.layoutTgm)
                setHeight(binding!!.layoutFutu)

                binding!!.tvHuiliName.visibility= View.VISIBLE
                binding!!.tvTgmName.visibility= View.VISIBLE
                binding!!.tvFutuName.visibility= View.VISIBLE

                binding!!.tvHuiliTitle.visibility= View.GONE
                binding!!.tvTgmTitle.visibility= View.GONE
                binding!!.tvFutuTitle.visibility= View.GONE


                binding!!.tvTgmXj.visibility=View.GONE
                binding!!.tvHuiliXj.visibility=View.GONE
                binding!!.tvFutuXj.visibility=View.GONE


                binding!!.tvHuiliZdf.visibility=View.GONE
                binding!!.tvTgmZdf.visibility=View.GONE
                binding!!.tvFutuZdf.visibility=View.GONE

            }

        }
        // Click handlers are attached only when the binding exists.
        binding?.let { initListener(it) }
    }

    private fun setHeight(csOne: ConstraintLayout) {
        val layoutParams = csOne.getLayoutParams()
        // getDimension returns pixels as a float, and toInt truncates the fraction.
        layoutParams.height =  mContext.resources.getDimension(R.dimen.telext_two_anpan_height).toInt();
        csOne.setLayoutParams(layoutParams);
    }

    private fun initListener(mViews: StockMainTopTgmDarkLayoutBinding) {
        mViews.apply {
            // A click is ignored when its option is disabled or its slot is already selected.
            // Otherwise the new type is stored and announced before requestDarkData, so the
            // callbacks compare against the new currentAnpanType.
            layoutHuili.setOnClickListener(View.OnClickListener {
                if (DarkMarketConfigManager.getInstance().isOption0Enabled() &&
                        currentAnpanType != 1) {//如果当前就是汇立夜盘 就不用再请求了
                    setDarkSelectStyle(1)
                    requestDarkData()
                    sendChangeAnPanEvent(DarkMarketConfigManager.darkStockInfo)
                }
            })
            layoutTgm.setOnClickListener(View.OnClickListener {
                if (DarkMarketConfigManager.getInstance().isOption2Enabled() &&
                        currentAnpanType != 3) {//如果当前就是TGMAPI夜盘 就不用再请求了
                    setDarkSelectStyle(3)
                    requestDarkData()
                    sendChangeAnPanEvent(DarkMarketConfigManager.darkStockInfo2)
                }
            })
            layoutFutu.setOnClickListener(View.OnClickListener {
                if (DarkMarketConfigManager.getInstance().isOption1Enabled() &&
                        currentAnpanType != 2) {//如果当前就是Futu夜盘 就不用再请求了
                    setDarkSelectStyle(2)
                    requestDarkData()
                    sendChangeAnPanEvent(DarkMarketConfigManager.darkStockInfo2)
                }
            })

        }

    }

    /**
     * 初始化参数
     */
    private fun dealWithDarkShowLogic() {
        //MarketTabConfig.anpanType == 0 时还没有选中的夜盘 按配置计算默认选中的夜盘
        //计算选择样式的逻辑
        val anpanTypeConfig = MarketTabConfig.anpanType
        // With no stored selection, isAnpanTwoOnly picks type 3 and every other case picks type 1.
        // The result is written back so that later holders and onVisible checks see the same
        // value.
        if (anpanTypeConfig == 0) {
            if (DarkMarketConfigManager.getInstance().isAnpanTwoOnly()) {
                MarketTabConfig.anpanType = 3
                currentAnpanType = 3
            } else if (DarkMarketConfigManager.getInstance().isOption0Enabled()) {
                currentAnpanType = 1
            } else {
                currentAnpanType = 1
            }
            MarketTabConfig.anpanType = currentAnpanType
        } else {
            currentAnpanType = anpanTypeConfig
        }

        //处理显示逻辑
        binding?.let {
            // Each slot's look follows only its own option flag. Enabled slots get the selected
            // background and skin text colours. Disabled slots get the unselected background and
            // the unclicked colour on all four texts. initDarkType then repaints the backgrounds
            // around the chosen slot.
            if (DarkMarketConfigManager.getInstance().isOption0Enabled()) {
                setClickableBg(binding!!.layoutHuili, binding!!.tvHuiliTitle, binding!!.tvHuiliName,
                        binding!!.tvHuiliXj,binding!!.tvHuiliZdf)
            } else {
                setUnClickableBg(binding!!.layoutHuili, binding!!.tvHuiliTitle, binding!!.tvHuiliName,
                        binding!!.tvHuiliXj,binding!!.tvHuiliZdf)
            }
            if (DarkMarketConfigManager.getInstance().isOption2Enabled()) {
                setClickableBg(binding!!.layoutTgm, binding!!.tvTgmTitle, binding!!.tvTgmName,
                        binding!!.tvTgmXj, binding!!.tvTgmZdf)
            } else {
                setUnClickableBg(binding!!.layoutTgm, binding!!.tvTgmTitle, binding!!.tvTgmName,
                        binding!!.tvTgmXj,binding!!.tvTgmZdf)
            }

            if (DarkMarketConfigManager.getInstance().isOption1Enabled()) {
                setClickableBg(binding!!.layoutFutu, binding!!.tvFutuTitle, binding!!.tvFutuName,
                        binding!!.tvFutuXj,binding!!.tvFutuZdf)
            } else {
                setUnClickableBg(binding!!.layoutFutu, binding!!.tvFutuTitle, binding!!.tvFutuName,
                        binding!!.tvFutuXj,binding!!.tvFutuZdf)
            }
        }
        // This must run after the type is settled above, because it switches on
        // MarketTabConfig.anpanType.
        initDarkType()
    }

    /**
     * 初始化获取进入首页的夜盘选中状态
     */
    private fun initDarkType() {
        // Values other than 1, 2 and 3 fall back to type 3. Each branch restyles through
        // setDarkStyleByType, which also rewrites both stored types, and then posts
        // StockChangeAnpanTypeEvent with isFromUser false.
        when (MarketTabConfig.anpanType) {
            2 -> {
                setDarkStyleByType(2)
                sendChangeDarkTypeEvent(2)//通知背景变色
            }
            1 -> {
                setDarkStyleByType(1)
                sendChangeDarkTypeEvent(1)

            }
            3 -> {
                setDarkStyleByType(3)
                sendChangeDarkTypeEvent(3)//通知背景变色

            }
            else -> {
                setDarkStyleByType(3)
                sendChangeDarkTypeEvent(3)

            }
        }
    }


    /**
     * 请求夜盘数据 从外层接收请求请求
     */
    fun setDarkDataByType(isFromOnVisible: Boolean=false) {
        //onVisible时 如果选中的夜盘类型没有变化 那么就不用再次初始化数据 包括请求了
        if (!isFromOnVisible || currentAnpanType != MarketTabConfig.anpanType) {
            //计算选择样式的逻辑
            dealWithDarkShowLogic()

            //重新请求的操作
            requestDarkData()
        }
    }


    /**
     * When the type-1 code exists and option 0 is enabled, only type 1 is requested here, and
     * types 3 and 2 follow from inside its callback. In every other case, types 3 and 2 are
     * requested at once.
     */
    private fun requestDarkData() {
        when {
            !huiliAnpanStockCode.isNullOrEmpty() -> {
                if (DarkMarketConfigManager.getInstance().isOption0Enabled()) {//汇立代码
                    huiliAnpanStockCode?.let { requestRDSHuiLiData(it, 1) }
                } else {
                    requestOtherDarkData()
                }
            }
            else -> requestOtherDarkData()
        }
    }

    /**
     * Types 3 and 2 are requested independently. Each needs a non-empty code and its own flag:
     * option 2 for type 3 and option 1 for type 2. When neither qualifies, nothing is requested.
     */
    private fun requestOtherDarkData() {
        if (!mAnPanTGMStockCode.isNullOrEmpty()) {
            if (DarkMarketConfigManager.getInstance().isOption2Enabled()) {//TGM代码
                mAnPanTGMStockCode?.let { requestRDSData(it, 3) }
            }
        }
        if (!mAnPanFuTuStockCode.isNullOrEmpty()) {
            if (DarkMarketConfigManager.getInstance().isOption1Enabled()) {//富途代码
                mAnPanFuTuStockCode?.let { requestRDSData(it, 2) }
            }
        }
    }

    /**
     * 请求RDS TGM和futu数据
     */
    private fun requestRDSData(mAnPanStockCode: String, anpanType: Int) {
        RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(mAnPanStockCode) {
            val rdsStockRPResponse = it as RDSStockRPResponse
            // The earlier report comes from StockSocketParser's cache, while the type-1 path reads
            // MarketQuoteHelper's. The parsed result is stored in MarketQuoteHelper either way.
            val itemReport = StockSocketParser.getCacheItemReport(mAnPanStockCode)
            // Must run before parseRDSPRXJInfo. It overwrites the response's close field (zs) with
            // HuiLi's previous close when that is non-zero, so TGM and Futu are measured against the same base.
            setClosePrice(anpanType, rdsStockRPResponse)
            val report = RDSSocketParser.getInstance().parseRDSPRXJInfo(rdsStockRPResponse, itemReport)
            MarketQuoteHelper.getInstance().cacheItemReport(mAnPanStockCode, report)
            if (currentAnpanType == anpanType) { //如果返回的和传递的不一致，说明切换了夜盘 不用处理了
                updateDarkData(report, anpanType)
            }
            // Price and percent texts refresh even when another slot is selected. Only the
            // background handling in updateDarkData is skipped for a slot that is no longer
            // current.
            updateAnPanPriceData(report,anpanType)
            //订阅最新夜盘推送
            subscribeAnPanData(mAnPanStockCode)

        }
    }

    /**
     * 请求RDS汇立数据
     */
     private fun requestRDSHuiLiData(mAnPanStockCode: String, anpanType: Int) {
        RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack(mAnPanStockCode) {
            val rdsStockRPResponse = it as RDSStockRPResponse
            // Unlike requestRDSData, there is no close-price override and no check against
            // currentAnpanType, so type 1 always updates its slot.
            val itemReport = MarketQuoteHelper.getInstance().getItemReport(mAnPanStockCode)
            val report = RDSSocketParser.getInstance().parseRDSPRXJInfo(rdsStockRPResponse, itemReport)
            MarketQuoteHelper.getInstance().cacheItemReport(mAnPanStockCode, report)
            // This runs before requestOtherDarkData is issued, so mReportHuiLi is already stored
            // when setClosePrice in those later callbacks reads its m_prevclose.
            updateDarkData(report, anpanType)
            updateAnPanPriceData(report,anpanType)
            //汇立数据返回后 再请求其他夜盘的数据
            requestOtherDarkData()

            //订阅最新夜盘推送
            subscribeAnPanData(mAnPanStockCode)
        }
     }

    /**
     * Null reports are ignored. The type chooses which price and percent views receive m_nominal
     * and m_chgPer, and any type outside 1 to 3 changes nothing.
     */
    private fun updateAnPanPriceData(itemReport: ItemReport?,darkType: Int) {
        //更新对应的价格信息
        itemReport?.let {
            when (darkType) {
                1 -> {
                    binding?.let {
                        val zdf = itemReport.m_chgPer
                        val zdl = itemReport.m_chg
                        //不能显示汇立夜盘时显示空数据
                        if (VersionBConfig.isCanShowHuiLiAnpan()) {
                            setDarkReportInfo(binding!!.tvHuiliXj, itemReport.m_nominal, itemReport.m_prevclose, zdl,binding!!.tvHuiliZdf, zdf)
                        } else {
                            setDarkReportInfo(binding!!.tvHuiliXj, java.lang.Float.NaN, 0f, 0f,
                                binding!!.tvHuiliZdf, java.lang.Float.NaN)
                        }
                    }

                }
                3 -> {
                    binding?.let {
                        val zdf = itemReport.m_chgPer
                        val zdl = itemReport.m_chg
                        setDarkReportInfo(binding!!.tvTgmXj, itemReport.m_nominal, itemReport.m_prevclose, zdl,binding!!.tvTgmZdf, zdf)
                    }
                }
                2 -> {
                    binding?.let {
                        val zdf = itemReport.m_chgPer
                        val zdl = itemReport.m_chg
                        setDarkReportInfo(binding!!.tvFutuXj, itemReport.m_nominal, itemReport.m_prevclose, zdl,binding!!.tvFutuZdf, zdf)
                    }
                }
            }
        }
    }

    private fun subscribeAnPanData(stockCode: String) {
        // The boolean delivered by connect's callback is forwarded as needSubscribe.
        StockSocketManager.getInstance(null).connect {
            subscribeItemChannel(stockCode, it)
        }
    }



    //非汇立夜盘的收盘价 用汇立行情的前收价替换
    private fun setClosePrice(anpanType: Int, rdsStockRPResponse: RDSStockRPResponse) {
        // Type 1 keeps its own close. For other types, an mReportHuiLi.m_prevclose of 12.5f
        // rewrites zs to "12.5". An m_prevclose of 0f leaves the RDS close as received.
        when (anpanType) {
            1 -> return
            else -> {
                rdsStockRPResponse.stext?.data?.qt?.let {
                        if (mReportHuiLi.m_prevclose != 0f) {
                            it.zs = mReportHuiLi.m_prevclose.toString()
                        }
                        // JNumber.getFloat parses the possibly rewritten close and the current
                        // price. With zs 12.5 and xj 13.0, chg is 0.5 and the percent is 4.0.
                        val close = JNumber.getFloat(it.zs)
                        val nominal = JNumber.getFloat(it.xj)
                        val chg = nominal - close
                        val zdf = (chg).div(close)*100
                        ReportBase.getTwo_decimal(zdf)
                    }

            }
        }
    }

    /**
     * 在切换夜盘背景中更新显示涨跌颜色和数据
     * @param currentAnPanStockCode 最新的股票代码
     * @param report                行情信息
     * @param darkType               夜盘类型
     * @param localItemReport       目前没有用到
     */
    private fun setDarkBgByZDF(currentAnPanStockCode: String?, stockCode: String?, report: ItemReport, darkType: Int,
                               localItemReport: ItemReport, csBgview: View
    ) {
        // The price text is always refreshed. The background is tinted by m_chg only when darkType
        // is the shared selected type and the report's code equals the slot's own code.
        val m_chg = report.m_chg
        updateAnPanPriceData(report,darkType)
        if (MarketTabConfig.anpanType == darkType && currentAnPanStockCode == stockCode) {
            LogUtils.d("currentAnPanStockCode " + currentAnPanStockCode + "  stockCode " + stockCode +
                    " darkType " + darkType + " m_chg " + m_chg + " ")
            MarketQuoteHelper.getInstance().setAnpanBackground(csBgview, m_chg)
        }
    }

    private fun setDarkReportInfo(tvXJ: AppCompatTextView, m_nominal: Float, prevClose: Float, zdl: Float,
                                  tvZdf: TextView, zdf: Float
    ) {
        // Both views are filled from the nominal price and the percent change, with mStockCode
        // passed for whichever slot is being drawn.
        MarketQuoteHelper.setPriceAndColor(tvXJ, m_nominal, zdf, mStockCode)
        MarketQuoteHelper.setPercentTextAnimated(tvZdf, m_nominal, zdf, false)
    }

    private fun setClickableBg(layout: ConstraintLayout, titleTv: TextView,tvNameTeletext: TextView,
                               tvXj :AppCompatTextView,tvZdf :TextView) {
        // An enabled slot gets the selected background and is made clickable. Its title and name
        // are coloured by ChangeSkinUtils for the current skin, while its price and percent views
        // are left as they are.
        setSelectBg(layout)
        layout.setClickable(true)
        ChangeSkinUtils.getInstance().set333ToCCCColor(titleTv, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvNameTeletext, BaseConfig.IS_NIGHT_SKIN)
    }

    private fun setUnClickableBg(layout: ConstraintLayout, titleTv: TextView,tvNameTeletext: TextView,
                                 tvXj :AppCompatTextView,tvZdf :TextView) {
        setUnSelectBg(layout)
        // All four texts share one unclicked colour resource, chosen by day or night skin.
        titleTv.setTextColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.dark_unclicked_color_night
        else R.color.dark_unclicked_color_day))
        tvNameTeletext.setTextColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.dark_unclicked_color_night
        else R.color.dark_unclicked_color_day))
        tvXj.setTextColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.dark_unclicked_color_night
        else R.color.dark_unclicked_color_day))
        tvZdf.setTextColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.dark_unclicked_color_night
        else R.color.dark_unclicked_color_day))
    }

    //统一处理选中或者未选中的逻辑
    /**
     * @param darkType  当前设置的夜盘类型  1 汇立 2 富途 3 TGM
     */
    private fun setDarkStyleByType(darkType: Int) {
        // Both stored types are rewritten before restyling. A value outside 1 to 3 still changes
        // the stored type but repaints no background.
        setCurrentDarkStyleType(darkType)
        when (darkType) {
            1 -> {
                binding?.let {
                    setSelectBg(binding!!.layoutHuili)
                    setUnSelectBg(binding!!.layoutTgm)
                    setUnSelectBg(binding!!.layoutFutu)
                }

            }
            2 -> {
                binding?.let {
                    setSelectBg(binding!!.layoutFutu)
                    setUnSelectBg(binding!!.layoutHuili)
                    setUnSelectBg(binding!!.layoutTgm)
                }
            }
            3 -> {
                binding?.let {
                    setSelectBg(binding!!.layoutTgm)
                    setUnSelectBg(binding!!.layoutHuili)
                    setUnSelectBg(binding!!.layoutFutu)
                }
            }
        }
    }

    /**
     * The local and the shared selection are written only here, always together.
     */
    private fun setCurrentDarkStyleType(darkType: Int) {
        currentAnpanType = darkType
        MarketTabConfig.anpanType = darkType
    }

    //统一处理选中或者未选中的逻辑
    private fun setSelectBg(layout: ConstraintLayout) {
        // The selected and unselected drawables each have a day and a night variant, picked by
        // BaseConfig.IS_NIGHT_SKIN at call time.
        layout.setBackgroundResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stock_two_anpan_selected_bg_night else R.drawable.stock_two_anpan_selected_bg_day)
    }

    private fun setUnSelectBg(layout: ConstraintLayout) {
        layout.setBackgroundResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stock_two_anpan_unselected_bg_night else R.drawable.stock_two_anpan_unselected_bg_day)
    }


    /**
     * Public, and also the sink for both RDS callbacks. darkType chooses the slot, stores the
     * report in that slot's field and repaints the backgrounds; a null report or an unknown type
     * does nothing.
     */
    fun updateDarkData(report: ItemReport?, darkType: Int) {
        if (report != null) {
            val m_nominal = report.m_nominal
            val stockCode = report.stockCode
            LogUtils.tag("TwoAnPan").d("stockCode " + stockCode + " darkType  "
                    + darkType + "  currentAnpanType==" + currentAnpanType + "  m_nominal " + m_nominal)

             when (darkType) {
                1 -> {
                    mReportHuiLi = report
                    binding?.let {
                        // A zero nominal price gets the plain selected background instead of a
                        // change-based tint. Otherwise setDarkBgByZDF refreshes the texts and
                        // tints the background when the slot is selected.
                        if (m_nominal == 0f) {
                            setSelectBg(binding!!.layoutHuili)
                        } else {
                            setDarkBgByZDF(huiliAnpanStockCode, stockCode, report, darkType, report, binding!!.layoutHuili)
                        }
                        // If this slot is selected, the other two are reset to unselected;
                        // otherwise only this slot is reset. For example, with currentAnpanType 3,
                        // a type-1 report priced 0 briefly sets layoutHuili selected and then
                        // unselected.
                        if (currentAnpanType == darkType) {
                            setUnSelectBg(binding!!.layoutTgm)
                            setUnSelectBg(binding!!.layoutFutu)
                        } else {
                            setUnSelectBg(binding!!.layoutHuili)
                        }

                    }

                }
                3 -> {
                    mReportTGM = report
                    binding?.let {
                        if (m_nominal == 0f) {
                            setSelectBg(binding!!.layoutTgm)
                        } else {
                            setDarkBgByZDF(mAnPanTGMStockCode, stockCode, report, darkType, report, binding!!.layoutTgm)
                        }
                        if (currentAnpanType == darkType) {
                            setUnSelectBg(binding!!.layoutHuili)
                            setUnSelectBg(binding!!.layoutFutu)
                        } else {
                            setUnSelectBg(binding!!.layoutTgm)
                        }
                    }

                }
                2 -> {
                    mReportFuTu = report
                    binding?.let {
                        if (m_nominal == 0f) {
                            setSelectBg(binding!!.layoutFutu)
                        } else {
                            setDarkBgByZDF(mAnPanFuTuStockCode, stockCode, report, darkType, report, binding!!.layoutFutu)
                        }
                        if (currentAnpanType == darkType) {
                            setUnSelectBg(binding!!.layoutHuili)
                            setUnSelectBg(binding!!.layoutTgm)
                        } else {
                            setUnSelectBg(binding!!.layoutFutu)
                        }
                    }

                }
            }

        }

    }


    /**
     * 根据选择的类型 设置界面相关的
     * @param darkType 当前用户操作类型 1 汇立 2 富途 3 TGM
     */
    private fun setDarkSelectStyle(darkType: Int) {
        // Unlike setDarkStyleByType, this repaints no background. Backgrounds change only when
        // responses reach updateDarkData.
        setCurrentDarkStyleType(darkType)
        sendChangeDarkTypeEvent(darkType, true)
    }


    private fun sendChangeAnPanEvent(stockInfo:StockInfo) {
        // The event carries 1 when isFromMain is true and 2 otherwise, with stockInfo set as its
        // item.
        EventBus.getDefault().post(StockChangeStyleEvent(if (isFromMain) 1 else 2, true).apply { item = stockInfo })

    }

    /**
     * 通知外层切换夜盘类型
     * @param darkType     这里是对应的夜盘类型 而不是点击操作类型
     * @param isFromUser   是否用户点击切换
     */
    private fun sendChangeDarkTypeEvent(darkType: Int, isFromUser: Boolean =false) {
        // Type 1, and any type not listed below, queries with huiliAnpanStockCode. Types 2 and 3
        // use their own codes, which can be null when derivation was skipped.
        var queryStockCode = huiliAnpanStockCode
        when (darkType) {
            2 -> queryStockCode = mAnPanFuTuStockCode
            3 -> queryStockCode = mAnPanTGMStockCode
        }
        EventBus.getDefault().post(StockChangeAnpanTypeEvent(darkType, queryStockCode, isFromUser))
    }

    companion object {
        //统一管理订阅ITEM的逻辑
        private fun subscribeItemChannel(stockCode: String, needSubscribe: Boolean) {
            // stockCode is registered on the ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10 channel,
            // through the same StockSocketManager instance whose connect callback called this.
            StockSocketManager.getInstance(null).requestItemChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10)

        }

    }

}
