package com.ixnelia.module_newstock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MarketStandInServer

/**
 * A tap on a stock waiting to list, on the new-stock screen's HK page (opened as the app opens
 * it), opens its details page: its title, the stand-in's allotment forecast for it
 * and the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockDetailsActivityTest {

    @Test
    fun hkRowOpensTheStocksDetails() {
        val server = MarketStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            waitFor { find(common.window.decorView, "Lantau Biotech") != null }
            var row: View? = find(common.window.decorView, "Lantau Biotech")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(NewStockDetailsActivity::class.java.name, started.component!!.className)

            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, started).setup().get()
            waitFor { details.handNumText.text.isNotEmpty() }
            assertEquals("Lantau Biotech(02503.HK)", details.titleView.tv_title.text.toString())
            assertEquals("13 lots or more are sure to be allotted", details.handNumText.text.toString())
            assertEquals(View.VISIBLE, details.winningLayout.visibility)
            assertEquals(4, details.tabLayout.tabCount)
        } finally {
            server.stop()
        }
    }

    /** A SPAC's details page, opened as the SPAC list opens it, shows its investment focus. */
    @Test
    fun spacDetailsShowTheInvestmentFocus() {
        val server = MarketStandInServer.start()
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07801").putExtra("stockName", "Harbour Acquisition Corp(07801.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            details.viewPager.currentItem = 3
            val page = details.createFragment(3) as com.ixnelia.module_newstock.fragment.NewStockHKSPACTouXiangFragment
            waitFor { page.view != null && find(page.view!!, "Asia-Pacific technology") != null }
            assertEquals("Green energy", page.view!!.findViewById<TextView>(R.id.touxiang_target_industry)!!.text.toString())
            assertTrue(find(page.view!!, "Solar Harbour Ltd: Wind turbines for coastal farms\nTidal Power Co: Tidal generators") != null)
        } finally {
            server.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
