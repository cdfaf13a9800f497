/*
 * Starts the margin-history page through its own intentMe from a bare Activity, follows its search
 * button to the broker search and checks the full list, grouped by letter. It then types into the
 * search box to check the empty state and a single match, and taps that match to check the intent
 * it starts. row() forces a measure and layout pass so the RecyclerView binds rows that can be
 * read.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.module_newstock.activity.MarginBrokerSearchActivity
import com.ixnelia.module_newstock.activity.NewStockHistoryMarginBrokerActivity
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The margin brokers' search, opened from a broker's margin history: the brokers under their
 * letters; typing part of a name lists the matching brokers (none: the empty state), and a tap on
 * one opens its history.
 */
@RunWith(RobolectricTestRunner::class)
class MarginBrokerSearchActivityTest {

    /**
     * The pages are built without visible(), so nothing lays the list out. Measuring and laying it
     * out at 1080x1920 binds view holders for the positions that fit, and
     * findViewHolderForAdapterPosition gives null for a position not bound.
     */
    private fun row(list: RecyclerView, position: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun findsABrokerAndOpensItsHistory() {
        val server = MarketStandInServer.start()
        // Loads the new-stock data, the brokers included, into the server before any page asks for
        // it.
        HeldNewStocks.hold(server)
        try {
            // The plain Activity only serves as the context for intentMe; the intent it starts is
            // then read back from its shadow.
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            NewStockHistoryMarginBrokerActivity.intentMe(from, "Victoria Securities")
            val history = Robolectric.buildActivity(NewStockHistoryMarginBrokerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            history.findViewById<View>(R.id.tv_history_search)!!.performClick()
            val page = Robolectric.buildActivity(MarginBrokerSearchActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()

            val all = page.findViewById<RecyclerView>(R.id.recycleview)!!
            val deadline = Waits.deadline()
            // Waits for position 1 because position 0 is the letter header and the first broker
            // comes after it.
            while (row(all, 1) == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Header rows show their letter in tv_name, while broker rows show the name in
            // tv_name_china.
            assertEquals("K", row(all, 0)!!.findViewById<TextView>(R.id.tv_name)!!.text.toString())
            assertEquals("Kowloon Securities", row(all, 1)!!.findViewById<TextView>(R.id.tv_name_china)!!.text.toString())

            // no broker holds the text: the empty state instead of the lists
            page.findViewById<EditText>(R.id.et_search)!!.setText("zz")
            // Runs the work queued by the text change, so the filter has been applied before the
            // visibilities are checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emptyFrameView)!!.visibility)
            assertEquals(View.GONE, all.visibility)

            // The lower-case "peak" matches "Peak Securities", and exactly one broker matches it.
            page.findViewById<EditText>(R.id.et_search)!!.setText("peak")
            shadowOf(Looper.getMainLooper()).idle()
            val found = page.findViewById<RecyclerView>(R.id.recycleview_search)!!
            assertEquals(1, found.adapter!!.itemCount)
            val peak = row(found, 0)!!
            assertEquals("Peak Securities", peak.findViewById<TextView>(R.id.tv_name_china)!!.text.toString())
            peak.performClick()
            val next = shadowOf(page).nextStartedActivity
            assertEquals(NewStockHistoryMarginBrokerActivity::class.java.name, next.component!!.className)
            // The history page gets the broker through the "brokerName" extra.
            assertEquals("Peak Securities", next.getStringExtra("brokerName"))
        } finally {
            server.stop()
        }
    }
}
