/*
 * Copies the current night-skin flag and the holder's refresh tag into Compose state, so
 * composables reading them recompose.
 */
package com.ixnelia.quotes.option.rank

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.evdevan.comm.moduleconfig.BaseConfig

fun MarketOptionRankViewHolder.refreshComposeState(
    nightState: MutableState<Boolean>,
    mRefreshTagState: MutableIntState
) {
    nightState.value = BaseConfig.IS_NIGHT_SKIN
    mRefreshTagState.intValue = mRefreshTag
}
