package com.solvanix.crypto.core.route

import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoExchangeType
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.utils.CryptoKVConfig

/**
 * Opens the crypto market detail page of this pair for the exchange of serverType (50 OSL,
 * 52 HashKey, any other Binance), which becomes the current CDS server and exchange first.
 */
fun CryptoItemReport.startCryptoMarketDetailActivity(serverType: Int = CDSConstant.CDS_Current_Server_Type) {
    CDSConstant.CDS_Current_Server_Type = serverType
    CryptoKVConfig.currentExchangeType = when (serverType) {
        50 -> CryptoExchangeType.OSL.type
        52 -> CryptoExchangeType.HashKey.type
        else -> CryptoExchangeType.Biance.type
    }
    BaseRouteConfig.startCryptoMarketDetailActivity(this)
}
