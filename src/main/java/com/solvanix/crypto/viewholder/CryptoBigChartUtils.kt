/*
 * Builds the option lists and request settings for a full-screen crypto K-line chart, and patches
 * live candle data into a KLineAdapter. The tab list and the "more" popup list are made from
 * period-type strings held by IndicatorCalculator.instance. getCurRequestChartInfo turns one of
 * those strings into a KLineRequestInfo and stores it as the current chart type, which
 * getCheckSateBySaveType then reads to decide which popup entry shows as checked. The two
 * supplement methods add flat filler candles for missing intervals before a new candle arrives, or
 * merge an update into the last candle.
 */
package com.solvanix.crypto.viewholder

import android.graphics.Typeface
import android.os.Build
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.getStr
import com.velverio.market.util.toStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.OrderTrades
import com.solvanix.crypto.klinechart.SelectIndexBean
import com.solvanix.crypto.klinechart.utils.getFormatTimeHMS
import com.solvanix.crypto.klinechart.utils.isWithin1HourTimeType
import com.solvanix.crypto.view.MultipleLineSelectionPopWindow

import unnamed.CycleSelectItem
import unnamed.IndicatorCalculator
import unnamed.IndicatorType
import unnamed.KLineAdapter
import unnamed.KLineEntity
import unnamed.KLineRequestInfo
import unnamed.WindowCutoutUtils

object CryptoBigChartUtils {
    /**
     * Period codes. For intraday periods the value is the bar length in minutes, for example 60
     * for one hour and 720 for twelve hours. Day, 3-day, week and month codes are plain selectors
     * and are not minute counts; getCurRequestChartInfo never copies them into period.
     */
    val KLINEDATA_TYPE_1S = 0
    val KLINEDATA_TYPE_1MIN = 1
    val KLINEDATA_TYPE_3MIN = 3
    val KLINEDATA_TYPE_30MIN = 30
    val KLINEDATA_TYPE_1H = 60
    val KLINEDATA_TYPE_2H = 120
    val KLINEDATA_TYPE_4H = 240
    val KLINEDATA_TYPE_6H = 360
    val KLINEDATA_TYPE_8H = 480
    val KLINEDATA_TYPE_12H = 720
    val KLINEDATA_TYPE_1D = 3
    val KLINEDATA_TYPE_3D = 100
    val KLINEDATA_TYPE_1W = 4
    val KLINEDATA_TYPE_1M = 5

    /**
     * Runs only on API 28 (P) and above. The attributes are read, changed and passed back to
     * setAttributes, because editing the LayoutParams object alone does not change the window.
     */
    private fun useSpecialScreen(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            // lay out into the display cutout on the short edges
            WindowCutoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            window.setAttributes(lp)
        }
    }

    /**
     * Hides the system bars first, then lets content extend into the cutout area, giving a
     * full-screen chart with no bars and no cutout letterboxing.
     */
    fun immersionFull(window: Window) {
        hideSystemBars(window)
        useSpecialScreen(window)
    }

    fun hideSystemBars(window: Window) {
        // Passing false lets the content draw behind where the bars were, so the chart uses the
        // whole screen once they are hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars only for a moment. They hide again by themselves, so the chart
        // stays full-screen without being called again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * True when the receiver equals the current chart type stored in IndicatorCalculator. Each
     * popup entry is checked against that one value, so at most one entry shows as checked,
     * provided the type strings differ.
     */
    fun String.getCheckSateBySaveType(): Boolean {
        return this == IndicatorCalculator.instance.getCurrentCryptoChartType()
    }

    /**
     * Builds the nine periods that are not on the main tab row, in fixed display order: 1s, 3m,
     * 2h, 6h, 8h, 12h, 3d, 1w, 1M. isCheck is computed once at build time, so the list must be
     * built again after the current chart type changes.
     */
    fun getCycleSelectionMoreDataList(): ArrayList<MultipleLineSelectionPopWindow.PopSelectionData> {
        return arrayListOf<MultipleLineSelectionPopWindow.PopSelectionData>().apply {
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_one_second_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_1S,
                    selectionSaveType = IndicatorCalculator.instance.chart1sType,
                    isCheck = IndicatorCalculator.instance.chart1sType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_three_minite_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_3MIN,
                    selectionSaveType = IndicatorCalculator.instance.chart3minType,
                    isCheck = IndicatorCalculator.instance.chart3minType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_two_hour_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_2H,
                    selectionSaveType = IndicatorCalculator.instance.chart2HourType,
                    isCheck = IndicatorCalculator.instance.chart2HourType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_six_hour_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_6H,
                    selectionSaveType = IndicatorCalculator.instance.chart6HourType,
                    isCheck = IndicatorCalculator.instance.chart6HourType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_eight_hour_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_8H,
                    selectionSaveType = IndicatorCalculator.instance.chart8HourType,
                    isCheck = IndicatorCalculator.instance.chart8HourType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_twelve_hour_simple),
                    selectionType = "min",
                    selectionTime = KLINEDATA_TYPE_12H,
                    selectionSaveType = IndicatorCalculator.instance.chart12HourType,
                    isCheck = IndicatorCalculator.instance.chart12HourType.getCheckSateBySaveType()
                )
            )
            // From here on selectionType is "3day", "week" or "month" instead of "min", matching
            // the chartType that getCurRequestChartInfo sets for these periods.
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_three_day_simple),
                    selectionType = "3day",
                    selectionTime = KLINEDATA_TYPE_3D,
                    selectionSaveType = IndicatorCalculator.instance.chart3DayType,
                    isCheck = IndicatorCalculator.instance.chart3DayType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.stock_one_week_simple),
                    selectionType = "week",
                    selectionTime = KLINEDATA_TYPE_1W,
                    selectionSaveType = IndicatorCalculator.instance.chart1WeekType,
                    isCheck = IndicatorCalculator.instance.chart1WeekType.getCheckSateBySaveType()
                )
            )
            add(
                MultipleLineSelectionPopWindow.PopSelectionData(
                    selectionTitle = toStr(R.string.yiyuechart),
                    selectionType = "month",
                    selectionTime = KLINEDATA_TYPE_1M,
                    selectionSaveType = IndicatorCalculator.instance.chart1MonType,
                    isCheck = IndicatorCalculator.instance.chart1MonType.getCheckSateBySaveType()
                )
            )
        }
    }

    /**
     * Builds the eight fixed tabs: time-sharing, 1m, 5m, 15m, 30m, 1h, 4h and 1d. None of these
     * types appears in getCycleSelectionMoreDataList, and between them the two lists cover all
     * seventeen types that getCurRequestChartInfo recognises.
     */
    fun getCycleSelectList(): ArrayList<CycleSelectItem> {
        val list = arrayListOf<CycleSelectItem>()
        list.add(
            CycleSelectItem(
                title = getStr(R.string.stock_fs),
                dataType = IndicatorCalculator.instance.getChartfsType()
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.stock_one_minite_simple),
                dataType = IndicatorCalculator.instance.chart1minType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.stock_5_minite_simple),
                dataType = IndicatorCalculator.instance.chart5minType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.stock_15_minite_simple),
                dataType = IndicatorCalculator.instance.chart15minType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.stock_30_minite_simple),
                dataType = IndicatorCalculator.instance.chart30minType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.yixiaoshichart),
                dataType = IndicatorCalculator.instance.chart1HourType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.sixiaoshichart),
                dataType =  IndicatorCalculator.instance.chart4HourType
            )
        )
        list.add(
            CycleSelectItem(
                title = getStr(R.string.yitianchart),
                dataType = IndicatorCalculator.instance.chart1DayType
            )
        )
        return list
    }

    /**
     * Sub-chart indicators for the time-sharing view. Each postition equals the item's index in
     * the list. The !! throws NullPointerException if the instance or any type string is null.
     */
    fun getFsIndexList(): ArrayList<SelectIndexBean> {
        val list = arrayListOf<SelectIndexBean>()
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.volType!!,
                postition = 0
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.macdType!!,
                postition = 1
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.kdjType!!,
                postition = 2
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.rsiType!!,
                postition = 3
            )
        )
        return list
    }

    /**
     * The first four entries match getFsIndexList exactly, with positions 0 to 3. The five extra
     * indicators for the K-line view continue from 4 to 8, so a stored position means the same
     * indicator in both lists.
     */
    fun getMainKLineIndexList(): ArrayList<SelectIndexBean> {
        val list = arrayListOf<SelectIndexBean>()
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.volType!!,
                postition = 0
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.macdType!!,
                postition = 1
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.kdjType!!,
                postition = 2
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.rsiType!!,
                postition = 3
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.kdType!!,
                postition = 4
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.percentRType!!,
                postition = 5
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.wrsiType!!,
                postition = 6
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.dmiType!!,
                postition = 7
            )
        )
        list.add(
            SelectIndexBean(
                content = IndicatorCalculator.instance?.mtmType!!,
                postition = 8
            )
        )
        return list
    }

    /**
     * Maps a main-chart overlay name to IndicatorType by comparing it with each stored name in
     * turn. If nothing matches, it returns NONE. That includes the case where the instance is
     * null, because a non-null value never equals null.
     */
    fun getInTheMainIndexType(value: String): IndicatorType {
        if (value == IndicatorCalculator.instance?.smaType) {
            return IndicatorType.SMA
        } else if (value ==  IndicatorCalculator.instance?.emaType) {
            return IndicatorType.EMA
        } else if (value ==  IndicatorCalculator.instance?.bollType) {
            return IndicatorType.BOLL
        } else if (value ==  IndicatorCalculator.instance?.sarType) {
            return IndicatorType.SAR
        }
        return IndicatorType.NONE
    }

    fun setTextStyle(radioButton: RadioButton, type: Int) {
        // type is a Typeface style such as Typeface.BOLD or Typeface.NORMAL. The result is the
        // default font family in that style, used to set the weight of the selected period button.
        val font: Typeface = Typeface.defaultFromStyle(type)
        radioButton.typeface = font
    }

    /**
     * Compares value with each known type string, and the first match wins. The match fills period
     * and chartType and also stores value as the current chart type. For example, chart2HourType
     * gives period 120 with chartType "min". A value that matches nothing returns a default
     * KLineRequestInfo and leaves the current type as it was.
     */
    fun getCurRequestChartInfo(value: String): KLineRequestInfo {
        var info = KLineRequestInfo()

        if (value == IndicatorCalculator.instance?.chartfsType) {
            info = KLineRequestInfo()
            // Time-sharing is requested as one-minute data, but under its own chartType "fs", not
            // "min".
            info.period = 1
            info.chartType = "fs"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chartfsType!!

        } else if (value == IndicatorCalculator.instance?.chart1sType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_1S
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1sType!!

        } else if (value == IndicatorCalculator.instance?.chart1minType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_1MIN
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1minType!!

        } else if (value == IndicatorCalculator.instance?.chart3minType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_3MIN
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart3minType!!

        } else if (value == IndicatorCalculator.instance?.chart5minType) {
            info = KLineRequestInfo()
            // A literal 5 is used here, not KLINEDATA_TYPE_1M, which is also 5 but stands for a
            // month.
            info.period = 5
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart5minType!!

        } else if (value == IndicatorCalculator.instance?.chart15minType) {
            info = KLineRequestInfo()
            info.period = 15
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart15minType!!

        } else if (value == IndicatorCalculator.instance?.chart30minType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_30MIN
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart30minType!!

        } else if (value == IndicatorCalculator.instance?.chart1HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_1H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1HourType!!

        } else if (value == IndicatorCalculator.instance?.chart2HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_2H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart2HourType!!

        } else if (value == IndicatorCalculator.instance?.chart4HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_4H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart4HourType!!

        } else if (value == IndicatorCalculator.instance?.chart6HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_6H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart6HourType!!

        } else if (value == IndicatorCalculator.instance?.chart8HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_8H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart8HourType!!

        } else if (value == IndicatorCalculator.instance?.chart12HourType) {
            info = KLineRequestInfo()
            info.period = KLINEDATA_TYPE_12H
            info.chartType = "min"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart12HourType!!

        } else if (value == IndicatorCalculator.instance?.chart1DayType) {
            info = KLineRequestInfo()
            // Day and longer periods set only chartType. period keeps whatever value
            // KLineRequestInfo has by default.
            info.chartType = "day"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1DayType!!

        } else if (value == IndicatorCalculator.instance?.chart3DayType) {
            info = KLineRequestInfo()
            info.chartType = "3day"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart3DayType!!

        } else if (value == IndicatorCalculator.instance?.chart1WeekType) {
            info = KLineRequestInfo()
            info.chartType = "week"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1WeekType!!

        } else if (value == IndicatorCalculator.instance?.chart1MonType) {
            info = KLineRequestInfo()
            info.chartType = "month"
            IndicatorCalculator.instance?.currentCryptoChartType =
                IndicatorCalculator.instance?.chart1MonType!!
        }

        return info
    }


    /**
     * K线图 数据补点
     */
    fun supplementKLineDataPoint(
        currentData: OrderTrades,
        newkLine: KLineEntity,
        lastData: KLineEntity,
        reportItem: CryptoItemReport?, mAdapter: KLineAdapter
    ) {
        // Timestamps are in seconds; they are multiplied by 1000 only to format date and time.
        // When both are positive and they differ, the trade starts a new bar. Otherwise, including
        // when either timestamp is zero or negative, the trade is merged into the last bar in the
        // else branch.
        if (currentData.time > 0 && lastData.timestamp > 0 && currentData.time.toLong() != lastData.timestamp) {
            // Gaps are filled and the new bar is added only for period types within an hour. For
            // any other period a differing timestamp adds nothing, not even newkLine.
            if (isWithin1HourTimeType()) {
                var i: Long = 1
                // Fills the gap with one-second bars. For example, last bar at 100 and trade at
                // 104 gives cover 4, so fillers go in at 101, 102 and 103, and newkLine follows. A
                // gap of exactly 1 adds no filler.
                var cover = currentData.time - lastData.timestamp
                while (cover > 1) {
                    val kLine = KLineEntity()
                    kLine.stockCode = reportItem?.stockCode
                    kLine.stockName = reportItem?.stockName
                    kLine.timestamp = lastData.timestamp + i

                    // Each filler is a flat bar at the previous close with zero volume, so the
                    // price line stays level over the missing seconds.
                    kLine.open = lastData.close
                    kLine.high = lastData.close
                    kLine.low = lastData.close
                    kLine.close = lastData.close

                    kLine.volume = 0.0
                    kLine.amount = 0.0
                    kLine.averagePrice = 0.0

                    kLine.date =
                        JNumber.getInteger(JDate.convertTimeMD(kLine.timestamp * 1000))
                    kLine.time =
                        JNumber.getInteger(getFormatTimeHMS(kLine.timestamp * 1000))
                    mAdapter.add(kLine)
                    i += 1
                    cover -= 1
                }
                //再添加最新的一根Line
                mAdapter.add(newkLine)
            }
        } else {
            // Merging into the last bar: high can only rise and low can only fall. The bar keeps
            // the last bar's open, date and time, while close comes from newkLine.
            if (newkLine.high < lastData.high) {
                newkLine.high = lastData.high
            }
            if (newkLine.low > lastData.low) {
                newkLine.low = lastData.low
            }
            newkLine.date = lastData.date
            newkLine.time = lastData.time
            newkLine.open = lastData.open
            // The last bar's volume and amount are added, so newkLine's own values are taken as
            // the increase since that bar. The average price is then the total amount divided by
            // the total volume, or 0 when the volume is 0, which avoids dividing by zero.
            newkLine.volume = newkLine.volume + lastData.volume
            newkLine.amount = newkLine.amount + lastData.amount
            val amount1 = newkLine.amount
            if (newkLine.volume == 0.0) {
                newkLine.averagePrice = 0.0
            } else {
                newkLine.averagePrice = amount1 / newkLine.volume
            }
            // Replaces the adapter's last bar instead of appending one, so the bar count stays the
            // same.
            mAdapter.updateLast(newkLine)
        }
    }

    /**
     *  K线图  补点  分钟级别
     *  @param newestKLineEntity   最后一个点
     *  @param kLine 最新的一个点   该点不能添加
     *  @return 表示有没有更新数据
     */
    fun supplementKlineDataPointMinute(
        kLine: KLineEntity,
        newestKLineEntity: KLineEntity,
        reportItem: CryptoItemReport?, mAdapter: KLineAdapter,
        min: Int
    ): Boolean {
        // Adds filler bars between newestKLineEntity and kLine for a period of min minutes. kLine
        // itself is never added. The result is true when kLine falls at least one full period
        // after newestKLineEntity.
        var isUpLoad = false
        // Period length in seconds. min must be greater than 0, because it is the divisor of the
        // modulo operations below.
        val unitTime = min * 60
        val time = kLine.timestamp
        val timeLast = newestKLineEntity.timestamp

        // minutes between the two points, both aligned to the period start
        val oldCount =
            (time - time % unitTime - (timeLast - timeLast % unitTime)) / 60L

        // When oldCount is less than min, both points are in the same period and nothing is added.
        if (oldCount >= min) {
            isUpLoad = true
            var i = 0
            var cover = oldCount
            // Worked example with min 5: unitTime is 300. timeLast 1000 aligns to 900 and time
            // 1950 aligns to 1800, so oldCount is 15. Fillers go in at 1300 and 1600, then the
            // loop stops at cover 5. The period that kLine opens is left for the caller.
            while (cover > min) {
                val kLine1 = KLineEntity()
                kLine1.stockCode = reportItem?.stockCode
                kLine1.stockName = reportItem?.stockName

                // Filler times count from newestKLineEntity's raw timestamp, not from its aligned
                // period start, so they keep the same offset within each period.
                kLine1.timestamp = newestKLineEntity.timestamp + unitTime + i


                // Like the second-level fillers, these are flat at the newest close. Their
                // averagePrice, however, comes from kLine's amount divided by its volume, or 0
                // when its volume is 0.
                kLine1.open = newestKLineEntity.close
                kLine1.high = newestKLineEntity.close
                kLine1.low = newestKLineEntity.close
                kLine1.close = newestKLineEntity.close

                if (kLine.volume == 0.0) {
                    kLine1.averagePrice = 0.0
                } else {
                    kLine1.averagePrice = kLine.amount / kLine.volume
                }

                kLine1.date = JNumber.getInteger(JDate.convertTimeMD(kLine1.timestamp * 1000))
                // Unlike supplementKLineDataPoint, time here is the hour-minute string from
                // JDate.convertTimehm turned into an Int, not getFormatTimeHMS.
                kLine1.time = JDate.convertTimehm(kLine1.timestamp * 1000).toInt()
                LogUtils.tag("klinelog").e("~~~~补点~~竖屏~~~~~ " + cover + " === " + kLine1.time)
                mAdapter.add(kLine1)

                // Steps the offset by one period and lowers the remaining minutes by min, so each
                // pass adds exactly one period.
                i += unitTime

                cover -= min
            }
        }

        // true can still come back with no filler added, when oldCount equals min. It only signals
        // that kLine opens a new period.
        return isUpLoad
    }

}
