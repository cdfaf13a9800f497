/*
 * Runs the US executives page in a Robolectric test against a local market server and reads the
 * list as plain text. The page is built from the intent its start helper fires from a bare host
 * activity. waitFor then idles the main looper until texts, a recursive walk over the shown
 * TextViews, finds the expected name. The server is stopped in finally, so it stops even when an
 * assertion fails.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockUSAAdminListActivity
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
 * The US executives page, started as the US brief starts it (company name and code), lists the
 * company's executives from the stand-in; a tap on an executive opens the resume.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockUSAAdminListActivityTest {

    @Test
    fun listsTheExecutivesAndOpensAResume() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // the US brief page starts it from its own screen
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockUSAAdminListActivity.start(brief, "Alumen Energy", "NALUM", 0)
            // nextStartedActivity pops the intent that the start helper recorded on the host, so
            // the page gets exactly the extras its caller passes.
            val intent = shadowOf(brief).nextStartedActivity
            val activity = Robolectric.buildActivity(NewStockUSAAdminListActivity::class.java, intent).setup().get()
            val list = activity.findViewById<ExpandableListView>(R.id.newstock_introduc_list_expandListView)!!
            // The wait checks one name only. The next assertion checks all three and prints the
            // collected texts if the wait ran out.
            waitFor { texts(list).contains("David Okafor") }
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Maria Chen", "Chief Executive Officer", "David Okafor")))

            // A click on flat position 0, the first group, makes the ExpandableListView expand it,
            // so the resume appears as a child row below.
            list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
            waitFor { texts(list).any { it.startsWith("Founded Alumen Energy") } }
            assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Founded Alumen Energy") })
        } finally {
            server.stop()
        }
    }

    /**
     * Polls done until it holds or Waits.deadline, a time in milliseconds, passes. Idling the main
     * looper runs posted callbacks, and the 50 ms sleep gives other threads time. On timeout it
     * returns quietly and leaves the failure to the next assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Walks depth-first in child order; EditText counts as a TextView and other leaves add
     * nothing. Only attached rows are seen, so rows not yet created are missed.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
