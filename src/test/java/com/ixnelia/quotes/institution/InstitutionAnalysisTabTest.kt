/*
 * Opens the 13F page of institution "1001", switches to the analysis tab and checks the industry
 * and position figures. It then follows the position pie's "More" into the holdings-by-position
 * screen and checks that screen's core tab. A second test opens the position screen directly and
 * checks the pie's slice labels. Each test starts its own MarketStandInServer and stops it in
 * finally. waitFor pumps the main looper until a condition holds, and views and texts walk the
 * view tree.
 */
package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.institution.activity.InstitutionHoldFenJieActivity
import com.ixnelia.quotes.institution.fragment.InstitutionHoldFenJieFragment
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
 * An institution's 13F page, its analysis tab: the holdings by position and by industry from the
 * stand-in; the position pie's "More" opens the holdings by position, whose core tab lists the
 * core position's stocks, biggest first.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionAnalysisTabTest {

    @Test
    fun analysisShowsBreakdownsAndOpensPositions() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            page.binding.viewPager.currentItem = 1
            val tab = page.institutionFragment.requireView()
            // Apple 820.5M and Microsoft 640M are core (30% or more of 1,870.8M), NVIDIA 410.3M main
            waitFor({ "${texts(tab)} ${http.requests()}" }) { texts(tab).containsAll(listOf("Technology Hardware", "78.07%", "21.93%")) }
            // views lists the tree depth-first, so this takes the first shown "More" in tree order
            // and expects it to be the position pie's. isShown skips copies inside hidden parents.
            views(tab).first { it is TextView && it.text.toString() == "More" && it.isShown }.performClick()
            // Robolectric only records the click's intent, so the next activity is built from it
            // by hand.
            val next = shadowOf(page).nextStartedActivity
            assertEquals(InstitutionHoldFenJieActivity::class.java.name, next.component!!.className)
            val positions = Robolectric.buildActivity(InstitutionHoldFenJieActivity::class.java, next).setup().visible().get()
            val core = positions.supportFragmentManager.fragments[0] as InstitutionHoldFenJieFragment
            val list = core.requireView().findViewById<RecyclerView>(R.id.recycler_zhanbi_detail)!!
            // Waits on the adapter count, two for the core stocks Apple and Microsoft, because the
            // list has no rows until it is laid out.
            waitFor({ texts(core.requireView()).toString() }) { (list.adapter?.itemCount ?: 0) == 2 }
            // A RecyclerView creates view holders only after measure and layout; the 1080 by 1000
            // box lets row 0 be bound so findViewHolderForAdapterPosition(0) is not null.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1000)
            val first = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
            // 56.18% is Apple's share of the core total: 820.5 / 1,460.5 ≈ 0.5618.
            assertTrue(first.toString(), first.contains("Apple") && first.contains("56.18%"))
        } finally {
            http.stop()
        }
    }

    @Test
    fun positionPieNamesEachSliceByItsPosition() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            InstitutionHoldFenJieActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val positions = Robolectric.buildActivity(InstitutionHoldFenJieActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            val core = positions.supportFragmentManager.fragments[0] as InstitutionHoldFenJieFragment
            val pie = core.requireView().findViewById<PieChart>(R.id.pie_chat_position)!!
            // pie.data is null until the chart gets its data, hence the safe calls. Two entries
            // mean the core and main slices.
            waitFor({ http.requests().toString() }) { (pie.data?.dataSet?.entryCount ?: 0) == 2 }
            val slices = pie.data.dataSet
            assertEquals(listOf("Core", "Main"), (0 until slices.entryCount).map { slices.getEntryForIndex(it).label })
        } finally {
            http.stop()
        }
    }

    /**
     * Returns the view itself, then each child's subtree in child order (depth-first pre-order).
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * done is checked before every round, so a condition that already holds returns at once. After
     * the last round it is checked once more, and what() is called only then to describe the state
     * at timeout.
     */
    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }

    /**
     * Only shown TextViews count, so labels inside hidden containers are left out.
     */
    private fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
