package com.ixnelia.compose.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** Sets the content, disposed when the view tree's lifecycle (the fragment's view) is destroyed. */
fun ComposeView.setContentWithLife(content: @Composable () -> Unit) {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent(content)
}

/** Sets the content of a view in a RecyclerView row, disposed when the row leaves the window or its pool. */
fun ComposeView.setContentWithRecycleView(content: @Composable () -> Unit) {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    setContent(content)
}
