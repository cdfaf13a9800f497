/*
 * Persists settings as properties delegated to serial, each returning its default until a value is
 * stored: the exchange type, per-exchange code lists, settlement currency sets and an optional OSL
 * sort map.
 */
package com.solvanix.crypto.core.utils

import com.apkfuns.logutils.LogUtils
import com.drake.serialize.serialize.serial
import com.tencent.mmkv.MMKV
import com.solvanix.crypto.core.model.CryptoExchangeType
import unnamed.MmapConfig

@MmapConfig(mmapID = "crypto_config")
object CryptoKVConfig {
    /**  增加交易所的类型 */
    var currentExchangeType by serial(CryptoExchangeType.Biance.type)

    private var simple by serial("默认值", "自定义键名")

    var bianceCodes by serial<List<String>>(listOf())

    var hashkeyCodes by serial<List<String>>(listOf())

    /**
     * hashkey期货结算
     */
    var hashKeySettlementCcy by serial<LinkedHashSet<String>>(linkedSetOf())

    /**
     * OSL期货结算
     */
    var oslSettlementCcy by serial<LinkedHashSet<String>>(linkedSetOf())

    /** OSL临时存储欧科云链数据用来排序 */
    var crypto_OSL_Sort_Codes by serial<HashMap<String, List<String>>?>(null)

    fun getAllKey() {
        // Opens the MMKV instance with the same ID as the annotation and only logs its keys.
        LogUtils.d(MMKV.mmkvWithID("crypto_config").allKeys())
    }
}
