/*
 * Three of the tests build a view model directly, with no screen. Each starts its requests against
 * MarketStandInServer, polls until the model's LiveData values are set, and asserts on the codes
 * and names that arrive. The fourth test opens NewStockCommonActivity through its route and reads
 * the background colour of the grey-market card. Each test stops the server in finally, and
 * waitFor pumps the main looper while the requests complete on their own.
 */
package com.ixnelia.module_newstock

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.ixnelia.module_newstock.activity.NewStockCommonActivity
import com.ixnelia.module_newstock.databinding.NewstockHkGangbianViewholderBinding
import com.ixnelia.module_newstock.mvvm.NewStockFragmentViewModel
import com.ixnelia.module_newstock.mvvm.NewStockHKSPACTouXiangViewModel
import com.ixnelia.module_newstock.mvvm.NewStockUSATableViewModel
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HeldNewStocks
import standin.MarketStandInServer

/**
 * The Hong Kong new-stock page's model (NewStockFragmentViewModel, as NewStockFragmentKT drives it)
 * asks the server (the stand-in) for the HK new stocks and the main-board listing applications:
 * the subscribing, waiting and listed lists and the application table show the stand-in's stocks.
 * The US application table's model pages the US listing applications; the SPAC page's model
 * shows the investment direction of the SPAC asked for. The page's grey-market calendar card takes
 * the skin's background.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockHomeDataTest {

    @Test
    fun hongKongNewStocksComeFromTheServer() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            val model = NewStockFragmentViewModel()
            // The two loads are started one after the other, without waiting in between, and run
            // concurrently.
            model.getNewstockList2(app)
            model.getApplicationListingList(app)
            // The wait covers only the listed list and the table; the subscribing and waiting
            // lists are asserted after it without a wait of their own.
            waitFor { model.mListedstocksBeanList.value != null && model.mResponseNewStockTable.value != null }
            // The server's request log is given as the failure message, so a mismatch shows which
            // requests were actually sent.
            assertEquals(server.requests().toString(), listOf("E02501", "E02502"), model.mApplystocksBeanList.value!!.map { it.code })
            assertEquals(listOf("E02503"), model.mListingstocksBeanList.value!!.map { it.code })
            assertEquals(listOf("E02504", "E02505"), model.mListedstocksBeanList.value!!.map { it.code })
            // cumulativechg is compared as the exact string the model holds, two decimals
            // included.
            assertEquals("14.00", model.mListedstocksBeanList.value!![0].cumulativechg)
            assertEquals(listOf("Jade Tea Group", "Harbour Robotics", "Lantau Biotech", "Tsing Yi Logistics", "Sai Kung Foods"),
                model.mResponseNewStockTable.value!!.data.list.map { it.InstitutionName })
        } finally {
            server.stop()
        }
    }

    @Test
    fun usApplicationsArePaged() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val model = NewStockUSATableViewModel()
            model.loadUsaApplications(RuntimeEnvironment.getApplication(), 2, 1)
            // The wait also stops when errorLiveData is set; in that case the cast on the next
            // line fails, so an error surfaces as a test failure rather than a timeout.
            waitFor { model.applicationsLiveData.value != null || model.errorLiveData.value != null }
            val page = (model.applicationsLiveData.value as ResponseUSApplicationListingList).data.list
            // Exactly one row is expected back for the arguments 2 and 1.
            assertEquals(listOf("Brooklyn Health" to "BRKN"), page.map { it.InstitutionName to it.Symbol })
        } finally {
            server.stop()
        }
    }

    @Test
    fun spacInvestmentDirection() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            val model = NewStockHKSPACTouXiangViewModel()
            model.getNewStockSPACTouXiangData("E07801")
            waitFor { model.getTouXiangData().value != null }
            val bean = model.getTouXiangData().value!!
            // resultCode is checked before the data, so that a failed response is reported as
            // such.
            assertEquals(200, bean.resultCode)
            assertEquals(listOf("Solar Harbour Ltd", "Tidal Power Co"),
                bean.data.industryDetailList[0].industryCompanyList.map { it.companyName })
        } finally {
            server.stop()
        }
    }

    @Test
    fun gangBianCardTakesTheDaySkin() {
        val server = MarketStandInServer.start()
        HeldNewStocks.hold(server)
        try {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false)
            val common = Robolectric.buildActivity(NewStockCommonActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
            // No wait is made, because the card's background is set during setup() and does not
            // come from the server; the binding is taken from the view already inflated under
            // gang_bian_layout.
            val card = DataBindingUtil.getBinding<NewstockHkGangbianViewholderBinding>(common.findViewById(R.id.gang_bian_layout))!!
            // GradientDrawable.getColor returns a ColorStateList or null; the test compares its
            // default colour, and !! fails the test if no solid colour was set.
            assertEquals(0xFFF9F9F9.toInt(), (card.f.background as GradientDrawable).color!!.defaultColor)
        } finally {
            server.stop()
        }
    }

    /**
     * Pumps the main looper, then sleeps 50 ms between checks, until the condition holds or
     * Waits.deadline() passes. It asserts nothing itself.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = Waits.deadline()
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
