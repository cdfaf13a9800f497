package com.velverio.market

import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.service.watchlist.addMyStockListRequestApi
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.velverio.market.applaction.MarketApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.MarketStandInServer

/**
 * The app as it starts (its Application from the manifest) opens the Room database and registers
 * the watch-list service and repository (Koin's data module); a logged-in user's stock added through the common watch-list entry is
 * written to the default group's row in that database and read back from it, and is posted to the
 * server (the stand-in), which keeps it in the user's default group and answers with success.
 */
@RunWith(RobolectricTestRunner::class)
class WatchListDatabaseTest {

    @Test
    fun aStockAddedToTheWatchListIsStoredInTheDatabase() {
        val server = MarketStandInServer.start()
        try {
            addsAStock(server)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAddTheServerFailsIsReportedOnlyAsAFailure() {
        // No stand-in runs, so the add request fails.
        val app = RuntimeEnvironment.getApplication()
        JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
            m_userId = "20001"
            m_session = "s-20001"
        })
        val repository = KoinJavaComponent.get<WatchListDBRepository>(WatchListDBRepository::class.java)
        val answers = ArrayList<Response>()
        runBlocking {
            repository.saveMyStockList("GS0001", "All", arrayListOf())
            val stock = StockInList().apply {
                m_code = "00700"
                m_name = "Tencent"
                m_type = "1"
            }
            addMyStockListRequestApi(listOf(stock), mutableListOf(), false,
                SuccessCallBack { answers.add(it) }, FailedCallBack { answers.add(it) })
        }
        assertEquals(listOf(-1), answers.map { it.m_result })
    }

    private fun addsAStock(server: MarketStandInServer) {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MarketApplication)
        JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
            m_userId = "20001"
            m_session = "s-20001"
        })
        val repository = KoinJavaComponent.get<WatchListDBRepository>(WatchListDBRepository::class.java)
        val added = ArrayList<Response>()
        runBlocking {
            // The default group's row, as the app keeps it once the user's list has loaded.
            repository.saveMyStockList("GS0001", "All", arrayListOf())

            val stock = StockInList().apply {
                m_code = "00700"
                m_name = "Tencent"
                m_type = "1"
            }
            addMyStockListRequestApi(listOf(stock), mutableListOf(), false,
                SuccessCallBack { added.add(it) }, FailedCallBack { added.add(it) })
        }
        // The caller hears once, with the server's answer.
        assertEquals(added.map { it.m_msg }.toString() + server.requests(), listOf(1), added.map { it.m_result })
        assertTrue(server.requests().contains("POST /jybapp/mystock/addStock"))
        assertEquals(listOf("00700"), server.myStocks("20001", "GS0001"))

        val stored = runBlocking { repository.getLocalMyStockListByType("GS0001") }
        assertEquals(listOf("00700"), stored!!.map { it.m_code })
        assertEquals("Tencent", stored[0].m_name)
    }
}
