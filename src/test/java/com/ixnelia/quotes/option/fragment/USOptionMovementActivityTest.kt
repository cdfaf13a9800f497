package com.ixnelia.quotes.option.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.quotes.activity.USOptionMovementActivity
import com.ixnelia.quotes.quotes.fragment.MarketFragment3
import com.velverio.market.R
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The "more" arrow of the option page's unusual trades opens the full list: it shows the option
 * server's trades, and choosing "Big sell" in its filter drawer leaves only the sells.
 */
@RunWith(RobolectricTestRunner::class)
class USOptionMovementActivityTest {

    /**
     * The two held trades differ in their last argument, 1 and 2. After the filter, the test
     * expects only the trade held with 2 to remain, and it checks at the end for a request
     * carrying transtype=2.
     */
    @Test
    fun theMoreArrowOpensTheUnusualTradesWhoseFilterKeepsOnlyTheSells() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            ods.holdContract("NTSLA271217C2500000", 3.2, 2.5, 3.5, 2.1, 9000.0)
            ods.holdContract("NAAPL271217P2000000", 12.35, 11.8, 12.9, 11.5, 3200.0)
            ods.holdMovement("7", "NTSLA271217C2500000", "20251212", "103015", 3.1, 6000.0, 1)
            ods.holdMovement("8", "NAAPL271217P2000000", "20251212", "110000", 12.4, 2000.0, 2)
            MarketDataAuthorityControl.initJYBConfig(app)
            SplashStart.configServers() // the server configuration connects the option socket, as at the app's start
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(MarketDataAuthorityControl.isCanShowUSOptionMarket())
            // Clicking ll_market selects the market tab, whose fragment appears later, so the loop
            // below searches for it.
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_market)!!.performClick()
            var tab: MarketFragment3? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // MarketFragment3 may be a top-level fragment or a child of one, so both levels
                // are searched. The loop stops once tabs is set, because the next line indexes
                // into it.
                tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<MarketFragment3>().firstOrNull()
                if (tab?.tabs != null) break
            }
            // The pager page is picked by market code, not by position.
            tab!!.binding.h.currentItem = tab.tabs.indexOfFirst { it.marketCode == "option_us" }
            var more: View? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // isShown requires the arrow and all its ancestors to be visible, so a hidden
                // arrow does not match.
                more = find(main.window.decorView) { it.id == R.id.iv_option_movement_more && it.isShown }
                if (more != null) break
                Thread.sleep(50)
            }
            more!!.performClick()
            // the first page the app opened (the splash ad) comes before it
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == USOptionMovementActivity::class.java.name }
            // generateSequence stops at the first null, so if the list never opened, intent is
            // null and this assertion fails before the !! below.
            assertTrue(intent != null)

            val page = Robolectric.buildActivity(USOptionMovementActivity::class.java, intent!!).setup().visible().get()
            // Both direction labels are awaited so that both rows have rendered before their codes
            // and amounts are read.
            var texts = waitForTexts(page.window.decorView) { it.contains("[Big buy]") && it.contains("[Big sell]") }
            println("Unusual trades: $texts")
            assertTrue(texts, texts.contains("[NTSLA271217C2500000]") && texts.contains("[NAAPL271217P2000000]"))
            // The held amounts 6000.0 and 2000.0 are expected to read 6.00K and 2.00K, that is,
            // the value over 1000 with two decimals.
            assertTrue(texts, texts.contains("[6.00K]") && texts.contains("[2.00K]"))

            find(page.window.decorView) { it.id == R.id.tv_option_movement_filter }!!.performClick()
            // The drawer is a DialogFragment that is shown asynchronously, so the looper is idled
            // before it is looked up by its "search" tag; the cast throws if it is not yet there.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            val drawer = page.supportFragmentManager.findFragmentByTag("search") as DialogFragment
            val drawerRoot = drawer.dialog!!.window!!.decorView
            // The option is found by its string resource, not by a view id.
            find(drawerRoot) { it is TextView && it.text == page.getString(R.string.big_sell) }!!.performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            find(drawerRoot) { it.id == R.id.tv_filter_confirm }!!.performClick()
            // The unfiltered list already shows "Big sell", so the wait also requires "Big buy" to
            // be gone, which keeps the snapshot from being the old list.
            texts = waitForTexts(page.window.decorView) { it.contains("[Big sell]") && !it.contains("[Big buy]") }
            println("Unusual trades, big sells: $texts")
            assertTrue(texts, texts.contains("[NAAPL271217P2000000]") && texts.contains("[Big sell]"))
            assertFalse(texts, texts.contains("[NTSLA271217C2500000]") || texts.contains("[Big buy]"))
            assertTrue(ods.requests().any { it.contains("OptionTransactionList") && (it.contains("transtype=2") || it.contains("transtype\\u003d2")) })
        } finally {
            // State is restored in the reverse order of setup.
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    /**
     * Pre-order search: it returns v itself if v matches, otherwise the first match among the
     * children in order, or null. It does not skip hidden views, so callers add isShown where that
     * matters.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Clears and re-collects the visible texts each round until done holds or the Waits deadline
     * passes, then returns the last snapshot either way.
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
     * Visible, non-empty TextViews are appended as "[text] " in depth-first order, which is why
     * order checks can compare indexOf positions; a view that is not VISIBLE hides its whole
     * subtree.
     */
    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
