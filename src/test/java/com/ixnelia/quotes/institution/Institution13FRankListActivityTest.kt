package com.ixnelia.quotes.institution

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.ui.Institution13FRankListActivity
import com.velverio.market.Waits
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer
import java.util.concurrent.TimeUnit

/**
 * The full 13F rank list, as the US list's footer "More" opens it: its first page lists the
 * stand-in's institutions, its second page ranks the stocks they hold (their quarter shown).
 * The loading spinner's infinite Compose animation asks for a frame after every frame, so the
 * looper never runs dry: animations are off here (duration scale 0), as on a device with them off.
 */
@RunWith(RobolectricTestRunner::class)
class Institution13FRankListActivityTest {

    @Test
    fun listsInstitutionsThenRanksStocks() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val http = MarketStandInServer.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            Institution13FRankListActivity.intentMe(from, true, "", false)
            val page = Robolectric.buildActivity(Institution13FRankListActivity::class.java, shadowOf(from).nextStartedActivity)
                .setup().visible().get()
            val root = page.window.decorView
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).containsAll(listOf("Harbor Ridge Capital", "Northgate Partners")) }
            root.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
            // the ranking's update line comes from its rows (their quarter); the rows themselves are
            // in a LazyColumn that composes none of them here
            waitFor({ "${texts(root)} ${http.requests()}" }) { texts(root).contains("Quarter 2026/09/30") }
        } finally {
            http.stop()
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

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { collect(it) }
}
