package com.ixnelia.quotes.option.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.configService.ResponseServersDomain
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity
import com.velverio.market.Waits
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import standin.OptionOdsStandInServer

/**
 * A US stock opened as the app's lists open one gets the "Options" tab first; its option chain
 * asks the option server for the stock's chain and lists the nearest expiry's strikes; its unusual
 * trades tab lists the stock's options' trades only (Tesla's, not Apple's), and its novice zone
 * loads the H5 server's novice page for the user.
 */
@RunWith(RobolectricTestRunner::class)
class StockOptionFragmentTest {

    /**
     * Four contracts and two trades are held, and one trade's contract code carries a different
     * prefix from the open stock, so the trades tab can be shown to keep only the stock's own
     * trades.
     */
    @Test
    fun theUsStocksOptionTabShowsTheChainsStrikes() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            // Both switches are turned back off in the finally block, so later tests start with
            // them off.
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            ods.holdUnderlyingPrice("NTSLA", 255.0)
            ods.holdContract("NTSLA271217C2500000", 12.5, 11.0, 13.0, 10.5, 900.0)
            ods.holdContract("NTSLA271217P2500000", 6.4, 7.0, 7.2, 6.0, 400.0)
            ods.holdContract("NTSLA271217C2600000", 8.1, 7.5, 8.6, 7.2, 700.0)
            ods.holdContract("NTSLA271217P2600000", 11.2, 12.0, 12.4, 10.9, 300.0)
            ods.holdMovement("7", "NTSLA271217C2500000", "20251212", "103015", 12.6, 6000.0, 1)
            ods.holdMovement("8", "NAAPL271217P2000000", "20251212", "110000", 12.4, 2000.0, 2)
            MarketDataAuthorityControl.initJYBConfig(app)
            BaseRouteService.initODSServer()
            // Waits.steps() bounds the poll; each round idles the main looper 100 ms so posted
            // callbacks run, then sleeps 50 ms of real time for the socket thread. If the bound
            // runs out, the assertion below fails instead of the test hanging.
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(MarketDataAuthorityControl.isCanShowUSOptionMarket())

            // The route helper only starts an intent; Robolectric records it rather than launching
            // it, so the next lines take that intent and build the activity from it, carrying the
            // one-stock list and index 0.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(app, 0, arrayListOf(ItemBaseInfo("NTSLA", "Tesla", "")), false)
            val started = shadowOf(app).nextStartedActivity
            val page = Robolectric.buildActivity(StockDetailsViewPagerActivity::class.java, started).setup().visible().get()
            val tabs = page.findViewById<androidx.viewpager.widget.ViewPager>(com.ixnelia.quotes.R.id.vp_stockmain)!!
            // The tab is chosen by title, not by position, so the check holds whatever the tab
            // order; first() throws if no page is titled Options.
            tabs.currentItem = (0 until tabs.adapter!!.count).first { tabs.adapter!!.getPageTitle(it) == "Options" }
            // waitForTexts returns the last snapshot even when it times out, so the assertion
            // message then shows what the page actually rendered.
            val texts = waitForTexts(page.window.decorView) { it.contains("[250.0]") && it.contains("[260.0]") }
            println("Option chain: $texts")
            assertTrue(texts, texts.contains("[250.0]") && texts.contains("[260.0]"))
            assertTrue(ods.requests().any { it.contains("OptionChainList") && it.contains("NTSLA") })

            page.findViewById<View>(com.ixnelia.quotes.R.id.rbqiquanyidong)!!.performClick()
            val trades = waitForTexts(page.window.decorView) { it.contains("[NTSLA271217C2500000]") }
            // Both trades are held on the server, so seeing only the NTSLA contract's code shows
            // that the list is narrowed to the open stock.
            assertTrue(trades, trades.contains("[NTSLA271217C2500000]") && !trades.contains("[NAAPL271217P2000000]"))

            page.findViewById<View>(com.ixnelia.quotes.R.id.rbxinshouzhuanqu)!!.performClick()
            // The novice zone is a web page, so this loop reads the URL last loaded by each
            // WebView in the tree instead of the texts; novice stays null on timeout, and the !!
            // below then throws.
            var novice: String? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                novice = webViews(page.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { it.contains("noviceZone") }
                if (novice != null) break
            }
            // Only the page path and a lang parameter are checked, so the host and other query
            // values may vary.
            assertTrue(novice.toString(), novice!!.contains("/DetailPage/noviceZone.html?") && novice.contains("lang="))
        } finally {
            // Cleanup closes the socket before its server stops; closeSocket(false) is passed the
            // same argument everywhere in these tests.
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    /** An option server picked by hand that the server list no longer holds: the app connects to a listed one. */
    @Test
    fun anUnlistedHandPickedOptionServerStillConnects() {
        val ods = OptionOdsStandInServer.start()
        try {
            val servers = ServerManager.getInstance(RuntimeEnvironment.getApplication())
            servers.setDataList("odstcp_server", listOf(ResponseServersDomain.RdstcpServerBean().apply { ip = "127.0.0.1:${OptionOdsStandInServer.PORT}" }))
            // The hand-picked address uses the same port with a host that the list does not hold.
            servers.setString("server_manual_select_ods_ip", "127.0.0.9:${OptionOdsStandInServer.PORT}")
            BaseRouteService.initODSServer()
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // Only the connection is asserted, not which of the two addresses it reached.
            assertTrue(ODSSocketClientManager.checkClientConnect())
        } finally {
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
        }
    }

    /**
     * The snapshot is cleared with setLength(0) before each pass, so text from an earlier pass can
     * never satisfy done. The loop ends at the Waits deadline or once done holds, and in either
     * case it returns the last snapshot.
     */
    private fun waitForTexts(root: View, done: (String) -> Boolean): String {
        val texts = StringBuilder()
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts.setLength(0)
            collect(root, texts)
            if (done(texts.toString())) break
            Thread.sleep(50)
        }
        return texts.toString()
    }

    /**
     * Depth-first list of every WebView under v, in child order; unlike collect, it ignores
     * visibility.
     */
    private fun webViews(v: View): List<android.webkit.WebView> = when (v) {
        is android.webkit.WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each visible, non-empty TextView is appended as "[text] ", so checks can match a whole text:
     * a view reading 1250.0 gives "[1250.0]", which does not contain "[250.0]". A view that is not
     * VISIBLE cuts off its whole subtree.
     */
    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
