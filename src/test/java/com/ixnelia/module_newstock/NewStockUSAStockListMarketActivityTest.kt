/*
 * Follows the app's own route to the US listed-stock page. BaseRouteConfig starts the common
 * new-stock activity from the application, and its recorded intent builds that activity. Its
 * launch call then records the intent that builds the listing page. After waitFor finds a stock's
 * name in the window, one row is rendered through the adapter and its price cells and click target
 * are checked.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockDetailUSAActivity
import com.ixnelia.module_newstock.activity.NewStockUSAStockListMarketActivity
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The US listed new stocks (opened from the new-stock screen's US page as its listed group's "more" does) list the stand-in's listed
 * US stocks with offer price, latest price and change; a row opens the stock's details page.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockUSAStockListMarketActivityTest {

    @Test
    fun listsTheListedStocks() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The route starts the activity from the application context, so the intent is taken
            // from shadowOf(app), not from an activity.
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_us", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            NewStockUSAStockListMarketActivity.launch(common, "mkt_us")
            val page = Robolectric.buildActivity(NewStockUSAStockListMarketActivity::class.java, shadowOf(common).nextStartedActivity).setup().get()
            waitFor { find(page.window.decorView, "Brooklyn Health") != null }
            val list = page.findViewById<com.pulltorefresh.library.PullToRefreshListView>(R.id.newstock_listing_market_pListview)!!.refreshableView
            // getView with a null convertView builds a fresh row for position 1. Going through
            // list.adapter, that position also counts any header view the list wraps in.
            val row = list.adapter.getView(1, null, list)
            assertEquals("20.00", row.findViewById<TextView>(R.id.item2)!!.text.toString())
            // Only the start of the latest-price cell is fixed by the test.
            assertTrue(row.findViewById<TextView>(R.id.item3)!!.text.startsWith("23.15"))
            // Offer 20.00 and latest 23.15 give (23.15 - 20.00) / 20.00 = 0.1575, shown as +15.75%
            // with a leading plus.
            assertEquals("+15.75%", row.findViewById<TextView>(R.id.item4)!!.text.toString())
            // A click on the row's title cell must start NewStockDetailUSAActivity with the
            // stock's code as the "code" extra.
            row.findViewById<View>(R.id.newstock_list_market_title2)!!.performClick()
            val started = shadowOf(page).nextStartedActivity
            assertEquals(NewStockDetailUSAActivity::class.java.name, started.component!!.className)
            assertEquals("NBRKN", started.getStringExtra("code"))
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
     * Returns the first TextView whose whole text equals the given one, searched depth-first. The
     * sequence stops at the first hit, and null means no attached view shows the text yet.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
