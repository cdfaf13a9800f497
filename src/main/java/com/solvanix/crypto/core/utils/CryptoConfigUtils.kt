/*
 * Maps the stored crypto exchange type to its icon and keeps the CDS server type in step with that
 * exchange. Every write goes through cryptoExchangeType, which saves the type to CryptoKVConfig
 * and then sets CDSConstant.CDS_Current_Server_Type. setCryptoExchangeTypeByCDSServerType runs
 * that mapping in reverse. All icons load through BaseApplication.context_language, so it must be
 * set before any drawable is requested.
 */
package com.solvanix.crypto.core.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.solvanix.core.ui.R
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoExchangeType

object CryptoConfigUtils {

    private fun drawableRes(iconID: Int): Drawable? {
        // The !! throws a NullPointerException if the language context is still null.
        return ContextCompat.getDrawable(BaseApplication.context_language!!, iconID)
    }

    private fun getDefaultExchangeDrawable(isSmall: Boolean): Drawable? {
        return if (isSmall) {
            drawableRes(R.drawable.crypto_biance_icon_small)
        } else {
            drawableRes(R.drawable.crypto_biance_icon)
        }
    }

    fun getCurrentExchangeTypeDrawable(isSmall: Boolean = false): Drawable? {
        return getExchangeTypeDrawable(CryptoKVConfig.currentExchangeType, isSmall)
    }

    /**
     * Any type matching none of the four branches, such as an empty string, gets the Biance icon,
     * the same as Biance itself.
     */
    fun getExchangeTypeDrawable(currentType: String, isSmall: Boolean): Drawable? {
        return if (currentType == CryptoExchangeType.Biance.type) {
            getDefaultExchangeDrawable(isSmall)
        } else if (currentType == CryptoExchangeType.Coinbase.type) {
            if (isSmall) {
                drawableRes(R.drawable.crypto_coinbase_icon_small)
            } else {
                drawableRes(R.drawable.crypto_coinbase_icon)
            }
        } else if (currentType == CryptoExchangeType.OSL.type) {
            if (isSmall) {
                drawableRes(R.drawable.crypto_osl_icon_small)
            } else {
                drawableRes(R.drawable.crypto_osl_icon)
            }
        } else if (currentType == CryptoExchangeType.HashKey.type) {
            if (isSmall) {
                drawableRes(R.drawable.crypto_hashkey_icon_small)
            } else {
                drawableRes(R.drawable.crypto_hashkey_icon)
            }
        } else {
            getDefaultExchangeDrawable(isSmall)
        }
    }

    /**
     * Always false, whatever the stored type.
     */
    val isCanChangeExchange: Boolean
        get() = false

    val isCanShowCryptoMarket: Boolean
        get() = MarketDataAuthorityControl.isCanShowCryptoMarket()

    var cryptoExchangeType: String
        get() = CryptoKVConfig.currentExchangeType
        set(type) {
            CryptoKVConfig.currentExchangeType = type
            // The mapping below uses the value read back from storage, not the argument.
            val currentExchangeType = CryptoKVConfig.currentExchangeType
            // CDS server types: 50 = OSL, 51 = Biance/Coinbase, 52 = HashKey
            if (currentExchangeType == CryptoExchangeType.Biance.type) {
                CDSConstant.CDS_Current_Server_Type = 51
            } else if (currentExchangeType == CryptoExchangeType.HashKey.type) {
                CDSConstant.CDS_Current_Server_Type = 52
            } else if (currentExchangeType == CryptoExchangeType.Coinbase.type) {
                CDSConstant.CDS_Current_Server_Type = 51
            } else if (currentExchangeType == CryptoExchangeType.OSL.type) {
                CDSConstant.CDS_Current_Server_Type = 50
            }
        }

    /**
     * For example, 50 selects OSL, and the setter then writes 50 back to the server type. A value
     * of 51 selects Biance or OSL, never Coinbase.
     */
    fun setCryptoExchangeTypeByCDSServerType(cdsServerType: Int) {
        when (cdsServerType) {
            50 -> {
                cryptoExchangeType = CryptoExchangeType.OSL.type
            }

            52 -> {
                cryptoExchangeType = CryptoExchangeType.HashKey.type
            }

            else -> {
                // Every value except 50 and 52, including 51 and unknown numbers, lands here.
                // isTradeBook then chooses Biance when true and OSL when false.
                if (!BaseApplication.isTradeBook) {
                    cryptoExchangeType = CryptoExchangeType.OSL.type
                } else {
                    cryptoExchangeType = CryptoExchangeType.Biance.type
                }
            }
        }
    }
}

/** The page the currency drawer of the detail page opens on: 0 the watchlist, 1 the spot list. */
var cry_OtherCurrency_SelectType = 0
