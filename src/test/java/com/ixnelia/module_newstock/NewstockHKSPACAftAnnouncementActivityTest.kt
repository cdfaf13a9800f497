/*
 * Starts the SPAC "more" page from a bare host through its start helper and waits until the
 * RecyclerView's adapter reports rows. It then lays the list out by hand so that row views exist.
 * The first test reads the name and target cells and checks the details intent. The second sets up
 * one SPAC stage on the server itself and checks how a percentage cell is printed.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.module_newstock.activity.NewstockHKSPACAftAnnouncementActivity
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

/**
 * The SPAC page's "more" of the merged section (started as its section's "more" starts it) lists
 * the stand-in's merged SPACs with their target, and a tap on a row opens the SPAC's details.
 */
@RunWith(RobolectricTestRunner::class)
class NewstockHKSPACAftAnnouncementActivityTest {

    @Test
    fun listsTheMergedSpacs() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val list = Robolectric.buildActivity(Activity::class.java).create().get()
            NewstockHKSPACAftAnnouncementActivity.start(list, 102)
            val page = Robolectric.buildActivity(NewstockHKSPACAftAnnouncementActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val rows = page.findViewById<RecyclerView>(R.id.spac_more_list)!!
            val deadline = Waits.deadline()
            // The adapter may not be set yet, so itemCount is read through a null-safe call and
            // zero keeps the loop waiting.
            while ((rows.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // A RecyclerView creates child views only during layout, and nothing lays out the
            // window here, so measure and layout are called directly. Raw ints used as measure
            // specs carry the UNSPECIFIED mode with that size.
            rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
            val row = rows.getChildAt(0)
            // Exactly one SPAC row is expected.
            assertEquals(1, rows.adapter!!.itemCount)
            assertEquals("Tai Ping Merger Corp", row.findViewById<TextView>(R.id.spac_more_item_name)!!.text.toString())
            val cells = row.findViewById<RecyclerView>(R.id.spac_more_item_cells)!!
            // The inner cell list is laid out the same way, and its first child must be the target
            // company's cell.
            cells.measure(2000, 100); cells.layout(0, 0, 2000, 100)
            assertEquals("Solar Harbour Ltd", (cells.getChildAt(0) as TextView).text.toString())
            // A click on the name must start the details page.
            row.findViewById<TextView>(R.id.spac_more_item_name)!!.performClick()
            val next = shadowOf(page).nextStartedActivity
            // The details intent must mark the stock as a SPAC and carry its code as stockCode.
            assertTrue(next.getBooleanExtra("isSPAC", false))
            assertEquals("E07805", next.getStringExtra("stockCode"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPipePartWithAZeroFirstDecimalKeepsItsDecimals() {
        val server = MarketStandInServer.start()
        // This test sets up the server with holdSpacStage alone, not HeldNewStocks.hold. The row's
        // percentage cell is expected from the "12.05" field.
        server.holdSpacStage("E07805", "Tai Ping Merger Corp", "20000.00", "Victoria Capital", "Tai Ping Sponsor LP", "Solar Harbour Ltd",
            "8800000000", "12.05", "11.40", "-400", "-395", "-120", "-15", "")
        try {
            val list = Robolectric.buildActivity(Activity::class.java).create().get()
            NewstockHKSPACAftAnnouncementActivity.start(list, 102)
            val page = Robolectric.buildActivity(NewstockHKSPACAftAnnouncementActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val rows = page.findViewById<RecyclerView>(R.id.spac_more_list)!!
            val deadline = Waits.deadline()
            while ((rows.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
            val cells = rows.getChildAt(0).findViewById<RecyclerView>(R.id.spac_more_item_cells)!!
            // The list is laid out 8000 wide so that enough cells are created to include the one
            // looked for; only created children are read.
            cells.measure(8000, 100); cells.layout(0, 0, 8000, 100)
            val shown = (0 until cells.childCount).map { (cells.getChildAt(it) as TextView).text.toString() }
            // In 12.05 the first decimal is 0; the cell must keep both decimals and show 12.05%.
            assertTrue(shown.toString(), shown.contains("12.05%"))
        } finally {
            server.stop()
        }
    }
}
