/*
 * Bundles top bar state whose mutable holders let callers change the title, titles, right title,
 * right image and padding in place.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * isShowBottomLine and the callbacks are plain values fixed at construction, defaulting to false
 * and no-op lambdas.
 */
data class TopBarConfigState(
    val title: MutableState<String>,
    val rightTitle: MutableState<String?>,
    val titles: SnapshotStateList<String>,
    val rightImg: MutableState<Int?>,
    val isNeedSafePadding: MutableState<Boolean>,
    val isShowBottomLine: Boolean = false,
    val onBackPressed: () -> Unit = {},
    val onRightPressed: () -> Unit = {},
    val onTitleSelect: (Int) -> Unit = {},
    val onRightTitlePressed: () -> Unit = {}
)
