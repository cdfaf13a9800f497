package com.ixnelia.compose.ui.components

/** What [StateLayout] shows in place of content. */
enum class StateType { Empty, Loading, Error }
