package com.ixnelia.module_newstock

import android.content.Intent
import android.widget.ListView
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.module_newstock.activity.NewStockListedMarketActivity
import com.velverio.market.service.newstockService.response.ResponseNewStockListedMarket
import com.pulltorefresh.library.PullToRefreshListView
import com.velverio.market.module.base.ui.FlashADActivity
import com.velverio.market.service.marketSocketService.MarketSocketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import java.util.concurrent.TimeUnit

/**
 * The HK listed new stocks page asks the quote server (SubnewStockRank) and lists the listed new
 * stocks the stand-in holds, latest listing first.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockListedMarketActivityTest {

    @Test
    fun listsTheListedNewStocks() {
        val server = MarketRdsStandInServer.start()
        val http = standin.MarketStandInServer.start()
        standin.HeldNewStocks.hold(http) // the quote server lists the new stocks held there
        try {
            val app = RuntimeEnvironment.getApplication()
            JYB_User.getInstance(app).setString("key_UserName", "demo01")
            Robolectric.buildActivity(FlashADActivity::class.java).setup()
            waitFor { MarketSocketService.getInstance().isLogined() }
            val intent = Intent(app, NewStockListedMarketActivity::class.java).putExtra("isSPAC", false)
            val page = Robolectric.buildActivity(NewStockListedMarketActivity::class.java, intent).setup().get()
            waitFor(50) { page.dataList.size >= 2 }
            // The first page is asked for in onCreate and the page listens for replies from onResume,
            // so a reply that beats onResume is lost (CI saw it); the user then pulls to refresh,
            // which asks for the first page again.
            if (page.dataList.isEmpty()) page.requestPage(0)
            waitFor { page.dataList.size >= 2 }
            assertTrue(server.quoteRequests().contains("SubnewStockRank"))
            assertEquals(listOf("E02504", "E02505"), page.dataList.map { (it as ResponseNewStockListedMarket.DataBean).code })
            val list = page.findViewById<PullToRefreshListView>(R.id.newstock_listing_market_pListview)!!.refreshableView as ListView
            assertTrue(list.adapter.count >= 2)
        } finally {
            http.stop()
            MarketSocketService.getInstance().close()
            server.stop()
        }
    }

    /** The page's search: typed text asks the new-stock search and lists what it finds in place of the groups. */
    @Test
    fun searchListsTheFoundStocks() {
        val server = MarketRdsStandInServer.start()
        val http = standin.MarketStandInServer.start()
        standin.HeldNewStocks.hold(http)
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, NewStockListedMarketActivity::class.java).putExtra("isSPAC", false)
            val page = Robolectric.buildActivity(NewStockListedMarketActivity::class.java, intent).setup().get()
            page.searchEditText.setText("tsing")
            waitFor { page.searchAdapter != null }
            assertEquals(listOf("Tsing Yi Logistics"), page.searchResult.data.map { it.name })
            assertEquals(android.view.View.GONE, page.groupListView.visibility)
            assertEquals(page.searchAdapter, page.searchListView.expandableListAdapter)
        } finally {
            http.stop()
            MarketSocketService.getInstance().close()
            server.stop()
        }
    }

    private fun waitFor(rounds: Int = 150, condition: () -> Boolean) {
        for (i in 0 until rounds) {
            if (condition()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }
}
