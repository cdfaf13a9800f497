package com.ixnelia.quotes.stock.brokerseat.viewholder

import androidx.compose.runtime.MutableState

/**
 * Copies the holder's current dialog flag into the Compose state.
 */
internal suspend fun BrokerSelectSeatActivityViewHolder.showDialogEffect(isShowDialog: MutableState<Boolean>) {
    // Snapshot only: later changes to mIsShowDialog are not tracked by this state.
    isShowDialog.value = mIsShowDialog
}
