/*
 * Each test starts a MarketStandInServer, calls HeldNewStocks.hold on it, and opens
 * NewStockDetailsActivity. The activity is built either from an Intent the test writes or from the
 * intent that an earlier screen recorded as started. The test then polls with waitFor until the
 * data shows in the views, and asserts on text, visibility and tab counts. The server is stopped
 * in each test's finally block, so a failed assertion never leaves it running for the next test.
 * waitFor and find are the shared helpers: one drives the main looper until a condition holds, the
 * other searches a view tree for exact text.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.velverio.market.Waits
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
 * A tap on a stock waiting to list, on the new-stock screen's HK page (opened as the app opens
 * it), opens its details page: its title, the stand-in's allotment forecast for it
 * and the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockDetailsActivityTest {

    @Test
    fun hkRowOpensTheStocksDetails() {
        // The server is started, and the stocks are held on it, before any activity is built,
        // because setup() is what makes the screens send their requests.
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The route starts NewStockCommonActivity through the application context; Robolectric
            // records that intent, and nextStartedActivity on the application's shadow takes it
            // back out so the screen is built exactly as the route would open it.
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The rows arrive after setup() returns, so the test polls until the stock's name is
            // on screen before looking for its row.
            waitFor { find(common.window.decorView, "Lantau Biotech") != null }
            var row: View? = find(common.window.decorView, "Lantau Biotech")
            // The matched TextView often has no click listener of its own, so the loop climbs
            // parents until one does; if none has one, row ends null and the !! below throws.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // The click records the started intent instead of launching anything; a null here
            // means the click started nothing, and the next line then throws.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(NewStockDetailsActivity::class.java.name, started.component!!.className)

            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, started).setup().get()
            // handNumText stays empty until the details response is bound, which makes it the
            // signal that the page has loaded.
            waitFor { details.handNumText.text.isNotEmpty() }
            assertEquals("Lantau Biotech(02503.HK)", details.titleView.tv_title.text.toString())
            assertEquals("13 lots or more are sure to be allotted", details.handNumText.text.toString())
            assertEquals(View.VISIBLE, details.winningLayout.visibility)
            // Four tabs are expected for a plain HK stock opened without the SPAC extras.
            assertEquals(4, details.tabLayout.tabCount)
        } finally {
            server.stop()
        }
    }

    /** A SPAC's details page, opened as the SPAC list opens it, shows its investment focus. */
    @Test
    fun spacDetailsShowTheInvestmentFocus() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07801").putExtra("stockName", "Harbour Acquisition Corp(07801.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            // The pager is moved to index 3, and the fragment that createFragment(3) returns is
            // cast to the investment-focus type; a different type at that index fails the test
            // with a ClassCastException.
            details.viewPager.currentItem = 3
            val page = details.createFragment(3) as com.ixnelia.module_newstock.fragment.NewStockHKSPACTouXiangFragment
            // The wait checks that the fragment has a view before searching it, because page.view
            // is null until the fragment is attached.
            waitFor { page.view != null && find(page.view!!, "Asia-Pacific technology") != null }
            assertEquals("Green energy", page.view!!.findViewById<TextView>(R.id.touxiang_target_industry)!!.text.toString())
            // The details text starts with other content, so only its tail is compared: one line
            // per company, written as name, colon, description, with the lines joined by a
            // newline.
            assertTrue(page.view!!.findViewById<TextView>(R.id.touxiang_item_details)!!.text.endsWith("Solar Harbour Ltd: Wind turbines for coastal farms\nTidal Power Co: Tidal generators"))
        } finally {
            server.stop()
        }
    }

    /** A SPAC's offer-structure tab shows each part's share of the whole; the switch leaves warrants and earn-out out. */
    @Test
    fun spacDetailsShowTheOfferStructure() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07801").putExtra("stockName", "Harbour Acquisition Corp(07801.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            details.viewPager.currentItem = 2
            val page = details.createFragment(2) as com.ixnelia.module_newstock.fragment.NewStockHKSPACFaXingJieGouFragment
            // The lambda reads a TextView by id from the page each time it is called; !! throws if
            // the view or the id is missing.
            val text = { id: Int -> page.view!!.findViewById<TextView>(id)!!.text.toString() }
            // An empty fair-value field means the terms have not been bound yet; once it holds
            // text, the structure fields below are filled too.
            waitFor { page.view != null && text(R.id.spac_terms_fair_value) != "" }
            assertTrue(text(R.id.spac_struct_spac_shares).endsWith("53%"))
            assertEquals(View.VISIBLE, page.view!!.findViewById<View>(R.id.spac_terms_layout)!!.visibility)
            // Before the click, SPAC shares are 53% of the whole. The switch leaves warrants and
            // earn-out out of the total, so the shares are worked out again: SPAC 71% plus
            // promoter 29% makes 100%.
            page.view!!.findViewById<View>(R.id.spac_struct_check)!!.performClick()
            waitFor { text(R.id.spac_struct_spac_shares).endsWith("71%") }
            assertTrue(text(R.id.spac_struct_promoter_shares).endsWith("29%"))
            // With warrants left out, their row is hidden entirely (GONE) rather than shown with
            // zero.
            assertEquals(View.GONE, page.view!!.findViewById<View>(R.id.spac_struct_spac_warrants_row)!!.visibility)
        } finally {
            server.stop()
        }
    }

    /** A SPAC's offer-structure tab shows a warrant count above 2^24 to the unit. */
    @Test
    fun spacTermsShowALargeWarrantCountExactly() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        // Terms for E07803 are held before the activity is built, so its first request already
        // sees them. The count asserted below, 33,333,333, is odd and lies between 2^24 and 2^25.
        // A Float cannot hold it exactly, because Floats in that range are spaced 2 apart, so
        // showing it to the unit requires wider arithmetic.
        server.holdSpacTerms("E07803", "100000000", "", "33333333", "16777217", "0.5", "10000000", "10.00", "11.50", "12.00", "1.20")
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07803").putExtra("stockName", "Kowloon Growth Acquisition(07803.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            details.viewPager.currentItem = 2
            val page = details.createFragment(2) as com.ixnelia.module_newstock.fragment.NewStockHKSPACFaXingJieGouFragment
            val text = { id: Int -> page.view!!.findViewById<TextView>(id)!!.text.toString() }
            waitFor { page.view != null && text(R.id.spac_terms_warrant_issue_number) != "" }
            // The shown text is passed as the assertion message, so a failure prints what was
            // actually rendered.
            assertTrue(text(R.id.spac_terms_warrant_issue_number), text(R.id.spac_terms_warrant_issue_number).startsWith("33,333,333"))
        } finally {
            server.stop()
        }
    }

    /** A SPAC's brief tab shows its offer and promoters; its issue-detail row opens the issue details with the offer's figures. */
    @Test
    fun spacBriefOpensTheIssueDetails() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07801").putExtra("stockName", "Harbour Acquisition Corp(07801.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            // No pager move is made: index 0 is the brief page, and createFragment(0) is cast to
            // the SPAC brief type.
            val page = details.createFragment(0) as com.ixnelia.module_newstock.fragment.NewstockBriefSPACFragment
            waitFor { page.view != null && page.view!!.findViewById<View>(R.id.spac_issue_target_industry) != null }
            val view = page.view!!
            assertEquals("Green energy", view.findViewById<TextView>(R.id.spac_issue_target_industry)!!.text.toString())
            // Four child views are expected in the promoter list, one per promoter held for
            // E07801.
            assertEquals(4, view.findViewById<ViewGroup>(R.id.spac_promoter_list)!!.childCount)
            view.findViewById<View>(R.id.spac_issue_detail)!!.performClick()
            // The issue-detail row starts its activity through a context whose start is recorded
            // on the application's shadow, which is why the intent is taken from there.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val issue = Robolectric.buildActivity(com.ixnelia.module_newstock.activity.NewsStockSpacIssueDetailActivity::class.java, started).setup().get()
            waitFor { issue.findViewById<TextView>(R.id.spac_detail_issue_number)!!.text.isNotEmpty() }
            // startsWith lets the figure carry a unit suffix; the check covers only the
            // comma-grouped number.
            assertTrue(issue.findViewById<TextView>(R.id.spac_detail_issue_number)!!.text.startsWith("100,000,000"))
            assertTrue(issue.findViewById<TextView>(R.id.spac_detail_promoter_shares)!!.text.startsWith("40,000,000"))
        } finally {
            server.stop()
        }
    }

    /** The title's search: a typed name finds the held new stock, and a tap on it turns the page to that stock. */
    @Test
    fun searchFindsAStockAndTurnsThePageToIt() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E02503").putExtra("stockName", "Lantau Biotech(02503.HK)").putExtra("marketNo", "mkt_hk")
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            details.showSearchPanel()
            details.searchEdit.setText("jade")
            // idleFor moves the main looper's clock forward 300 ms, so any task that the text
            // change posts with a delay up to that long runs before the wait starts.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            waitFor { details.searchResultAdapter != null }
            // While results are shown, the home list is hidden (GONE), so the two lists never show
            // together.
            assertEquals(View.GONE, details.homeListView.visibility)
            assertEquals(listOf("E02502"), details.searchResponse.data.map { it.stockCode })
            // The row for group 0, child 0 is built straight from the adapter with no view to
            // reuse, so the test reads exactly what the adapter produces.
            val row = details.searchResultAdapter.getChildView(0, 0, true, null, details.searchListView)
            assertTrue(find(row, "Jade Tea Group") != null)
            // In an ExpandableListView the flat position counts group headers, so position 1 is
            // the first child just below group 0's header.
            details.searchListView.performItemClick(row, 1, 0)
            assertEquals("E02502", details.stockCode)
        } finally {
            server.stop()
        }
    }

    /** Going to the background and back leaves the stock's code in the tabs' arguments. */
    @Test
    fun pauseKeepsTheTabsArguments() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E02503").putExtra("stockName", "Lantau Biotech(02503.HK)").putExtra("marketNo", "mkt_hk")
            // The controller is kept rather than the activity, so that lifecycle steps can be
            // driven after setup().
            val page = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup()
            page.pause().resume()
            // After pause and resume, the fragment made for index 0 must still carry the original
            // code in its arguments bundle.
            assertEquals("E02503", page.get().createFragment(0).arguments!!.getString("stockCode"))
        } finally {
            server.stop()
        }
    }

    /**
     * The helper returns quietly when the deadline passes and makes no assertion itself, so a
     * timeout shows up as the failure of the assertion that follows. Each round idles the main
     * looper to run posted callbacks, then sleeps 50 ms so that work on other threads can post its
     * results.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The search is depth-first in child order and returns the first TextView whose whole text
     * equals the argument; a partial match never counts.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
