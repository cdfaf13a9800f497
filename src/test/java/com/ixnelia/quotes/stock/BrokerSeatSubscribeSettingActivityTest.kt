@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.ixnelia.quotes.stock

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.shareprefe.JYB_User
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
 * The seat subscription settings of a watched stock, as the seat tracking page's subscribe button
 * opens them: today's hot seats come from the quote server (the brokers with moves in the stock,
 * the most moves first); subscribing one lists it under the user's seats too, where its checkbox
 * selects it for deletion, and leaving the page
 * uploads the subscriptions (RDS 11107), which the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerSeatSubscribeSettingActivityTest {

    @Test
    fun subscribingAHotSeatUploadsIt() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val server = MarketRdsStandInServer.start()
        try {
            server.holdSeatMove("E00700", 2345, "2026-12-14 10:09:00", 5, -1, 120_900L, 388.0)
            server.holdSeatMove("E00700", 6789, "2026-12-14 10:30:00", 1, 1, 50_000L, 388.2)
            server.holdSeatMove("E00700", 6789, "2026-12-14 10:31:00", 1, 1, 40_000L, 388.4)
            JYB_User.getInstance(app).setString("key_UserName", "demo01")
            Robolectric.buildActivity(FlashADActivity::class.java).setup()
            waitFor { MarketSocketService.getInstance().isLogined() }
            PortfolioLogic.getInstance(app).myStock.add("E00700")
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            BrokerSeatSubscribeUtils.gotoSubscribeSeatSettingActivity(from, ItemBaseInfo("E00700", "Tencent Holdings", ""), true)
            val page = Robolectric.buildActivity(BrokerSeatSubscribeSettingActivity::class.java, shadowOf(from).nextStartedActivity)
                .setup().visible()
            val root = page.get().window.decorView
            waitFor({ texts(root).toString() }) { texts(root).containsAll(listOf("6789", "2345")) }
            // the hot list: 6789 (two moves) before 2345; nothing subscribed yet
            assertTrue(texts(root).toString(), texts(root).indexOf("6789") < texts(root).indexOf("2345"))
            assertEquals(1, texts(root).count { it == "6789" })

            // the subscribe icon of the 6789 row
            val nodes = flat(semantics(root))
            val row = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "6789" } == true }
            nodes.drop(row).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            waitFor({ texts(root).toString() }) { texts(root).count { it == "6789" } == 2 }
            // the checkbox ahead of the code in the user's own 6789 row selects it for deletion
            val own = flat(semantics(root))
            own.take(own.indexOfLast { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "6789" } == true })
                .last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor({ texts(root).toString() }) { "Delete(1)" in texts(root) }

            page.pause()
            waitFor({ server.heldSeatSubscriptions("E00700").toString() }) { server.heldSeatSubscriptions("E00700") == listOf("6789") }
        } finally {
            MarketSocketService.getInstance().close()
            server.stop()
        }
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        for (i in Waits.steps()) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        assertTrue("timed out: " + what(), done())
    }

    private fun semantics(view: View): SemanticsNode = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }
        is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .firstNotNullOf { runCatching { semantics(it) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    private fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flat(it) }

    /** Lays the screen out as a frame would (the lazy list composes and places its rows then). */
    private fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
        return flat(semantics(view)).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }
    }
}
