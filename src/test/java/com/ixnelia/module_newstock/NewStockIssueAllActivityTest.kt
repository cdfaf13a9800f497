/*
 * Launches NewStockIssueAllActivity for E02501 the way a brief would, then polls until the full
 * name field is filled. The first test checks the name, the Hong Kong offer count and that the
 * fees section is visible. The second recreates the activity, as a rotation would, and checks that
 * the new instance loads the same stock from the same intent.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity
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
 * A HK brief's issue-data "more" (started as the brief starts it) shows the stand-in's full issue
 * data of the stock: its full name, the offer's Hong Kong part, and the fees section the brief asks for.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockIssueAllActivityTest {

    @Test
    fun showsTheFullIssueData() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            // The trailing true is the argument this test relies on to show the fees section
            // checked below; the second test leaves it out.
            NewStockIssueAllActivity.launch(brief, "Harbour Robotics(02501)", "E02501", "mkt_hk", true)
            val page = Robolectric.buildActivity(NewStockIssueAllActivity::class.java, shadowOf(brief).nextStartedActivity).setup().get()
            val text = { id: Int -> page.findViewById<TextView>(id)!!.text.toString() }
            val deadline = Waits.deadline()
            // The name field is the signal that the response has been bound; the other fields are
            // read only after it fills.
            while (text(R.id.newstock_brief_issuedataAll_Name).isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("Harbour Robotics Holdings Limited", text(R.id.newstock_brief_issuedataAll_Name))
            // The count is compared as rendered, grouped with commas.
            assertEquals("5,000,000", text(R.id.newstock_brief_issuedataAll_saleStockNumberHK))
            assertEquals(View.VISIBLE, page.binding.listingExpensesLayout.visibility)
        } finally {
            server.stop()
        }
    }

    /** Turned (the screen made again), the page loads the same stock's issue data again. */
    @Test
    fun aRecreatedPageShowsTheSameStock() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val brief = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockIssueAllActivity.launch(brief, "Harbour Robotics(02501)", "E02501", "mkt_hk")
            val controller = Robolectric.buildActivity(NewStockIssueAllActivity::class.java, shadowOf(brief).nextStartedActivity).setup()
            // recreate() destroys the activity and builds a new instance from the same intent, so
            // the view has to be fetched from controller.get() afterwards; a reference taken
            // before the call would point into the old activity.
            controller.recreate()
            val name = controller.get().findViewById<TextView>(R.id.newstock_brief_issuedataAll_Name)!!
            val deadline = Waits.deadline()
            // The new instance starts with an empty name and loads it again, so the test polls the
            // same way as the first one.
            while (name.text.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("Harbour Robotics Holdings Limited", name.text.toString())
        } finally {
            server.stop()
        }
    }
}
