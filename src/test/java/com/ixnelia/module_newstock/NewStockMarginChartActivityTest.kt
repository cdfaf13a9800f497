package com.ixnelia.module_newstock

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ixnelia.module_newstock.activity.NewStockMarginChartActivity
import com.ixnelia.module_newstock.view.MyMarginChart
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The margin chart page, opened as the new-stock margin page opens it (code, name, raise), draws
 * the stock's margin-subscription multiples from the stand-in; a stock without records shows the
 * no-data text instead.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockMarginChartActivityTest {

    @Test
    fun drawsTheMarginMultiples() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val chart = open("E02501")
            waitFor { chart.marginList.isNotEmpty() }
            // four daily records up to today, the last one 180 x 4/6 over a raise of 20
            assertEquals(4, chart.marginList.size)
            assertEquals(6.0f, (chart.marginList.last() as MyMarginChart.ChartPoint).yValue, 0.001f)
            assertEquals(View.VISIBLE, chart.marginChart.visibility)

            val none = open("E09999")
            waitFor { none.noDataView.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, none.marginChart.visibility)
            assertEquals(none.getString(R.string.ma_zhan_no_data), none.noDataView.text.toString())
        } finally {
            server.stop()
        }
    }

    /** The title names the stock the page was opened for. */
    @Test
    fun titleNamesTheStock() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val chart = open("E02501")
            assertEquals(chart.getString(R.string.update_status) + "-Harbour Robotics", chart.titleView.tv_title.text.toString())
        } finally {
            server.stop()
        }
    }

    private fun open(code: String): NewStockMarginChartActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewStockMarginChartActivity::class.java)
            .putExtra("updatetime", "2026-12-14 10:00")
            .putExtra("stockCode", code)
            .putExtra("margintotal", "180")
            .putExtra("stockname", "Harbour Robotics")
            .putExtra("raisemoney", "20")
            .putExtra("isenough", true)
        return Robolectric.buildActivity(NewStockMarginChartActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
