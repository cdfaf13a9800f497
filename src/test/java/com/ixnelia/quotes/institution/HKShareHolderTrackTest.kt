package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.velverio.market.Waits
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer
import java.util.concurrent.TimeUnit

/**
 * An HK institution's page (type 2), its main tab HKShareHolderTrackFragment: the head's figures of
 * the last monthly disclosure against the month before and the colour-block chart of the changes,
 * and its holdings tab HKShareHolderHoldFragment.
 */
@RunWith(RobolectricTestRunner::class)
class HKShareHolderTrackTest {

    /**
     * Victoria Harbour Fund: Tencent 150M from 120M and Meituan 40.1M from 35M added to, Alibaba
     * 88M from 92.5M reduced; the 3M chart has the blocks, 6M none (the empty state).
     */
    @Test
    fun headShowsTheMonthsFiguresAndTheChangesChart() {
        val http = MarketStandInServer.start()
        try {
            val page = open()
            val track = page.hkFragment
            val root = page.window.decorView
            var head = ""
            waitFor({ head + http.requests() }) { layOut(root); head = texts(track.requireView()); head.contains("2 stocks|") && head.contains("1 stocks|") && head.contains("2026/11/30") }
            assertTrue(head, head.contains("2 stocks|") && head.contains("1 stocks|") && head.contains("2026/11/30"))
            val chart = track.requireView().findViewById<View>(R.id.color_block_chart)!!
            val empty = track.requireView().findViewById<View>(R.id.ll_empty)!!
            waitFor({ http.requests().toString() }) { chart.visibility == View.VISIBLE && empty.visibility == View.GONE }
            assertTrue(http.requests().toString(), http.requests().contains("POST /shareholder/institutionHoldingChangeChart"))

            track.requireView().findViewById<RadioGroup>(R.id.rg_date)!!.check(R.id.rb_ysr)
            waitFor { empty.visibility == View.VISIBLE }
            assertTrue(texts(track.requireView()), texts(track.requireView()).contains("6M holding changes"))
        } finally {
            http.stop()
        }
    }

    /**
     * The holdings tab lists the month's stocks, the largest value first, with their industries; the
     * changes tab (the built one, in its HK form) the change of each one's share of the holdings,
     * the largest rise first (Tencent +5.45 points, Meituan +0.28, Alibaba -5.73).
     */
    @Test
    fun holdingsAndChangesTabsListTheMonth() {
        val http = MarketStandInServer.start()
        try {
            val page = open()
            val root = page.window.decorView
            var holdings = ""
            waitFor({ holdings + http.requests() }) {
                layOut(root)
                holdings = texts(page.hkFragment.holdFragmen.requireView())
                holdings.contains("Meituan")
            }
            assertTrue(holdings, holdings.indexOf("Tencent") < holdings.indexOf("Alibaba") && holdings.indexOf("Alibaba") < holdings.indexOf("Meituan"))
            assertTrue(holdings, holdings.contains("All industries/All stocks") && holdings.contains("Interactive Media") && holdings.contains("202611"))
            assertTrue(http.requests().toString(), http.requests().contains("POST /shareholder/institutionHolding"))

            page.hkFragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem = 1
            var changes = ""
            waitFor({ changes + http.requests() }) { layOut(root); changes = texts(page.hkFragment.changeFragment.requireView()); changes.contains("Alibaba") }
            assertTrue(changes, changes.indexOf("Tencent") < changes.indexOf("Meituan") && changes.indexOf("Meituan") < changes.indexOf("Alibaba") && changes.contains("+5.45%"))
        } finally {
            http.stop()
        }
    }

    /**
     * The new-positions tab lists the stocks the month's disclosure opened (Xiaomi), under the
     * disclosure's date from the report dates it asks; the sold-out tab the ones it closed (JD.com).
     */
    @Test
    fun newAndSoldOutTabsListTheMonthsOpenedAndClosed() {
        val http = MarketStandInServer.start()
        try {
            val page = open()
            val root = page.window.decorView
            val pager = page.hkFragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
            pager.currentItem = 2
            val jc = page.hkFragment.jCFragment
            var opened = ""
            waitFor({ opened + http.requests() }) { layOut(root); opened = texts(jc.requireView()); opened.contains("Xiaomi") && jc.binding.i.text.contains("2026/11/30") }
            assertTrue(opened, !opened.contains("JD.com") && !opened.contains("Tencent"))
            pager.currentItem = 3
            var closed = ""
            waitFor({ closed + http.requests() }) { layOut(root); closed = texts(page.hkFragment.qCFragment.requireView()); closed.contains("JD.com") }
            assertTrue(closed, !closed.contains("Xiaomi"))
            assertTrue(http.requests().toString(), http.requests().contains("POST /shareholder/institutionBuildClean"))
        } finally {
            http.stop()
        }
    }

    private fun open(): US13FMainActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        US13FMainActivity.intentMe(from, "2001", "Victoria Harbour Fund", 2)
        return Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2000)
    }

    private fun texts(view: View): String = when (view) {
        is android.widget.TextView -> view.text.toString() + "|"
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }
}
