/*
 * Walks the institution tracking home from its HK page to its US 13F tab, following each "more"
 * link into its list screen, against a MarketStandInServer started for the test. The user is
 * marked as logged in through JYB_User before HomeIconRouter routes the "HKInstitutionTracking"
 * icon. The intent of each click is read from Robolectric's shadows and its activity is built by
 * hand. Every check goes through waitFor, which pumps the main looper until the shown texts match
 * or the rounds run out.
 */
package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.config.JYB_AccountBase
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.activity.InstitutionNewsFlashListActivity
import com.ixnelia.quotes.institution.activity.InstitutionStarListActivity
import com.ixnelia.quotes.institution.activity.InstitutionTrackingMainActivity
import com.velverio.market.Waits
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer
import unnamed.HomeIconRouter
import java.util.concurrent.TimeUnit

/**
 * The institution tracking home as the home icon "HKInstitutionTracking" opens it: the HK page
 * shows the stand-in's HK star institution (its "more" opens the full star list); the US 13F tab
 * shows the US ones and the news flash, whose "more" opens the news flash list.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionTrackingMainActivityTest {

    @Test
    fun showsTheStarInstitutionsOfBothMarkets() {
        val http = MarketStandInServer.start()
        try {
            // Login state must be in place before routing, because the screen reads it when it is
            // built.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).apply {
                setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS)
                setString("uid", "1001")
                setString("session", "s-1001")
            }
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            HomeIconRouter.handleHomeIconClick(from, "HKInstitutionTracking", "", "", "")
            // The router may start the screen from the application or from the calling activity,
            // so both shadows are tried.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            assertNotNull("the home icon starts the screen", next)
            val screen = Robolectric.buildActivity(InstitutionTrackingMainActivity::class.java, next).setup().visible().get()
            val root = screen.window.decorView
            // Rows are labelled with a date, then " | ", then the name, so the wait matches the
            // end before the full label is asserted.
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).any { it.endsWith("Victoria Harbour Fund") } }
            assertTrue(texts(root).contains("2026-11-30 | Victoria Harbour Fund"))

            screen.findViewById<View>(R.id.rl_more)!!.performClick()
            // The star list's intent is read from the home's own shadow, since the click happens
            // there.
            val stars = Robolectric.buildActivity(InstitutionStarListActivity::class.java, shadowOf(screen).nextStartedActivity)
                .setup().visible().get().window.decorView
            waitFor({ "${texts(stars)}" }) { texts(stars).contains("2026-11-30 | Victoria Harbour Fund") }

            // Switching to the US 13F tab loads that market's rows; the wait needs both the
            // Northgate row and the Harbor Ridge news flash before going on.
            screen.findViewById<View>(R.id.rb_13f)!!.performClick()
            waitFor({ "${texts(root)} ${http.requests()}" }) {
                texts(root).contains("2026-11-13 | Northgate Partners") && texts(root).any { it.startsWith("Harbor Ridge Capital reported") }
            }
            assertTrue(texts(root).contains("2026-11-14 | Harbor Ridge Capital"))

            screen.findViewById<View>(R.id.rlkuaixunmore)!!.performClick()
            val list = Robolectric.buildActivity(InstitutionNewsFlashListActivity::class.java, shadowOf(screen).nextStartedActivity)
                .setup().visible().get()
            val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
            // Waits on the adapter's count of six news items rather than on texts, since the rows
            // appear only after the list lays them out.
            waitFor({ "${texts(rows)} ${http.requests()}" }) { (rows.adapter?.itemCount ?: 0) == 6 }
            // The first shown row must be the Harbor Ridge flash, fixing the list's order.
            assertTrue(texts(rows).first().startsWith("Harbor Ridge Capital reported"))
        } finally {
            http.stop()
        }
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }

    /**
     * Only shown TextViews count, so the content of hidden tab pages is left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
