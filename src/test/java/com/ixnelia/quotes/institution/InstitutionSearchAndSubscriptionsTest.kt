/*
 * Drives the institution tracking home, opened through HomeIconRouter for a logged-in user, into
 * the institution search and into the user's subscriptions. A MarketStandInServer runs for each
 * test and is stopped in finally. Robolectric only records the intent of each click, so every test
 * reads it from the shadow and builds the target activity itself. The subscriptions test first
 * posts a subscription straight to the server. The tab tests check that the pager follows the
 * radio buttons, and that the subscribe button hides on the HK tab while
 * BaseApplication.isTradeBook is set.
 */
package com.ixnelia.quotes.institution

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.config.JYB_AccountBase
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.institution.activity.InstitutionMySubscriptionsActivity
import com.ixnelia.quotes.institution.activity.InstitutionSearchActivity
import com.ixnelia.quotes.institution.activity.InstitutionTrackingMainActivity
import com.velverio.market.Waits
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.MarketStandInServer
import unnamed.HomeIconRouter
import java.util.concurrent.TimeUnit

/**
 * The tracking home's search bar opens the institution search (the stand-in's institutions by
 * letter, filtered by the typed text, a row opens its 13F page); its subscribe button opens the
 * user's subscriptions, whose icon cancels one.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionSearchAndSubscriptionsTest {

    @Test
    fun searchFiltersAndOpensTheInstitution() {
        val http = MarketStandInServer.start()
        try {
            val home = openHome()
            home.findViewById<View>(R.id.rl_search)!!.performClick()
            val next = shadowOf(home).nextStartedActivity
            // The search bar must start InstitutionSearchActivity; comparing class names catches
            // any other target.
            assertTrue(next.component!!.className == InstitutionSearchActivity::class.java.name)
            val page = Robolectric.buildActivity(InstitutionSearchActivity::class.java, next).setup().visible().get()
            val root = page.window.decorView
            // "H" and "N" are expected as section letters, one for each initial of the two
            // institution names.
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).containsAll(listOf("H", "Harbor Ridge Capital", "N", "Northgate Partners")) }
            // The first EditText in tree order is taken as the search box. The text is lowercase,
            // so the next wait passes only if the filter ignores case.
            find(root) { it is EditText }!!.let { (it as EditText).setText("north") }
            // Both conditions are needed: Harbor Ridge must drop out and Northgate must stay.
            waitFor({ "${texts(root)}" }) { !texts(root).contains("Harbor Ridge Capital") && texts(root).contains("Northgate Partners") }
            var row = find(root) { it is TextView && it.isShown && it.text.toString() == "Northgate Partners" }!!
            // The label itself may have no listener, so the loop climbs the parents until it
            // reaches the clickable row.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            val opened = shadowOf(page).nextStartedActivity
            // The search passes the institution's name to US13FMainActivity as the "fundName"
            // extra.
            assertTrue(opened.component!!.className == US13FMainActivity::class.java.name && opened.getStringExtra("fundName") == "Northgate Partners")
        } finally {
            http.stop()
        }
    }

    @Test
    fun subscriptionsListAndCancel() {
        val http = MarketStandInServer.start()
        try {
            // uid "1001" is the same user that openHome logs in, and institution "1002" is
            // Northgate Partners, so exactly one subscription exists before the list loads.
            val body = """{"uid":"1001","institutionId":"1002","type":1}""".toRequestBody("application/json".toMediaType())
            // The call is synchronous and finishes before the home opens; close() releases the
            // response.
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8080/us13ftrack/us13f/subscribe").post(body).build()).execute().close()
            val home = openHome()
            home.findViewById<View>(R.id.subscribe_button)!!.performClick()
            val next = shadowOf(home).nextStartedActivity
            assertTrue(next.component!!.className == InstitutionMySubscriptionsActivity::class.java.name)
            val root = Robolectric.buildActivity(InstitutionMySubscriptionsActivity::class.java, next).setup().visible().get().window.decorView
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).contains("Northgate Partners") }
            // Only "1002" was subscribed, so Harbor Ridge Capital, "1001", must not be listed.
            assertTrue(!texts(root).contains("Harbor Ridge Capital"))
            var row = find(root) { it is TextView && it.isShown && it.text.toString() == "Northgate Partners" }!!
            // Climbs from the name label until an ancestor holds a clickable ImageView, which is
            // the row's cancel icon.
            while (find(row) { it is ImageView && it.hasOnClickListeners() } == null) row = row.parent as View
            find(row) { it is ImageView && it.hasOnClickListeners() }!!.performClick()
            // The cancel result shows only as a toast, so the wait checks the latest toast's text.
            waitFor({ "${ShadowToast.getTextOfLatestToast()} ${http.requests()}" }) { ShadowToast.getTextOfLatestToast() == "Subscription cancelled" }
        } finally {
            http.stop()
        }
    }

    @Test
    fun subscriptionTabsShowTheirOwnMarket() {
        val http = MarketStandInServer.start()
        try {
            val home = openHome()
            home.findViewById<View>(R.id.subscribe_button)!!.performClick()
            val page = Robolectric.buildActivity(InstitutionMySubscriptionsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            // page 0 is the US list, page 1 the HK list
            val pager = page.findViewById<ViewPager>(R.id.viewPager)!!
            // The pager is expected to open on the US list.
            assertTrue(pager.currentItem == 0)
            page.findViewById<View>(R.id.rb_hk)!!.performClick()
            // The radio button and the pager page must change together; page 1 is HK.
            assertTrue(pager.currentItem == 1 && page.findViewById<RadioButton>(R.id.rb_hk)!!.isChecked)
            page.findViewById<View>(R.id.rb_13f)!!.performClick()
            assertTrue(pager.currentItem == 0 && page.findViewById<RadioButton>(R.id.rb_13f)!!.isChecked)
        } finally {
            http.stop()
        }
    }

    @Test
    fun tradeBookSubscribeButtonShowsOnTheUSTabOnly() {
        val http = MarketStandInServer.start()
        // isTradeBook is static state that other tests see, so its value is saved here and
        // restored in finally.
        val tradeBook = BaseApplication.isTradeBook
        try {
            BaseApplication.isTradeBook = true
            val home = openHome()
            val subscribe = home.findViewById<View>(R.id.subscribe_button)!!
            home.findViewById<View>(R.id.rb_hk)!!.performClick()
            // With the trade-book flag set, the subscribe button must be GONE on the HK tab and
            // come back on the US tab.
            assertTrue(subscribe.visibility == View.GONE)
            home.findViewById<View>(R.id.rb_13f)!!.performClick()
            assertTrue(subscribe.visibility == View.VISIBLE)
        } finally {
            BaseApplication.isTradeBook = tradeBook
            http.stop()
        }
    }

    /** The tracking home's US page as the home icon opens it for a logged-in user. */
    private fun openHome(): Activity {
        // Login state is written before routing, because the home is built afterwards; uid "1001"
        // matches the subscription posted above.
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).apply {
            setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS)
            setString("uid", "1001")
            setString("session", "s-1001")
        }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeIconRouter.handleHomeIconClick(from, "MechanismTrack", "", "", "")
        // The router may start the screen from the application context or from the calling
        // activity, so the application's shadow is checked first.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(InstitutionTrackingMainActivity::class.java, next).setup().visible().get()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // find is inline-free, but forEach is inline, so the return inside the lambda returns from
        // find with the first match found depth-first.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), test)?.let { return it } }
        return null
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        // On timeout the message includes what(), showing the state the test last saw.
        assertTrue("timed out: " + what(), done())
    }

    /**
     * Hidden TextViews are skipped, so filtered-out rows that are only hidden don't count as
     * listed.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
