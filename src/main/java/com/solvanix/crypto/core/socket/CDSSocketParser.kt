/*
 * Parses JSON text frames from a socket connection: symbol-table packets, verify replies and
 * subscribed item pushes. parseSymbols walks stext.data, saves the key to preferences per server
 * type, copies market code lists and settlement currencies into CryptoKVConfig, then builds one
 * CryptoBean per currency pair and saves them through CryptoBeanUtils. parseItemResponse first
 * reads stext.code through parseStockCode and deserializes only codes found in the given list.
 * Each method catches its own exceptions and prints them, so callers see empty strings, null or no
 * stored change instead of an exception.
 */
package com.solvanix.crypto.core.socket

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.core.utils.CryptoKVConfig
import org.json.JSONObject
import unnamed.CryptoBeanUtils
import unnamed.TradeLogger

object CDSSocketParser {

    /**
     * Gson builds the bean from one pair's JSON, then name and image domain are set and assetIcon
     * is read from the currencies entry keyed by the bean's tradedCcy; with no such entry
     * assetIcon is null.
     */
    private fun currencyPairsManage(
        pairs: String,
        cryName: String,
        domainimages: String,
        currencies: JSONObject?
    ): CryptoBean {
        val data = Gson().fromJson(pairs, CryptoBean::class.java)
        data.cryName = cryName
        data.domainimages = domainimages

        val currenciesJson = currencies?.optJSONObject(data.tradedCcy)
        data.assetIcon = currenciesJson?.optString("assetIcon")
        return data
    }

    fun parseSymbols(result: String, serverType: Int) {
        try {
            LogUtils.tag("CDSSocketClient").e("解包码表${serverType}")
            val jsonObject = JSONObject(result)
            val stext = jsonObject.optJSONObject("stext")
            val checkResult = stext?.optInt("result")
            // Only result 1 is processed; any other value, or a missing stext (checkResult null),
            // leaves preferences, config and stored symbols unchanged.
            if (checkResult == 1) {
                val data = stext?.optJSONObject("data")
                data?.apply {
                    val domainimages = optString("domainimages")
                    val key = optString("key")
                    // The key is stored per server type, so serverType 50 writes
                    // "crypto_symbols_key50" without touching other types.
                    JPreferences.getInstance(BaseApplication.baseContext).setString("crypto_symbols_key${serverType}", key)
                    val symbols = optJSONObject("symbols")
                    symbols?.apply {
                        TradeLogger.getLogger("CDSSocketClient").i("码表需要解析")
                        val currencyStatic = optJSONObject("currencyStatic")
                        val currencies = currencyStatic?.optJSONObject("currencies")
                        currencyStatic?.optJSONObject("market")?.apply {
                            val osl =  optJSONArray("osl")
                            if (osl != null){
                                val oslList = mutableListOf<String>()
                                for (i in 0 until osl.length()) {
                                    val t = osl.getString(i)
                                    // Each code is prefixed with "T", so "700" becomes "T700"; the
                                    // hashkey and biance lists below use the same form.
                                    oslList.add("T$t")
                                }
                                TradeLogger.getLogger("CDSSocketClient").i("oslList",oslList)
                            }
                            val hashkey = optJSONArray("hashkey")
                            if (hashkey != null){
                                val list = mutableListOf<String>()
                                for (i in 0 until hashkey.length()) {
                                    val t = hashkey.getString(i)
                                    list.add("T$t")
                                }
                                LogUtils.tag("CDSSocketClient").d(list)
                                // The whole list is replaced; when the hashkey array is absent the
                                // previous value stays.
                                CryptoKVConfig.hashkeyCodes = list
                            }
                            val biance = optJSONArray("biance")
                            if (biance != null){
                                val list = mutableListOf<String>()
                                for (i in 0 until biance.length()) {
                                    val t = biance.getString(i)
                                    list.add("T$t")
                                }
                                TradeLogger.getLogger("CDSSocketClient").i("bianceList",list)
                                CryptoKVConfig.bianceCodes = list
                            }
                        }
                        val currencyPairs = currencyStatic?.optJSONObject("currencyPairs")
                        // Both objects are required; otherwise nothing is saved and the settlement
                        // sets keep their old values.
                        if (currencies != null && currencyPairs != null) {
                            val dataList = mutableListOf<CryptoBean>()
                            // Keys come from a copy rebuilt from the text, while values are still
                            // read from currencyPairs.
                            val keys = JSONObject(currencyPairs.toString()).keys()
                            while (keys.hasNext()) {
                                val cryName = keys.next()
                                val itemPairs = currencyPairs.optJSONObject(cryName)
                                // A pair whose value is not a JSON object gives no bean and is
                                // skipped.
                                val bean = itemPairs?.toString()?.let {
                                    currencyPairsManage(it, cryName, domainimages, currencies)
                                }
                                bean?.apply {
                                    dataList.add(bean)
                                }
                            }
                            // LinkedHashSet drops repeated currencies but keeps first-seen order,
                            // e.g. pairs settling in A, B, A give {A, B}; only types 52 and 50
                            // fill a set.
                            if (serverType == 52){
                                CryptoKVConfig.hashKeySettlementCcy = dataList.mapTo(LinkedHashSet()) { it.settlementCcy }
                            }
                            if (serverType == 50){
                                CryptoKVConfig.oslSettlementCcy = dataList.mapTo(LinkedHashSet()) { it.settlementCcy }
                            }

                            // Called even when dataList is empty.
                            CryptoBeanUtils.saveSymbols(dataList, serverType)
                            TradeLogger.getLogger("CDSSocketClient").i("码表解析成功添加进db size=" + dataList.size)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Updates made before the failure, such as the saved key or code lists, are kept.
            e.printStackTrace()
        }
    }

    /**
     * Returns (verify, stext.result); a null or unparseable response gives ("", "").
     */
    fun parseVerify(response: String?): Pair<String, String> {
        response?.apply {
            try {
                val jsonObject = JSONObject(this)
                jsonObject.optString("pkgtype")
                val verify = jsonObject.optString("verify")
                val content = jsonObject.optJSONObject("stext")
                // A missing stext makes the result "1", so {"verify":"x"} returns ("x", "1").
                return Pair(verify, content?.optString("result") ?: "1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Pair("", "")
    }

    /**
     * parseStockCode swallows its own errors and yields "", so an unreadable response fails the
     * contains check and returns null; a Gson failure also returns null.
     */
    fun parseItemResponse(response: String, codes: List<String>): CDSSubscribeItemResponse? {
        val code = parseStockCode(response)
        return try {
            if (codes.contains(code)) {
                Gson().fromJson(response, CDSSubscribeItemResponse::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns stext.code, or "" when the response is null, stext is missing or the JSON is
     * invalid.
     */
    fun parseStockCode(response: String?): String {
        return try {
            response?.let {
                val jsonObject = JSONObject(it)
                jsonObject.optString("pkgtype")
                var code: String
                jsonObject.optJSONObject("stext")?.let { content ->
                    code = content.optString("code") ?: ""
                    // This return leaves parseStockCode itself from inside the let lambda, so the
                    // trailing "" is reached only when stext is absent.
                    return code
                }
                ""
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
