package com.solvanix.crypto.listener

import com.solvanix.crypto.core.model.CryptoItemReport

/** Told which pair the user picked in the currency drawer, and on which exchange (server type). */
interface OnCurrencyItemClickListener {
    fun onItemClick(marketBean: CryptoItemReport, serverType: Int)
}
