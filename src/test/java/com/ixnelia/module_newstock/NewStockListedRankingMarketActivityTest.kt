/*
 * Checks the allotment-rate ranking page against the new stocks that HeldNewStocks.hold puts on
 * MarketStandInServer: it opens the page through openPage, reads row texts straight from the list
 * adapter, then taps the latest-price header and waits for a new row order. Every wait polls the
 * main looper and returns silently on timeout, so the assertion that follows is what reports a
 * page that never loaded.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockListedRankingMarketActivity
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
 * The allotment-rate ranking (the HK brief's rank, opened as the brief opens it) lists the
 * stand-in's listed HK new stocks, biggest public part first; the latest-price header re-sorts.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockListedRankingMarketActivityTest {

    @Test
    fun ranksAndResorts() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // A plain activity that is only created serves as the caller, so its shadow records
            // the intent openPage starts instead of launching it.
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockListedRankingMarketActivity.openPage(brief, "mkt_hk", "Tsing Yi Logistics", "2")
            // The page is built from the exact intent openPage recorded, so it gets the same
            // extras a real caller would pass.
            val page = Robolectric.buildActivity(NewStockListedRankingMarketActivity::class.java, shadowOf(brief).nextStartedActivity).setup().get()
            val list = page.findViewById<com.pulltorefresh.library.PullToRefreshListView>(R.id.newstock_listing_market_pListview)!!.refreshableView
            // Each call builds the row anew through adapter.getView, so the text can be read
            // without the list being laid out on screen.
            val name = { i: Int -> list.adapter.getView(i, null, list).findViewById<TextView>(R.id.newstock_list_market_codeName_child)!!.text.toString() }
            waitFor { list.adapter.count > 2 }
            assertEquals("Sai Kung Foods", name(1))
            assertEquals("50.00% (1)", list.adapter.getView(1, null, list).findViewById<TextView>(R.id.item_fxbl)!!.text.toString())
            page.findViewById<android.view.View>(R.id.ll_zuixinjia)!!.performClick()
            // Both parts are checked because the re-sort may first clear the list and then fill it
            // again asynchronously.
            waitFor { list.adapter.count > 2 && name(1) == "Tsing Yi Logistics" }
            assertEquals("Tsing Yi Logistics", name(1))
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running into
            // the next test.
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
}
