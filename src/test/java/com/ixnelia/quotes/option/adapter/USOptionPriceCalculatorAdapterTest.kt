package com.ixnelia.quotes.option.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.StockMainFragment
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity
import com.velverio.market.SplashStart
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.FlashADActivity
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.service.marketSocketService.MarketSocketService
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import standin.MarketStandInServer
import standin.OptionOdsStandInServer

/**
 * The US option price calculator on a US option's quote tab, the option opened as the app opens it from the
 * user's watchlist: the option server gives the market date (its sync time), the call (strike 100, 30%
 * volatility, a year to expiry counting the market date, last 10) and the 0.1% rate, the quote socket the
 * underlying's price (100); the calculator prices the call and prices it again when a stock price is typed.
 */
@RunWith(RobolectricTestRunner::class)
class USOptionPriceCalculatorAdapterTest {

    @Test
    fun theCalculatorPricesTheCallOnInput() {
        val http = MarketStandInServer.start()
        val rds = MarketRdsStandInServer.start()
        val ods = OptionOdsStandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val user = JYB_User.getInstance(app)
        try {
            // the option server's market date is New York's day; the expiry a year from it, counting that day
            val marketDate = ZonedDateTime.now(ZoneId.of("America/New_York")).toLocalDate()
            // Counting the market date itself, 364 days later spans 365 days. yyMMdd matches the
            // expiry digits in the contract code.
            val expiry = marketDate.plusDays(364).format(DateTimeFormatter.ofPattern("yyMMdd"))
            val code = "NAAPL${expiry}C1000000"
            // The saved user id is what the watchlist request carries, so holdMyStocks answers for
            // user 30004.
            user.saveLoginInfo(ResponseLogin().apply {
                m_userId = "30004"
                m_session = "s-30004"
            })
            http.holdUSOptionSupport(true)
            user.setBoolean("openFullTickMarket", true)
            http.holdMyStocks("30004", "GS0001", code)
            ods.holdContract(code, 10.0, 9.5, 10.5, 9.0, 1000.0)
            ods.holdOpenInterest(code, 500.0, 0.0, 0.0, 30.0)
            ods.holdRiskFreeRate("0.1")
            rds.hold(MarketRdsStandInServer.Stock("NAAPL", "Apple Inc", "USD", 1, 98.0, 99.0, 101.0, 97.0, 100.0, 1_000_000L))
            Robolectric.buildActivity(FlashADActivity::class.java).setup()
            waitFor { MarketSocketService.getInstance().isLogined }
            // Every activity the splash started is drained, so the nextStartedActivity read after
            // the row click is the detail page.
            while (Shadows.shadowOf(app).nextStartedActivity != null) { }
            MarketDataAuthorityControl.initJYBConfig(app)
            SplashStart.configServers() // the server configuration connects the option socket, as at the app's start
            waitFor { ODSSocketClientManager.checkClientConnect() && MarketDataAuthorityControl.isCanShowUSOptionMarket() }

            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            main.findViewById<View>(com.velverio.market.R.id.ll_selfStock)!!.performClick()
            var row: View? = null
            waitFor { row = find(main.window.decorView) { it is TextView && it.text.contains("$expiry 100.00") }; row != null }
            var clickable = row!!
            // The matched text view has no click listener of its own, so the climb goes up to the
            // first ancestor that has one.
            while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
            clickable.performClick()
            val open = Shadows.shadowOf(app).nextStartedActivity
            assertEquals(StockDetailsViewPagerActivity::class.java.name, open.component!!.className)
            val page = Robolectric.buildActivity(StockDetailsViewPagerActivity::class.java, open).setup().visible().get()

            // the calculator, further down the quote tab, once the underlying's price has come in
            var tab: StockMainFragment? = null
            // The fragment is searched through nested child fragments, and the wait lasts until
            // the underlying's price of 100 has arrived, since the calculator prices from it.
            waitFor { tab = find(page.supportFragmentManager.fragments); tab?.lastReport?.linkCode_nominal == 100f }
            val list = tab!!.recyclerView
            var price: TextView? = null
            waitFor {
                // The RecyclerView binds only rows on screen, so each position is scrolled into
                // view and laid out until the calculator's price view exists.
                for (p in 0 until (list.adapter?.itemCount ?: 0)) {
                    list.scrollToPosition(p)
                    ShadowLooper.idleMainLooper()
                    price = page.findViewById(R.id.tv_option_price)
                    if (price != null) break
                }
                price?.text.toString() == "11.9676"
            }
            assertNotNull(price)
            assertEquals("11.9676", price!!.text.toString())
            // The change is against the last price of 10: (11.9676 - 10) / 10 = 19.676%, shown as
            // +19.68%.
            assertEquals("+19.68%", page.findViewById<TextView>(R.id.tv_zdf)!!.text.toString())

            val stockPrice = page.findViewById<EditText>(R.id.et_stock_price)!!
            stockPrice.requestFocus()
            stockPrice.setText("110")
            list.clearFocus()
            ShadowLooper.idleMainLooper()
            // At a stock price of 110 the same call prices at 18.1977, above 11.9676, because a
            // call gains with its underlying.
            assertEquals("18.1977", price!!.text.toString())
        } finally {
            MarketSocketService.getInstance().close()
            http.holdUSOptionSupport(false)
            user.setBoolean("openFullTickMarket", false)
            ODSSocketClientManager.closeSocket(false)
            ods.stop()
            rds.stop()
            http.stop()
        }
    }

    @Test
    fun aSpanOverTheClockChangeCountsEveryDay() {
        val zone = java.util.TimeZone.getDefault()
        // In New York this span of 31 days is one hour short because of the clock change: 743
        // hours / 24 is 30.96, which whole-day division would floor to 30.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val format = java.text.SimpleDateFormat("yyyyMMdd")
            val days = USOptionPriceCalculatorAdapter(RuntimeEnvironment.getApplication())
                .calculateDaysBetweenDates(format.parse("20260301")!!.time, format.parse("20260401")!!.time)
            assertEquals(31L, days)
        } finally {
            // The default zone is restored so other tests keep theirs.
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aDragHeldStillThenMovedKeepsMovingTheRate() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().visible().get()
        val parent = android.widget.FrameLayout(activity)
        activity.setContentView(parent)
        val holder = USOptionPriceCalculatorAdapter(activity).onCreateViewHolder(parent, 0)
        // The holder's view is attached and laid out so the slider has a real width.
        parent.addView(holder.itemView)
        ShadowLooper.idleMainLooper()
        val bar = holder.binding.sbWfxll
        val rate = holder.binding.etWfxll
        // the rate slider runs 0% to 10% between its first and last tick, 12dp in from either side
        val start = 12 * activity.resources.displayMetrics.density
        // With density 1 and a 300-pixel slider, start is 12 and x(0.5) = 12 + 276 * 0.5 = 150.
        val x = { share: Float -> start + (bar.width - 2 * start) * share }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(bar.width, bar.height, android.graphics.Bitmap.Config.ARGB_8888))
        fun touch(action: Int, at: Float) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, at, bar.height / 2f, 0))
            bar.draw(frame) // the frame the move asks for
            ShadowLooper.idleMainLooper()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, x(0.2f))
        touch(android.view.MotionEvent.ACTION_MOVE, x(0.5f))
        // Half-way along a 0% to 10% slider gives 5.00%.
        assertEquals("5.00%", rate.text.toString())
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS) // the finger rests
        touch(android.view.MotionEvent.ACTION_MOVE, x(0.75f))
        // After the 1.5-second rest, a move to three quarters must still update the rate, to
        // 7.50%.
        assertEquals("7.50%", rate.text.toString())
        touch(android.view.MotionEvent.ACTION_UP, x(0.75f))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        // At the deadline the wait returns quietly, and the caller's assertions report the
        // failure.
        while (System.currentTimeMillis() < deadline && !done()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        // The search is depth-first and returns the first match among views that are shown.
        if (v.isShown && match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun find(fragments: List<Fragment>): StockMainFragment? {
        for (f in fragments) {
            if (f is StockMainFragment && f.isAdded) return f
            // Only added fragments are searched, together with their child fragments.
            if (f.isAdded) find(f.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }
}
