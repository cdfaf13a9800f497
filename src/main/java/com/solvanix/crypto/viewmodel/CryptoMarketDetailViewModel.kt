package com.solvanix.crypto.viewmodel

import com.velverio.market.module.newstock.mvvm.BaseViewModel

/**
 * The view model of the crypto demo page (CryptoDemoFragment): it holds nothing of its own.
 */
class CryptoMarketDetailViewModel : BaseViewModel()
