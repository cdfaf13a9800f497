/*
 * Drives the home screen in Robolectric against a server from MarketStandInServer: it saves a
 * login, seeds the user's home menus, starts MainTabActivity and builds each next page by hand
 * from the intent the previous page started. waitForTexts idles the main looper in rounds,
 * flattens every visible TextView into a "[text] " string and stops when a predicate holds or
 * Waits.deadline() passes. clickText clicks the parent of the TextView whose text matches exactly.
 * On the edit page the order matters: "Live" is tapped only after the server's catalogue has
 * reached the page's LiveData, which is read through LiveData's private version counter.
 */
package com.ixnelia.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.bean.HomeMenuMultiItemEntity
import com.evdevan.comm.service.response.ResponseLogin
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.home.newhome.viewmodel.HomeAllMenuModel
import com.ixnelia.module_home.R
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.MainTabActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer

/**
 * The home menu's "More" opens the all-menus page (the user's apps on top, every group's menus
 * below); its edit button opens the menu editing, where adding "Live" and saving keeps it among
 * the user's menus at the server (the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class HomeAllMenuTest {

    @Test
    fun moreOpensAllMenusAndEditingSavesAnAddedMenu() {
        // Started first and stopped in finally, so the server is released even when an assertion
        // fails.
        val server = MarketStandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The user id saved here has to match the id passed to setHomeMenus and homeMenus, or
            // the server answers for a different user.
            JYB_User.getInstance(app).saveLoginInfo(ResponseLogin().apply {
                m_userId = "20002"
                m_session = "s-20002"
            })
            // The six saved menu codes; the final assertion expects this same list with "2004"
            // appended.
            server.setHomeMenus("20002", listOf("1001", "1002", "1003", "1004", "2002", "2005"))
            // Robolectric does not follow started intents by itself; nextStartedActivity returns
            // the intent the click produced, and buildActivity creates the next page from it.
            val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().visible().get()
            waitForTexts(main.window.decorView) { it.contains("[More]") }
            clickText(main.window.decorView, "More")
            val all = Robolectric.buildActivity(HomeNewAllMenuActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().visible().get()
            // A lambda, so each call re-reads the server's request log; it counts hits on either
            // catalogue endpoint.
            val catalogueRequests = { server.requests().count { it.endsWith("/HomeIconList") || it.endsWith("/getHomeIconTradeAppList") } }
            // The home page and this page each ask the server for the catalogue.
            var texts = waitForTexts(all.window.decorView) {
                // Requiring at least 2 catalogue requests makes sure this page's own request has
                // gone out, not only the home page's.
                it.contains("[Live]") && it.contains("[Open account]") && catalogueRequests() >= 2
            }
            println("All menus: $texts")
            assertTrue(texts, texts.contains("[Markets]") && texts.contains("[Rankings]") && texts.contains("[Live]"))
            assertEquals(2, all.findViewById<RecyclerView>(R.id.recycler_topmenu)!!.adapter!!.itemCount)

            // Taken before the edit page opens, so the wait below can tell when the edit page's
            // own catalogue request has been sent.
            val before = catalogueRequests()
            all.findViewById<View>(R.id.bt_bianji)!!.performClick()
            val edit = Robolectric.buildActivity(HomeAllMenuEditActivity::class.java, shadowOf(all).nextStartedActivity)
                .setup().visible().get()
            // The page shows the cached catalogue first and rebuilds its list when the server's copy comes, which
            // undoes a tap made before it: "Live" is tapped once the server's copy has been shown.
            val menus = ViewModelProvider(edit)[HomeAllMenuModel::class.java].newAllHomeMenuLiveData
            // getVersion is not public, so reflection reads it. The version starts at -1 and grows
            // by one with each value set, so 0 is the first delivery and 1 is the second.
            val shown = LiveData::class.java.getDeclaredMethod("getVersion").apply { isAccessible = true }
            texts = waitForTexts(edit.window.decorView) {
                // A version of SERVER_COPY (1) or more means the server's copy has been set; a tap
                // made before that would be undone when the list is rebuilt.
                it.contains("[Live]") && catalogueRequests() > before && shown.invoke(menus) as Int >= SERVER_COPY
            }
            println("Menu editing: $texts")
            clickText(edit.window.decorView, "Live")
            // Runs the work the click queued on the main thread, so the adapter holds the addition
            // before it is checked.
            ShadowLooper.idleMainLooper()
            // "2004" is the icon code that tapping "Live" should add to the user's apps.
            assertTrue(edit.adapter.myAppItems.any { (it as HomeMenuMultiItemEntity).IconNo == "2004" })
            // The title bar's right button saves. The page finishes once the save is done, so the
            // loop below waits on isFinishing.
            edit.titleView.tv_right_title.performClick()
            val deadline = Waits.deadline()
            // Ends when the page finishes or when the deadline passes; after a timeout the
            // assertions below show which step failed.
            while (!edit.isFinishing && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            assertEquals(listOf("1001", "1002", "1003", "1004", "2002", "2005", "2004"), server.homeMenus("20002"))
            assertTrue(edit.isFinishing)
        } finally {
            server.stop()
        }
    }

    private companion object {
        /** The catalogue's deliveries to the edit page (counted from 0): the cached copy, then the server's. */
        const val SERVER_COPY = 1
    }

    /**
     * findViewsWithText matches substrings without regard to case, so the filter keeps only a
     * TextView whose text is exactly the label. The click goes to its parent, which carries the
     * listener, and first throws if nothing matches.
     */
    private fun clickText(root: View, text: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        (views.first { it is TextView && it.text.toString() == text }.parent as View).performClick()
    }

    /**
     * Returns the last snapshot even after a timeout, so the callers' assertions print what was on
     * screen.
     */
    private fun waitForTexts(root: View, done: (String) -> Boolean): String {
        val texts = StringBuilder()
        val deadline = Waits.deadline()
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Cleared every round, so the string holds only what is on screen now.
            texts.setLength(0)
            collectTexts(root, texts)
            if (done(texts.toString())) break
            Thread.sleep(50)
        }
        return texts.toString()
    }

    private fun collectTexts(v: View, out: StringBuilder) {
        // An INVISIBLE or GONE view returns before its children are visited, so its whole subtree
        // is left out.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append('[').append(v.text).append("] ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }
}
