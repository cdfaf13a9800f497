/*
 * Starts NewStockHistorySponsorProjectActivity through its launch method, the way a brief would,
 * for the sponsor "Victoria Capital" on mkt_hk, then polls until both the list and the summary are
 * filled. It checks the summary fields, the number of projects and the first project's name. A tap
 * on the listing-date header then reverses the order, which the test confirms by reading the first
 * row again.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity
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
 * A sponsor's name on a new stock's brief (started as the brief starts it) opens its history
 * projects: the stand-in's summary (rank, listed companies) and its new stocks, latest listing
 * first; a tap on the listing-date title turns the order.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockHistorySponsorProjectActivityTest {

    @Test
    fun listsTheSponsorsProjects() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // Only create() is run, because the launcher is used just to start the next activity
            // and never has to be shown.
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockHistorySponsorProjectActivity.launch(brief, "mkt_hk", "Victoria Capital", 0)
            val page = Robolectric.buildActivity(NewStockHistorySponsorProjectActivity::class.java, shadowOf(brief).nextStartedActivity).setup().get()
            val deadline = Waits.deadline()
            // The test waits until both the adapter has rows and the summary field has text, so
            // that none of the assertions below reads a half-filled page.
            while ((page.adapter.count == 0 || page.dataBinding.u.text.isEmpty()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The lambda builds row 0 from the adapter with no view to reuse each time it is
            // called, so it reflects the adapter's order at that moment.
            val firstName = { page.adapter.getView(0, null, page.listView).findViewById<TextView>(R.id.newstock_list_market_codeName_child)!!.text.toString() }
            assertEquals("1/3", page.dataBinding.u.text.toString())
            assertEquals("1", page.dataBinding.y.text.toString())
            assertEquals(2, page.adapter.count)
            assertEquals("Harbour Robotics", firstName())
            page.findViewById<android.view.View>(R.id.ll_sponsor_head_ssr)!!.performClick()
            // After the tap, the other of the two projects comes first, which shows the order was
            // reversed.
            assertEquals("Tsing Yi Logistics", firstName())
        } finally {
            server.stop()
        }
    }
}
