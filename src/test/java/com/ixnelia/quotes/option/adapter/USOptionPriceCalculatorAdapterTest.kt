package com.ixnelia.quotes.option.adapter

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.quotes.R
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The US option price calculator as the stock page's quote tab adds it for a US option (its
 * delegate adapter list; hosted here since on the tab it waits for a market date nothing asks for): the option's report and the
 * underlying's price come in, the calculator prices the call (strike 100, 30% volatility, a year
 * to expiry, the default 0.1% rate) and prices it again when a stock price is typed.
 */
@RunWith(RobolectricTestRunner::class)
class USOptionPriceCalculatorAdapterTest {

    @Test
    fun theCalculatorPricesTheCallOnInput() {
        // a market date whose 16:00 New York close is still ahead (past it, the calculator takes the contract as
        // expiring), and an expiry a year from it, counting that day
        val newYork = ZonedDateTime.now(ZoneId.of("America/New_York"))
        val marketDate = if (newYork.hour < 15) newYork.toLocalDate() else newYork.toLocalDate().plusDays(1)
        ODSDataApiRepository.odsMarketDynamicData =
            ODSMarketDynamicData.Data(edt = marketDate.format(DateTimeFormatter.BASIC_ISO_DATE) + "093000")
        val report = OptionItemReport().apply {
            usOptionLinkStockCode = "AAPL"
            linkCode_nominal = 100f
            odsFields = ODSFieldsResponse(
                exercisePrice = 100f, impliedVolatility = "30", expirationDate = marketDate.plusDays(364).format(DateTimeFormatter.BASIC_ISO_DATE),
                callPut = "1", m_nominal = 10f
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calculator = USOptionPriceCalculatorAdapter(activity)
        calculator.setOptionItemReportData(report)
        calculator.notifyOptionPriceChange(100f)
        val list = RecyclerView(activity)
        val layoutManager = VirtualLayoutManager(activity)
        list.layoutManager = layoutManager
        list.adapter = DelegateAdapter(layoutManager).apply { setAdapters(listOf(calculator)) }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()

        val price = activity.findViewById<TextView>(R.id.tv_option_price)!!
        assertEquals("11.9676", price.text.toString())
        assertEquals("+19.68%", activity.findViewById<TextView>(R.id.tv_zdf)!!.text.toString())

        val stockPrice = activity.findViewById<EditText>(R.id.et_stock_price)!!
        stockPrice.requestFocus()
        stockPrice.setText("110")
        list.clearFocus()
        ShadowLooper.idleMainLooper()
        assertEquals("18.1977", price.text.toString())
    }
}
