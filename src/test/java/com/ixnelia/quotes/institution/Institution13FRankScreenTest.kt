/*
 * Renders the US 13F ranking screen against a MarketStandInServer and checks that the stock names
 * appear in the served order. A second test runs the ranking view model with no server and expects
 * its UI state to end in Error. Both tests pump the main looper in short rounds, because replies
 * are handled only while that looper runs. Labels are read from the Compose semantics tree, not
 * from Android TextViews.
 */
package com.ixnelia.quotes.institution

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.institution.rank.Institution13FRankScreen
import com.ixnelia.quotes.institution.rank.Institution13FRankViewModel
import com.velverio.market.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.MarketStandInServer
import java.util.concurrent.TimeUnit

/**
 * The US 13F stock ranking (the Compose screen of the institution tracking home's US page) shows
 * the stocks the stand-in's institutions hold, biggest held value first, as the stand-in ranks them.
 */
@RunWith(RobolectricTestRunner::class)
class Institution13FRankScreenTest {

    @Test
    fun showsTheStandInsRanking() {
        val http = MarketStandInServer.start()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { AppTheme { Institution13FRankScreen(rankType = 1) } }
            var names = emptyList<String>()
            // Each round idles the main looper for 100 ms of its clock, then sleeps 25 ms of real
            // time so work from other threads can be posted. The loop stops early once all six
            // names are found; otherwise the rounds run out and the assert shows what was seen.
            for (i in Waits.steps()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(25)
                // Filtering to STOCKS drops every other label, so the assert compares only names
                // and their order.
                names = texts(activity.window.decorView).filter { it in STOCKS }
                if (names.size == STOCKS.size) break
            }
            // Held value: Apple 820.5M, Microsoft 640M, NVIDIA 410.3M, Amazon 300M, Alphabet 220.4M, Tesla 95.2M
            assertEquals(STOCKS, names)
        } finally {
            http.stop()
        }
    }

    @Test
    fun failedRankingRequestEndsInError() {
        // no stand-in: the ranking request fails
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The model comes straight from the activity's ViewModelProvider and nothing is composed,
        // so only its uiState is observed.
        val model = ViewModelProvider(activity)[Institution13FRankViewModel::class.java]
        model.refreshData(false, 1)
        for (i in Waits.steps()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
            if (model.uiState.value is BaseViewModelUiState.Error) break
        }
        assertTrue(model.uiState.value.toString(), model.uiState.value is BaseViewModelUiState.Error)
    }

    /**
     * The ViewRootForTest branch comes first, so a view that is both a test root and a ViewGroup
     * is read through its semantics, not through its children.
     */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes a node's own Text values before its children's, depth-first, so the strings come out
     * in tree order.
     */
    private fun collect(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { collect(it) }

    companion object {
        val STOCKS = listOf("Apple", "Microsoft", "NVIDIA", "Amazon", "Alphabet", "Tesla")
    }
}
