/*
 * Drives the HK new stock's margin tab as it sits inside NewStockDetailsActivity: open builds the
 * details page with HK extras, selects pager page 2 and takes the margin fragment from
 * createFragment(2). The tests wait for the fragment's margin adapter and subscription rate, then
 * reach broker rows by their visible text. Because find only sees rows that exist in the view
 * tree, each test first scrolls the ListView with setSelection. It then climbs from the matched
 * text to the nearest clickable ancestor to tap the row, and checks that the llmarginchart section
 * of that row alone becomes visible.
 */
package com.ixnelia.module_newstock

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.ixnelia.module_newstock.fragment.NewStockMarginFragment
import com.velverio.market.Waits
import java.time.Duration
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
 * A HK new stock's margin tab, on its details page as the HK list opens it: the brokers' margin
 * from the stand-in, biggest first (the stock's bookrunner lent half), the multiple subscribed
 * from the margin records over the raise, and a tap on a broker opens its margin history chart.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockMarginFragmentTest {

    @Test
    fun showsTheBrokersMarginAndOpensABrokersHistory() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02503", "Lantau Biotech(02503.HK)")
            // marginAdapter is tested for null first because it is not set until the margin data
            // has loaded.
            waitFor { page.marginAdapter != null && page.marginAdapter.count == 3 && page.tvSubscribeRate.text.isNotEmpty() }
            assertEquals(3, page.marginAdapter.count)
            assertEquals("Peak Securities", page.marginAdapter.getItem(0).ratingagency)
            // 55 (HK$ 100m) lent over a public raise of 3,000,000 shares at 21.00
            assertEquals("87.3x", page.tvSubscribeRate.text.toString())

            // the brokers' rows come under the list's head: scroll to them
            val list = listIn(page.view!!)!!
            // The broker rows come after the list's header views, so selecting position
            // headerViewsCount brings the first broker row into the view tree.
            list.setSelection(list.headerViewsCount)
            waitFor { find(page.view!!, "Peak Securities") != null }
            var row: View? = find(page.view!!, "Peak Securities")
            assertNotNull(row)
            // The listener sits on a parent of the matched text view, so the loop walks up to it;
            // if no ancestor has one, row ends null and the !! below fails the test.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // The row is looked up again on every round because the list may rebind or replace row
            // views after the tap.
            waitFor { find(page.view!!, "Peak Securities")?.let { rowOf(it).findViewById<View>(R.id.llmarginchart)!!.visibility } == View.VISIBLE }
            val shown = rowOf(find(page.view!!, "Peak Securities")!!)
            assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.llmarginchart)!!.visibility)
            // Checking a second broker's row shows that the tap opens only the tapped broker's
            // chart section.
            assertEquals(View.GONE, rowOf(find(page.view!!, "Kowloon Securities")!!).findViewById<View>(R.id.llmarginchart)!!.visibility)
        } finally {
            server.stop()
        }
    }

    /** With eleven brokers lending, a tap on the eleventh flashes its row and opens its history. */
    @Test
    fun theEleventhBrokerFlashesAndOpensItsHistory() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        // Eight more HK stocks, each with its own broker name, join the three brokers of the first
        // test to give the eleven rows awaited below.
        for (i in 1..8) {
            server.holdNewStock("mkt_hk", "E0260$i", "Extra $i", "主板", "1.00", "1.00", "1000.00",
                "Peak Capital", "Broker $i Securities", -30, -28, -27, 0.0, 0.0)
        }
        try {
            val page = open("E02503", "Lantau Biotech(02503.HK)")
            waitFor { page.marginAdapter != null && page.marginAdapter.count == 11 }
            // Whichever broker the adapter sorts eleventh is used, so the test does not depend on
            // how the added brokers rank.
            val name = page.marginAdapter.getItem(10).ratingagency
            val list = listIn(page.view!!)!!
            list.setSelection(list.headerViewsCount + 10)
            waitFor { find(page.view!!, name) != null }
            var row: View? = find(page.view!!, name)
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // the row's flash: 400 ms to faint and 400 ms back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, rowOf(find(page.view!!, name)!!).findViewById<View>(R.id.llmarginchart)!!.visibility)
        } finally {
            server.stop()
        }
    }

    /** A stock without margin records gets the no-data page and no brokers. */
    @Test
    fun aStockWithoutMarginShowsNoData() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E09999", "Unknown(09999.HK)")
            // blankView stays null until the fragment decides there is no data to show.
            waitFor { page.blankView != null }
            assertEquals(page.getString(R.string.base_load_data_no_data4), page.blankView.findViewById<TextView>(R.id.tv_content)!!.text.toString())
            // The adapter still exists when there are no records; it is just empty.
            assertEquals(0, page.marginAdapter.count)
        } finally {
            server.stop()
        }
    }

    private fun open(code: String, name: String): NewStockMarginFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
            .putExtra("stockCode", code).putExtra("stockName", name)
            .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", false)
        // visible() attaches the activity's window so that the fragment's views get laid out and
        // can be searched.
        val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().visible().get()
        details.viewPager.currentItem = 2
        return details.createFragment(2) as NewStockMarginFragment
    }

    /**
     * Depth-first search that returns the first ListView it meets, which may be the given view
     * itself.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { listIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * Climbs until the view's subtree contains llmarginchart, and that ancestor counts as the row;
     * if none is found, casting the root's non-View parent throws.
     */
    private fun rowOf(view: View): View {
        var v = view
        while (v.findViewById<View>(R.id.llmarginchart) == null) v = v.parent as View
        return v
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Matches only exact text and only among views currently attached, so rows scrolled out of the
     * list are not found.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
