package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockPeopleListActivity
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
 * The sponsors' ranking (started as a sponsor's history page starts it from its rank) lists the
 * stand-in's Hong Kong sponsors, each with the share of its listed stocks that broke their offer
 * price on the first day, the highest first; a tap on the first-day fallers' title asks the server
 * for that order.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockPeopleListActivityTest {

    @Test
    fun ranksTheSponsors() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val history = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockPeopleListActivity.intentMe(history, 0)
            val page = Robolectric.buildActivity(NewStockPeopleListActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
            val list = page.findViewById<com.pulltorefresh.library.PullToRefreshListView>(R.id.newstock_listing_market_pListview)!!.refreshableView as ListView
            val first = { list.adapter.getView(list.headerViewsCount, null, list).findViewById<TextView>(R.id.tv_people)!!.text.toString() }
            val firstBreakRate = { list.adapter.getView(list.headerViewsCount, null, list).findViewById<TextView>(R.id.break_rate_text)!!.text.toString() }
            val await = { name: String ->
                val deadline = Waits.deadline()
                while ((list.adapter.count <= list.headerViewsCount || first() != name) && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
            }
            // the default order: the highest share of listed stocks that broke their offer price first
            await("Peak Capital")
            assertEquals("Peak Capital", first())
            assertEquals(3, list.adapter.count - list.headerViewsCount - list.footerViewsCount)
            // its one listed stock fell on the first day: it broke its offer price
            assertEquals("100.00%", firstBreakRate())
            // the next: its one listed stock rose on the first day
            assertEquals("0.00%", list.adapter.getView(list.headerViewsCount + 1, null, list).findViewById<TextView>(R.id.break_rate_text)!!.text.toString())
            page.findViewById<android.view.View>(R.id.ll_shourishangzhangjiashu)!!.performClick()
            await("Peak Capital")
            assertEquals("Peak Capital", first())
        } finally {
            server.stop()
        }
    }
}
