/*
 * Fills the left price table of a teletext quote screen from two sources: updateReportInfoData
 * takes an ItemReport snapshot, and refreshStockDetailTable takes a StockPrice whose child may be
 * a BasePriceModel, a StockPriceChildren, or both. Both paths share a set of private setters that
 * format each value, or show "--" when it is missing. State carries over between calls: m_itemcode
 * and accuracy drive formatting, and mPrevClose keeps the last report's previous close for later
 * change calculations. The current price and parsed change are written back into mStockInfo.
 * switchBidAskAndSetLayout resizes the table for the number of bid/ask levels.
 */
package com.ixnelia.quotes.quotes.teletext.viewholder

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.rds.TeletextGlobal
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.markets.teletext.bean.BasePriceModel
import com.velverio.market.module.markets.teletext.bean.StockPrice
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren
import com.velverio.market.module.markets.teletext.utils.TeletextUtil
import com.velverio.market.util.getDp
import com.velverio.market.util.StockDarkManager
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFragmentTeletextLeftBinding
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.PriceMath
import unnamed.TeletextCache

/**
 * Holds references to the table's views and updates them in place. Its public methods can be
 * called in any order after construction.
 */
class TeletextLeftReportViewHolder(
        var mContext: Context,
        var mContentView: View,
        var mBinding: MarketFragmentTeletextLeftBinding,
        var mStockInfo: ItemBaseInfo
) {
    private var m_itemcode: String
    /**
     * Starts at 3 and is replaced by each BasePriceModel's accuracy. It only affects the 52-week
     * high and low.
     */
    private var accuracy: Int
    /**
     * Last m_prevclose seen in an ItemReport. setUpDownTextView uses it when a caller passes a
     * zero previous close. Until the first report arrives it stays 0.
     */
    private var mPrevClose = 0f
    private lateinit var tvOpeningPrice: TextView
    private lateinit var tvHighPrice: TextView
    private lateinit var shizhi: TextView
    private lateinit var ltsz: TextView
    private lateinit var tvLowPrice: TextView
    private lateinit var tvClosingPrice: TextView
    private lateinit var tvCurrentPrice: TextView
    private lateinit var tvUpDownAndExtent: TextView
    private lateinit var tvVolume: TextView
    private lateinit var tvBusinessVolume: TextView
    private lateinit var tvPE: TextView
    private lateinit var lotsize_tv: TextView
    private lateinit var week_52_layout: LinearLayout
    private lateinit var contentTopLinearLayout: LinearLayout
    private lateinit var week52Up: TextView
    private lateinit var week52dwon: TextView
    private lateinit var trades_num_tv: TextView
    /**
     * Colour handed to TeletextCache.getPriceColor for every price comparison. It is set in
     * changeSkin.
     */
    private var teletext_price_unchanged_color: Int = 0
    private lateinit var res: Resources
    /**
     * Views that changeSkin recolours as a group. They are filled by initView.
     */
    private lateinit var textViews333: ArrayList<TextView>
    private lateinit var divideViews: ArrayList<View>

    /**
     * initView must run before changeSkin, because changeSkin reads the view lists and lateinit
     * TextViews. Reading them earlier throws.
     */
    init {
        m_itemcode = mStockInfo.m_itemcode
        accuracy = 3

        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        initView(mContentView)

        // res must be assigned before changeSkin, which uses it to resolve the unchanged-price
        // colour.
        res = mContext.resources
        changeSkin()
    }

    private fun changeSkin() {
        ChangeSkinUtils.setBaseDividerColor(divideViews)
        ChangeSkinUtils.setBase333Color(textViews333)
        ChangeSkinUtils.getInstance().setBase666Color(tvUpDownAndExtent, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(tvCurrentPrice, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(tvOpeningPrice, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(tvHighPrice, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(tvLowPrice, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase666Color(tvClosingPrice, BaseConfig.IS_NIGHT_SKIN)

        // This colour follows MarketTabConfig.isNightSkin, while the view colours above follow
        // BaseConfig.IS_NIGHT_SKIN.
        teletext_price_unchanged_color = if (MarketTabConfig.isNightSkin) {
            res.getColor(R.color.night_base_text_color_666)
        } else {
            res.getColor(R.color.jyb_base_color_666)
        }
    }

    /**
     * Each lookup ends in !!, so a layout missing any of these ids fails during construction.
     */
    private fun initView(contentView: View) {
        tvOpeningPrice = contentView.findViewById<TextView>(R.id.teletext_opening_price)!! //今开
        tvHighPrice = contentView.findViewById<TextView>(R.id.teletext_high_price)!! //最高
        shizhi = contentView.findViewById<TextView>(R.id.shizhi)!!//市值
        ltsz = contentView.findViewById<TextView>(R.id.ltsz)!!//流通市值
        tvLowPrice = contentView.findViewById<TextView>(R.id.teletext_low_price)!! //最低
        tvClosingPrice = contentView.findViewById<TextView>(R.id.teletext_closing_price)!! //昨收
        tvCurrentPrice = contentView.findViewById<TextView>(R.id.teletext_current_price)!! //现价
        tvUpDownAndExtent = contentView.findViewById<TextView>(R.id.teletext_updown)!! //涨跌幅
        tvVolume = contentView.findViewById<TextView>(R.id.teletext_volume)!! //成交量
        tvBusinessVolume = contentView.findViewById<TextView>(R.id.teletext_business_volume)!! //成交额
        tvPE = contentView.findViewById<TextView>(R.id.teletext_pe)!! //市盈率
        lotsize_tv = contentView.findViewById<TextView>(R.id.lotsize_tv)!! //每手股数
        week_52_layout = contentView.findViewById<LinearLayout>(R.id.week_52_layout)!! //最高最低
        contentTopLinearLayout = contentView.findViewById<LinearLayout>(R.id.Top_LinearLayout)!!
        week52Up = contentView.findViewById<TextView>(R.id.zuigao_52)!! //52周最高
        week52dwon = contentView.findViewById<TextView>(R.id.zuidi_52)!! //52周最低
        trades_num_tv = contentView.findViewById<TextView>(R.id.trades_num_tv)!!

        textViews333 = ArrayList()
        textViews333.add(lotsize_tv)
        textViews333.add(trades_num_tv)
        textViews333.add(tvPE)
        textViews333.add(tvBusinessVolume)
        textViews333.add(tvVolume)
        textViews333.add(week52Up)
        textViews333.add(week52dwon)
        textViews333.add(shizhi)
        textViews333.add(ltsz)

        divideViews = ArrayList()
        divideViews.add(contentView.findViewById<View>(R.id.report_center_divide)!!)
        divideViews.add(contentView.findViewById<View>(R.id.report_right_divide)!!)
    }

    /**
     * A value of exactly 0 counts as no data and shows "--". Other values are formatted with the
     * current accuracy, so they depend on the last model seen by refreshStockDetailTable.
     */
    private fun set52WeekZGZD(week52Up: Float, week52dwon: Float) {
        if (week52Up == 0f) {
            this.week52Up.text = "--"
        } else {
            this.week52Up.text = TeletextUtil.decimalFormat(m_itemcode, week52Up, accuracy)
        }
        if (week52dwon == 0f) {
            this.week52dwon.text = "--"
        } else {
            this.week52dwon.text = TeletextUtil.decimalFormat(m_itemcode, week52dwon, accuracy)
        }
    }

    /**
     * Only a positive price is coloured against the previous close and stored into
     * mStockInfo.m_zxj. Zero or negative shows "--" in the base colour.
     */
    private fun setCurrentPrice(currentPrice: Float, prevClosePrice: Float) {
        if (currentPrice > 0) {

            val tag: Int = TeletextCache.getPriceColor(teletext_price_unchanged_color, res, currentPrice.toDouble(), prevClosePrice.toDouble())
            mStockInfo.m_zxj = currentPrice
            tvCurrentPrice.setTextColor(tag)
            tvCurrentPrice.text = ReportBase.formatPrice(m_itemcode, currentPrice)
        } else {
            tvCurrentPrice.text = "--"
            ChangeSkinUtils.getInstance().setBase666Color(tvCurrentPrice, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * 刷新其他价格
     *
     * @param basePriceModel
     */
    private fun setLeftPriceInfo(basePriceModel: BasePriceModel) {

        // The opening colour is computed before the positivity check. When a field is not
        // positive, its text becomes "--" but it keeps the colour it already had.
        var bg = TeletextCache.getPriceColor(teletext_price_unchanged_color, res, basePriceModel.openPrice.toDouble(), basePriceModel.prvClosePrice.toDouble())
        if (basePriceModel.openPrice > 0) {

            tvOpeningPrice.setTextColor(bg)
            tvOpeningPrice.text = ReportBase.formatPrice(m_itemcode, basePriceModel.openPrice)
        } else {
            tvOpeningPrice.text = "--"
        }
        if (basePriceModel.highPrice > 0) {
            bg = TeletextCache.getPriceColor(teletext_price_unchanged_color, res, basePriceModel.highPrice.toDouble(), basePriceModel.prvClosePrice.toDouble())

            tvHighPrice.setTextColor(bg)
            tvHighPrice.text = ReportBase.formatPrice(m_itemcode, basePriceModel.highPrice)
        } else {
            tvHighPrice.text = "--"
        }
        if (basePriceModel.lowPrice > 0) {
            bg = TeletextCache.getPriceColor(teletext_price_unchanged_color, res, basePriceModel.lowPrice.toDouble(), basePriceModel.prvClosePrice.toDouble())

            tvLowPrice.setTextColor(bg)
            tvLowPrice.text = ReportBase.formatPrice(m_itemcode, basePriceModel.lowPrice)
        } else {
            tvLowPrice.text = "--"
        }
        if (basePriceModel.prvClosePrice > 0) {

            // The previous close is compared with itself, so it gets whatever colour getPriceColor
            // returns for equal values.
            bg = TeletextCache.getPriceColor(teletext_price_unchanged_color, res, basePriceModel.prvClosePrice.toDouble(), basePriceModel.prvClosePrice.toDouble())

            tvClosingPrice.setTextColor(bg)
            tvClosingPrice.text = ReportBase.formatPrice(m_itemcode, basePriceModel.prvClosePrice)
        } else {
            tvClosingPrice.text = "--"
        }

        // A string compare catches NaN, since NaN never equals itself. Zero also shows "--".
        // Negative values still go to volumeFormat2.
        if (TextUtils.equals(basePriceModel.share.toString() + "", "NaN") || basePriceModel.share == 0f) {
            tvVolume.text = "--"
        } else {
            tvVolume.text = TeletextUtil.volumeFormat2(basePriceModel.share.toDouble(),
                    TeletextGlobal.language, true)
        }
        if (basePriceModel.turnover > 0) {
            tvBusinessVolume.text = StockUtil.formatValueWithUnit(basePriceModel.turnover.toDouble())
        } else {
            tvBusinessVolume.text = "--"
        }

    }

    /**
     * 设置左侧基本报价信息
     *
     * @param report item快照
     */
    private fun setLeftReportInfoByItemReportData(report: ItemReport?) {

        // A null report leaves every view untouched.
        if (report == null) return
        LogUtils.d(" itemReport stockCode " + report.stockCode + " m_nominal " + report.m_nominal)
        // If the conversion returns null, the open, high, low, close, volume and turnover rows
        // keep their previous contents.
        val basePriceModel = TeletextCache.getInstance().toStockPriceChildren(m_itemcode, report)
        if (basePriceModel != null) {
            setLeftPriceInfo(basePriceModel)
        }
        // m_zxj is stored here even when the nominal price is not positive. setCurrentPrice only
        // overwrites it for positive prices.
        mStockInfo.m_zxj = report.m_nominal
        // This is remembered so that a later refreshStockDetailTable call with prvClosePrice 0 can
        // still compute the change.
        mPrevClose = report.m_prevclose
        //当前价格
        setCurrentPrice(report.m_nominal, mPrevClose)
        //设置涨跌幅度
        setUpDownTextView(report.m_nominal, mPrevClose)
        //买卖单数
        setTradesNum(report.m_bs)
        //市盈率
        val m_ssl = report.m_ssl
        // A NaN or infinite ratio leaves tvPE showing its previous text.
        if (!java.lang.Float.isNaN(m_ssl) && !java.lang.Float.isInfinite(m_ssl)) {
            setPEData(m_ssl)
        }
        val m_lot = report.m_lot
        // For codes matched by isOtherDarkCode, the lot-size view is left as it was. Otherwise a
        // zero lot shows "--".
        if (!StockDarkManager.isOtherDarkCode(report.stockCode)) {
            if (!TextUtils.isEmpty(m_lot.toString()) && m_lot != 0) {
                lotsize_tv.text = m_lot.toString()
            } else {
                lotsize_tv.text = "--"
            }
        }
        // The 52-week values go through set52WeekZGZD, where 0 means missing.
        set52WeekZGZD(report.m_h52.toFloat(), report.m_l52.toFloat())
    }

    /**
     * 市值流通市值
     */
    private fun setMarketValueData(m_itemReport: ItemReport) {
        val linkedItemReport = MarketQuoteHelper.getInstance().getItemReport(m_itemcode)
        if (linkedItemReport != null && linkedItemReport.m_totalValue != 0.0) {
            shizhi.text = StockUtil.formatValueWithUnit(linkedItemReport.m_totalValue)
            ltsz.text = StockUtil.formatValueWithUnit(linkedItemReport.m_ltz)

        } else {
            shizhi.text = StockUtil.formatValueWithUnit(m_itemReport.m_totalValue)
            ltsz.text = StockUtil.formatValueWithUnit(m_itemReport.m_ltz)
        }
    }

    /***
     * 设置市盈率
     * @param peData
     */
    private fun setPEData(peData: Float) {
        // A negative ratio shows the kuisun string. A non-negative finite ratio is formatted with
        // pattern "0.00". NaN and infinity change nothing.
        if (peData >= 0) {
            if (!(java.lang.Float.isNaN(peData)) && !java.lang.Float.isInfinite(peData)) {
                tvPE.text = JNumber.formatFloat(peData, "0.00")
            }
        } else {
            tvPE.setText(R.string.kuisun)
        }
    }

    /**
     * NaN or zero shows "--". Any other value is formatted with pattern "###", so no fractional
     * digits are shown.
     */
    private fun setTradesNum(tradesNum: Float) {
        if (TextUtils.equals(tradesNum.toString() + "", "NaN") || tradesNum == 0f) {
            trades_num_tv.text = "--"
        } else {
            trades_num_tv.text = JNumber.formatFloat(tradesNum, "###")
        }

    }

    /**
     * 设置涨跌幅度
     */
    private fun setUpDownTextView(currentPrice: Float, prevClosePrice: Float) {
        // Example: a report set mPrevClose to 10, and then a model arrives with nominal 10.5 and
        // previous close 0. The change is computed as 10.5 against 10 rather than falling to "--".
        var prevClosePrice = prevClosePrice
        prevClosePrice = if (prevClosePrice == 0f) mPrevClose else prevClosePrice
        if (currentPrice > 0 && prevClosePrice > 0) {
            // Both inputs are positive here, so the ratio never divides by a zero previous close.
            val ratio: Double = PriceMath.calculateChangeRatio(currentPrice.toDouble(), prevClosePrice.toDouble()).toDouble()
            val tag: Int = TeletextCache.getChangeColor(res, ratio)
            val strExtent: String = PriceMath.formatChange(currentPrice.toDouble(), prevClosePrice.toDouble(), 2)
            tvUpDownAndExtent.setTextColor(tag)

            // The unit text goes before the change string from formatChange. For example, a unit
            // "U" and extent "+1.25%" display as "U +1.25%".
            val strUpDown = StockUnitUtils.getStockZDEUnit(m_itemcode, ratio.toFloat())
            // This writes the parsed change into mStockInfo.zdf before the view text is set.
            updateZDF(strExtent)
            tvUpDownAndExtent.text = "$strUpDown $strExtent"
        } else {
            ChangeSkinUtils.getInstance().setBase666Color(tvUpDownAndExtent, BaseConfig.IS_NIGHT_SKIN)
            tvUpDownAndExtent.text = "--"
        }
    }

    /**
     * 根据涨跌额更新涨跌幅
     */
    private fun updateZDF(strExtent: String) {
        // Example: "+1.25%" loses the plus and the percent sign and is stored as 1.25. "-0.50%"
        // keeps its minus and is stored as -0.5. Text that still fails to parse is caught, and zdf
        // keeps its old value.
        try {
            if (TextUtils.isEmpty(strExtent)) return
            var strResult = strExtent
            if (strResult.startsWith("+")) {
                // replace removes every plus sign in the string, not just the leading one.
                strResult = strResult.replace("+", "")
            } else if (strResult.startsWith("-")) {

            }
            if (strResult.endsWith("%")) {
                strResult = strResult.substring(0, strResult.length - 1)
            }
            mStockInfo.zdf = strResult.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    /**
     * Only later formatting and lookups use the new code. Nothing on screen is refreshed until the
     * next update call.
     */
    fun changeItemCode(stockCode: String) {
        this.m_itemcode = stockCode
    }

    /**
     * The two type checks are independent, so a child matching both types updates both groups of
     * rows.
     */
    fun refreshStockDetailTable(stockPrice: StockPrice?) {
        if (stockPrice == null) {
            return
        }
        if (stockPrice.child is BasePriceModel) {
            val model = stockPrice.child as BasePriceModel
            accuracy = model.accuracy
            // When isHKQH matches the stock, accuracy is forced to 0. The value is written back
            // into the model so setLeftPriceInfo sees the same accuracy.
            if (MarketsConstants.isHKQH(mStockInfo)) {
                accuracy = 0
            }
            model.accuracy = accuracy
            setLeftPriceInfo(model)
            setCurrentPrice(model.nominalPrice, model.prvClosePrice)
            setUpDownTextView(model.nominalPrice, model.prvClosePrice)
        }
        if (stockPrice.child is StockPriceChildren) {
            val spc = stockPrice.child as StockPriceChildren
            // Applies the tick count and 52-week range with the same zero-as-missing rules used
            // for ItemReport data.
            setTradesNum(spc.tickCount.toFloat())
            //设置52周最高最低
            set52WeekZGZD(spc.week52_up.toFloat(), spc.week52_down.toFloat())
        }
    }

    /**
     * The report fields are applied first, then the market values. A null report updates nothing.
     */
    fun updateReportInfoData(currentItemReport: ItemReport?) {
        if (null == currentItemReport) return

        setLeftReportInfoByItemReportData(currentItemReport) //左侧基本报价信息
        //市值数据
        setMarketValueData(currentItemReport)
    }

    //档位设置
    fun switchBidAskAndSetLayout(num: Int) {
        // Only 1, 5 and 10 are handled. Any other count leaves the heights and visibility
        // unchanged. Heights are changed on the existing LayoutParams objects. The 52-week row is
        // visible only for 10 levels.
        when (num) {
            5 -> {
                contentTopLinearLayout.getLayoutParams().height = mContext.getResources().getDimension(R.dimen.teletext_five_dang_height).toInt()
                mBinding.R_2.getLayoutParams().height = 8.getDp()
                week_52_layout.setVisibility(View.GONE)
            }
            10 -> {
                contentTopLinearLayout.getLayoutParams().height = mContext.getResources().getDimension(R.dimen.teletext_ten_dang_height).toInt()
                mBinding.R_2.getLayoutParams().height = 20.getDp()
                week_52_layout.setVisibility(View.VISIBLE)
            }
            1 -> {
                contentTopLinearLayout.getLayoutParams().height = mContext.getResources().getDimension(R.dimen.teletext_one_dang_height).toInt()
                mBinding.R_2.getLayoutParams().height = 0.getDp()
                week_52_layout.setVisibility(View.GONE)
            }
        }

    }

}
