package com.ixnelia.watchlist.crypto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockHkRulesFooterViewBinding
import com.ixnelia.watchlist.comm.MyStockListFooterItemViewHolder
import com.velverio.market.applaction.MarketApplication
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
import standin.MarketStandInServer
import unnamed.MarketType

/**
 * The crypto watchlist's edit button opens the crypto edit page with the watchlist's coins; moving
 * a coin to the top, deleting a selected coin (deleteStock) and tapping done saves the new order at
 * the server (sortStock).
 */
@RunWith(RobolectricTestRunner::class)
class CryptoEditWatchListActivityTest {

    @Test
    fun moveToTopDeleteAndDoneSaveTheList() {
        val server = MarketStandInServer.start()
        try {
            MarketApplication.flag_is_app_restart = 0 // the splash screen has run
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "30010"
                m_session = "s-30010"
            })
            server.cryptoWatchList.hold("30010", "TBTCUSDT", "TETHUSDT", "TSOLUSDT")
            // what the crypto watchlist page keeps of the list it shows (Binance rows, server type 51)
            CryptoWatchListUtils.myNewStockListCrypto.clear()
            for (code in server.cryptoWatchList.codes("30010")) {
                CryptoWatchListUtils.myNewStockListCrypto.add(StockInList(code, code.substring(1)).apply { setmCDSServerType(51) })
            }
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val footer = MystockHkRulesFooterViewBinding.inflate(LayoutInflater.from(host))
            MyStockListFooterItemViewHolder(footer, MarketType.Crypto.code)
            footer.editButton.performClick()
            val intent = Shadows.shadowOf(host).nextStartedActivity
            val edit = Robolectric.buildActivity(CryptoEditWatchListActivity::class.java, intent).setup().visible().get()
            val recycler = edit.findViewById<RecyclerView>(R.id.recycler_view)!!
            val row = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains("SOLUSDT") } }
            row.findViewById<View>(R.id.iv_up)!!.performClick()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val btc = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains("BTCUSDT") } }
            btc.performClick()
            edit.findViewById<View>(R.id.text_delete)!!.performClick()
            val buttons = ArrayList<Button>()
            collectButtons(ShadowDialog.getLatestDialog().window!!.decorView, buttons)
            buttons.last().performClick()
            waitFor { server.cryptoWatchList.codes("30010").takeIf { !it.contains("TBTCUSDT") } }
            edit.findViewById<View>(R.id.tv_right_title)!!.performClick()
            waitFor { server.cryptoWatchList.codes("30010").takeIf { edit.isFinishing } }
            assertEquals(listOf("TSOLUSDT", "TETHUSDT"), server.cryptoWatchList.codes("30010"))
            assert(server.requests().contains("POST /jybapp/virtualcurrency/sortStock"))
        } finally {
            server.stop()
        }
    }

    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            get()?.let { return it }
            Thread.sleep(50)
        }
        return get()!!
    }

    private fun collectButtons(v: View, out: MutableList<Button>) {
        if (v is Button) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collectButtons(v.getChildAt(i), out)
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
