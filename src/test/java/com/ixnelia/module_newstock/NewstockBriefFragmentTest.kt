/*
 * Opens the HK details activity and builds its first page with createFragment(0). It then polls
 * until the fragment's view exists and shows the company's full name. The issue figures are read
 * from their view ids, and find, a depth-first search for exact text, locates the name and a
 * cornerstone investor.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.ixnelia.module_newstock.fragment.NewstockBriefFragment
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The brief tab of a HK new stock's details page (opened as the HK list opens it) shows the
 * stand-in's issue: company, offer price, lot, amounts in 万/亿 units, the cornerstone investors.
 */
@RunWith(RobolectricTestRunner::class)
class NewstockBriefFragmentTest {

    @Test
    fun briefShowsTheIssue() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // The intent carries the stock code, its display name and its market, with subscribe
            // hidden and the isDaiShangshi flag set.
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E02503").putExtra("stockName", "Lantau Biotech(02503.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", false).putExtra("isDaiShangshi", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            val page = details.createFragment(0) as NewstockBriefFragment
            // The fragment's view can still be null at first, so it is checked before the search.
            waitFor { page.view != null && find(page.view!!, "Lantau Biotech Limited") != null }
            val view = page.view!!
            // The offer price is expected with three decimals and the currency appended: 21
            // becomes 21.000HKD.
            assertEquals("21.000HKD", view.findViewById<TextView>(R.id.newstock_brief_issuedata_stockpic)!!.text.toString())
            assertEquals("200", view.findViewById<TextView>(R.id.newstock_brief_msgs)!!.text.toString())
            // 30,000,000 shares offered: 3000.00 ten-thousands
            assertEquals("3000.00×10K", view.findViewById<TextView>(R.id.newstock_brief_qqgs)!!.text.toString())
            // Only the investor's presence is checked; find returns null when no shown view has
            // that exact text.
            assertNotNull(find(view, "Peak Healthcare Fund"))
            // A quarter of the offer goes to the cornerstone investors, printed with one decimal
            // as 25.0%.
            assertEquals("Cornerstones' part of the offer: 25.0%", view.findViewById<TextView>(R.id.tv_rengouzhanbi)!!.text.toString())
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
     * Depth-first exact-text search that stops at the first hit; null means no attached view shows
     * the text yet.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
