/*
 * Opens the margin-push settings page and waits until three switch rows are shown. The test flips
 * the second switch, leaves with back, and waits until MarketStandInServer records the save
 * request. It then opens a second page and expects the second broker's state to come back
 * reversed. The helper open waits for both the loaded setting list and the rendered rows, because
 * the test reaches a switch by its child index.
 */
package com.ixnelia.module_newstock

import android.os.Looper
import android.widget.ToggleButton
import com.ixnelia.module_newstock.activity.NewStockMarginPushTraderSettingActivity
import com.velverio.market.Waits
import com.velverio.market.service.newstockService.response.MarginGetPushSettingList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The margin-push settings page lists a switch per broker from the server (the stand-in); a switch
 * turned and the page left with back is saved, so the page opened again shows it turned.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockMarginPushTraderSettingActivityTest {

    @Test
    fun aTurnedSwitchIsSavedOnLeaving() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val page = open()
            assertEquals(listOf("Victoria Securities", "Kowloon Securities", "Peak Securities"),
                page.adapter.settingList.data.map { it.name })
            // Any non-zero state counts as on, and the check after reopening expects exactly 0 or
            // 1.
            val wasOn = page.adapter.settingList.data[1].state != 0
            // Child index 1 is taken to be data index 1, which holds because the list shows just
            // the three rows and no header.
            page.binding.settingList.getChildAt(1).findViewById<ToggleButton>(R.id.tb_switch)!!.performClick()
            page.onBackPressedDispatcher.onBackPressed()
            // The save goes out only when the page is left, so the test waits for this request
            // before opening the page again.
            waitFor { server.requests().contains("POST /push/SetWechatSwitchs") }
            // A short pause after the request is seen, before the second page reads the settings
            // back.
            Thread.sleep(300)

            val again = open()
            assertEquals(if (wasOn) 0 else 1, again.adapter.settingList.data[1].state)
        } finally {
            server.stop()
        }
    }

    private fun open(): NewStockMarginPushTraderSettingActivity {
        val page = Robolectric.buildActivity(NewStockMarginPushTraderSettingActivity::class.java).setup().get()
        waitFor { (page.adapter.settingList as MarginGetPushSettingList?) != null && page.binding.settingList.childCount == 3 }
        return page
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
