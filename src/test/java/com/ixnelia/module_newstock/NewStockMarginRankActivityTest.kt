/*
 * Opens the brokers' IPO margin ranking through BaseRouteService from a bare activity and builds
 * it from the intent that activity's shadow recorded. The first row's broker name is read by
 * measuring and laying out the RecyclerView, then asking for the holder at adapter position 0. The
 * test polls until that name appears, checks the broker total, and taps the margin column's title
 * to reverse the order.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity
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
 * The brokers' IPO margin ranking, opened through the new-stock module service as the margin page
 * opens it, lists the stand-in's brokers by the margin they lent (most first); a tap on the
 * margin column's title turns the order round.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockMarginRankActivityTest {

    @Test
    fun ranksTheBrokersByMargin() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The route records the start on the caller's shadow, and nextStartedActivity below
            // takes that intent exactly once.
            BaseRouteService.gotoNewStockMarginRankActivity(from)
            val page = Robolectric.buildActivity(NewStockMarginRankActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            val rows = page.findViewById<RecyclerView>(R.id.recyclerView)!!
            // An unmeasured RecyclerView binds no holders, so every read lays it out at a fixed
            // 1080 by 1920 px first; the result is null until rows are bound, and that null drives
            // the poll loop.
            val first = {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                rows.layout(0, 0, 1080, 1920)
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString()
            }
            val deadline = Waits.deadline()
            while (first() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("Victoria Securities", first())
            // The total counts the brokers in the ranking, three for the data HeldNewStocks.hold
            // supplies.
            assertEquals("3", page.findViewById<TextView>(R.id.tv_total)!!.text.toString())
            page.findViewById<TextView>(R.id.tv_margin_money)!!.performClick()
            // A single idle and no polling: after the tap the test expects the reversed order
            // straight away, without a new server reply.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Kowloon Securities", first())
        } finally {
            server.stop()
        }
    }
}
