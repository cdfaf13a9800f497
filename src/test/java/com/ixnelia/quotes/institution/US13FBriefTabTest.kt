/*
 * Opens the 13F page of Harbor Ridge Capital ("1001"), switches to the brief tab, and waits for
 * the profile name and two report rows. It then checks each row's cells by their position. A row's
 * cells are its shown TextViews in tree order, so index 0 is the date and indexes 2 and 3 are
 * later columns. The server is stopped in finally, whatever the outcome.
 */
package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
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
 * An institution's 13F page, its brief tab: the institution's profile from the stand-in, and its
 * two reports (the last, and the one a quarter before) as table rows, newest first.
 */
@RunWith(RobolectricTestRunner::class)
class US13FBriefTabTest {

    @Test
    fun briefShowsProfileAndReports() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            US13FMainActivity.intentMe(from, "1001", "Harbor Ridge Capital", 1)
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
            // Pager page 2 is the brief tab; its fragment view is read through briefFragment.
            page.binding.viewPager.currentItem = 2
            val brief = page.briefFragment.requireView()
            // The first RecyclerView in the brief's tree is taken as the reports table.
            val rows = find(brief, RecyclerView::class.java)!!
            // childCount counts rows that are laid out, not adapter items, so the wait holds until
            // both rows are on screen.
            waitFor({ "${texts(brief)} ${http.requests()}" }) { texts(brief).contains("Harbor Ridge Capital") && rows.childCount == 2 }
            val first = texts(rows.getChildAt(0))
            val second = texts(rows.getChildAt(1))
            // The last report comes first (November), and its third cell reads "3", which matches
            // the three stocks listed below.
            assertTrue(first.toString(), first[0].contains("2026") && first[0].contains("11") && first[2] == "3")
            assertTrue(second.toString(), second[0].contains("2026") && second[0].contains("08"))
            // Apple 820.5M, Microsoft 640M, NVIDIA 410.3M: 1,870.8M in 8,021,915 shares at their prices
            assertEquals("233.21", first[3])
        } finally {
            http.stop()
        }
    }

    /**
     * Returns the first view of the class depth-first, including the view itself; type.cast gives
     * it the generic type.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), type)?.let { return it } }
        return null
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        // done is checked once more after the last round, so a condition met on the final round
        // still passes.
        assertTrue("timed out: " + what(), done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
