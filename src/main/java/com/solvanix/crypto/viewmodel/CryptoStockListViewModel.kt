/*
 * Loads a crypto quote list for one server type and shows it as a sortable three-column table.
 * getMarketCryptoList reads locally stored crypto beans, caches coin icon rows once, requests
 * quote fields over the socket, and merges each returned row with its matching bean before
 * emitting one list into a callbackFlow. getMarketCryptoListData collects that list and
 * sortWithList orders it before posting it to getCryptoListLiveData. getTextWidth must run for
 * positions 0, 1 and 2 in that order, because later positions read widths stored by earlier ones.
 */
package com.solvanix.crypto.viewmodel

import android.text.TextPaint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.MarketCryptoList
import com.solvanix.crypto.core.reponse.CryptoMarketFieldsResponse
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.trySendAndClose
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ResponseCallback

class CryptoStockListViewModel : BaseViewModel() {
    private val _getCryptoListLiveData = MutableLiveData<ArrayList<MarketCryptoList>>()
    val getCryptoListLiveData: LiveData<ArrayList<MarketCryptoList>>
        get() = _getCryptoListLiveData

    //24h成交量($)
    private val SORTTYPE_24MONEY = 1

    //最新价($)
    private val SORTTYPE_NEWPRICE = 2

    //24h涨跌幅
    private val SORTTYPE_ZDF = 3

    /**
     * Passed as gravity only for the first header column.
     */
    private val TEXT_GRAVITY_LEFT = 2

    /**
     * Position 0 stores the first column width in firstTitWidth. Position 1 stores a third of the
     * screen in trisection3 and widens itself by the space column 0 leaves unused. Any other
     * position returns trisection3. With 1080 px and a 150 px first column, the widths are 150,
     * 360 + 360 - 150 = 570 and 360, which together fill all 1080 px.
     */
    private fun getTextWidth(position: Int = 0): Int {
        val metrics = BaseApplication.baseContext.resources.displayMetrics
        return when (position) {
            0 -> {
                val paint = TextPaint()
                paint.textSize = dp2pxFloat(if (BaseConfig.isEn) 12f else 13f)
                // Text size is 12dp for English and 13dp otherwise, and 12dp of padding is added
                // to the measured title.
                firstTitWidth = paint.measureText(toStr(R.string.name_24_hour_money))?.toInt()?.plus(getDp(12))!!
                firstTitWidth
            }
            1 -> {
                var width = metrics.widthPixels / 3
                trisection3 = width
                width += width - firstTitWidth
                width
            }
            else -> {
                trisection3
            }
        }
    }

    private var firstTitWidth = 0
    private var trisection3 = 0

    /**
     * First access calls getTextWidth with 0, 1 and 2 in the order the width fields need.
     */
    val topTitListData: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            defaultBaseTableViewHeaderItemData(
                //24h成交量($)
                toStr(R.string.name_24_hour_money), getTextWidth(0), true, 0, SORTTYPE_24MONEY, true,
                gravity = TEXT_GRAVITY_LEFT
            ), defaultBaseTableViewHeaderItemData(
                //最新价($)
                toStr(R.string.stock_xj), getTextWidth(1), true, 0, SORTTYPE_NEWPRICE
            ), defaultBaseTableViewHeaderItemData(
                //24h涨跌幅
                toStr(R.string.zhang_die_fu), getTextWidth(2), true, 0, SORTTYPE_ZDF
            )
        )
    }

    /**
     * sortDir 1 sorts ascending and any other value sorts descending. For 2f and 5f, sortDir 1
     * returns -1, so 2f comes first.
     */
    private fun getCompareResult(numb1: Float, numb2: Float, sortDir: Int): Int {
        return if (sortDir == 1) {
            numb1.compareTo(numb2)
        } else {
            numb2.compareTo(numb1)
        }
    }

    fun getMarketCryptoListData(serverType: Int, sorType: Int, sortDir: Int, settlementCcy: String) {
        viewModelScope.launch {
            // collectLatest cancels sorting of an older emission when a newer list arrives.
            getMarketCryptoList(serverType, settlementCcy).collectLatest {
                sortWithList(it, sorType, sortDir)
            }
        }
    }

    /**
     * Sorts the given list in place and posts that same instance. Unknown sort types fall back to
     * volume (cje).
     */
    internal fun sortWithList(list: ArrayList<MarketCryptoList>, sorType: Int, sortDir: Int) {
        list.sortWith { o1, o2 ->
            when (sorType) {
                SORTTYPE_24MONEY -> {
                    getCompareResult(o1.cje, o2.cje, sortDir)
                }
                SORTTYPE_NEWPRICE -> {
                    getCompareResult(o1.price, o2.price, sortDir)
                }
                SORTTYPE_ZDF -> {
                    getCompareResult(o1.zdf24h, o2.zdf24h, sortDir)
                }
                else -> {
                    getCompareResult(o1.cje, o2.cje, sortDir)
                }
            }
        }
        _getCryptoListLiveData.postValue(list)
    }

    /**
     * Filled from the field API and keyed by coin_code. getIconForCode looks entries up by a
     * bean's tradedCcy.
     */
    private val baseInfoMap = mutableMapOf<String, CryptoFieldApiResponse.Data.Row>()
    private val fields =
        arrayListOf(CryptoFields.stockCode.type, CryptoFields.stockName.type, CryptoFields.stockType.type, CryptoFields.anpanPrice.type, CryptoFields.cje.type, CryptoFields.zdf.type)

    /**
     * Returns an empty string if the cache is empty, the code is absent or the row has no icon
     * URL.
     */
    internal fun getIconForCode(code: String): String {
        if (baseInfoMap.isNotEmpty()) {
            baseInfoMap[code]?.let {
                return it.icon_oss_url ?: ""
            }
        }
        return ""
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getMarketCryptoList(serverType: Int, settlementCcy: String = toStr(R.string.market_all)) = callbackFlow {
        // The settlement filter belongs only to the else branch, so every bean is kept for
        // serverType 51. For other types, a bean passes if its settlementCcy matches or the
        // argument is the "all" market label.
        val list = if (serverType == 51) CryptoApi.getDBCryptoBeans()
        else (if (serverType == 50) CryptoApi.getDBCryptoBeansOSL() else CryptoApi.getDBCryptoBeansHashKey()).filter {
            it.settlementCcy == settlementCcy || settlementCcy == toStr(R.string.market_all)
        }

        // Socket codes are the crypto name prefixed with "T". onSuccess rebuilds this form to
        // match the returned stockCode values back to beans.
        val stockList = list.map {
            "T${it.cryName ?: ""}"
        } as ArrayList

        val protocol = CDSRequestUtils.marketCDSRequestProtocol(stockList, fields, serverType)

        // Runs before connecting so that icons exist when onSuccess builds items. It is skipped
        // once the map has entries.
        if (baseInfoMap.isEmpty()) {
            // 缓存币种基础信息（图标等）
            CryptoApi.getFieldApiData().collect { response ->
                response.data?.rows?.forEach { row ->
                    row.coin_code?.let { baseInfoMap[it] = row }
                }
            }
        }

        CDSSocketClientManager.connect(onConnectResult = {
            it.sendRequest(protocol, object : ResponseCallback<CryptoMarketFieldsResponse>() {
                override fun onFailure(error: String?) {
                    super.onFailure(error)
                    // Closing without sending ends the flow empty, so sortWithList never runs and
                    // LiveData keeps its previous list.
                    this@callbackFlow.close()
                }

                override fun onSuccess(data: CryptoMarketFieldsResponse?) {
                    val responses = data!!.stext.data.list
                    val arrayList = arrayListOf<MarketCryptoList>()
                    // Output follows the socket response order. A response row yields one item for
                    // each bean whose prefixed name matches it.
                    responses.forEach { response ->
                        list.forEach { net ->
                            if ("T${net.cryName}" == response.stockCode) {
                                // A null or empty assetIcon becomes an empty string.
                                val icon = if (TextUtils.isEmpty(net.assetIcon)) "" else net.assetIcon ?: ""
                                arrayList.add(
                                    MarketCryptoList(
                                        stockCode = response.stockCode,
                                        stockName = "${net.tradedCcy}/${net.settlementCcy}",
                                        stockType = response.stockType,
                                        price = response.anpanPrice,
                                        cje = response.cje.toFloat(),
                                        zdf24h = response.zdf,
                                        domainimages = net.domainimages,
                                        assetIcon = icon,
                                        iconUrl = getIconForCode(net.tradedCcy)
                                    )
                                )
                            }
                        }
                    }
                    //将socket结果推入流中
                    trySendAndClose(arrayList)
                }
            })
        }, onConnectDisconnect = { })
        // Keeps the flow open until its channel is closed, as onFailure does.
        awaitClose {
            LogUtils.d("getMarketCryptoList finish")
        }
    }

    /**
     * Re-sorts the list already held in LiveData without a new request. If there is no list yet,
     * an empty list is posted.
     */
    fun sortByCryptoList(sorType: Int, sortDir: Int) {
        sortWithList(_getCryptoListLiveData.value ?: arrayListOf(), sorType, sortDir)
    }
}
