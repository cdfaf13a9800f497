/*
 * Holds process-wide, in-memory caches of crypto reference data: a field-info response fetched
 * from the server and three per-venue bean lists loaded through CryptoBeanUtils, plus their merged
 * union. getFieldApiData requests the field data only while no response is cached, and each
 * getCryptosDBList variant picks a bean list by service type code and maps every bean into a
 * CryptoStockInList. Each flow runs on the IO dispatcher, is bounded by a timeout, and emits an
 * empty default when it completes without emitting. The list getters load lazily and load again
 * whenever their cached list is empty, so an empty load is retried on the next call.
 */
package com.solvanix.crypto.core.api

import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.service.base.BaseService
import com.solvanix.core.ui.R
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoBaseInfo
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.utils.timeout
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import unnamed.CryptoBeanUtils

object CryptoApi {

    /**
     * While this is non-null, getFieldApiData emits it without a network request.
     */
    internal var cryptoFieldApiResponse: CryptoFieldApiResponse? = null

    /**
     * Merged list of the three per-venue lists, deduplicated by cryName, built by
     * getDBCryptoBeans.
     */
    private var dbCryptoBeans: List<CryptoBean>? = null
    private var dbCryptoBeansBiance: List<CryptoBean>? = null
    private var dbCryptoBeansHashKey: List<CryptoBean>? = null
    private var dbCryptoBeansOSL: List<CryptoBean>? = null

    fun getFieldApiData(): Flow<CryptoFieldApiResponse> {
        return flow {
            // A failed request leaves the cache null and emits a default response, so the next
            // call tries again.
            try {
                if (cryptoFieldApiResponse == null) {
                    cryptoFieldApiResponse = doRequestFieldApi()
                }
                cryptoFieldApiResponse?.let { emit(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(CryptoFieldApiResponse())
            }
        }.flowOn(Dispatchers.IO)
            .timeout(5.seconds)
            .onEmpty { emit(CryptoFieldApiResponse()) }
    }

    /**
     * The request reads any cached copy first and then asks the server, keeping cache entries
     * valid for one day; await suspends until the response is parsed.
     */
    private suspend fun doRequestFieldApi(): CryptoFieldApiResponse = coroutineScope {
        val son =
            BaseService.mServerM.jybServer + "/jybapp/virtualcurrency/BriefintroDuctionField?field_list=coin_code,circulating_supply,max_supply,icon_oss_url"
        Get<CryptoFieldApiResponse>(son) {
            setCacheMode(CacheMode.READ_THEN_REQUEST)
            setCacheValidTime(1, TimeUnit.DAYS)
        }.await()
    }


    /**
     * Codes 50, 52 and 51 select a single venue list, and any other code keeps the merged list.
     * Each bean becomes a row whose name is prefixed with "T", whose label joins the traded and
     * settlement currencies (BTC and USD give "BTC/USD"), and whose icon URL is the domain string
     * followed by the asset icon path.
     */
    fun getCryptosDBList(serviceType: Int): Flow<List<CryptoStockInList>> {
        return flow {
            // Building the merged list first also fills all three per-venue caches before the
            // branch picks one.
            var cryptoBeans = getDBCryptoBeans()
            when (serviceType) {
                50 -> {
                    cryptoBeans = getDBCryptoBeansOSL()
                }

                52 -> {
                    cryptoBeans = getDBCryptoBeansHashKey()
                }

                51 -> {
                    cryptoBeans = getDBCryptoBeansBiance()
                }
            }
            val list = cryptoBeans.map {
                CryptoStockInList(
                    "T" + it.cryName,
                    it.tradedCcy + "/" + it.settlementCcy,
                    iconUrl = it.domainimages + it.assetIcon
                )
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
            .timeout(3.seconds)
            .onEmpty { emit(arrayListOf()) }
    }

    /**
     * Same mapping as the single-argument version, but for code 52 the list is narrowed to the
     * settlement currency named by mCurretTitle.
     */
    fun getCryptosDBList(serviceType: Int, mCurretTitle: String): Flow<List<CryptoStockInList>> {
        return flow {
            var cryptoBeans = getDBCryptoBeans()
            when (serviceType) {
                50 -> {
                    cryptoBeans = getDBCryptoBeansOSL()
                }

                52 -> {
                    // Keep beans settled in the selected currency, or all of them for the "all" tab
                    cryptoBeans = getDBCryptoBeansHashKey().filter {
                        // The "all" check compares against the localized resource string, so the
                        // tab title must match that text exactly for no filtering to happen.
                        it.settlementCcy == mCurretTitle || mCurretTitle == BaseApplication.baseContext.resources.getString(R.string.market_all)
                    }
                }

                51 -> {
                    cryptoBeans = getDBCryptoBeansBiance()
                }
            }
            val list = cryptoBeans.map {
                CryptoStockInList(
                    "T" + it.cryName,
                    it.tradedCcy + "/" + it.settlementCcy,
                    iconUrl = it.domainimages + it.assetIcon
                )
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
            .timeout(3.seconds)
            .onEmpty { emit(arrayListOf()) }
    }

    /**
     * Uses the merged list with no venue or currency filtering.
     */
    fun getCryptosDBList(): Flow<List<CryptoStockInList>> {
        return flow {
            val cryptoBeans = getDBCryptoBeans()
            val list = cryptoBeans.map {
                CryptoStockInList(
                    "T" + it.cryName,
                    it.tradedCcy + "/" + it.settlementCcy,
                    iconUrl = it.domainimages + it.assetIcon
                )
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
            .timeout(3.seconds)
            .onEmpty { emit(arrayListOf()) }
    }

    /**
     * distinctBy keeps the first bean for each cryName, and the lists are concatenated Binance,
     * OSL, HashKey, so a duplicate name resolves to the earliest list that has it.
     */
    fun getDBCryptoBeans(): List<CryptoBean> {
        if (dbCryptoBeans == null) {
            dbCryptoBeans = (getDBCryptoBeansBiance() +
                    getDBCryptoBeansOSL() +
                    getDBCryptoBeansHashKey())
                .distinctBy { it.cryName }
        }
        // An empty merge is rebuilt on every call until some venue list yields data.
        if (dbCryptoBeans!!.isEmpty()) {
            dbCryptoBeans = (getDBCryptoBeansBiance() +
                    getDBCryptoBeansOSL() +
                    getDBCryptoBeansHashKey())
                .distinctBy { it.cryName }
        }
        return dbCryptoBeans!!
    }

    /**
     * The default server type is read from CDSConstant each time the call omits it.
     */
    fun getCryptoInfo(code: String, serverType: Int = CDSConstant.CDS_Current_Server_Type): CryptoBaseInfo? {
        return CryptoBeanUtils.getBaseInfo(code, serverType)
    }

    // 50: OSL, 51: Binance, 52: HashKey, anything else: all of them
    fun getDBCryptoBeans(serviceType: Int): List<CryptoBean> {
        return when (serviceType) {
            50 -> getDBCryptoBeansOSL()
            51 -> getDBCryptoBeansBiance()
            52 -> getDBCryptoBeansHashKey()
            else -> getDBCryptoBeans()
        }
    }

    /**
     * The second load covers a first load that returned an empty list; a non-empty result stays
     * cached for the process lifetime.
     */
    fun getDBCryptoBeansBiance(): List<CryptoBean> {
        if (dbCryptoBeansBiance == null) {
            dbCryptoBeansBiance = CryptoBeanUtils.loadCryptoBeanBiances()
        }
        if (dbCryptoBeansBiance!!.isEmpty()) {
            dbCryptoBeansBiance = CryptoBeanUtils.loadCryptoBeanBiances()
        }
        return dbCryptoBeansBiance!!
    }

    fun getDBCryptoBeansHashKey(): List<CryptoBean> {
        if (dbCryptoBeansHashKey == null) {
            dbCryptoBeansHashKey = CryptoBeanUtils.loadCryptoBeanHashKeys()
        }
        if (dbCryptoBeansHashKey!!.isEmpty()) {
            dbCryptoBeansHashKey = CryptoBeanUtils.loadCryptoBeanHashKeys()
        }
        return dbCryptoBeansHashKey!!
    }

    fun getDBCryptoBeansOSL(): List<CryptoBean> {
        if (dbCryptoBeansOSL == null) {
            dbCryptoBeansOSL = CryptoBeanUtils.loadCryptoBeanOsls()
        }
        if (dbCryptoBeansOSL!!.isEmpty()) {
            dbCryptoBeansOSL = CryptoBeanUtils.loadCryptoBeanOsls()
        }
        return dbCryptoBeansOSL!!
    }
}
