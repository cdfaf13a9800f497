package com.ixnelia.compose.ui.state

/** A screen request whose [refreshTrigger] changes to ask for the same data again. */
interface BaseUiRefreshableState {
    val refreshTrigger: Int
}
