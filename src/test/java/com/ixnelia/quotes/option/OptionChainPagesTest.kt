package com.ixnelia.quotes.option

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.view.TopTitleView
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.R
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.FlashADActivity
import com.velverio.market.service.marketSocketService.MarketSocketService
import com.ixnelia.quotes.option.activity.OptionsChainLandscapeActivity
import com.ixnelia.quotes.quotes.activity.USOptionChainFieldSettingsActivity
import com.ixnelia.quotes.quotes.activity.USOptionChainSettingsActivity
import com.ixnelia.quotes.quotes.kv.OptionChainFilterOptionBean
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import com.ixnelia.quotes.quotes.kv.getOptionListData
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import standin.OptionOdsStandInServer

/**
 * The option chain's pages as the chain opens them: its settings button opens the chain settings,
 * where a descending strike order turns the chain round, and the field settings (from its last row)
 * hide a column and restore the defaults; its rotate button opens the landscape chain.
 */
@RunWith(RobolectricTestRunner::class)
class OptionChainPagesTest {

    @Test
    fun landscapeChainShowsTheStocksChain() = withChain(quotes = true) { page ->
        val landscape = openFrom(page, R.id.iv_rotate, OptionsChainLandscapeActivity::class.java)
        // The underlying's name comes in a quote, which needs the logged-in market socket that
        // quotes = true sets up.
        val texts = waitForTexts(landscape.window.decorView) { it.contains("[250.0]") && it.contains("[260.0]") && it.contains("[Tesla Inc(TSLA)]") }
        // waitForTexts returns its last snapshot even after a timeout, so the condition is
        // asserted again, with the screen text as the failure message.
        assertTrue(texts, texts.contains("[250.0]") && texts.contains("[260.0]"))
        assertTrue(texts, texts.contains("[Tesla Inc(TSLA)]"))
    }

    @Test
    fun descendingStrikesTurnTheChainRound() = withChain { page ->
        val settings = openFrom(page, R.id.iv_setting, USOptionChainSettingsActivity::class.java)
        // The choice is saved to USOptionsConfig at once, while the settings page is still open.
        settings.findViewById<View>(R.id.rb_sort_alternate)!!.performClick()
        assertEquals(USOptionsConfig.FILTER_SORT_TYPE_DES, USOptionsConfig.savedFilterOptionDBData.exercisePriceSortType)
        // indexOf gives -1 for a missing text, so both strikes must be present: if "[250.0]" is
        // missing, the range 0 until -1 is empty and the check is false.
        val texts = waitForTexts(page.window.decorView) { it.indexOf("[260.0]") in 0 until it.indexOf("[250.0]") }
        assertTrue(texts, texts.indexOf("[260.0]") in 0 until texts.indexOf("[250.0]"))
    }

    @Test
    fun fieldSettingsHideAColumnAndRestoreTheDefaults() = withChain { page ->
        val settings = openFrom(page, R.id.iv_setting, USOptionChainSettingsActivity::class.java)
        val fields = openFrom(settings, R.id.field_settings_entry, USOptionChainFieldSettingsActivity::class.java)
        // Visible fields sit in show_list and hidden ones in hide_list.
        val shown = fields.findViewById<RecyclerView>(R.id.show_list)!!
        val hidden = fields.findViewById<RecyclerView>(R.id.hide_list)!!
        assertEquals(21, shown.adapter!!.itemCount) // the type column stays out of both lists
        // No field starts hidden, so the hidden section's title is not shown.
        assertFalse(fields.findViewById<View>(R.id.tv_hide_portfolio_title)!!.isShown)

        // The row for the field with optionId 6 is found by its title, and unticking its checkbox
        // moves it to the hidden list.
        rowOf(shown, getOptionListData().first { it.optionId == 6 }.title).findViewById<View>(R.id.cb_field_show)!!.performClick()
        // The looper is idled so the adapters have updated before their counts are read.
        ShadowLooper.idleMainLooper()
        assertEquals(20, shown.adapter!!.itemCount)
        assertEquals(1, hidden.adapter!!.itemCount)
        val saved = USOptionsConfig.savedFilterOptionDBData.optionList
        // The hidden field stays in the saved list, marked invisible, and the field with optionId
        // 0 keeps its place at the head.
        assertEquals(0, saved.first().optionId)
        assertFalse(saved.first { it.optionId == 6 }.isVisibility)

        // The title bar's right button resets the fields, bringing the counts back to 21 shown and
        // 0 hidden.
        fields.findViewById<View>(R.id.tv_right_title)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(21, shown.adapter!!.itemCount)
        assertEquals(0, hidden.adapter!!.itemCount)
        assertTrue(USOptionsConfig.savedFilterOptionDBData.optionList.all { it.isVisibility })
    }

    @Test
    fun fieldSettingsTitleBarShowsItsTitleAndTheResetButton() {
        val fields = Robolectric.buildActivity(USOptionChainFieldSettingsActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val bar = fields.findViewById<TopTitleView>(R.id.top_titleview)!!
        assertEquals(fields.getString(R.string.us_option_chain_field_settings_title), bar.tv_title.text.toString())
        assertTrue(bar.tv_right_title.isShown)
    }

    /** With [quotes], the app starts first, so the market socket logs in and answers quotes. */
    private fun withChain(quotes: Boolean = false, block: (Activity) -> Unit) {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            // US option support from the config server and the full-tick flag are set before
            // initJYBConfig reads them.
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            ods.holdUnderlyingPrice("NTSLA", 255.0)
            // Each contract code is the underlying, the expiry as yyMMdd, C or P, and the strike
            // times 10000, so 2500000 is shown as 250.0.
            ods.holdContract("NTSLA271217C2500000", 12.5, 11.0, 13.0, 10.5, 900.0)
            ods.holdContract("NTSLA271217P2500000", 6.4, 7.0, 7.2, 6.0, 400.0)
            ods.holdContract("NTSLA271217C2600000", 8.1, 7.5, 8.6, 7.2, 700.0)
            ods.holdContract("NTSLA271217P2600000", 11.2, 12.0, 12.4, 10.9, 300.0)
            if (quotes) {
                user.setString("key_UserName", "demo01")
                Robolectric.buildActivity(FlashADActivity::class.java).setup()
                // Each step idles the main looper for 100 ms and sleeps 50 ms so the socket
                // threads can progress. The loop gives up silently after Waits.steps(), and the
                // later text checks then fail.
                for (i in Waits.steps()) {
                    if (MarketSocketService.getInstance().isLogined()) break
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    Thread.sleep(50)
                }
            }
            MarketDataAuthorityControl.initJYBConfig(app)
            // The option socket is connected only after the config is read, and the loop waits
            // until it is connected and the US option market is allowed.
            BaseRouteService.initODSServer()
            for (i in Waits.steps()) {
                if (ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket()) break
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // The router starts the intent. nextStartedActivity hands it back so the page is built
            // with the same extras.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(app, 0, arrayListOf(ItemBaseInfo("NTSLA", "Tesla", "")), false)
            val page = Robolectric.buildActivity(StockDetailsViewPagerActivity::class.java, shadowOf(app).nextStartedActivity)
                .setup().visible().get()
            page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_stockmain)!!.currentItem = 1 // Options, after the quote tab
            val texts = waitForTexts(page.window.decorView) { it.contains("[250.0]") && it.contains("[260.0]") }
            // Every test starts from ascending strikes, which descendingStrikesTurnTheChainRound
            // then reverses.
            assertTrue(texts, texts.indexOf("[250.0]") in 0 until texts.indexOf("[260.0]"))
            block(page)
        } finally {
            // The saved filter options are reset so a sort order or hidden column does not carry
            // into the next test.
            USOptionsConfig.savedFilterOptionDBData = OptionChainFilterOptionBean()
            // The market socket is opened only in quotes mode, so it is closed only then.
            if (quotes) MarketSocketService.getInstance().close()
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    /** Clicks the view and builds the page it starts, which must be [page]. */
    private fun <T : Activity> openFrom(from: Activity, id: Int, page: Class<T>): T {
        from.findViewById<View>(id)!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started activity must be the expected page before it is built.
        assertEquals(page.name, started.component!!.className)
        return Robolectric.buildActivity(page, started).setup().visible().get()
    }

    private fun rowOf(list: RecyclerView, title: String): View {
        // Only attached children are searched, so the row must be laid out. A missing title throws
        // an AssertionError naming it.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(R.id.tv_field_title)!!.text == title) return row
        }
        throw AssertionError("no row $title")
    }

    private fun waitForTexts(root: View, done: (String) -> Boolean): String {
        val texts = StringBuilder()
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Each pass rebuilds the text from scratch, so it shows the current screen rather than
            // a history.
            texts.setLength(0)
            collect(root, texts)
            if (done(texts.toString())) break
            Thread.sleep(50)
        }
        return texts.toString()
    }

    private fun collect(v: View, out: StringBuilder) {
        // A view that is not VISIBLE is skipped with its whole subtree. The brackets make
        // "[250.0]" match a whole text and never part of "1250.0".
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
