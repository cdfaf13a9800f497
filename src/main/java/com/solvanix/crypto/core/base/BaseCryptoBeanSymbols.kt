/*
 * Shape of a symbol-list response for JSON mapping: stext wraps data, msg and result, and data
 * holds a key plus symbols whose currencyStatic carries the currency pairs.
 */
package com.solvanix.crypto.core.base

import com.solvanix.crypto.core.model.BaseCryptoBean
import com.solvanix.crypto.core.reponse.BaseCDSResponse

open class BaseCryptoBeanSymbols : BaseCDSResponse() {

    var stext: Stext? = null

    class Stext(val data: Data, val msg: String, val result: Int)
    data class Data(val key: String, val symbols: Symbols)
    data class Symbols(val currencyStatic: CurrencyStatic, val resultCode: String, val timestamp: String);
    data class Market(val currencyStatic: CurrencyStatic, val resultCode: String, val timestamp: String);
    data class CurrencyStatic(val currencyPairs: BaseCryptoBean.CurrencyPairs);

}
