package com.ixnelia.quotes.option.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.quotes.fragment.MarketFragment3
import com.velverio.market.R
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import standin.OptionOdsStandInServer

/**
 * With US option support in the app's config and the full US package, the market tab shows its
 * option page: the option server's contracts expiring today (the most traded call and put, read as matured within the
 * hour after their expiry), the underlyings ranked by their options' volume, and the unusual trades it holds; when the
 * option server goes away, the page stays.
 */
@RunWith(RobolectricTestRunner::class)
class MarketListOptionFragmentTest {

    @Test
    fun theOptionPageShowsExpiringOptionsRankingAndMovements() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            http.holdUSOptionSupport(true)
            http.holdOptionNews("9001", "Options volume hits a record", "Option desk", "1765800000")
            user.setBoolean("openFullTickMarket", true)
            val f = SimpleDateFormat("yyMMdd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("America/New_York") }
            val today = f.format(Date())
            // today's contracts expired 20 minutes ago (or at midnight, the earliest today)
            val midnight = f.parse(today)!!.time
            val expiry = maxOf(System.currentTimeMillis() - 20 * 60_000L, midnight)
            ods.holdExpiryTime(SimpleDateFormat("HHmmss", Locale.ROOT).apply { timeZone = f.timeZone }.format(Date(expiry)))
            ods.holdContract("NTSLA${today}C2500000", 3.2, 2.5, 3.5, 2.1, 9000.0)
            ods.holdContract("NTSLA${today}P2400000", 1.1, 1.6, 1.8, 0.9, 4500.0)
            ods.holdContract("NAAPL271217C2000000", 12.35, 11.8, 12.9, 11.5, 3200.0)
            ods.holdMovement("7", "NTSLA${today}C2500000", "20${today}", "103015", 3.1, 6000.0, 1)
            MarketDataAuthorityControl.initJYBConfig(app)
            SplashStart.configServers() // the server configuration connects the option socket, as at the app's start
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(MarketDataAuthorityControl.isCanShowUSOptionMarket())
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_market)!!.performClick()
            var tab: MarketFragment3? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<MarketFragment3>().firstOrNull()
                if (tab?.tabs != null) break
            }
            val index = tab!!.tabs.indexOfFirst { it.marketCode == "option_us" }
            assertTrue("the option tab is shown", index >= 0)
            tab.binding.h.currentItem = index
            val texts = waitForTexts(main.window.decorView) { it.contains("[TSLA]") && it.contains("[AAPL]") && it.contains("Call 250") && it.contains("record") }
            println("Option page: $texts")
            assertTrue(texts, texts.contains("Call 250") && texts.contains("Put 240") && texts.contains("[Options volume hits a record]"))
            // within the hour after expiry the row reads matured, not a countdown
            assertTrue(texts, texts.contains("[" + app.getString(R.string.yidaoqi) + " ") && !texts.contains("expiry"))
            // ranking: TSLA 13500 (puts/calls 0.50) before AAPL 3200
            assertTrue(texts, texts.indexOf("[TSLA]") < texts.indexOf("[AAPL]") && texts.contains("[0.50]"))
            assertTrue(texts, texts.contains("[Big buy]") && texts.contains("[6.00K]"))
            assertTrue(ods.requests().any { it.contains("\"pkgtype\":\"OptionTransactionList\"") } && ods.requests().any { it.contains("\"pkgtype\":\"Rank\"") })
            // a failed movement request (the option server gone) empties that list; the page and its news stay
            ods.stop()
            val after = waitForTexts(main.window.decorView) { !it.contains("[Big buy]") }
            assertTrue(after, !after.contains("[Big buy]") && after.contains("[" + app.getString(R.string.option_movement_title) + "]"))
            assertTrue(after, after.contains("[Options volume hits a record]"))
        } finally {
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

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

    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
