/*
 * Robolectric tests of the broker seat picker: one reached from the subscription settings page,
 * one started on its own. The first logs in through FlashADActivity against a local
 * MarketRdsStandInServer and seeds seat rows and a watched stock. It then clicks the settings
 * page's Compose search row through semantics actions, drives the picker, and hands the picker's
 * result back with receiveResult. Helpers flatten the semantics tree in pre-order, collect node
 * texts after a fixed-size layout, and poll with waitFor until a condition holds or Waits.steps()
 * runs out.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.ixnelia.quotes.stock

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdevan.comm.db.bean.MoneyBrokerList
import com.evdevan.comm.db.service.StockBrokerageSeatDBService
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.teletext.ui.BrokerSeatSelectActivity
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.brokerseat.subscribe.BrokerSeatSubscribeSettingActivity
import com.velverio.market.Waits
import com.velverio.market.module.base.ui.FlashADActivity
import com.velverio.market.service.marketSocketService.MarketSocketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketRdsStandInServer
import java.util.concurrent.TimeUnit

/**
 * The seat picker as the seat subscription settings' search row opens it: a broker number finds
 * the seat and the seats listed under the same name; picking one subscribes it, and back on the
 * settings page it stands among the user's seats.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerSeatSelectActivityTest {

    @Test
    fun searchingAndPickingASeatSubscribesIt() {
        val app = RuntimeEnvironment.getApplication()
        // A zero animator scale makes animations end at once, so no wait below depends on their
        // length.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val server = MarketRdsStandInServer.start()
        try {
            JYB_User.getInstance(app).setString("key_UserName", "demo01")
            // Building the splash activity starts the socket login. waitFor then holds until
            // MarketSocketService reports it has logged in.
            Robolectric.buildActivity(FlashADActivity::class.java).setup()
            waitFor { MarketSocketService.getInstance().isLogined() }
            // Three seats are seeded, two of them sharing the name Alpha, so a search by one
            // number can also bring up the other seat with that name.
            StockBrokerageSeatDBService.insertMoneyBrokerList(listOf(seat("2345", "Beta"), seat("6789", "Alpha"), seat("6790", "Alpha")))
            // The stock joins the watch list before the settings page is opened for it.
            PortfolioLogic.getInstance(app).myStock.add("E00700")
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            BrokerSeatSubscribeUtils.gotoSubscribeSeatSettingActivity(from, ItemBaseInfo("E00700", "Tencent Holdings", ""), true)
            val page = Robolectric.buildActivity(BrokerSeatSubscribeSettingActivity::class.java, shadowOf(from).nextStartedActivity)
                .setup().visible()
            val root = page.get().window.decorView
            val hint = app.getString(R.string.please_search_and) + app.getString(R.string.subscribe_seat)
            // The hint is two string resources joined. Seeing it among the texts means the Compose
            // content has composed and been laid out.
            waitFor({ texts(root).toString() }) { texts(root).contains(hint) }

            // the search row opens the picker
            val nodes = flat(semantics(root))
            // This picks the first node in pre-order that has a click action and whose subtree
            // shows the hint, and invokes that action directly instead of dispatching a touch.
            nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flat(n).any { hint in textsOf(it) } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            // The picker was started for a result. Its intent is peeked, not consumed, and later
            // passed to receiveResult with the picker's result.
            val pickerIntent = shadowOf(page.get()).peekNextStartedActivityForResult().intent
            val picker = Robolectric.buildActivity(BrokerSeatSelectActivity::class.java, pickerIntent).setup().visible()
            val list = picker.get().findViewById<ListView>(R.id.add_light_seat_list)!!
            // With no search text, the list is empty.
            assertEquals(0, list.adapter.count)

            picker.get().findViewById<EditText>(R.id.et_search)!!.setText("6789")
            ShadowLooper.idleMainLooper()
            // the number's seat first, then the other seat under its name
            assertEquals(listOf("6789", "6790"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as MoneyBrokerList).code })
            val row = list.adapter.getView(0, null, list)
            assertEquals("6789", row.findViewById<TextView>(R.id.text_code)!!.text.toString())
            // Tapping the row's light control sets lightTag to 1 on that seat's list entry.
            row.findViewById<View>(R.id.set_light_rl)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(1, (list.adapter.getItem(0) as MoneyBrokerList).lightTag)

            // The title's left button ends the picker with RESULT_OK. The shadow keeps the result
            // code and intent, which the settings page then receives as if the picker had
            // returned.
            picker.get().findViewById<View>(R.id.ib_title_left)!!.performClick()
            val result = shadowOf(picker.get())
            assertEquals(Activity.RESULT_OK, result.resultCode)
            shadowOf(page.get()).receiveResult(pickerIntent, result.resultCode, result.resultIntent)
            // The chosen seat's number then shows among the settings page's texts.
            waitFor({ texts(root).toString() }) { texts(root).contains("6789") }
        } finally {
            // The socket is closed and the server stopped even on failure, so the next test starts
            // without this login.
            MarketSocketService.getInstance().close()
            server.stop()
        }
    }

    @Test
    fun clearingTheSearchHidesTheBulkBarAndLightsNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Only database rows are seeded here, with no server or login, since the picker searches
        // the stored seats.
        StockBrokerageSeatDBService.insertMoneyBrokerList(listOf(seat("6789", "Alpha"), seat("6790", "Alpha")))
        val picker = Robolectric.buildActivity(BrokerSeatSelectActivity::class.java, Intent(app, BrokerSeatSelectActivity::class.java))
            .setup().visible().get()
        val search = picker.findViewById<EditText>(R.id.et_search)!!
        val bar = picker.findViewById<View>(R.id.bottom_setting_layout)!!
        search.setText("6789")
        ShadowLooper.idleMainLooper()
        // A search with matches shows the bulk bar.
        assertEquals(View.VISIBLE, bar.visibility)

        search.setText("")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, bar.visibility)
        // "light all" no longer reaches the seats of the cleared search
        picker.findViewById<View>(R.id.all_light_ll)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, StockBrokerageSeatDBService.getBrokerList_by_Alllighted().size)
    }

    /**
     * Builds a stored seat with the given code, using one name for the simplified, traditional and
     * English name fields.
     */
    private fun seat(code: String, name: String) = MoneyBrokerList().apply {
        this.code = code; simpleName = name; traditonName = name; enName = name
    }

    /**
     * Checks done before each step, then idles the main looper 100 ms and sleeps 25 ms for
     * background threads. After the last step it checks once more and fails with what() in the
     * message.
     */
    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }

    /**
     * Depth-first search for the first view that is a Compose root. It is laid out first so its
     * semantics are current. Branches without a Compose root throw and are skipped by runCatching,
     * so firstNotNullOf fails only when no child holds one.
     */
    private fun semantics(view: View): SemanticsNode = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }
        is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .firstNotNullOf { runCatching { semantics(it) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    /**
     * The list is in pre-order: each node comes before its children, which the first-match and
     * index-based searches rely on.
     */
    private fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flat(it) }

    /**
     * Joins a node's Text entries with its EditableText, so text fields count too. A node with
     * neither gives an empty list.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList())

    /** Lays the screen out as a frame would (the lazy list composes and places its rows then). */
    private fun texts(view: View): List<String> {
        // The fixed 1080×2000 exact size decides which rows a lazy list places, and so which texts
        // are found.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
        return flat(semantics(view)).flatMap { textsOf(it) }
    }
}
