package com.ixnelia.quotes.option.rank

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.option.rank.data.MarketOptionUSRankDataUtils
import com.ixnelia.quotes.quotes.fragment.MarketFragment3
import com.velverio.market.R
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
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
 * The title of the option page's "Option Rankings" block opens the ranking page: its first tab lists
 * the option server's contracts by volume, with the ranking's update time.
 */
@RunWith(RobolectricTestRunner::class)
class USOptionRankActivityTest {

    /**
     * Contracts and open-interest figures are held for three codes, but this test asserts only the
     * volume tab's order and update time.
     */
    @Test
    fun theRankingTitleOpensTheRankingWhichListsContractsByVolume() {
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
            ods.holdOpenInterest("NTSLA271217C2500000", 5000.0, 300.0, 900.0, 55.0)
            ods.holdOpenInterest("NTSLA271217P2400000", 8000.0, -200.0, 400.0, 61.0)
            ods.holdOpenInterest("NAAPL271217C2000000", 20000.0, 1200.0, 2500.0, 24.0)
            MarketDataAuthorityControl.initJYBConfig(app)
            SplashStart.configServers() // the server configuration connects the option socket, as at the app's start
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_market)!!.performClick()
            var tab: MarketFragment3? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<MarketFragment3>().firstOrNull()
                if (tab?.tabs != null) break
            }
            tab!!.binding.h.currentItem = tab.tabs.indexOfFirst { it.marketCode == "option_us" }
            val title = main.getString(R.string.option_rank_title)
            var titleRow: View? = null
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // The click goes to the title's parent, so that row, not the text itself, must
                // open the ranking.
                titleRow = find(main.window.decorView) { it is TextView && it.text == title && it.isShown }?.parent as View?
                if (titleRow != null) break
                Thread.sleep(50)
            }
            titleRow!!.performClick()
            // Robolectric records the start, so the ranking intent is picked out from the other
            // recorded starts by its class name.
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == USOptionRankActivity::class.java.name }
            assertTrue(intent != null)

            val rank = Robolectric.buildActivity(USOptionRankActivity::class.java, intent!!).setup().visible().get()
            // Codes are matched without brackets, so they may sit inside a longer text within a
            // row.
            var texts = waitForTexts(rank.window.decorView) { it.contains("NTSLA271217C2500000") && it.contains("NAAPL271217C2000000") }
            println("By volume: $texts")
            // The held volumes are 9000.0, 4500.0 and 3200.0, so the three codes must appear in
            // that order; a missing code gives -1 and breaks one of the two comparisons.
            assertTrue(texts, texts.indexOf("NTSLA271217C2500000") < texts.indexOf("NTSLA271217P2400000"))
            assertTrue(texts, texts.indexOf("NTSLA271217P2400000") < texts.indexOf("NAAPL271217C2000000"))
            // The update time is checked only by its opening word and its closing time with ET, so
            // the rest may vary.
            assertTrue(texts, texts.contains("[Updated ") && texts.contains("16:00:00 ET]"))
        } finally {
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    /** With the option server down, the ranking's view model, asked as its page asks it, ends in an error instead of loading on. */
    @Test
    fun theRankingEndsInAnErrorWhenTheOptionServerIsDown() {
        val http = MarketStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        val model = OptionUSRankViewModel()
        try {
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            MarketDataAuthorityControl.initJYBConfig(app)
            var state: BaseViewModelUiState? = null
            // observeForever receives each state without a lifecycle owner, and state keeps only
            // the latest one.
            model.uiStateLiveData.observeForever { state = it }
            for (i in Waits.steps()) {
                if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // The sort id and sort type are those for title index 0.
            model.firstRequestData(sortId = MarketOptionUSRankDataUtils.getSortIDByTitle(0), sortType = MarketOptionUSRankDataUtils.getSortTypeByTitleType(0))
            for (i in Waits.steps()) {
                // The loop ends only on an Error; if only a loading state ever arrives, the steps
                // run out and the assertion below fails with that state as its message.
                if (state is BaseViewModelUiState.Error) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(state.toString(), state is BaseViewModelUiState.Error)
        } finally {
            model.cancelTimeTask()
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            http.stop()
        }
    }

    /**
     * Pre-order search returning the first view that meets match, or null if none does.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Rebuilds the text snapshot each round until done holds or the Waits deadline passes, and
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
     * Appends visible, non-empty TextViews as "[text] "; hidden views and their subtrees add
     * nothing.
     */
    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
