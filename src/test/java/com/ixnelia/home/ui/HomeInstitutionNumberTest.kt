/*
 * Seeds a user, their home menus, two institutions with one post each and broker rows on the
 * server. It then opens the institution-number page from the home page's "Institutions" entry and
 * checks the recommend tab, the following tab's pick list and the result of "Follow selected",
 * both on screen and in the server's follow records. The polling and text helpers match the
 * home-menu test. clickText here also requires the match to be shown, and clicks the TextView
 * itself when it is clickable.
 */
package com.ixnelia.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.module_home.R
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
import standin.MarketStandInServer

/**
 * The home menu "Institutions" opens the institution-number page on its recommend tab (the posts
 * the server holds); on the following tab a user who follows no one gets the institutions to pick,
 * and following them shows their posts.
 */
@RunWith(RobolectricTestRunner::class)
class HomeInstitutionNumberTest {

    @Test
    fun recommendShowsPostsAndFollowingPicksInstitutions() {
        val server = MarketStandInServer.start()
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "20003"
                m_session = "s-20003"
            })
            // The seeded menus decide what the home page shows; the test next waits for an
            // "Institutions" entry there.
            server.setHomeMenus("20003", listOf("1001", "1002", "1003", "1004", "2007"))
            // Institution ids "11" and "12" are the set the follow step is expected to store for
            // user "20003".
            server.institutions.holdInstitution("11", "BRK11", "North Bay Securities")
            server.institutions.holdInstitution("12", "BRK12", "Harbour Capital")
            // Post 501 belongs to institution 11; its headline is the one counted on both tabs
            // after the follow.
            server.institutions.holdPost("501", "11", "Bank shares lead the rebound", "Banks rose 3%.", false)
            server.institutions.holdPost("502", "12", "Chip makers: the year ahead", "Our outlook.", true)
            // The "Pacific Brokers" texts awaited and asserted on the recommend tab come from
            // these broker rows.
            server.institutions.holdBrokerTrade("B01", "Pacific Brokers", 9000.0, 2000.0)
            server.institutions.holdBrokerHolding("C00019", "Pacific Brokers", 50000.0, 1200.0)
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            waitForTexts(main.window.decorView) { it.contains("[Institutions]") }
            clickText(main.window.decorView, "Institutions")
            val page = Robolectric.buildActivity(HomeInstitutionNumberActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().visible().get()
            // Waits until both the post headline and the broker name have been drawn before
            // anything is asserted.
            var texts = waitForTexts(page.window.decorView) { it.contains("[Bank shares lead the rebound]") && it.contains("[Pacific Brokers]") }
            println("Institutions, recommended: $texts")
            assertTrue(texts, texts.contains("[Bank shares lead the rebound]") && texts.contains("[Pacific Brokers raised its holdings]"))

            // Item 0 is the following tab, so the recommend tab the page opened on is a later
            // item.
            page.findViewById<ViewPager>(R.id.institution_view_pager)!!.currentItem = 0
            // A user who follows no one sees institutions to pick, and the wait needs both a name
            // and the button.
            texts = waitForTexts(page.window.decorView) { it.contains("[Harbour Capital]") && it.contains("[Follow selected]") }
            println("Institutions, following none: $texts")
            assertTrue(texts, texts.contains("[North Bay Securities]"))
            clickText(page.window.decorView, "Follow selected")
            // the following tab now lists the followed institutions' posts too (the recommend tab holds the first)
            texts = waitForTexts(page.window.decorView) { !it.contains("[Follow selected]") && it.split("[Bank shares lead the rebound]").size > 2 }
            // The follow is checked on the server as well as on screen.
            assertEquals(setOf("11", "12"), server.institutions.follows("20003"))
            assertTrue(texts, !texts.contains("[Follow selected]") && texts.split("[Bank shares lead the rebound]").size > 2)
        } finally {
            server.stop()
        }
    }

    private fun clickText(root: View, text: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // isShown requires the view and all of its ancestors to be visible, so a hidden view with
        // the same text is passed over.
        val view = views.first { it is TextView && it.isShown && it.text.toString() == text }
        (if (view.isClickable) view else view.parent as View).performClick()
    }

    /**
     * Each round moves the main looper's clock on by 100 ms and then sleeps 50 ms of real time, so
     * background responses can arrive between rounds.
     */
    private fun waitForTexts(root: View, done: (String) -> Boolean): String {
        val texts = StringBuilder()
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts.setLength(0)
            collectTexts(root, texts)
            if (done(texts.toString())) break
            Thread.sleep(50)
        }
        return texts.toString()
    }

    private fun collectTexts(v: View, out: StringBuilder) {
        // A VISIBLE child under an INVISIBLE parent is skipped too, because the parent returns
        // first.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }
}
