/*
 * Opens the recommended portfolios page for a logged-in user against a server holding one
 * recommend subject and one classic subject. It reads the page's visible TextView texts, then taps
 * add and checks the server's watchlist.
 */
package com.ixnelia.watchlist.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.Waits
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer

/** The recommended portfolios page lists the server's recommend subjects; "add" puts a subject's stocks in the watchlist. */
@RunWith(RobolectricTestRunner::class)
class PortfolioRecommendActivityTest {

    @Test
    fun listsRecommendedSubjectsAndAddsOneToTheWatchlist() {
        val server = MarketStandInServer.start()
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "20004"
                m_session = "s-20004"
            })
            server.holdSubject("S001", "recommend", "Electric vehicles", "Cars and batteries",
                arrayOf("NTSLA", "Tesla Inc", "242.5", "-3.0"), arrayOf("E01211", "BYD", "230.2", "1.5"))
            // S002 has the classic type, so its name Banks must not appear in the list.
            server.holdSubject("S002", "classic", "Banks", "Not a recommendation", arrayOf("E00005", "HSBC", "60.1", "0.2"))
            val page = Robolectric.buildActivity(PortfolioRecommendActivity::class.java).setup().visible().get()
            waitFor { texts(page.window.decorView).contains("[Electric vehicles]") }
            val texts = texts(page.window.decorView)
            println("Recommended portfolios: $texts")
            // Texts come bracketed, so each check matches a whole TextView text, not part of a
            // longer one.
            assertTrue(texts, texts.contains("[Tesla Inc]") && texts.contains("[BYD]") && !texts.contains("[Banks]"))
            // findViewById returns the first ib_add in the view tree, which here belongs to the
            // only listed subject.
            page.findViewById<ImageButton>(com.ixnelia.module_watchlist.R.id.ib_add)!!.performClick()
            waitFor { server.myStocks("20004", "GS0001").size == 2 }
            // The stocks enter GS0001 in the subject's order.
            assertEquals(listOf("NTSLA", "E01211"), server.myStocks("20004", "GS0001"))
        } finally {
            server.stop()
        }
    }

    /**
     * Unlike the group tests' waitFor, this one does not fail on timeout; the assertions after it
     * report the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline && !done()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): String = when {
        // A view that is not visible hides its whole subtree; empty texts are left out, and every
        // other text is wrapped as [text] followed by a space.
        v.visibility != View.VISIBLE -> ""
        v is TextView && v.text.isNotEmpty() -> "[${v.text}] "
        v is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
