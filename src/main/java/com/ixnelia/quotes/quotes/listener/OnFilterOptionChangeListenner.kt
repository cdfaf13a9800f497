package com.ixnelia.quotes.quotes.listener

/**
 * The option movements filter's answer (USOptionMovementFilterDialogFragment): on confirm the
 * chosen change type, volume, amount and time filters (0 = none), on reset nothing chosen.
 */
fun interface OnFilterOptionChangeListenner {
    fun filterChaneg(vararg filterTypes: Int)

    fun filterReset() {}
}
