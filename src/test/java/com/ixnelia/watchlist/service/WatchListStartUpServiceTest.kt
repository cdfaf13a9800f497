/*
 * Seeds a user's watchlist with a stock and two option codes, then fills PortfolioLogic's option
 * list and the option repository's market data. It then runs deleteMyStock on a fields list that
 * gives each option's expirationDate. After waiting for the call and the server, it checks both
 * the set of codes marked for deletion and what the server still holds.
 */
package com.ixnelia.watchlist.service

import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.account.StockBlock
import com.evdevan.comm.service.account.StockInBlock
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.velverio.market.Waits
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer

/**
 * The watchlist's expired-option clean-up: against the option server's market date, the user's
 * US options three or more days past their expiry are deleted from the watchlist at the server;
 * the others stay.
 */
@RunWith(RobolectricTestRunner::class)
class WatchListStartUpServiceTest {

    @Test
    fun optionsExpiredThreeDaysAgoAreDeleted() {
        val server = MarketStandInServer.start()
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30010"
                m_session = "s-30010"
            })
            val expired = "NAAPL260105C2000000"
            val live = "NAAPL271217C2000000"
            server.holdMyStocks("30010", "GS0001", "E00700", expired, live)
            // PortfolioLogic is a singleton, so its option list is cleared first; each code then
            // goes in as its own block with one item.
            PortfolioLogic.getInstance().myOptionListList.clear()
            for (code in listOf(expired, live)) {
                PortfolioLogic.getInstance().myOptionListList.add(StockBlock().apply {
                    m_items.add(StockInBlock().apply { m_itemcode = code; expirationtime = "" })
                })
            }
            // edt lies five days after the expired code's expirationDate and before the live
            // code's, so only the expired code passes the three-day mark.
            ODSDataApiRepository.odsMarketDynamicData = ODSMarketDynamicData.Data(edt = "20260110093000")
            val fields = listOf(
                ODSFieldsResponse(stockCode = expired, expirationDate = "20260105"),
                ODSFieldsResponse(stockCode = live, expirationDate = "20271217"))

            var done = false
            // deleteMyStock runs on its own thread so this thread stays free to idle the main
            // looper, and Waits.steps() bounds the polling.
            thread { runBlocking { WatchListStartUpService.deleteMyStock(fields) }; done = true }
            for (i in Waits.steps()) {
                if (done && !server.myStocks("30010", "GS0001").contains(expired)) break
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertEquals(setOf(expired), WatchListStartUpService.myOptionListNeedDelete)
            // The server keeps the remaining codes in order: E00700 first, then the live option.
            assertEquals(listOf("E00700", live), server.myStocks("30010", "GS0001"))
        } finally {
            server.stop()
        }
    }
}
