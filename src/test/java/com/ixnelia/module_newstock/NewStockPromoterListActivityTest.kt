/*
 * Starts the SPAC promoters page through NewStockPromoterListActivity.start from a created host
 * activity and builds it from the recorded intent. It waits until the promoter names show, then
 * gathers every TextView text in the list with texts to check the names, their shares and the hold
 * line. Finally it taps the expand control and waits for the first row's profile section to show.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockPromoterListActivity
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The SPAC promoters page, started as the new-stock service starts it (code, title), lists the
 * SPAC's promoters and their share of the issue from the stand-in; "open all" shows each profile.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockPromoterListActivityTest {

    @Test
    fun listsThePromotersAndOpensTheirProfiles() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val host = Robolectric.buildActivity(Activity::class.java).create().get()
            // The code is passed twice, once in each of the two places where start takes it,
            // matching how the service calls it.
            NewStockPromoterListActivity.start(host, "E07801", "Promoters", "E07801")
            val page = Robolectric.buildActivity(NewStockPromoterListActivity::class.java,
                shadowOf(host).nextStartedActivity).setup().get()
            // The second promoter's name is the signal that the list has been filled from the
            // server.
            waitFor { texts(page.binding.listView).contains("Tidewater Capital") }
            // containsAll ignores order and where each text sits, and the collected texts go in as
            // the message so that a failure shows what was on screen.
            assertTrue(texts(page.binding.listView).toString(),
                texts(page.binding.listView).containsAll(listOf("Harbour Sponsor LP", "62.50%", "Tidewater Capital", "37.50%")))
            assertTrue(page.binding.hold.text.toString(), page.binding.hold.text.endsWith("40.00%"))

            page.binding.expandLayout.performClick()
            // Only the first row's expand_layout is checked, as the sign that the tap opened the
            // profiles.
            val profile = { page.binding.listView.getChildAt(0).findViewById<View>(R.id.expand_layout)!!.visibility }
            waitFor { profile() == View.VISIBLE }
            assertEquals(View.VISIBLE, profile())
            assertTrue(texts(page.binding.listView).contains("Sponsor vehicle of a Hong Kong private-equity house."))
        } finally {
            server.stop()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Flattens all TextView texts depth-first in child order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
