package com.ixnelia.quotes.US13F

import android.app.Activity
import android.view.View
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity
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
 * The broker holding page as the quotes router opens it for a stock and a holder's name (no code):
 * the holder is found by name among the stock's US holders, and its two 13F reports of the stock
 * are charted and listed newest first (Harbor Ridge's Apple: 820.5M at 230 now, 790M a quarter
 * before at 209.09, so 210,870 shares fewer).
 */
@RunWith(RobolectricTestRunner::class)
class US13FBrokerHoldDetailActivityTest {

    @Test
    fun routerOpensTheHoldersReportsOfTheStock() {
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            val apple = ItemBaseInfo("NAAPL", "Apple", "")
            apple.m_zxj = 230f
            BaseRouteService.US13FBrokerHoldDetailActivityIntentMe(from, apple, "", "Harbor Ridge Capital")
            val page = Robolectric.buildActivity(US13FBrokerHoldDetailActivity::class.java, shadowOf(from).nextStartedActivity)
                .setup().visible().get()
            val root = page.window.decorView
            var texts = ""
            waitFor({ texts + http.requests() }) { layOut(root); texts = texts(root); texts.contains("2026-08-14") }
            assertTrue(texts, texts.contains("Harbor Ridge Capital"))
            assertTrue(texts, texts.indexOf("2026-11-14") < texts.indexOf("2026-08-14"))
            assertTrue(texts, texts.contains("-21.09×10K"))
            val chart = page.findViewById<com.ixnelia.quotes.stock.view.StockLineBarView2>(com.ixnelia.quotes.R.id.us13f_bh_chart)!!
            // oldest first, after the padding up to the 27 bars
            assertEquals(listOf("230.00", "209.09"), chart.dataList.takeLast(2).reversed().map { it.leftValue })
            assertTrue(http.requests().toString(), http.requests().contains("POST /us13ftrack/us13f/institutionListByStockCode"))
        } finally {
            http.stop()
        }
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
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
