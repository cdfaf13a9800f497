/*
 * Opens the US issue report with a hand-built intent and waits until the activity's ipoDetails
 * field is set. It then compares the shown issue fields and the firm rows in ll_bookrunner. The
 * firm rows are checked before and after a click on rl_bookrunner_click, which must reveal the
 * hidden fourth row.
 */
package com.ixnelia.module_newstock

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockUSAIussueActivity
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
 * The US issue report, opened with a stock's code, name and apply form, shows the stock's issue
 * from the stand-in; of its underwriters and bookrunners (one firm named in both lists once) the
 * first three show until the row is opened.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockUSAIussueActivityTest {

    @Test
    fun showsTheIssueReportOfTheStockOpened() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // The extras isApply, h5url and h5title describe an open apply form; with them the buy
            // button is expected to be visible.
            val intent = Intent(RuntimeEnvironment.getApplication(), NewStockUSAIussueActivity::class.java)
                .putExtra("code", "NALUM").putExtra("name", "Alumen Energy").putExtra("isApply", true)
                .putExtra("h5url", "https://ipo.example/apply").putExtra("h5title", "Subscribe")
            val activity = Robolectric.buildActivity(NewStockUSAIussueActivity::class.java, intent).setup().get()
            val deadline = Waits.deadline()
            // Waits on ipoDetails, not on a view, so the assertions below run once the detail
            // object is set; if the deadline passes they fail on the first field.
            while (activity.ipoDetails == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("Alumen Energy", activity.nameView.text.toString())
            assertEquals("14.00-16.00", activity.issuePriceView.text.toString())
            assertEquals("12,500,000", activity.issueNumberView.text.toString())
            assertEquals("100", activity.minNumberView.text.toString())
            assertEquals(View.VISIBLE, activity.buyButton.visibility)

            val firms = activity.findViewById<LinearLayout>(R.id.ll_bookrunner)!!
            assertEquals(4, firms.childCount)
            // While collapsed, rows 0 to 2 are shown and row 3 is GONE: four firms, but only three
            // visible.
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), (0 until 4).map { firms.getChildAt(it).visibility })
            activity.findViewById<View>(R.id.rl_bookrunner_click)!!.performClick()
            assertEquals(View.VISIBLE, firms.getChildAt(3).visibility)
            // The names are compared as a set, so this test fixes no order of the rows. Four
            // distinct names in four rows also shows that no firm is repeated.
            assertEquals(setOf("Hudson Capital", "Empire Securities", "Westgate Markets", "Pine Street Partners"),
                (0 until 4).map { firms.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }.toSet())
        } finally {
            server.stop()
        }
    }
}
