/*
 * Checks how HomeAllMenuModel splits a logged-in user's menus from MarketStandInServer: the four
 * top menus and the rest. The user's id and session are saved first, then the server is given six
 * icon numbers for that user, and the menu request is made. Main-looper time is run until
 * customIconsLiveData holds data, after which both LiveData values are read.
 */
package com.velverio.market.module.home

import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.home.newhome.viewmodel.HomeAllMenuModel
import com.velverio.market.Waits
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer

/**
 * The home page's menus as HomeAllMenuModel loads them for a logged-in user from the server (the
 * stand-in): the four top menus in their order, and the user's other chosen menus.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    @Test
    fun theUsersMenusAreLoaded() {
        val server = MarketStandInServer.start()
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(ResponseLogin().apply {
                m_userId = "20001"
                m_session = "s-20001"
            })
            // The top four are sent out of order (1003 first) and are expected back sorted as 1001
            // to 1004. The remaining two, 2004 and 2006, are expected in customIconsLiveData.
            server.setHomeMenus("20001", listOf("1003", "1001", "1002", "1004", "2004", "2006"))
            val model = HomeAllMenuModel()
            model.requestCustomIcons(true)
            val deadline = Waits.deadline()
            // Only customIconsLiveData is waited on, so topFourMenuLiveData must already be set by
            // the time it fills.
            while (model.customIconsLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertEquals(listOf("1001", "1002", "1003", "1004"), model.topFourMenuLiveData.value!!.map { it.IconNo })
            assertEquals(listOf("2004", "2006"), model.customIconsLiveData.value!!.map { it.IconNo })
            // These names come from the server's answer for icon numbers 2004 and 2006, not from
            // the request.
            assertEquals(listOf("Live", "Open account"), model.customIconsLiveData.value!!.map { it.listBean.IconName })
        } finally {
            server.stop()
        }
    }
}
