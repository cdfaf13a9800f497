/*
 * Logs a user in through AccountManager, opens the new-stock screen's US page by its route and
 * clicks the row showing "Brooklyn Health". It then builds the details page from the intent that
 * click started and checks the brief, the news tab and the analysis tab's chart values. A second
 * test, with no login, checks that the first US row is the stock still taking subscriptions. Both
 * find the list inside the fragment while they poll, because the fragment's view appears only
 * after the activity is set up.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.account.RequestLogin
import com.evdevan.comm.service.response.Response
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockDetailUSAActivity
import com.ixnelia.module_newstock.fragment.NewStockAnalyseUSAFragment
import com.ixnelia.module_newstock.fragment.NewStockUSAFragment
import com.pulltorefresh.library.PullToRefreshExpandableListView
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
import unnamed.AccountManager

/**
 * A logged-in user taps a listed stock on the new-stock screen's US page (opened as the app opens
 * it): its details page opens with the stand-in's brief (issue, company, executives), its news
 * tab lists the offer's notices and its analysis tab charts the stand-in's financial years.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockDetailUSAActivityTest {

    @Test
    fun usRowOpensTheStocksDetails() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The request goes through putSession before the credentials are set on it, and the
            // returned value is cast back to RequestLogin.
            val login = JybApiUtils.putSession(app, RequestLogin()) as RequestLogin
            login.m_userName = "demo"
            login.m_passowrd = "demo123"
            var loggedIn: Response? = null
            // The same lambda handles success and failure, so the wait ends either way and a
            // failed login is not told apart here.
            AccountManager.initWithContext(app).loginInternal(login, "", { loggedIn = it }, { loggedIn = it })
            waitFor { loggedIn != null }

            BaseRouteConfig.gotoNewStockCommonActivity("mkt_us", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val page = common.supportFragmentManager.fragments.filterIsInstance<NewStockUSAFragment>().first()
            // Declared outside the lambda so the list found during the wait is still there
            // afterwards; it is looked up again each round until the fragment's view exists.
            var list: ExpandableListView? = null
            waitFor {
                list = page.view?.findViewById<PullToRefreshExpandableListView>(R.id.newstock_a_listview)?.refreshableView
                list != null && texts(list!!).contains("Brooklyn Health")
            }
            val adapter = list!!.expandableListAdapter
            // Builds every (group, child) pair in order and keeps the first whose newly built
            // child view shows "Brooklyn Health".
            val row = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
                .first { (g, c) -> adapter.getChildView(g, c, false, null, list).let { texts(it).contains("Brooklyn Health") } }
            // Converts the packed (group, child) position to the flat index performItemClick
            // expects.
            list!!.performItemClick(null, list!!.getFlatListPosition(ExpandableListView.getPackedPositionForChild(row.first, row.second)), 0)
            val started = shadowOf(common).nextStartedActivity
            assertEquals(NewStockDetailUSAActivity::class.java.name, started.component!!.className)

            val details = Robolectric.buildActivity(NewStockDetailUSAActivity::class.java, started).setup().get()
            // The other brief texts are asserted only after this name has appeared.
            waitFor { texts(details.window.decorView).contains("Marlow Partners LLP") }
            val shown = texts(details.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Brooklyn Health(BRKN.US)", "NYSE", "18-20 USD",
                "210 Atlantic Ave, Brooklyn, NY", "Samuel Reyes")))

            // Tab 1 is the news tab; its notices load after the switch.
            details.binding.viewPager.currentItem = 1
            waitFor { texts(details.window.decorView).contains("Brooklyn Health begins trading") }
            assertTrue(texts(details.window.decorView).contains("Brooklyn Health begins trading"))

            // The fragment is taken before the tab switch, so the test holds the same instance
            // whose chart data it then reads.
            val analyse = details.getFragment(2) as NewStockAnalyseUSAFragment
            details.binding.viewPager.currentItem = 2
            // Two values stand for the two financial years the server holds.
            waitFor { analyse.incomeRevenue.size == 2 }
            // The values are compared exactly and in year order; revenue rises from 402.0 to
            // 455.7.
            assertEquals(listOf(402.0, 455.7), analyse.incomeRevenue)
            assertEquals(listOf(317.5, 351.7), analyse.balanceEquity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun usPageListsTheStockTakingSubscriptionsFirst() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_us", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
            val page = common.supportFragmentManager.fragments.filterIsInstance<NewStockUSAFragment>().first()
            var list: ExpandableListView? = null
            waitFor {
                list = page.view?.findViewById<PullToRefreshExpandableListView>(R.id.newstock_a_listview)?.refreshableView
                list != null && texts(list!!).contains("Brooklyn Health")
            }
            val adapter = list!!.expandableListAdapter
            // Group 0, child 0 is the first row on the page, so Alumen Energy has to come before
            // Brooklyn Health.
            assertTrue(texts(adapter.getChildView(0, 0, false, null, list)).contains("Alumen Energy"))
        } finally {
            server.stop()
        }
    }

    /**
     * Polls the condition between looper idles and 50 ms sleeps until it holds or Waits.deadline()
     * passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Walks every child, visible or not, and collects the text of each TextView in depth-first
     * order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
