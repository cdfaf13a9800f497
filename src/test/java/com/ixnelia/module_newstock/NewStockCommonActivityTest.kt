/*
 * Three Robolectric tests start new-stock pages the way the app does, each against a server loaded
 * by HeldNewStocks. The first opens the HK page, then the A-share page, where it clicks the first
 * child row and checks the intent for the issue page. The other two open the US and HK application
 * tables and wait for known filings. waitFor polls between main-looper idles until a deadline, and
 * texts() collects every TextView's text depth first.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockAIssueActivity
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockTableActivity
import com.ixnelia.module_newstock.activity.NewStockTableUSAActivity
import com.ixnelia.module_newstock.fragment.NewStockAFragment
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
 * The new-stock screen, started as the app starts it (BaseRouteConfig.gotoNewStockCommonActivity),
 * lists the stand-in's new stocks on its HK page, and on its A-share page, where a row opens the
 * stock's issue page.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockCommonActivityTest {

    @Test
    fun listsNewStocksAndOpensARow() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
            val started = shadowOf(app).nextStartedActivity
            // The intent's target is checked before the activity is built from it.
            assertEquals(NewStockCommonActivity::class.java.name, started.component!!.className)
            val hk = Robolectric.buildActivity(NewStockCommonActivity::class.java, started).setup().get()
            waitFor { texts(hk.window.decorView).contains("Harbour Robotics") }
            assertTrue(texts(hk.window.decorView).containsAll(listOf("Jade Tea Group", "Lantau Biotech", "Tsing Yi Logistics")))

            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hs", false)
            val a = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The A-share page is found by type among the activity's fragments; first throws if
            // none has been added.
            val page = a.supportFragmentManager.fragments.filterIsInstance<NewStockAFragment>().first()
            // listView is null until the fragment's view exists, so it is checked before its texts
            // are read.
            waitFor { page.listView != null && texts(page.listView).contains("Hanjiang Robotics") }
            val list = page.listView
            val adapter = list.expandableListAdapter
            var group = 0
            // Skips leading groups that have no rows; for example groups with 0, 0 and 3 children
            // leave group at 2.
            while (adapter.getChildrenCount(group) == 0) group++
            list.performItemClick(null, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, 0)), 0)
            val row = shadowOf(a).nextStartedActivity
            assertEquals(NewStockAIssueActivity::class.java.name, row.component!!.className)
            // The name passed on has a parenthesised part added, so it is not just the bare stock
            // name.
            assertTrue(row.getStringExtra("stockName")!!, row.getStringExtra("stockName")!!.contains("("))
        } finally {
            server.stop()
        }
    }

    /** The US applications table, opened as the US page's table group opens it, lists the filings. */
    @Test
    fun usTableListsTheApplications() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // setClass points the intent at the activity named by the string, and the table page
            // is built from that intent.
            val intent = NewStockPageStarter.setClass(android.content.Intent(), RuntimeEnvironment.getApplication(), "NewStockTableUSAActivity")
            val table = Robolectric.buildActivity(NewStockTableUSAActivity::class.java, intent).setup().get()
            waitFor { texts(table.window.decorView).contains("Brooklyn Health") }
            assertTrue(texts(table.window.decorView).containsAll(listOf("Alumen Energy", "BRKN")))
        } finally {
            server.stop()
        }
    }

    /** The HK applications table, opened by its route, lists the main-board filings by status. */
    @Test
    fun hkTableListsTheApplications() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            // The route starts the table from the application context, so the intent is read from
            // the application's shadow.
            BaseRouteConfig.gotoNewStockTableActivity()
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val table = Robolectric.buildActivity(NewStockTableActivity::class.java, started).setup().get()
            waitFor { texts(table.window.decorView).contains("Sai Kung Foods") }
            assertTrue(texts(table.window.decorView).containsAll(listOf("Harbour Robotics", "Tsing Yi Logistics")))
        } finally {
            server.stop()
        }
    }

    /**
     * The condition is checked before the first idle, so one that already holds costs no wait. On
     * a timeout it returns quietly and the following assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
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
