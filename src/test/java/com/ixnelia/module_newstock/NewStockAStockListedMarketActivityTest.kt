/*
 * Starts the new-stock screen through its route, launches the listed A-share page from it and
 * waits until a known stock's name appears. It then finds that stock's row through the list
 * adapter, checks three of its columns and clicks the row's title to check the issue-page intent.
 * find() is a depth-first search for a TextView with exactly the given text.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockAIssueActivity
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockAStockListedMarketActivity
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
 * The A-share listed new stocks (the A-share page's listed "more") list the stand-in's listed
 * A-shares with first-day open, offer P/E and allotment rate; a row opens the stock's issue page.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockAStockListedMarketActivityTest {

    @Test
    fun listsTheListedAShares() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The route starts the page from the application context, so the intent is read from
            // the application's shadow.
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hs", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            NewStockAStockListedMarketActivity.launch(common, "mkt_hs")
            val page = Robolectric.buildActivity(NewStockAStockListedMarketActivity::class.java, shadowOf(common).nextStartedActivity).setup().get()
            // This only proves the name is somewhere on the page; the row itself is located
            // through the adapter below.
            waitFor { find(page.window.decorView, "Qinling Photonics") != null }
            val list = page.findViewById<com.pulltorefresh.library.PullToRefreshListView>(R.id.newstock_listing_market_pListview)!!.refreshableView
            val adapter = list.adapter
            // getView with a null convertView builds a new row for each position, so positions are
            // tried in turn until one holds the name; first throws if none does.
            val pos = (0 until adapter.count).first { find(adapter.getView(it, null, list), "Qinling Photonics") != null }
            val row = adapter.getView(pos, null, list)
            // The expected values come from the server's data for this stock; the rate is shown
            // with four decimals and a percent sign.
            assertEquals("48.00", row.findViewById<TextView>(R.id.item2)!!.text.toString())
            assertEquals("42.35", row.findViewById<TextView>(R.id.item6)!!.text.toString())
            assertEquals("0.0371%", row.findViewById<TextView>(R.id.item7)!!.text.toString())
            // The click goes to the row's title view rather than the whole row.
            row.findViewById<View>(R.id.newstock_list_market_title2)!!.performClick()
            val started = shadowOf(page).nextStartedActivity
            assertEquals(NewStockAIssueActivity::class.java.name, started.component!!.className)
            // "688630" is the code the server holds for "Qinling Photonics", so the click passes
            // on this row's own stock.
            assertEquals("688630", started.getStringExtra("stockCode"))
        } finally {
            server.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * asSequence stops at the first match, so only the first TextView in depth-first order is
     * returned.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
