/*
 * Drives the sponsor search in two ways. One is through the ranking page, where a click on the
 * search field starts the search activity. The other is the search activity's own start helper
 * with a type and a market. Names are read by rendering each data row of the current fragment's
 * list through its adapter, skipping header and footer views. Polling the main looper waits for
 * the first names.
 */
package com.ixnelia.module_newstock

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.ixnelia.module_newstock.activity.NewStockPeopleListActivity
import com.ixnelia.module_newstock.activity.SearchHistorySponsorActivity
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The sponsors' ranking's search field opens the sponsor search on the sponsors' tab: it lists the
 * stand-in's Hong Kong sponsors by name, and a keyword keeps the ones that hold it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistorySponsorActivityTest {

    @Test
    fun searchesTheSponsors() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val host = Robolectric.buildActivity(Activity::class.java).create().get()
            NewStockPeopleListActivity.intentMe(host, 0)
            val ranking = Robolectric.buildActivity(NewStockPeopleListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // A click on the search field starts the search activity instead of editing in place;
            // its recorded intent builds the page.
            ranking.findViewById<EditText>(R.id.et_search)!!.performClick()
            val page = Robolectric.buildActivity(SearchHistorySponsorActivity::class.java, shadowOf(ranking).nextStartedActivity).setup().get()
            val list = page.currentFragment!!.view!!.findViewById<com.pulltorefresh.library.PullToRefreshListView>(R.id.refresh_view)!!.refreshableView as ListView
            // ListView.getAdapter counts headers and footers, so the data rows are the count minus
            // both, offset past the headers. For example, one header, two names and one footer
            // give count 4 and data rows 1 and 2.
            val names = {
                (0 until list.adapter.count - list.headerViewsCount - list.footerViewsCount).map {
                    list.adapter.getView(it + list.headerViewsCount, null, list).findViewById<TextView>(R.id.name_text)!!.text.toString()
                }
            }
            val deadline = Waits.deadline()
            // names() stays empty until the adapter has data rows, so the loop waits on that.
            while (names().isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(listOf("Kowloon Partners", "Peak Capital", "Victoria Capital"), names())
            page.findViewById<EditText>(R.id.search_edit)!!.setText("vic")
            // One idle runs the tasks already posted for the text change. The lowercase "vic"
            // still keeps "Victoria Capital", so the match ignores case.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Victoria Capital"), names())
        } finally {
            server.stop()
        }
    }

    /** Opened from the type 9 ranking, the search starts on that type's tab, the fifth. */
    @Test
    fun opensOnTheTabOfItsType() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val host = Robolectric.buildActivity(Activity::class.java).create().get()
            // Started directly with type 9 and the HK market, without the ranking page.
            SearchHistorySponsorActivity.start(host, 9, "mkt_hk")
            val page = Robolectric.buildActivity(SearchHistorySponsorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // currentItem is zero-based, so 4 is the fifth tab.
            assertEquals(4, page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem)
        } finally {
            server.stop()
        }
    }
}
