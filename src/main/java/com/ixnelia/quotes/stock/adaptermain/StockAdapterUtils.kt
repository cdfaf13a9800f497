/*
 * Fills a K-line price window with one unit's date, open, close, high, low, change, change
 * percent, volume, turnover and high-low range, colouring values against a reference close. The
 * two setWindowPirceData overloads take the portrait and landscape bindings and pass the same set
 * of TextViews to setData. setData reads unit.m_prevclose several times and may write it, so the
 * order of its steps decides which reference close each value uses.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.widget.TextView
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLayoutBinding
import unnamed.KLineMarkerDrawer
import unnamed.VolumeChartDrawer

/**
 * oldUnitClose is the fallback reference close, used when unit.m_prevclose is 0.
 */
fun setData(unit: KLine_Unit, oldUnitClose: Float, mStockCode: String, mStockType: String, klineMinuteType: Int, tvdate: TextView, tvopen1: TextView, tvclose1: TextView, tvheight1: TextView, tvlow1: TextView, tvzde1: TextView, tvzdf1: TextView, tvcjl: TextView, tvcjl1: TextView, tvcje1: TextView, tvzf1: TextView) {
    val formatDate = JDate.getFormatDate(unit.m_date, "yyyy-MM-dd")
    // type 0 is the daily kline: show date with weekday, otherwise the marker time
    tvdate.text = if (klineMinuteType == 0) {
        formatDate + "  " + JDate.getWeek(unit.m_date.toString() + "", "yyyyMMdd")
    } else {
        KLineMarkerDrawer.formatMarkerTime(unit)
    }

    // The open, close, high and low colours always compare against oldUnitClose, even when
    // unit.m_prevclose is set.
    tvopen1.setTextColor(JNumber.getTwoNumberCompareColor(tvopen1.context, oldUnitClose, unit.m_open))
    tvopen1.text = ReportBase.formatPrice(mStockCode, unit.m_open, mStockType)

//收盘
    tvclose1.setTextColor(JNumber.getTwoNumberCompareColor(tvclose1.context, oldUnitClose, unit.m_close))
    tvclose1.text = ReportBase.formatPrice(mStockCode, unit.m_close, mStockType)


    //最高
    tvheight1.setTextColor(JNumber.getTwoNumberCompareColor(tvheight1.context, oldUnitClose, unit.m_high))
    tvheight1.text = ReportBase.formatPrice(mStockCode, unit.m_high, mStockType)

    //最低
    tvlow1.setTextColor(JNumber.getTwoNumberCompareColor(tvlow1.context, oldUnitClose, unit.m_low))
    tvlow1.text = ReportBase.formatPrice(mStockCode, unit.m_low, mStockType)

    //涨跌额
    tvzde1.setTextColor(JNumber.getTwoNumberCompareColor(tvzde1.context, oldUnitClose, unit.m_close))

    // For non-daily types a zero m_prevclose is overwritten with oldUnitClose, and this mutates
    // the caller's unit. The percent and range steps below then take the m_prevclose branch.
    // Example: oldUnitClose 10 and close 11 give a change of 1, and (11 - 10) / 10 = 0.1 goes to
    // the percent formatter. For daily type 0 the change shows "--" and m_prevclose stays 0.
    if (unit.m_prevclose == 0F) {
        tvzde1.text = if (klineMinuteType == 0) "--" else {
            unit.m_prevclose = oldUnitClose
            //涨跌额
            ReportBase.formatPrice(mStockCode, unit.m_close - oldUnitClose, mStockType)
        }
    } else {
        val upAndDownVal = unit.m_close - unit.m_prevclose
        tvzde1.text = ReportBase.formatPrice(mStockCode, upAndDownVal, mStockType)
    }

    //涨跌幅
    tvzdf1.text = if (unit.m_prevclose == 0F) {
        if (oldUnitClose == 0f) {
            tvzdf1.setTextColor(JNumber.getTwoNumberCompareColor(tvzdf1.context, oldUnitClose, unit.m_close))
            "--"
        } else {
            val per = ReportBase.getFloat_twoDecimal_percent((unit.m_close - oldUnitClose) / oldUnitClose)
            tvzdf1.setTextColor(JNumber.getColorByPrice(per, tvzdf1.context))
            per.toString() + "%"
        }
    } else {
        val per = ReportBase.getFloat_twoDecimal_percent((unit.m_close - unit.m_prevclose) / unit.m_prevclose)
        tvzdf1.setTextColor(JNumber.getColorByPrice(per, tvzdf1.context))
        per.toString() + "%"
    }



    //成交量
    tvcjl.text = if (ReportBase.isHKIndex(mStockCode)) toStr(R.string.chengfengujine) else toStr(
        R.string.stock_cjl
    )
    // For codes matching isSHKeChuangStockCode, the volume is divided by 100.0 before formatting,
    // so 5000 becomes 50.0.
    val cjl = unit.m_shares.let {
        if (ReportBase.isSHKeChuangStockCode(mStockCode)) it / 100.0 else it
    }

    // Both texts are built, but only one is shown: HK indexes get the plain unit-formatted value,
    // and all other codes get the VolumeChartDrawer text.
    val valueText = StockUtil.formatValueWithUnit(cjl)
    val cjlText = VolumeChartDrawer.getCjlText(tvcjl1.context, mStockCode, cjl, mStockType)
    tvcjl1.text = if (ReportBase.isHKIndex(mStockCode)) valueText else cjlText

    //成交额
    tvcje1.text = StockUtil.formatValueWithUnit(unit.m_turnover)

    // The range is (high - low) divided by the same reference close as the percent. Example: high
    // 12, low 9 and reference 10 pass 0.3 to the formatter. When there is no usable reference it
    // shows "--".
    tvzf1.text = if (unit.m_prevclose == 0F) {
        //(high -low) /前收
        if (oldUnitClose == 0f) {
            "--"

        } else {
            val per = ReportBase.getFloat_twoDecimal_percent((unit.m_high - unit.m_low) / oldUnitClose)
            per.toString() + "%"

        }
    } else {
        val per = ReportBase.getFloat_twoDecimal_percent((unit.m_high - unit.m_low) / unit.m_prevclose)
        per.toString() + "%"
    }


}

/**
 * Portrait window: passes the binding's views to setData.
 */
fun setWindowPirceData(binding: StockKlineTopPriceWindosLayoutBinding, unit: KLine_Unit, oldUnitClose: Float,
                       mStockCode: String, mStockType: String, klineMinuteType: Int) {
    setData(
        unit = unit,
        oldUnitClose = oldUnitClose,
        mStockCode = mStockCode,
        mStockType = mStockType,
        klineMinuteType = klineMinuteType,
        tvdate = binding.tvdate,
        tvopen1 = binding.tvopen1,
        tvclose1 = binding.tvclose1,
        tvheight1 = binding.tvheight1,
        tvlow1 = binding.tvlow1,
        tvzde1 = binding.tvzde1,
        tvzdf1 = binding.tvzdf1,
        tvcjl = binding.tvcjl,
        tvcjl1 = binding.tvcjl1,
        tvcje1 = binding.tvcje1,
        tvzf1 = binding.tvzf1
    )
}
/**
 * Landscape window: this binding has the same view ids, so the logic matches the portrait
 * overload.
 */
fun setWindowPirceData(binding: StockKlineTopPriceWindosLandscapeLayoutBinding, unit: KLine_Unit, oldUnitClose: Float,
                       mStockCode: String, mStockType: String, klineMinuteType: Int) {
    setData(
        unit = unit,
        oldUnitClose = oldUnitClose,
        mStockCode = mStockCode,
        mStockType = mStockType,
        klineMinuteType = klineMinuteType,
         tvdate = binding.tvdate,
         tvopen1 = binding.tvopen1,
         tvclose1 = binding.tvclose1,
         tvheight1 = binding.tvheight1,
         tvlow1 = binding.tvlow1,
         tvzde1 =binding.tvzde1,
         tvzdf1 = binding.tvzdf1,
         tvcjl = binding.tvcjl,
         tvcjl1 = binding.tvcjl1,
         tvcje1 =  binding.tvcje1,
         tvzf1  = binding.tvzf1
    )
}
