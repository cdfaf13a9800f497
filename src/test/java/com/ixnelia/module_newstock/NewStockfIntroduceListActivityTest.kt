/*
 * Tests the HK introduce list twice against one local market server, once for each list type. The
 * open helper starts the page through its launch helper from a fresh host activity and waits for a
 * name. It then clicks the first group and waits for text starting with the expected detail.
 * waitFor and texts poll the main looper and gather the shown TextViews' text.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockfIntroduceListActivity
import com.velverio.market.Waits
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The HK brief's "more" lists, started as the brief starts them: the executives (type 0) and the
 * cornerstone investors (type 1) of a HK new stock from the stand-in; a tap opens a resume/profile.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockfIntroduceListActivityTest {

    @Test
    fun listsExecutivesAndInvestorsAndOpensTheirDetails() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            open(0, "Wong Ka Ming", "Founded Harbour Robotics")
            // Same server, second page: type 1 must show an investor and its profile.
            open(1, "Victoria Growth Fund", "A Hong Kong fund")
        } finally {
            server.stop()
        }
    }

    /**
     * Each call builds its own host and page, so the two types share only the server.
     */
    private fun open(type: Int, name: String, detail: String) {
        val brief = Robolectric.buildActivity(Activity::class.java).create().get()
        NewStockfIntroduceListActivity.launch(brief, "E02501", "Harbour Robotics", "E02501", type)
        val activity = Robolectric.buildActivity(NewStockfIntroduceListActivity::class.java, shadowOf(brief).nextStartedActivity).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.newstock_introduc_list_expandListView)!!
        waitFor { texts(list).contains(name) }
        assertTrue(texts(list).toString(), texts(list).contains(name))
        // A click on flat position 0 expands the first group. The detail appears as its child row,
        // and the wait accepts any text that starts with the given words.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
        waitFor { texts(list).any { it.startsWith(detail) } }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith(detail) })
    }

    /**
     * Polls until the condition holds or the millisecond deadline passes, idling the main looper
     * and sleeping 50 ms each round; a timeout is left for the next assertion to report.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
