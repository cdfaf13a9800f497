/*
 * Two tests run the crypto watchlist edit flow against three started servers: market, RDS and CDS.
 * Each saves a login, holds three coin codes for that user on the market server, starts the CDS
 * link and waits for crypto data. It then opens MainTabActivity, switches to the watchlist and
 * crypto tabs, and taps the edit icon to build CryptoEditWatchListActivity from the recorded
 * intent. Rows are found by visible text through texts, and the delete dialog's last button is
 * clicked after collectButtons gathers them. waitFor polls until the server's stored codes change;
 * finally closes the CDS socket, resets isVipCanShowCrypto and stops every server.
 */
package com.ixnelia.watchlist.crypto

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.module_watchlist.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.velverio.market.Waits
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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

/**
 * The crypto watchlist page's edit icon opens the crypto edit page with the page's coins; moving a
 * coin to the top, deleting a selected coin (deleteStock) and tapping done saves the new order at
 * the server (sortStock); an OSL coin is deleted and saved under its own code.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoEditWatchListActivityTest {

    @Test
    fun moveToTopDeleteAndDoneSaveTheList() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val cds = CryptoCdsStandInServer.start()
        try {
            MarketApplication.flag_is_app_restart = 0 // the splash screen has run
            // The server's watchlist is keyed by this user id. Each test uses its own id, 30010
            // and 30011, so held lists do not mix.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30010"
                m_session = "s-30010"
            })
            // The held order is BTC, ETH, SOL. After SOL moves up and BTC is deleted, the saved
            // order expected below is SOL, ETH.
            server.cryptoWatchList.hold("30010", "TBTCUSDT", "TETHUSDT", "TSOLUSDT")
            BaseRouteService.initCDSServer()
            // Waits until getDBCryptoBeans(51) is non-empty, so the page opens only after that
            // data has arrived.
            waitFor { CryptoApi.getDBCryptoBeans(51).takeIf { it.isNotEmpty() } }
            // Set just before MainTabActivity is built; finally sets it back to false for later
            // tests.
            BaseConfig.isVipCanShowCrypto = true
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            main.findViewById<View>(R.id.tv_title_crypto)!!.performClick()
            // The crypto tab counts as ready once its visible text contains SOL/USDT.
            waitFor { texts(main.window.decorView).takeIf { it.contains("SOL/USDT") } }
            main.supportFragmentManager.findFragmentByTag("mystock")!!.childFragmentManager.findFragmentByTag("tag_Crypto")!!
                .requireView().findViewById<View>(R.id.iv_edit)!!.performClick()
            // The edit icon's start is only recorded, so the edit page is built here from that
            // intent.
            val intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val edit = Robolectric.buildActivity(CryptoEditWatchListActivity::class.java, intent).setup().visible().get()
            val recycler = edit.findViewById<RecyclerView>(R.id.recycler_view)!!
            // Searches only the children the recycler has laid out, for the one whose visible text
            // contains SOL.
            val row = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains("SOL") } }
            row.findViewById<View>(R.id.iv_up)!!.performClick()
            // Lets the move settle on the main looper before rows are searched again, since
            // children may have changed order.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val btc = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains("BTC") } }
            // The tap selects BTC. text_delete then opens a dialog, and its last button in
            // view-tree order is clicked to confirm.
            btc.performClick()
            edit.findViewById<View>(R.id.text_delete)!!.performClick()
            val buttons = ArrayList<Button>()
            collectButtons(ShadowDialog.getLatestDialog().window!!.decorView, buttons)
            buttons.last().performClick()
            // The delete is confirmed at the server before done is tapped, so the later order
            // check reflects only the done step.
            waitFor { server.cryptoWatchList.codes("30010").takeIf { !it.contains("TBTCUSDT") } }
            edit.findViewById<View>(R.id.tv_right_title)!!.performClick()
            // Returns once the page is finishing; the codes are then read again to check the saved
            // order.
            waitFor { server.cryptoWatchList.codes("30010").takeIf { edit.isFinishing } }
            assertEquals(listOf("TSOLUSDT", "TETHUSDT"), server.cryptoWatchList.codes("30010"))
        } finally {
            CDSSocketClientManager.closeSocket(false)
            BaseConfig.isVipCanShowCrypto = false
            cds.stop()
            rds.stop()
            server.stop()
        }
    }

    @Test
    fun anOslCoinIsDeletedAndSavedByItsOwnCode() {
        val server = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val cds = CryptoCdsStandInServer.start()
        try {
            MarketApplication.flag_is_app_restart = 0 // the splash screen has run
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30011"
                m_session = "s-30011"
            })
            // SOL/USDT is a Binance pair, BTC/USD and ETH/USD are OSL pairs
            server.cryptoWatchList.hold("30011", "TSOLUSDT", "TBTCUSD", "TETHUSD")
            BaseRouteService.initCDSServer()
            // Both the 51 and the 50 lists must be non-empty here, while the first test waits only
            // for 51.
            waitFor { CryptoApi.getDBCryptoBeans(51).takeIf { it.isNotEmpty() && CryptoApi.getDBCryptoBeans(50).isNotEmpty() } }
            BaseConfig.isVipCanShowCrypto = true
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(R.id.ll_selfStock)!!.performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            main.findViewById<View>(R.id.tv_title_crypto)!!.performClick()
            // Both a Binance pair and an OSL pair must be on screen before the edit icon is
            // tapped.
            waitFor { texts(main.window.decorView).takeIf { it.contains("SOL/USDT") && it.contains("ETH/USD") } }
            main.supportFragmentManager.findFragmentByTag("mystock")!!.childFragmentManager.findFragmentByTag("tag_Crypto")!!
                .requireView().findViewById<View>(R.id.iv_edit)!!.performClick()
            val intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val edit = Robolectric.buildActivity(CryptoEditWatchListActivity::class.java, intent).setup().visible().get()
            val recycler = edit.findViewById<RecyclerView>(R.id.recycler_view)!!
            val eth = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains("ETH") } }
            eth.performClick()
            edit.findViewById<View>(R.id.text_delete)!!.performClick()
            val buttons = ArrayList<Button>()
            collectButtons(ShadowDialog.getLatestDialog().window!!.decorView, buttons)
            buttons.last().performClick()
            // Waits for TETHUSD itself to leave the stored codes, so the OSL coin is removed under
            // its own code. TBTCUSD, also OSL, stays.
            waitFor { server.cryptoWatchList.codes("30011").takeIf { !it.contains("TETHUSD") } }
            edit.findViewById<View>(R.id.tv_right_title)!!.performClick()
            waitFor { server.cryptoWatchList.codes("30011").takeIf { edit.isFinishing } }
            assertEquals(listOf("TSOLUSDT", "TBTCUSD"), server.cryptoWatchList.codes("30011"))
        } finally {
            CDSSocketClientManager.closeSocket(false)
            BaseConfig.isVipCanShowCrypto = false
            cds.stop()
            rds.stop()
            server.stop()
        }
    }

    /**
     * Idles the looper, then returns get's first non-null value. After Waits.deadline it tries
     * once more, and the !! throws if the value is still null, failing the test. Callers use
     * takeIf to turn an unmet condition into null.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            get()?.let { return it }
            Thread.sleep(50)
        }
        return get()!!
    }

    /**
     * Gathers buttons depth first, so the last one is the last in view-tree order.
     */
    private fun collectButtons(v: View, out: MutableList<Button>) {
        if (v is Button) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collectButtons(v.getChildAt(i), out)
    }

    /**
     * Joins the text of every visible TextView under v with spaces. A hidden view and all its
     * children add nothing, so matches follow what is on screen.
     */
    private fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
