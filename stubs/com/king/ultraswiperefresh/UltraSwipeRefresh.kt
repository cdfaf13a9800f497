// Stand-in for com.king.ultraswiperefresh (UltraSwipeRefresh), which no registry here serves:
// a Compose pull-to-refresh with only the members the app calls. Pulling the content down past
// the trigger distance and releasing sets isRefreshing and calls onRefresh; dragging up at the end
// of the content calls onLoadMore.
package com.king.ultraswiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

enum class UltraSwipeHeaderState { PullDownToRefresh, ReleaseToRefresh, Refreshing }

class UltraSwipeRefreshState {
    var isRefreshing by mutableStateOf(false)
    var isLoading by mutableStateOf(false)
    internal var pulled by mutableFloatStateOf(0f)
    internal var pushed = 0f

    /** True while a finished refresh's header is still shown; this stand-in hides it at once. */
    val isFinishing: Boolean get() = false

    val headerState: UltraSwipeHeaderState
        get() = when {
            isRefreshing -> UltraSwipeHeaderState.Refreshing
            pulled >= TRIGGER_PX -> UltraSwipeHeaderState.ReleaseToRefresh
            else -> UltraSwipeHeaderState.PullDownToRefresh
        }

    internal companion object {
        const val TRIGGER_PX = 150f
    }
}

@Composable
fun rememberUltraSwipeRefreshState(): UltraSwipeRefreshState = remember { UltraSwipeRefreshState() }

@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = {},
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val refresh by rememberUpdatedState(onRefresh)
    val loadMore by rememberUpdatedState(onLoadMore)
    val connection = remember(state, refreshEnabled, loadMoreEnabled) {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.UserInput || state.isRefreshing || state.isLoading) return Offset.Zero
                if (available.y > 0 && refreshEnabled) {
                    state.pulled += available.y
                    return Offset(0f, available.y)
                }
                if (available.y < 0 && loadMoreEnabled) state.pushed -= available.y
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (state.headerState == UltraSwipeHeaderState.ReleaseToRefresh) {
                    state.isRefreshing = true
                    refresh()
                }
                // In this stub, load-more fires only on release after at least 150 px of upward
                // drag. The stub never sets isLoading itself, whereas a refresh sets isRefreshing
                // just above.
                if (state.pushed >= UltraSwipeRefreshState.TRIGGER_PX && !state.isLoading) loadMore()
                state.pulled = 0f
                state.pushed = 0f
                return Velocity.Zero
            }
        }
    }
    Column(modifier.nestedScroll(connection)) {
        // The header is placed above the content in a column, and the content is not shifted by
        // the pull. The pull is counted as raw scroll pixels against a fixed 150 px trigger, with
        // no drag damping.
        if (state.isRefreshing || state.pulled > 0f) headerIndicator(state)
        Box { content() }
    }
}
