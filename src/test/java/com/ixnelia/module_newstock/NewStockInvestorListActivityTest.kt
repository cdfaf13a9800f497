/*
 * Launches NewStockInvestorListActivity through launchWithMarket for E02501, as a brief would, and
 * checks the title. It then waits until an investor's name appears in the expandable list, taps
 * the first row, and waits for the investor's profile text to show. texts flattens every TextView
 * in the list into one list of strings, so the checks do not depend on row layout.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockInvestorListActivity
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
 * The HK brief's cornerstone investors' "more" (started as the brief starts it) lists the
 * stand-in's investors of the stock; a tap opens the investor's profile.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockInvestorListActivityTest {

    @Test
    fun listsTheInvestorsAndOpensAProfile() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockInvestorListActivity.launchWithMarket(brief, "E02501", "Harbour Robotics", "E02501", 1)
            val activity = Robolectric.buildActivity(NewStockInvestorListActivity::class.java, shadowOf(brief).nextStartedActivity).setup().get()
            // The title joins the fixed label and the stock name with a hyphen and no spaces.
            assertEquals("Cornerstone investors-Harbour Robotics", activity.titleView.tv_title.text.toString())
            val list = activity.findViewById<ExpandableListView>(R.id.newstock_introduc_list_expandListView)!!
            waitFor { texts(list).contains("Victoria Growth Fund") }
            // Clicks the first row on screen, flat position 0, using its child view and the item
            // id the list reports.
            list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
            waitFor { texts(list).any { it.startsWith("A Hong Kong fund") } }
            // After the wait, the assertion is repeated with every text as its message, so a
            // timeout shows what the list held at that point.
            assertTrue(texts(list).toString(), texts(list).any { it.startsWith("A Hong Kong fund") })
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
     * Walks the tree depth-first and collects the text of every TextView in child order; other
     * leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
