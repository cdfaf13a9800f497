package com.ixnelia.quotes.quotes.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.utils.StockUnitUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.hksc.inremove.HKSCCurrentlyEffectiveViewModel
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.FlashADActivity
import com.velverio.market.service.marketSocketService.MarketSocketService
import com.evdevan.comm.base.config.JYB_AccountBase
import com.evdevan.comm.utils.shareprefe.JYB_User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import unnamed.HomeIconRouter
import java.util.concurrent.TimeUnit

/**
 * The call-in/call-out page as the home icons open it (logged in). Northbound ("HsgtCnPool"): the
 * first tab lists the Shanghai leg's pool now, the history tab lists the Shanghai leg's pool by change since the call-in, "called out" lists those
 * that left, and the potential tab, switched to Shenzhen, lists the stock that may be called in.
 * Southbound ("HsgtHkPool"): the Compose list of the stocks in the pool now, latest call-in first,
 * each with its latest change from the quotes (where the quotes hold the stock).
 */
@RunWith(RobolectricTestRunner::class)
class MarketCallInCallOutActivityTest {

    @Test
    fun northboundHistoryAndPotentialTabs() {
        val http = MarketStandInServer.start()
        try {
            val page = open("HsgtCnPool")
            val pager = page.findViewById<ViewPager>(R.id.viewPager)!!
            val tabs = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
            val now = tabs.getItem(0).requireView()
            val current = await(page, R.id.rv_list, 2) { now.findViewById<View>(R.id.rv_list) === it }
            assertEquals(listOf("Kweichow Moutai", "China Merchants Bank"), names(current))
            pager.currentItem = 1
            idle()
            val history = tabs.getItem(1).requireView()
            val all = await(page, R.id.rv_list, 3) { history.findViewById<View>(R.id.rv_list) === it }
            assertEquals(listOf("Kweichow Moutai", "China Merchants Bank", "Ping An"), names(all))
            history.findViewById<View>(R.id.rbcalledout)!!.performClick()
            val past = await(page, R.id.rv_past_list, 1) { history.findViewById<View>(R.id.rv_past_list) === it }
            assertEquals(listOf("Ping An"), names(past))

            pager.currentItem = 2
            idle()
            val latency = tabs.getItem(2).requireView()
            latency.findViewById<View>(R.id.rb_ganggutongshen)!!.performClick()
            val potential = await(page, R.id.rv_list, 1) { latency.findViewById<View>(R.id.rv_list) === it }
            assertEquals(listOf("East Money"), names(potential))
            assertEquals("In", row(potential, 0).findViewById<TextView>(R.id.tv_fangxiang)!!.text.toString())
        } finally {
            http.stop()
        }
    }

    @Test
    fun historyCalledOutFollowsTheChosenLink() {
        val http = MarketStandInServer.start()
        try {
            val page = open("HsgtCnPool")
            val pager = page.findViewById<ViewPager>(R.id.viewPager)!!
            val tabs = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
            pager.currentItem = 1
            idle()
            val history = tabs.getItem(1).requireView()
            val isAll = { v: View -> history.findViewById<View>(R.id.rv_list) === v }
            val isPast = { v: View -> history.findViewById<View>(R.id.rv_past_list) === v }
            await(page, R.id.rv_list, 3, isAll)
            history.findViewById<View>(R.id.rbcalledout)!!.performClick()
            assertEquals(listOf("Ping An"), names(await(page, R.id.rv_past_list, 1, isPast)))
            // back to all, switch to Shenzhen, then look at the called-out list again
            history.findViewById<View>(R.id.rball)!!.performClick()
            history.findViewById<View>(R.id.rb_ganggutongshen)!!.performClick()
            for (i in Waits.steps()) {
                if (names(await(page, R.id.rv_list, 3, isAll)).contains("CATL")) break
            }
            history.findViewById<View>(R.id.rbcalledout)!!.performClick()
            assertEquals(listOf("BYD"), names(await(page, R.id.rv_past_list, 1, isPast)))
        } finally {
            http.stop()
        }
    }

    @Test
    fun southboundCurrentlyEffectiveList() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        // The list's loading spinner animates for ever: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        try {
            // The app's start signs in to the market socket, which gives the quotes their server.
            Robolectric.buildActivity(FlashADActivity::class.java).setup()
            for (i in Waits.steps()) {
                if (MarketSocketService.getInstance().isLogined()) break
                idle()
            }
            val page = open("HsgtHkPool")
            val tabs = page.findViewById<ViewPager>(R.id.viewPager)!!.adapter as androidx.fragment.app.FragmentPagerAdapter
            repeat(5) { idle() }
            // The list's view model as the Compose screen holds it (by the fragment, under its class).
            val model = androidx.lifecycle.ViewModelProvider(tabs.getItem(0))[HKSCCurrentlyEffectiveViewModel::class.java]
            val expected = listOf("Meituan", "Tencent", "China Mobile")
            // Tencent's latest change as the quotes stand-in gives it: 388.0 against the close of 380.0.
            val tencent = StockUnitUtils.getStockZDFUnit("2.105".toFloat())
            var rows = emptyList<com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity>()
            for (i in Waits.steps()) {
                idle()
                rows = model.currentlyEffectiveUIState.value.tableViewDataSet?.items ?: emptyList()
                if (rows.size == 3 && rows.any { it.childItems[1].value == tencent }) break
            }
            assertEquals(expected, rows.map { it.firstColumName })
            assertEquals(tencent, rows[1].childItems[1].value)
            assertEquals("--", rows[0].childItems[1].value)
            // the notice shows once the screen has drawn the answer (frames run as the clock moves)
            val notice = "Pool changes take effect on the next trading day"
            for (i in Waits.steps()) {
                if (texts(page.window.decorView).contains(notice)) break
                idle()
            }
            assertTrue(texts(page.window.decorView).contains(notice))
        } finally {
            rds.stop()
            http.stop()
        }
    }

    private fun open(icon: String): MarketCallInCallOutActivity {
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).apply {
            setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS)
            setString("uid", "1001")
            setString("session", "s-1001")
        }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        HomeIconRouter.handleHomeIconClick(from, icon, "", "", "")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(MarketCallInCallOutActivity::class.java, started).setup().visible().get()
    }

    /** Waits until a list (found by [match] under the page) has [count] rows, and lays it out. */
    private fun await(page: Activity, id: Int, count: Int, match: (View) -> Boolean): RecyclerView {
        var list: RecyclerView? = null
        for (i in Waits.steps()) {
            idle()
            list = find(page.window.decorView, match) as RecyclerView?
            if ((list?.adapter?.itemCount ?: 0) >= count) break
        }
        val found = list ?: throw AssertionError("no list $id")
        assertEquals(count, found.adapter?.itemCount ?: 0)
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        found.layout(0, 0, 1080, 1920)
        return found
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun row(list: RecyclerView, i: Int): View = list.getChildAt(i)

    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_stockname)!!.text.toString() }

    private fun idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(25)
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { collect(it) }
}
