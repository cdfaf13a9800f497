/*
 * Opens the A-share issue page directly with the three extras it reads, then polls its list until
 * the issue price has been drawn. It checks the issue headings and values, and that the adapter
 * holds a second group whose first child names an institution. texts() collects every TextView's
 * text depth first, including views that are not visible.
 */
package com.ixnelia.module_newstock

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockAIssueActivity
import com.velverio.market.Waits
import com.velverio.market.module.newstock.model.NewStockAIssueInfo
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
 * The A-share issue page, opened as the A-share new-stock list opens it for a row (stock code,
 * name and market), shows the stock's issue information and institutions served by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockAIssueActivityTest {

    @Test
    fun showsTheIssueOfTheStockOpened() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // The stock code, name and market extras are what the page uses to request that
            // stock's issue.
            val intent = Intent(RuntimeEnvironment.getApplication(), NewStockAIssueActivity::class.java)
                .putExtra("stockCode", "603901")
                .putExtra("stockName", "Yangtze Materials")
                .putExtra("marketNo", "mkt_hs")
            val activity = Robolectric.buildActivity(NewStockAIssueActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            val deadline = Waits.deadline()
            // texts starts empty, so the loop always runs at least once, and each read comes after
            // an idle and a 50 ms sleep.
            while (!texts.contains("12.36") && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                texts = texts(activity.listView)
            }
            // The heading is checked against the fa_xing_zi_liao string resource rather than a
            // literal, so it follows the app's own text.
            assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.fa_xing_zi_liao),
                "Issue price", "12.36", "Listing date")))
            // the institutions' group follows below the issue information
            assertEquals(2, activity.adapter.groupCount)
            // Group 1, child 0 is the first institution; its value field holds the institution's
            // name.
            assertEquals("East River Securities", (activity.adapter.getChild(1, 0) as NewStockAIssueInfo.DataBean).value)
        } finally {
            server.stop()
        }
    }

    /**
     * Non-TextView leaves add nothing; an EditText counts, since it is a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
