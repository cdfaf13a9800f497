package com.ixnelia.compose.ui.refresh

import androidx.compose.runtime.Composable
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState

/**
 * The app's pull-to-refresh around [content]: the refresh library with the app's header
 * ([IxneLiaRefreshHeader]) when [appHeader] is true.
 */
@Composable
fun ComposeRefresh(
    state: UltraSwipeRefreshState,
    appHeader: Boolean,
    enabledRefresh: Boolean = true,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    UltraSwipeRefresh(
        state = state,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        refreshEnabled = enabledRefresh,
        headerIndicator = { if (appHeader) IxneLiaRefreshHeader(it) },
        content = content,
    )
}
