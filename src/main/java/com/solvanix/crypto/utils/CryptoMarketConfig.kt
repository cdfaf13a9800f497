/*
 * Exposes whether the exchange may be changed, read again from FlashStartupHelper on every access.
 */
package com.solvanix.crypto.utils

import unnamed.FlashStartupHelper

object CryptoMarketConfig {

    val isCanChangeExchange: Boolean get() {
        return FlashStartupHelper.isSwitchEnabled(true)
    }
}
