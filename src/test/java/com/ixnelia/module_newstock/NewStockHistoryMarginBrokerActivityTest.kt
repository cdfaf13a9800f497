/*
 * Opens NewStockMarginRankActivity through BaseRouteService, waits for its first broker row, and
 * taps it to open that broker's margin history. It then checks the broker name and the summary,
 * and that the table's first row carries the latest listing day. Finally it taps the margin
 * column's header and waits until the first row changes to the stock with the largest margin. The
 * helpers work together: shown lays out a list and reads its first row, waitFor polls it against
 * an expected value and asserts, and day builds the expected dates from today's date.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.ixnelia.module_newstock.activity.NewStockHistoryMarginBrokerActivity
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity
import com.velverio.market.Waits
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * A broker's margin history, opened from its row in the brokers' margin ranking: the broker's new
 * stocks by listing day (latest first) with its summary; a tap on the margin column's title
 * lists them by the margin it lent, most first.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockHistoryMarginBrokerActivityTest {

    /**
     * The list is measured and laid out at a fixed 2400 by 1920 so that the holder for adapter
     * position 0 exists. If there is no holder yet, or no view with that id, the result is null
     * and the caller keeps polling.
     */
    private fun shown(list: RecyclerView, id: Int): String? {
        list.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2400, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(id)?.text?.toString()
    }

    /**
     * Unlike the helpers in the other tests, this one asserts on its own after the loop, so a
     * timeout fails with the expected and the last read value.
     */
    private fun waitFor(expected: String, read: () -> String?) {
        val deadline = Waits.deadline()
        while (read() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(expected, read())
    }

    /**
     * Dates are counted from today in the device calendar and formatted with Locale.US, so the
     * digits and the slashes do not depend on the test machine's locale. For example, with an
     * offset of 8 the result is the date eight days from today, written as yyyy/MM/dd.
     */
    private fun day(offset: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.time)
    }

    @Test
    fun listsTheBrokersStocksAndSortsByMargin() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // A plain Activity is enough as the starting context; the route only needs something
            // to start an activity from.
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            BaseRouteService.gotoNewStockMarginRankActivity(from)
            val rank = Robolectric.buildActivity(NewStockMarginRankActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            val brokers = rank.findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor("Victoria Securities") { shown(brokers, R.id.tv_name) }
            brokers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The broker row starts its page from the ranking activity itself, so the intent is
            // taken from rank's shadow and not from the application's.
            val page = Robolectric.buildActivity(NewStockHistoryMarginBrokerActivity::class.java, shadowOf(rank).nextStartedActivity).setup().get()
            assertEquals("Victoria Securities", page.findViewById<TextView>(R.id.tv_history_broker)!!.text.toString())
            val table = page.findViewById<BaseTableCustomRecycleView>(R.id.history_table)!!
            // Jade Tea Group lists in 8 days, the latest of the five
            waitFor(day(8)) { shown(table.getRecyclerViewItem(), R.id.tv_history_item_date) }
            assertEquals("5", page.findViewById<TextView>(R.id.tv_history_ipos)!!.text.toString())
            // Held as text exactly as the summary renders it, for example "1/2".
            assertEquals("1/2", page.findViewById<TextView>(R.id.tv_history_grey)!!.text.toString())

            // The header is its own RecyclerView and has to be laid out separately before its
            // holder at position 1, the margin column's title, can be clicked.
            val header = table.getRecyclerViewHeader()
            header.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            header.layout(0, 0, 2400, 100)
            header.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_header_title)!!.performClick()
            // Harbour Robotics (listing in 6 days), where it is the bookrunner of the biggest margin
            waitFor(day(6)) { shown(table.getRecyclerViewItem(), R.id.tv_history_item_date) }
        } finally {
            server.stop()
        }
    }
}
