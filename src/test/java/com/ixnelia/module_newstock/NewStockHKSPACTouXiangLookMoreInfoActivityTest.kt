/*
 * Builds a SPAC details page for E07801, moves to its investment-focus tab, taps the "Green
 * energy" industry row and checks that NewStockHKSPACTouXiangLookMoreInfoActivity opens with the
 * expected contents. The test checks the new page's title, its definition, its categories and its
 * characteristics, each read from its own RecyclerView. waitFor polls the main looper until the
 * tab shows the industry. find matches on both view id and text, and texts lays out a list so that
 * its rows exist as children before they are read.
 */
package com.ixnelia.module_newstock

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity
import com.ixnelia.module_newstock.activity.NewStockHKSPACTouXiangLookMoreInfoActivity
import com.ixnelia.module_newstock.fragment.NewStockHKSPACTouXiangFragment
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * A tap on an industry of a SPAC's investment-focus tab opens the industry's page: its name, its
 * definition, categories and characteristics from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockHKSPACTouXiangLookMoreInfoActivityTest {

    @Test
    fun industryRowOpensTheIndustrysDetails() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, NewStockDetailsActivity::class.java)
                .putExtra("stockCode", "E07801").putExtra("stockName", "Harbour Acquisition Corp(07801.HK)")
                .putExtra("marketNo", "mkt_hk").putExtra("isShowSubscribe", true).putExtra("isSPAC", true)
            val details = Robolectric.buildActivity(NewStockDetailsActivity::class.java, intent).setup().get()
            details.viewPager.currentItem = 3
            val page = details.createFragment(3) as NewStockHKSPACTouXiangFragment
            // The id is part of the match because "Green energy" also appears in the tab's
            // target-industry field; matching on touxiang_item_industry makes sure the row found
            // is the list item that can be tapped.
            waitFor { page.view != null && find(page.view!!, "Green energy", R.id.touxiang_item_industry) != null }
            var row: View? = find(page.view!!, "Green energy", R.id.touxiang_item_industry)
            // The parents are climbed until one has a click listener, because the tap is handled
            // by the row and not by the text view inside it.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(NewStockHKSPACTouXiangLookMoreInfoActivity::class.java.name, started.component!!.className)

            val more = Robolectric.buildActivity(NewStockHKSPACTouXiangLookMoreInfoActivity::class.java, started).setup().get()
            // A single idle runs the callbacks the new page posted during setup before its lists
            // are read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = more.window.decorView
            assertEquals("Green energy", more.findViewById<com.evdevan.comm.view.TopTitleView>(R.id.top_titleview)!!.tv_title.text.toString())
            // Each list is checked in order. rv1 holds the one-line definition, rv2 the category
            // names, and rv3 the characteristics, each written as name and value joined by a
            // colon.
            assertEquals(listOf("Power generated from renewable sources such as sun, wind and tides."), texts(more.findViewById<RecyclerView>(R.id.rv1)!!, R.id.tv_desc))
            assertEquals(listOf("Solar", "Wind"), texts(more.findViewById<RecyclerView>(R.id.rv2)!!, R.id.tv_category_name))
            assertEquals(listOf("Growth:Fast", "Capital needs:High"), texts(more.findViewById<RecyclerView>(R.id.rv3)!!, R.id.tv_desc))
            // findViewById on the decor view returns the first tv_desc in tree order, so only that
            // first one's visibility is checked.
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_desc)!!.visibility)
        } finally {
            server.stop()
        }
    }

    /**
     * A RecyclerView creates no item views until it is measured and laid out. The width is fixed
     * at 1080, and the unspecified height keeps the list from being cut to a screen height, so the
     * rows appear as children.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The texts are read in child order, which is the order the rows were laid out; !! throws
        // if a row lacks the id.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Like a text search, except that a TextView must also have the given id before its text
     * counts; the search is depth-first and the first match wins.
     */
    private fun find(view: View, text: String, id: Int): View? = when {
        view is TextView && view.id == id && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text, id) }.firstOrNull()
        else -> null
    }
}
