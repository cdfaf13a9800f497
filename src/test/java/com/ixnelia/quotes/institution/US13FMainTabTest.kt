package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FHoldChangeDetailsActivity
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.US13F.fragment.US13FMainFragment
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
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
 * An institution's 13F page, its main tab: the head's figures of the last report against the one
 * before (stocks held, added to / reduced), the colour-block chart's holding changes of the first
 * quarter, and a quarter without changes showing the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class US13FMainTabTest {

    @Test
    fun mainTabShowsReportFiguresAndQuarterChanges() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val main = page.mainFragment as US13FMainFragment
            waitFor({ http.requests().toString() }) { main.topHolder?.dataList != null && main.binding.d.tvIncreaseQty.text.isNotEmpty() }
            val head = main.binding.d
            // Apple 820.5M from 790M and NVIDIA 410.3M from 300.1M added to, Microsoft 640M from 655.2M reduced
            assertTrue(head.header.tvNumberTotal.text.toString(), head.header.tvNumberTotal.text.startsWith("3"))
            assertTrue(head.tvIncreaseQty.text.toString(), head.tvIncreaseQty.text.startsWith("2"))
            assertTrue(head.tvReduceQty.text.toString(), head.tvReduceQty.text.startsWith("1"))
            assertEquals("2026/11/14", head.header.tvHoldDate.text.toString())
            val first = (main.topHolder.dataList[0] as ChartColorBlockBean).beanList
            // biggest change first: NVIDIA +110.2M, Apple +30.5M, Microsoft -15.2M
            assertEquals(listOf("NVDA", "AAPL", "MSFT"), first.map { it.code })
            assertEquals(listOf(true, true, false), first.map { it.isBuyColor })
            assertEquals(View.VISIBLE, head.layoutChart.visibility)

            head.rgQuarter.check(R.id.rb_ysr)
            waitFor { head.layoutEmpty.visibility == View.VISIBLE }
            assertTrue(head.tvQuarterTitle.text.toString(), head.tvQuarterTitle.text.startsWith("2Q"))
            assertEquals(View.GONE, head.layoutChart.visibility)
        } finally {
            http.stop()
        }
    }

    /** The head shows the last report's publish date beside its holding date. */
    @Test
    fun headShowsThePublishDate() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val main = page.mainFragment as US13FMainFragment
            val header = main.binding.d.header
            waitFor({ http.requests().toString() }) { header.tvHoldDate.text.toString() == "2026/11/14" }
            assertEquals("2026/11/14", header.tvPublishDate.text.toString())
            assertEquals(View.VISIBLE, header.publishDateGroup.visibility)
        } finally {
            http.stop()
        }
    }

    /**
     * The head's "More" opens the institution's holding changes: the last report's stocks, the
     * biggest value bought first (NVIDIA, Apple added to), the reduced Microsoft last.
     */
    @Test
    fun moreListsTheHoldingChanges() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val main = page.mainFragment as US13FMainFragment
            waitFor({ http.requests().toString() }) { main.topHolder?.dataList != null }
            main.binding.d.tvViewMore.performClick()
            val next = shadowOf(page).nextStartedActivity ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            val details = Robolectric.buildActivity(US13FHoldChangeDetailsActivity::class.java, next).setup().visible().get()
            val root = details.window.decorView
            var texts = ""
            waitFor({ texts }) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2000)
                texts = texts(root)
                texts.contains("Microsoft")
            }
            assertTrue(texts, texts.indexOf("NVIDIA") < texts.indexOf("Apple") && texts.indexOf("Apple") < texts.indexOf("Microsoft"))
            assertTrue(http.requests().toString(), http.requests().contains("POST /us13ftrack/us13f/detailOfPositionChanges"))
        } finally {
            http.stop()
        }
    }

    /**
     * The page's new-positions tab lists the stocks the institution holds now and did not before
     * (Northgate: Meta), its report date; the sold-out tab the ones it held before and not now (Netflix).
     */
    @Test
    fun newAndSoldOutTabsListTheirStocks() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1002", "Northgate Partners", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val main = page.mainFragment as US13FMainFragment
            val root = page.window.decorView
            main.binding.g.currentItem = 2
            var newTab = ""
            waitFor({ newTab + http.requests() }) { layOut(root); newTab = texts(main.jcFragment.requireView()); newTab.contains("Meta Platforms") }
            assertTrue(newTab, !newTab.contains("Netflix") && newTab.contains("2026/11/13"))
            main.binding.g.currentItem = 3
            var soldOut = ""
            waitFor({ soldOut + http.requests() }) { layOut(root); soldOut = texts(main.qcFragment.requireView()); soldOut.contains("Netflix") }
            assertTrue(soldOut, !soldOut.contains("Meta"))
        } finally {
            http.stop()
        }
    }

    /**
     * The page's holdings tab lists the stocks of the last report, the largest value first (Harbor
     * Ridge: Apple, Microsoft, NVIDIA), with the industry filter's "all" label; its changes tab the
     * change of each stock's share of the holdings, the largest rise first (NVIDIA +4.74 points,
     * Apple -1.41, Microsoft -3.33), with the report's date.
     */
    @Test
    fun holdingsAndChangesTabsListTheReport() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val main = page.mainFragment as US13FMainFragment
            val root = page.window.decorView
            var holdings = ""
            waitFor({ holdings + http.requests() }) { layOut(root); holdings = texts(main.holdFragment.requireView()); holdings.contains("NVIDIA") }
            assertTrue(holdings, holdings.indexOf("Apple") < holdings.indexOf("Microsoft") && holdings.indexOf("Microsoft") < holdings.indexOf("NVIDIA"))
            assertTrue(holdings, holdings.contains("All industries/All stocks") && holdings.contains("Semiconductors"))
            assertTrue(http.requests().toString(), http.requests().contains("POST /us13ftrack/us13f/getHolding"))

            main.binding.g.currentItem = 1
            var changes = ""
            waitFor({ changes + http.requests() }) { layOut(root); changes = texts(main.changeFragment.requireView()); changes.contains("Microsoft") }
            assertTrue(changes, changes.indexOf("NVIDIA") < changes.indexOf("Apple") && changes.indexOf("Apple") < changes.indexOf("Microsoft"))
            assertTrue(changes, changes.contains("+4.74%") && changes.contains("2026/11/14"))
        } finally {
            http.stop()
        }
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
