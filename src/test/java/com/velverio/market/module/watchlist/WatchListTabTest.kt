/*
 * Tests the watchlist tab against local servers for a user saved as logged in. Each test stores
 * the login info in JYB_User, gives the servers the user's holdings, builds MainTabActivity and
 * taps the watchlist tab. Most checks read the visible texts through waitForTexts, which idles the
 * looper and collects every visible, non-empty TextView as "[text] " until a predicate holds. Row
 * actions are driven by calling the list fragments' handlers (onItemLongClick, onDelete, onUp,
 * onEdit) and are checked against the server's stored state. The option and crypto tests poll
 * their sockets until connected, and every finally block resets the global flags and sockets it
 * touched before stopping the servers.
 */
package com.velverio.market.module.watchlist

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.ixnelia.watchlist.crypto.CryptoWatchlistFragment
import com.ixnelia.watchlist.edit.MyStockEditActivity
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.ixnelia.watchlist.ui.adapter.MyStockListAdapter
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment
import com.velverio.market.R
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.CryptoCdsStandInServer
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import standin.OptionOdsStandInServer
import com.velverio.market.module.portfolio.logic.MyStockUtils
import org.junit.Assert.assertEquals
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.evdevan.comm.event.BaseMarketAuthorityEvent
import org.greenrobot.eventbus.EventBus
import com.ixnelia.watchlist.crypto.viewmodel.CryptoWatchlistViewModel
import com.solvanix.crypto.core.data.CryptoWatchlistRepository
import com.solvanix.crypto.core.listener.OnCDSSubscribeListener
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse

/**
 * The watchlist tab of the main tabs for a logged-in user: its "all" page lists the stocks the
 * server (the stand-in) holds for the user, and deleting a row (long press, delete, confirm)
 * removes the stock at the server and from the list. Its crypto page lists the held pairs.
 */
@RunWith(RobolectricTestRunner::class)
class WatchListTabTest {

    @Test
    fun theTabListsTheHeldStocksAndDeletesOne() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The saved user id is the key the market server holds stocks under, so it must match
            // the id passed to holdMyStocks.
            JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30001"
                m_session = "s-30001"
            })
            JYB_User.getInstance(app).setString("key_UserName", "demo01")
            // Holds three codes for user 30001 in group GS0001. The list is expected to show
            // "00700" and "AAPL" for E00700 and NAAPL.
            server.holdMyStocks("30001", "GS0001", "E00700", "NAAPL")
            // the plain list style: with the rows' mini charts each quote answer redraws the list and asks again
            JYB_User.getInstance(app).setBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, false)
            SplashStart.configServers()

            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            // The predicate tests substrings of the joined texts, so "00700" also matches inside a
            // longer text such as a name.
            var texts = waitForTexts(main.window.decorView) { it.contains("00700") && it.contains("AAPL") }
            println("Watchlist tab: $texts")
            // The server records each request as "METHOD path"; the list must have come from this
            // POST.
            assertTrue(server.requests().contains("POST /jybapp/mystock/getStockList"))
            assertTrue(texts, texts.contains("00700") && texts.contains("AAPL"))

            // The tab fragment is tagged "mystock" in the activity, and its child tagged
            // "tag_StockMain" holds the stock pages. getCurrentChildFragment returns the page on
            // show.
            val stockMain = main.supportFragmentManager.findFragmentByTag("mystock")!!
                .childFragmentManager.findFragmentByTag("tag_StockMain") as WatchListStockMainFragment
            val list = stockMain.getCurrentChildFragment()!!
            val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // Searches only laid-out rows, so the row must be on screen. first throws
            // NoSuchElementException when no row holds "00700".
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .first { v -> StringBuilder().also { collectTexts(v, it) }.contains("00700") }
            // The long-press handler is given the row's adapter position, and the pop-up it opens
            // is closed before onDelete. onDelete must then raise the dialog read below; a missing
            // dialog fails at assertNotNull.
            list.onItemLongClick(recycler.getChildAdapterPosition(row), row)
            (recycler.adapter as MyStockListAdapter).closeLongPressPop()
            list.onDelete()
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            val buttons = ArrayList<Button>()
            collectButtons(dialog.window!!.decorView, buttons)
            // collectButtons goes depth-first in child order, and the last button it finds in the
            // dialog's tree is the one tapped.
            buttons.last().performClick()
            // Waits on two things at once: the row gone from the screen and E00700 gone from the
            // server's GS0001 group.
            texts = waitForTexts(main.window.decorView) {
                !it.contains("00700") && !server.myStocks("30001", "GS0001").contains("E00700")
            }
            assertFalse(server.myStocks("30001", "GS0001").contains("E00700"))
            assertTrue(texts, !texts.contains("00700") && texts.contains("AAPL"))
        } finally {
            rds.stop()
            server.stop()
        }
    }

    /** The edit page (the list's edit button) moves a stock to the top and saves the order at the server. */
    @Test
    fun theEditPageMovesAStockToTheTop() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30002"
                m_session = "s-30002"
            })
            // 00700 is held first and 00005 second, so moving 00005 up puts it first.
            server.holdMyStocks("30002", "GS0001", "E00700", "E00005")
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            waitForTexts(main.window.decorView) { it.contains("00005") }
            val stockMain = main.supportFragmentManager.findFragmentByTag("mystock")!!
                .childFragmentManager.findFragmentByTag("tag_StockMain") as WatchListStockMainFragment
            // onEdit starts the edit page. Its intent is read from the main activity's shadow and
            // the page is built from it.
            stockMain.getCurrentChildFragment()!!.onEdit()
            val intent = Shadows.shadowOf(main).nextStartedActivity
            val edit = Robolectric.buildActivity(MyStockEditActivity::class.java, intent).setup().visible().get()
            waitForTexts(edit.window.decorView) { it.contains("00005") }
            val recycler = edit.findViewById<RecyclerView>(R.id.recycler_view)!!
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .first { v -> StringBuilder().also { collectTexts(v, it) }.contains("00005") }
            row.findViewById<View>(R.id.iv_up)!!.performClick()
            edit.findViewById<View>(R.id.tv_right_title)!!.performClick()
            // The predicate ignores the texts and reads the server's order, so waitForTexts serves
            // only as a polling loop here.
            waitForTexts(edit.window.decorView) { server.myStocks("30002", "GS0001").firstOrNull() == "E00005" }
            assertTrue(server.myStocks("30002", "GS0001").toString(), server.myStocks("30002", "GS0001")[0] == "E00005")
        } finally {
            rds.stop()
            server.stop()
        }
    }

    /** A row's long-press "move to top" puts the stock first in its group at the server and in the list. */
    @Test
    fun aRowMovesToTheTop() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30005"
                m_session = "s-30005"
            })
            // NAAPL is held third; after the move the server must list it first while the other
            // two keep their order.
            server.holdMyStocks("30005", "GS0001", "E00700", "E00005", "NAAPL")
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            waitForTexts(main.window.decorView) { it.contains("AAPL") }
            val stockMain = main.supportFragmentManager.findFragmentByTag("mystock")!!
                .childFragmentManager.findFragmentByTag("tag_StockMain") as WatchListStockMainFragment
            val list = stockMain.getCurrentChildFragment()!!
            val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // The US row comes last, below the HK group: the list scrolls down to it as a user would.
            recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
            // Runs 100 ms of looper time so the scroll lays out the last rows before childCount is
            // read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .first { v -> StringBuilder().also { collectTexts(v, it) }.contains("AAPL") }
            list.onItemLongClick(recycler.getChildAdapterPosition(row), row)
            (recycler.adapter as MyStockListAdapter).closeLongPressPop()
            list.onUp()
            waitForTexts(main.window.decorView) { server.myStocks("30005", "GS0001").firstOrNull() == "NAAPL" }
            // The full expected order: NAAPL first, then E00700 and E00005 in their held order.
            assertEquals(listOf("NAAPL", "E00700", "E00005"), server.myStocks("30005", "GS0001"))
        } finally {
            rds.stop()
            server.stop()
        }
    }

    /**
     * A held US option contract: the app's start connects to the option quote server (ODS) and
     * logs in; the tab's row then shows the contract's short code and the server's last price, and
     * its small time-sharing chart gets the server's line.
     */
    @Test
    fun theOptionRowShowsTheOptionServersQuote() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val user = JYB_User.getInstance(RuntimeEnvironment.getApplication())
        try {
            user.saveLoginInfo(ResponseLogin().apply {
                m_userId = "30004"
                m_session = "s-30004"
            })
            user.setBoolean("openFullTickMarket", true) // the user's full US package
            server.holdMyStocks("30004", "GS0001", "E00700", "NAAPL271217C2000000")
            // 12.35 is the last price the row must show. The other figures are held alongside it
            // and are not checked by this test.
            ods.holdContract("NAAPL271217C2000000", 12.35, 11.8, 12.9, 11.5, 3200.0)
            SplashStart.configServers() // the server configuration connects the option socket, as at the app's start
            // Waits.steps bounds the polling, which breaks as soon as the option socket reports a
            // connection. The test goes on either way, and the loggedInUsers assertion fails if
            // the log-in never happened.
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertTrue(ods.loggedInUsers().contains("30004"))
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            val texts = waitForTexts(main.window.decorView) { it.contains("271217 200.00") && it.contains("12.35") }
            println("Watchlist with an option: $texts")
            assertTrue(ods.requests().any { it.contains("ItemFields") && it.contains("NAAPL271217C2000000") })
            assertTrue(texts, texts.contains("271217 200.00") && texts.contains("12.35"))
            // Waits until the option's mini-chart cache holds 14 points. While the cache's list is
            // null, ?.size is null and the predicate stays false.
            waitForTexts(main.window.decorView) { MyStockUtils.getMyStockSimpleOlCache("NAAPL271217C2000000").list?.size == 14 }
            assertEquals(14, MyStockUtils.getMyStockSimpleOlCache("NAAPL271217C2000000").list?.size)
        } finally {
            // The preference flag and the option socket are reset here, so later tests do not
            // start with them on.
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            server.stop()
        }
    }

    /**
     * The crypto page of the watchlist tab (its "crypto" title) lists the user's held pairs with
     * the CDS stand-in's quotes, sorted by a column title's tap; a row opens the pair's detail page,
     * the edit icon the edit page; a long press's "move to top" moves the pair to the front at the
     * server.
     */
    @Test
    fun theCryptoPageListsTheHeldPairs() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val cds = CryptoCdsStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30003"
                m_session = "s-30003"
            })
            // The pairs are held in the order ETH, BTC, SOL, so sorting by last price must put BTC
            // above ETH.
            server.cryptoWatchList.hold("30003", "TETHUSDT", "TBTCUSDT", "TSOLUSDT")
            BaseRouteService.initCDSServer()
            // Polls until the crypto data for server type 51 is filled in, which is the type the
            // pairs carry in the last test. The loop gives up silently after Waits.steps.
            for (i in Waits.steps()) {
                if (CryptoApi.getDBCryptoBeans(51).isNotEmpty()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // isVipCanShowCrypto is a static flag that stays set across tests, so it is set before
            // the activity is built and cleared in finally.
            BaseConfig.isVipCanShowCrypto = true
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            main.findViewById<View>(R.id.tv_title_crypto)!!.performClick()
            // collectTexts brackets each text, so "[BTC/USDT]" matches only a whole TextView text,
            // and "[43245" a text that starts with 43245.
            val texts = waitForTexts(main.window.decorView) { it.contains("[BTC/USDT]") && it.contains("[ETH/USDT]") }
            println("Crypto watchlist: $texts")
            assertTrue(server.requests().contains("POST /jybapp/virtualcurrency/getList"))
            assertTrue(texts, texts.contains("[BTC/USDT]") && texts.contains("[43245") && texts.contains("[2290.2"))

            val crypto = main.supportFragmentManager.findFragmentByTag("mystock")!!
                .childFragmentManager.findFragmentByTag("tag_Crypto") as CryptoWatchlistFragment
            // "Last price" sorts descending first: BTC (43245) above ETH (2290.2), held the other way.
            val lastPrice = ArrayList<View>().also { crypto.requireView().findViewsWithText(it, "Last price", View.FIND_VIEWS_WITH_TEXT) }
            // findViewsWithText with FIND_VIEWS_WITH_TEXT matches texts containing "Last price"
            // regardless of case; the first match is tapped.
            lastPrice.first().performClick()
            // The range 0 until indexOf("[ETH/USDT]") is empty when ETH is missing (-1), so the
            // predicate holds only when both pairs are shown with BTC first.
            val sorted = waitForTexts(main.window.decorView) { it.indexOf("[BTC/USDT]") in 0 until it.indexOf("[ETH/USDT]") }
            assertTrue(sorted, sorted.indexOf("[BTC/USDT]") < sorted.indexOf("[ETH/USDT]"))
            val recycler = crypto.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .first { v -> StringBuilder().also { collectTexts(v, it) }.contains("BTC/USDT") }
            row.findViewById<View>(R.id.ll_stock_info)!!.performClick()
            // Tapping the row's ll_stock_info starts the pair's detail page. Its intent is read
            // from the application's shadow.
            val detail = Shadows.shadowOf(app).nextStartedActivity
            assertTrue(detail.toString(), detail.component!!.className.endsWith("CryptoMarketDetailActivity"))
            crypto.requireView().findViewById<View>(R.id.iv_edit)!!.performClick()
            val edit = Shadows.shadowOf(app).nextStartedActivity
            assertTrue(edit.toString(), edit.component!!.className.endsWith("CryptoEditWatchListActivity"))

            val sol = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .first { v -> StringBuilder().also { collectTexts(v, it) }.contains("SOL/USDT") }
            crypto.onItemLongClick(recycler.getChildAdapterPosition(sol), sol)
            // latestPopupWindow is the pop-up the long press on the SOL row has just opened.
            val pop = Shadows.shadowOf(app).latestPopupWindow.contentView
            val toTop = ArrayList<View>().also { pop.findViewsWithText(it, "Move to top", View.FIND_VIEWS_WITH_TEXT) }
            toTop.first().performClick()
            // Waits on the server's stored order: TSOLUSDT, held last, must now be first.
            waitForTexts(main.window.decorView) { server.cryptoWatchList.codes("30003").firstOrNull() == "TSOLUSDT" }
            assertTrue(server.cryptoWatchList.codes("30003").toString(), server.cryptoWatchList.codes("30003")[0] == "TSOLUSDT")
        } finally {
            CDSSocketClientManager.closeSocket(false)
            BaseConfig.isVipCanShowCrypto = false
            cds.stop()
            rds.stop()
            server.stop()
        }
    }

    /**
     * When the crypto market stops being allowed while the crypto page is shown, the tab goes back
     * to the stock watchlist.
     */
    @Test
    fun losingTheCryptoPermissionShowsTheStockListAgain() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val cds = CryptoCdsStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30006"
                m_session = "s-30006"
            })
            server.holdMyStocks("30006", "GS0001", "E00700")
            // The user holds one stock and one pair, so the test can tell the two pages apart by
            // their texts.
            server.cryptoWatchList.hold("30006", "TBTCUSDT")
            BaseRouteService.initCDSServer()
            for (i in Waits.steps()) {
                if (CryptoApi.getDBCryptoBeans(51).isNotEmpty()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            BaseConfig.isVipCanShowCrypto = true
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            main.findViewById<View>(R.id.tv_title_crypto)!!.performClick()
            var texts = waitForTexts(main.window.decorView) { it.contains("[BTC/USDT]") }
            assertTrue(texts, texts.contains("[BTC/USDT]"))

            // the user's service packages answer without VIP: the flag drops and the authority event follows
            BaseConfig.isVipCanShowCrypto = false
            // The event is posted after the flag has dropped. The page must then give way to the
            // stock list, checked through "00700".
            EventBus.getDefault().post(BaseMarketAuthorityEvent(true))
            texts = waitForTexts(main.window.decorView) { !it.contains("[BTC/USDT]") && it.contains("00700") }
            assertTrue(texts, !texts.contains("[BTC/USDT]") && texts.contains("00700"))
        } finally {
            CDSSocketClientManager.closeSocket(false)
            BaseConfig.isVipCanShowCrypto = false
            cds.stop()
            rds.stop()
            server.stop()
        }
    }

    /**
     * The crypto page's charts, asked for while the crypto socket cannot connect, come once it
     * connects: the pairs whose request waited for the connection with or without their line.
     */
    @Test
    fun theChartsAskedForWhileTheCryptoSocketIsDownComeOnceItConnects() {
        // The listener sets the result and the polling loop below reads it; the atomic reference
        // carries the value between them.
        val got = java.util.concurrent.atomic.AtomicReference<Array<CryptoStockInList>>()
        val pairs = arrayListOf(CryptoStockInList("TBTCUSDT", "BTC/USDT").apply { mCDSServerType = 51 },
            CryptoStockInList("TETHUSDT", "ETH/USDT").apply { mCDSServerType = 51 })
        // The request is made before any crypto server is running, so it can only be answered once
        // the socket connects.
        CryptoWatchlistViewModel(CryptoWatchlistRepository()).getMyStockSimpleOlData(pairs, object : OnCDSSubscribeListener {
            override fun onCDSStockPushCallBack(pushStock: CDSPushFieldsResponse, serverID: Int) {}
            override fun onCDSSimpleOlCallBack(olList: Array<CryptoStockInList>) = got.set(olList)
        })
        // Runs 500 ms of looper time while nothing accepts the connection; only then does the
        // server start.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val cds = CryptoCdsStandInServer.start()
        try {
            for (i in Waits.steps()) {
                if (got.get() != null) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // Both pairs must come back in one callback; a null result (no callback before the
            // deadline) gives null and fails here.
            assertEquals(2, got.get()?.size)
        } finally {
            CDSSocketClientManager.closeSocket(false)
            cds.stop()
        }
    }

    /**
     * Each pass idles 100 ms, rebuilds the texts from scratch, checks the predicate and sleeps 50
     * ms. The last snapshot is returned even on a time-out, and callers pass it as their assertion
     * message.
     */
    private fun waitForTexts(root: View, done: (String) -> Boolean): String {
        val texts = StringBuilder()
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts.setLength(0)
            collectTexts(root, texts)
            if (done(texts.toString())) break
            Thread.sleep(50)
        }
        return texts.toString()
    }

    private fun collectTexts(v: View, out: StringBuilder) {
        // A view that is not VISIBLE skips its whole subtree, so hidden pages and rows add no
        // text.
        if (v.visibility != View.VISIBLE) return
        // Empty texts are left out; each other text is written as "[text] ".
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }

    /**
     * Depth-first and pre-order, so buttons appear in tree order and buttons.last() is the last
     * one in that order.
     */
    private fun collectButtons(v: View, out: MutableList<Button>) {
        if (v is Button) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collectButtons(v.getChildAt(i), out)
    }
}
