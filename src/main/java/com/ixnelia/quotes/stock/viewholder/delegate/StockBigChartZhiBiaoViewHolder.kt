/*
 * Connects two groups of radio buttons to a candle chart and saves each choice. Clicks in the main
 * group go through onIndicatorButtonClick, which uses the group's tag to make the buttons toggle:
 * the chart gets a code from 5 to 11, or -1 for off, and the code is saved with saveKlineTopView.
 * Checked changes in the sub group go through onSubIndicatorChecked, which refreshes mCvKLine with
 * a code (1–4 or 12–17) and saves it with saveKlineBottomView. The main group only responds after
 * setBolls has been called. setRgBollCheck and setmRgIndeCheck put saved codes back on the
 * buttons.
 */
package com.ixnelia.quotes.stock.viewholder.delegate

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.util.getGlobalContext
import com.velverio.market.view.kline.MyCandleChart
import com.ixnelia.quotes.R
import unnamed.QuoteCommonUtils

/**
 * The constructor's mCvKLine is the chart that the sub group drives; main-group clicks instead use
 * whatever chart was passed to setBolls.
 */
class StockBigChartZhiBiaoViewHolder(private val mCvKLine: MyCandleChart, rootView: View){

    private var index_zhibiao_scrollView: ScrollView?
    private var index_zhibiao_view: View?

    //指标
    private lateinit var rg_bolls: RadioGroup
    private lateinit var rb_boll: RadioButton
    private lateinit var rb_sma: RadioButton
    private lateinit var rb_ema: RadioButton
    private lateinit var rb_mahl: RadioButton
    private lateinit var rb_sar: RadioButton
    private lateinit var rb_sarv: RadioButton
    private lateinit var rb_zigzag: RadioButton

    //指标
    private lateinit var mRgIndex: RadioGroup
    private lateinit var mRbVOL: RadioButton
    private lateinit var mRbRSI: RadioButton
    private lateinit var mRbMACD: RadioButton
    private lateinit var mRbKDJ: RadioButton

    private lateinit var mRbKD: RadioButton
    private lateinit var MRBVOLBB: RadioButton
    private lateinit var mRbR: RadioButton
    private lateinit var mRbwrsi: RadioButton
    private lateinit var mRbdmi: RadioButton
    private lateinit var mRbmtm: RadioButton


    init {
        // Every lookup below is forced non-null, so the root view's layout must contain all of
        // these ids or construction throws.
        index_zhibiao_scrollView = rootView.findViewById<View>(R.id.index_zhibiao_scrollView) as ScrollView
        index_zhibiao_view = rootView.findViewById(R.id.index_zhibiao_view)
        //指标
        rg_bolls = rootView.findViewById<RadioGroup>(R.id.rg_bolls)!!
        rb_boll = rootView.findViewById<RadioButton>(R.id.rb_boll)!!
        rb_sma = rootView.findViewById<RadioButton>(R.id.rb_sma)!!
        rb_ema = rootView.findViewById<RadioButton>(R.id.rb_ema)!!
        rb_mahl = rootView.findViewById<RadioButton>(R.id.rb_mahl)!!
        rb_sar = rootView.findViewById<RadioButton>(R.id.rb_sar)!!
        rb_sarv = rootView.findViewById<RadioButton>(R.id.rb_sarv)!!
        rb_zigzag = rootView.findViewById<RadioButton>(R.id.rb_zigzag)!!
        //指标
        mRgIndex = rootView.findViewById<RadioGroup>(R.id.rg_index)!!
        mRbVOL = rootView.findViewById<RadioButton>(R.id.rb_vol)!!
        mRbRSI = rootView.findViewById<RadioButton>(R.id.rb_rsi)!!
        mRbMACD = rootView.findViewById<RadioButton>(R.id.rb_macd)!!
        mRbKDJ = rootView.findViewById<RadioButton>(R.id.rb_kdj)!!
        mRbKD = rootView.findViewById<RadioButton>(R.id.rb_kd)!!
        MRBVOLBB = rootView.findViewById<RadioButton>(R.id.rb_volbb)!!
        mRbR = rootView.findViewById<RadioButton>(R.id.rb_R)!!
        mRbwrsi = rootView.findViewById<RadioButton>(R.id.rb_wrsi)!!
        mRbdmi = rootView.findViewById<RadioButton>(R.id.rb_dmi)!!
        mRbmtm = rootView.findViewById<RadioButton>(R.id.rb_mtm)!!

        // This runs last because the listener reads mRgIndex, which must already be assigned.
        initListener()
    }

    /**
     * The helpers take the holder as an explicit argument and reach its private buttons through
     * it, which a companion object may do.
     */
    companion object {

        // 主指标点击
        private fun onIndicatorButtonClick(bigChartZhiBiaoViewHolder: StockBigChartZhiBiaoViewHolder, chart: MyCandleChart, v: View) {
            val id = v.id

            // Starts at 0, so a click on a child of rg_bolls that is none of the seven buttons
            // leaves the chart alone and saves 0.
            var intdex = 0
            // The tag holds the name of the main button that is currently on, or is empty or null
            // when none is on. The cast expects it to be null or a String.
            val oldCheckedId = bigChartZhiBiaoViewHolder.rg_bolls.tag as String?

            if (id == R.id.rb_boll) {
                intdex = 5
                // Toggle rule, for example: a tag of "rb_boll" and a click on BOLL turn it off
                // with -1. A tag of "rb_sma" and a click on BOLL switch to code 5 and set the tag
                // to "rb_boll".
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_boll") {
                    // A click cannot uncheck a radio button, so the off path has to clear it
                    // explicitly.
                    bigChartZhiBiaoViewHolder.rb_boll.isChecked = false
                    //还原原来状态
                    intdex = -1
                    // -1 tells the chart to drop the main indicator. The same -1 is what gets
                    // saved below.
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    // Clearing the whole group first ensures that no other main button stays
                    // checked next to the new one.
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_boll.isChecked = true
                    chart.setSubIndicator(intdex)
                    // Recording the name here lets the next click on the same button turn it off.
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_boll"
                }

            } else if (id == R.id.rb_sma) {
                intdex = 6
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_sma") {
                    bigChartZhiBiaoViewHolder.rb_sma.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_sma.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_sma"
                }

            } else if (id == R.id.rb_ema) {
                intdex = 7
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_ema") {
                    bigChartZhiBiaoViewHolder.rb_ema.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_ema.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_ema"
                }

            } else if (id == R.id.rb_mahl) {
                intdex = 8
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_mahl") {
                    bigChartZhiBiaoViewHolder.rb_mahl.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_mahl.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_mahl"
                }

            } else if (id == R.id.rb_sar) {
                intdex = 9
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_sar") {
                    bigChartZhiBiaoViewHolder.rb_sar.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_sar.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_sar"
                }

            } else if (id == R.id.rb_sarv) {
                intdex = 10
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_sarv") {
                    bigChartZhiBiaoViewHolder.rb_sarv.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_sarv.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_sarv"
                }

            } else if (id == R.id.rb_zigzag) {
                intdex = 11
                if (!TextUtils.isEmpty(oldCheckedId) && oldCheckedId == "rb_zigzag") {
                    bigChartZhiBiaoViewHolder.rb_zigzag.isChecked = false
                    //还原原来状态
                    intdex = -1
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = ""
                } else {
                    bigChartZhiBiaoViewHolder.rg_bolls.clearCheck()
                    bigChartZhiBiaoViewHolder.rb_zigzag.isChecked = true
                    chart.setSubIndicator(intdex)
                    bigChartZhiBiaoViewHolder.rg_bolls.tag = "rb_zigzag"
                }

            }

            // Saves the final code: 5 to 11 when a button is turned on, -1 when one is turned off,
            // and 0 for an unknown child.
            QuoteCommonUtils.saveKlineTopView(getGlobalContext(), intdex)
        }

        //监听副组件的变更
        private fun onSubIndicatorChecked(bigChartZhiBiaoViewHolder: StockBigChartZhiBiaoViewHolder, radioGroup: RadioGroup, i: Int) {
            // The saved code always matches the code given to setIndicatorAndRefresh, for example
            // rb_macd gives 3 in both places.
            val index: Int

            // Checking a button through setmRgIndeCheck also reaches this listener. So restoring a
            // saved code refreshes the chart and saves the code again.
            if (i == R.id.rb_vol) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(1)
                index = 1

            } else if (i == R.id.rb_rsi) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(2)
                index = 2
            } else if (i == R.id.rb_macd) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(3)
                index = 3
            } else if (i == R.id.rb_kdj) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(4)
                index = 4
            } else if (i == R.id.rb_kd) {
                // The sub codes skip 5 to 11, which the main group uses, and continue from 12.
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(12)
                index = 12
            } else if (i == R.id.rb_volbb) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(13)
                index = 13
            } else if (i == R.id.rb_R) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(14)
                index = 14
            } else if (i == R.id.rb_wrsi) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(15)
                index = 15
            } else if (i == R.id.rb_dmi) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(16)
                index = 16
            } else if (i == R.id.rb_mtm) {
                bigChartZhiBiaoViewHolder.mCvKLine.setIndicatorAndRefresh(17)
                index = 17
            } else {
                // This also covers -1, which RadioGroup reports when the group is cleared. In that
                // case 0 is saved and the chart is not refreshed.
                index = 0
            }
            QuoteCommonUtils.saveKlineBottomView(getGlobalContext(), index)
        }
    }

    /**
     * 监听副组件的变更
     */
    private fun initListener() {
        // Only the sub group gets a checked-change listener. The main group works through
        // per-child click listeners added in setBolls.
        mRgIndex.setOnCheckedChangeListener { radioGroup, i -> onSubIndicatorChecked(this, radioGroup, i) }
    }

    /**
     * 设置主指标
     */
    fun setBolls(mCvKLine: MyCandleChart) {
        // Puts a click listener on every child of rg_bolls, whatever its type, bound to the given
        // chart. Calling this again replaces the listeners and the chart they use.
        val count = rg_bolls.childCount
        (0 until count)
                .map { rg_bolls.getChildAt(it) }
                .forEach { it.setOnClickListener { it1 -> onIndicatorButtonClick(this, mCvKLine, it1) } }

    }

    /**
     * Takes a saved main code from 5 to 11. Any other value, including -1 and 0, leaves the
     * buttons untouched. The group's tag names the restored button, so a click on it turns it
     * off.
     */
    fun setRgBollCheck(checkedId: Int) {
        // Checking a button here fires no chart call, because rg_bolls has no checked-change
        // listener. Only the button state is restored.
        when (checkedId) {
            5//boll
            -> rb_boll.isChecked = true
            6//sma
            -> rb_sma.isChecked = true
            7//ema
            -> rb_ema.isChecked = true
            8//mahl
            -> rb_mahl.isChecked = true
            9//sar
            -> rb_sar.isChecked = true
            10//sarv
            -> rb_sarv.isChecked = true
            11//ZIGZAG
            -> rb_zigzag.isChecked = true
            else -> {
            }
        }
        // The list order follows the codes, so 8 gives index 3, which is "rb_mahl". This matches
        // the tag that onIndicatorButtonClick would have written.
        if (checkedId in 5..11) rg_bolls.tag = listOf("rb_boll", "rb_sma", "rb_ema", "rb_mahl", "rb_sar", "rb_sarv", "rb_zigzag")[checkedId - 5]
    }

     /**
      * Restores a saved sub code by checking its button, which sets off onSubIndicatorChecked.
      * Codes that are not handled, such as 0 or -1, change nothing. Before checking, most codes
      * scroll the panel to a fixed dp offset turned into pixels.
      */
     fun setmRgIndeCheck(checkKPI: Int) {
        when (checkKPI) {
            1 ->         //VOL

            {
                // scrollTo sets an absolute position, so the result is the same whatever the
                // earlier scroll was.
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 180f))
                mRbVOL.isChecked = true
            }
            2 ->         //RSI
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbRSI.isChecked = true
            }
            3 ->         //MACD
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 210f))
                mRbMACD.isChecked = true
            }
            4 ->         //KDJ
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbKDJ.isChecked = true
            }
            12 ->         //KD
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 240f))
                mRbKD.isChecked = true
            }
            // This is the only handled code that checks its button without scrolling, so the panel
            // stays wherever it was.
            13 ->         //VOLBB
                MRBVOLBB.isChecked = true
            14 ->         //R
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbR.isChecked = true
            }
            15 ->         //WRSI
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbwrsi.isChecked = true
            }
            16 ->         //DMI
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbdmi.isChecked = true
            }
            17 ->         //MTM
            {
                index_zhibiao_scrollView?.scrollTo(0, DensityUtil.dip2px(getGlobalContext(), 270f))
                mRbmtm.isChecked = true
            }
            else -> {
            }
        }

    }
}
