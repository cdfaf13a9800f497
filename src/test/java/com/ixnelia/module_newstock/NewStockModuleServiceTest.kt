package com.ixnelia.module_newstock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.ixnelia.module_newstock.activity.NewStockPeopleListActivity
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer
import unnamed.HomeIconRouter
import unnamed.ResourceLinkRouter

/**
 * The home icons reach the new-stock pages through the module service the app registers: the
 * sponsors' icon opens their ranking, a new stock's brief icon opens the stock's details in the
 * stage the stand-in's new-stock home page gives it (waiting to list).
 */
@RunWith(RobolectricTestRunner::class)
class NewStockModuleServiceTest {

    @Test
    fun homeIconsOpenTheNewStockPages() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            HomeIconRouter.handleHomeIconClick(from, "sponsor", "", "", "")
            assertEquals(NewStockPeopleListActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)

            ResourceLinkRouter.handleHomeIconClick(from, "NewStockBrief", "E02503", "", "0")
            var started: Intent? = null
            val deadline = Waits.deadline()
            while (started == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(from).nextStartedActivity
                Thread.sleep(50)
            }
            assertEquals(NewStockDetailsActivity::class.java.name, started!!.component!!.className)
            assertEquals("Lantau Biotech(02503.HK)", started.getStringExtra("stockName"))
            assertTrue(started.getBooleanExtra("isDaiShangshi", false))
        } finally {
            server.stop()
        }
    }
}
