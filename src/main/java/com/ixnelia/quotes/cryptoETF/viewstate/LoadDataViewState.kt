/*
 * Carries a single load result flag, which stays null unless a value is given.
 */
package com.ixnelia.quotes.cryptoETF.viewstate

data class LoadDataViewState(
    val success: Boolean? = null
)
