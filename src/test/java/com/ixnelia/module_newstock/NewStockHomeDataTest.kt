package com.ixnelia.module_newstock

import android.os.Looper
import com.ixnelia.module_newstock.mvvm.NewStockFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MarketStandInServer

/**
 * The Hong Kong new-stock page's model (NewStockFragmentViewModel, as NewStockFragmentKT drives it)
 * asks the server (the stand-in) for the HK new stocks and the main-board listing applications:
 * the subscribing, waiting and listed lists and the application table show the stand-in's stocks.
 */
@RunWith(RobolectricTestRunner::class)
class NewStockHomeDataTest {

    @Test
    fun hongKongNewStocksComeFromTheServer() {
        val server = MarketStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val model = NewStockFragmentViewModel()
            model.getNewstockList2(app)
            model.getApplicationListingList(app)
            val deadline = System.currentTimeMillis() + 15000
            while ((model.mListedstocksBeanList.value == null || model.mResponseNewStockTable.value == null)
                && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(server.requests().toString(), listOf("E02501", "E02502"), model.mApplystocksBeanList.value!!.map { it.code })
            assertEquals(listOf("E02503"), model.mListingstocksBeanList.value!!.map { it.code })
            assertEquals(listOf("E02504", "E02505"), model.mListedstocksBeanList.value!!.map { it.code })
            assertEquals("14.00", model.mListedstocksBeanList.value!![0].cumulativechg)
            assertEquals(listOf("Jade Tea Group", "Harbour Robotics", "Lantau Biotech", "Tsing Yi Logistics", "Sai Kung Foods"),
                model.mResponseNewStockTable.value!!.data.list.map { it.InstitutionName })
        } finally {
            server.stop()
        }
    }
}
