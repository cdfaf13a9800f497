package com.ixnelia.quotes.option.fragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.option.activity.USOptionStockRankActivity
import com.ixnelia.quotes.quotes.fragment.MarketFragment3
import com.velverio.market.R
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
 * The arrow of the option page's "underlyings ranked by volume" block opens the full ranking: it
 * lists the option server's underlyings by their options' volume, and its "Open Interest" tab turns
 * to the ranking by open interest.
 */
@RunWith(RobolectricTestRunner::class)
class USOptionStockRankActivityTest {

    /**
     * Three contracts are held, two of them with the NTSLA prefix, so the ranking has to combine
     * volumes per underlying.
     */
    @Test
    fun theMoreArrowOpensTheRankingWhichListsTheUnderlyingsAndTurnsToOpenInterest() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            ods.holdContract("NTSLA271217C2500000", 3.2, 2.5, 3.5, 2.1, 9000.0)
            ods.holdContract("NTSLA271217P2400000", 1.1, 1.6, 1.8, 0.9, 4500.0)
            ods.holdContract("NAAPL271217C2000000", 12.35, 11.8, 12.9, 11.5, 3200.0)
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
            tab!!.binding.h.currentItem = tab.tabs.indexOfFirst { it.marketCode == "option_us" }
            // The block is found through its title text, and the arrow is taken as the first
            // ImageView among the title's siblings, so the lookup depends on the arrow sharing the
            // title's parent.
            val title = main.getString(R.string.option_stock_rank_title)
            var arrow: View? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                arrow = find(main.window.decorView) { it is TextView && it.text == title && it.isShown }
                    ?.let { (it.parent as ViewGroup).let { p -> (0 until p.childCount).map(p::getChildAt).firstOrNull { c -> c is ImageView } } }
                if (arrow != null) break
                Thread.sleep(50)
            }
            arrow!!.performClick()
            // the first page the app opened (the splash ad) comes before it
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == USOptionStockRankActivity::class.java.name }
            // If no ranking intent was recorded, generateSequence ends at null and this assertion
            // fails before the !! below.
            assertTrue(intent != null)

            val rank = Robolectric.buildActivity(USOptionStockRankActivity::class.java, intent!!).setup().visible().get()
            var texts = waitForTexts(rank.window.decorView) { it.contains("[TSLA]") && it.contains("[AAPL]") }
            println("Ranking: $texts")
            // by volume, most first: TSLA 13500 then AAPL 3200
            assertTrue(texts, texts.indexOf("[TSLA]") in 0 until texts.indexOf("[AAPL]"))
            // 13500 is 9000.0 + 4500.0, the last values held for the two NTSLA contracts, and both
            // totals are expected with no decimals.
            assertTrue(texts, texts.contains("[13500]") && texts.contains("[3200]"))
            // the "Open Interest" tab turns the pager to the ranking by open interest
            val byOpenInterest = find(rank.window.decorView) { it is TextView && it.isShown && it.text == rank.getString(R.string.option_rank_total_open_interest) }!!
            byOpenInterest.performClick()
            // The looper is idled so the click's page change and restyling finish before they are
            // read.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            // Page 1 is the pager's second page. The label with id rbzongchicang must then be bold
            // and the one with id rbzongchengjiao normal.
            assertEquals(1, rank.findViewById<ViewPager>(R.id.vp_option_stock_rank)!!.currentItem)
            assertEquals(Typeface.BOLD, rank.findViewById<TextView>(R.id.rbzongchicang)!!.typeface.style)
            assertEquals(Typeface.NORMAL, rank.findViewById<TextView>(R.id.rbzongchengjiao)!!.typeface.style)
            assertTrue(ods.requests().any { it.contains("OptionRank") && (it.contains("sortid=10") || it.contains("sortid\\u003d10")) })
        } finally {
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    /**
     * Pre-order search for the first view meeting match, or null; hidden views are included unless
     * the predicate checks isShown.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Polls with a fresh snapshot each round until done holds or the Waits deadline passes, and
     * returns the last snapshot either way.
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
     * Appends each visible, non-empty TextView as "[text] " in depth-first order; a view that is
     * not VISIBLE is skipped along with its children.
     */
    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
