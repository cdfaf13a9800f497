package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import com.evdevan.comm.service.newsService.NoticeInList
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.ixnelia.module_newstock.fragment.NewstockGradeFragment
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer
import java.util.Calendar

/**
 * The grade tab of a HK new stock's details page (its fourth tab, made by NewStockPageStarter)
 * shows the stand-in's agency grades with their average, the stock's OFA figures and the sponsor's
 * and bookrunner's past projects; a grade opens its report, an OFA row its chart; a stock no agency
 * graded shows the empty view; the analysis blocks' tabs switch between grey-market and first-day
 * figures, a tap on the sponsor's name opens the sponsors to choose from.
 */
@RunWith(RobolectricTestRunner::class)
class NewstockGradeFragmentTest {

    @Test
    fun gradeTabShowsGradesOfaAndProjects() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02501", "Harbour Robotics(02501.HK)")
            waitFor { page.gradeAdapter != null && page.analyseBean != null && page.ofaInfo != null && page.bookrunnerPofalv.text.isNotEmpty() && page.pofalvText.text.isNotEmpty() }
            // grades 8, 7 and 8: 23 / 3 rounds to 7.7
            assertEquals(3, page.gradeAdapter.count)
            assertEquals(7.7f, page.donutProgress.progress, 0.001f)
            assertEquals("Average of 3 grades", page.averageNumText.text.toString())
            val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
            assertEquals("$lastYear annual report: 14.20%", page.roeTextView.text.toString())
            // the sponsor Victoria Capital: two stocks up in the grey market, one down
            assertEquals("Victoria Capital", page.nameText.text.toString())
            assertEquals(listOf("2", "1", "0", "33.33%"), listOf(page.upStockNum, page.lowestText, page.sameStockNumText, page.pofalvText).map { it.text.toString() })
            // the bookrunner Victoria Securities: one up, one down (keepTwoDecimal drops a trailing zero)
            assertEquals("Victoria Securities", page.bookrunnerCompanyName.text.toString())
            assertEquals(listOf("1", "1", "0", "50.0%"), listOf(page.bookrunnerUpStockNum, page.bookrunnerDownStockNum, page.bookrunnerSameStockNum, page.bookrunnerPofalv).map { it.text.toString() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun analysisBlocksSwitchBetweenGreyMarketAndFirstDay() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02501", "Harbour Robotics(02501.HK)")
            waitFor { page.analyseBean != null && page.hkPofalv.text.isNotEmpty() && page.pofalvText.text.isNotEmpty() && page.bookrunnerPofalv.text.isNotEmpty() }
            fun counts(vararg views: android.widget.TextView) = views.map { it.text.toString() }
            // the HK block over the past year: 7 new stocks, in the grey market 3 up, 3 down, 1 flat
            page.fifthTypeTab.performClick()
            assertEquals(listOf("3", "3", "1", "42.86%", "(In total 7)"), counts(page.hkUpStockNum, page.gradeText, page.hkSameStockNum, page.hkPofalv, page.hkTimeNum2))
            // on their first day 4 up, 2 down, 1 flat
            page.hkChangeShouri.performClick()
            assertEquals(listOf("4", "2", "1", "28.57%"), counts(page.hkUpStockNum, page.gradeText, page.hkSameStockNum, page.hkPofalv))
            // the sponsor Victoria Capital's three on their first day: two up, one flat
            page.closeText.performClick()
            assertEquals(listOf("2", "0", "1", "0.0%"), counts(page.upStockNum, page.lowestText, page.sameStockNumText, page.pofalvText))
        } finally {
            server.stop()
        }
    }

    @Test
    fun tappingTheSponsorNameOpensItsChooser() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02501", "Harbour Robotics(02501.HK)")
            waitFor { page.pofalvText.text.isNotEmpty() }
            page.nameText.performClick()
            assertTrue(page.companyPopup.isShowing)
            val list = page.companyPopup.contentView.findViewById<android.widget.ListView>(R.id.list_company)!!
            assertEquals(listOf("Victoria Capital"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
            // choosing the sponsor shows its grey-market figures from the kept answer
            page.upStockNum.text = ""
            list.performItemClick(null, 0, 0)
            assertFalse(page.companyPopup.isShowing)
            assertEquals(listOf("Victoria Capital", "2", "1", "0", "33.33%"), listOf(page.nameText, page.upStockNum, page.lowestText, page.sameStockNumText, page.pofalvText).map { it.text.toString() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun tappingAGradeOpensItsReport() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02503", "Lantau Biotech(02503.HK)")
            waitFor { page.gradeAdapter != null }
            // the list's first two rows are the pull header and the grade header
            page.listView.performItemClick(null, 3, 0)
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("com.evdevan.pdf.ui.PDFDownActivity", started.component!!.className)
            val notice = started.getSerializableExtra("stock") as NoticeInList
            assertEquals("http://127.0.0.1:8080/ipo/rating/E02503-2.pdf", notice.m_atta_url)
        } finally {
            server.stop()
        }
    }

    @Test
    fun tappingAnOfaRowOpensItsChart() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02502", "Jade Tea Group(02502.HK)")
            waitFor { page.ofaInfo != null }
            assertEquals(View.GONE, page.ofaPeView.visibility)
            page.ofaPeRoot.performClick()
            assertEquals(View.VISIBLE, page.ofaPeView.visibility)
            assertEquals(View.INVISIBLE, page.peTextView.visibility)
            page.ofaPeRoot.performClick()
            assertEquals(View.GONE, page.ofaPeView.visibility)
            assertEquals(View.VISIBLE, page.peTextView.visibility)
        } finally {
            server.stop()
        }
    }

    /** A tap on a company's label in the P/E chart, which sits in from the screen's left edge, selects that company. */
    @Test
    fun tappingAPeLabelSelectsItsCompany() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02502", "Jade Tea Group(02502.HK)")
            waitFor { page.ofaInfo != null }
            page.ofaPeRoot.performClick()
            val chart = page.ofaPeView
            waitFor { chart.width > 0 }
            chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)))
            val label = chart.hitRects.entries.last() as Map.Entry<String, android.graphics.RectF>
            val at = IntArray(2).also { chart.getLocationOnScreen(it) }
            // as the window hands it on: screen coordinates, then moved into the chart's own
            val tap = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at[0] + label.value.centerX(), at[1] + label.value.centerY(), 0)
            tap.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
            chart.dispatchTouchEvent(tap)
            assertEquals(label.key, chart.selectedCode)
        } finally {
            server.stop()
        }
    }

    @Test
    fun stockWithoutGradesShowsTheEmptyView() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open("E02504", "Tsing Yi Logistics(02504.HK)")
            waitFor { page.gradesLoaded }
            assertEquals(View.VISIBLE, page.emptyView.visibility)
            assertEquals(View.GONE, page.listView.visibility)
        } finally {
            server.stop()
        }
    }

    private fun open(code: String, name: String): NewstockGradeFragment {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
            .putExtra("stockCode", code).putExtra("stockName", name).putExtra("marketNo", "mkt_hk")
            .putExtra("isShowSubscribe", false).putExtra("isDaiShangshi", true)
        val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
        return details.createFragment(3) as NewstockGradeFragment
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
