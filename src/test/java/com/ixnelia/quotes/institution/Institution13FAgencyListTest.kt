/*
 * Checks the US institutions' list opened through the home-icon router under Robolectric, with a
 * logged-in user and the HTTP server running. One test waits for two institutions to show, picks a
 * report date in the date dialog's NumberPicker, and waits for the list to drop one of them. The
 * other test clicks a row, builds the 13F page from the captured intent, then subscribes and
 * reloads the subscribe state. Helpers search the view tree for views and visible text, and
 * waitFor polls a condition between main-looper idles.
 */
package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.evdevan.comm.base.config.JYB_AccountBase
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer
import unnamed.HomeIconRouter
import java.util.concurrent.TimeUnit

/**
 * The US page's first rank tab (the institutions' list) as the home icon "MechanismTrack" opens
 * it: it shows the stand-in's US institutions; picking a report date in the date picker reloads
 * the list with the institutions of that date only.
 */
@RunWith(RobolectricTestRunner::class)
class Institution13FAgencyListTest {

    @Test
    fun listsTheInstitutionsAndFiltersByDate() {
        val http = MarketStandInServer.start()
        try {
            logIn()
            val root = openUsPage().window.decorView
            // Both names must be shown at the same time; texts skips hidden TextViews, so a name
            // found only in a hidden view does not count.
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).containsAll(listOf("Harbor Ridge Capital", "Northgate Partners")) }

            val date = root.findViewById<TextView>(R.id.tv_trade_date)!!
            assertTrue(date.isShown)
            date.performClick()
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            val picker = find(dialog, NumberPicker::class.java)!!
            // Entry 0 is All, followed by the two report dates with the newer first.
            assertTrue(picker.displayedValues.toList() == listOf("All", "2026/11/14", "2026/11/13"))
            // Value 2 picks the third entry, and the label check at the end confirms it selected
            // 2026/11/13.
            picker.value = 2
            dialog.findViewWithText("OK").performClick()
            // The list has reloaded once Harbor Ridge Capital is gone, and Northgate Partners must
            // then still be shown.
            waitFor({ "${texts(root)} ${http.requests()}" }) { !texts(root).contains("Harbor Ridge Capital") }
            assertTrue(texts(root).contains("Northgate Partners"))
            assertTrue(date.text == "2026/11/13")
        } finally {
            http.stop()
        }
    }

    /** A row of the list opens the institution's 13F page, whose subscribe button subscribes (logged in). */
    @Test
    fun rowOpensTheInstitutionsPageWhichSubscribes() {
        val http = MarketStandInServer.start()
        try {
            logIn()
            val home = openUsPage()
            val root = home.window.decorView
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).contains("Northgate Partners") }
            var row = root.findViewWithText("Northgate Partners")
            // Climbs from the name's TextView to the nearest ancestor with a click listener, so
            // the click reaches the view that handles it even if the TextView has none.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            // The row's intent is read from the list activity's queue and the 13F page is built
            // from it; the title check confirms which institution it opened.
            val page = Robolectric.buildActivity(US13FMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            val subscribe = page.binding.tvSubscribe
            waitFor({ "${texts(page.window.decorView)} ${http.requests()}" }) { subscribe.isShown && subscribe.text == "Subscribe" }
            assertTrue(page.binding.titleBar.tv_title.text.toString(), page.binding.titleBar.tv_title.text == "Northgate Partners")
            subscribe.performClick()
            waitFor({ "${subscribe.text} ${http.requests()}" }) { subscribe.text == "Subscribed" }
            page.loadSubscribeState()
            // loadSubscribeState asks the server again, and the wait needs at least two
            // exsitUserSubscribe requests in all. The 200 ms idle lets the reply be applied before
            // the state and label are checked.
            waitFor { http.requests().count { it.contains("exsitUserSubscribe") } >= 2 }
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            assertTrue(page.subscribed && subscribe.text == "Subscribed")
        } finally {
            http.stop()
        }
    }

    /** The institutions' lists are for a logged-in user of the US market. */
    private fun logIn() {
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).apply {
            setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS)
            setString("uid", "1001")
            setString("session", "s-1001")
        }
    }

    private fun openUsPage(): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeIconRouter.handleHomeIconClick(from, "MechanismTrack", "", "", "")
        // The intent is looked up on the application first and then on the starting activity,
        // since either one may hold it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        assertNotNull(next)
        return Robolectric.buildActivity(InstitutionTrackingMainActivity::class.java, next).setup().visible().get()
    }

    private fun View.findViewWithText(text: String): View =
        find(this, TextView::class.java) { (it as TextView).text.toString() == text }!!

    private fun <T : View> find(view: View, type: Class<T>, test: (View) -> Boolean = { true }): T? {
        if (type.isInstance(view) && test(view)) return type.cast(view)
        // forEach is inline, so return it leaves find itself with the first match in depth-first
        // order.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), type, test)?.let { return it } }
        return null
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        // The condition is checked before each idle, so a condition that is already true returns
        // without waiting; what() is built only for the failure message.
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }

    /**
     * Only shown TextViews contribute, in tree order, so the assertions see what is on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
