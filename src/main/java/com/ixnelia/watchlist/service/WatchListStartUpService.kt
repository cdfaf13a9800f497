package com.ixnelia.watchlist.service

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.watchlist.ui.data.WatchListHttpApiDataRepository

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

import unnamed.MarketType

object WatchListStartUpService {

    val myOptionListNeedDelete: HashSet<String> = HashSet()

    /**
     * Sends a separate non-option delete request for each entry whose code is null or empty, and
     * skips all other entries.
     */
    suspend fun deleteIllegalCode(myStockList: ArrayList<StockInList>) {
        myStockList.forEach {
            if (it.m_code.isNullOrEmpty()) {
                LogUtils.d("删除非法代码 ${it.m_code}")
                val deleteParas = arrayListOf(it.m_code)
                val flow = deleteMyStockListRequestApiCallBack(deleteCode = deleteParas, isOption = false)
                // Collecting suspends until the router answers and the flow closes, so the
                // deletions run one after another.
                flow.collect { isSuccess ->
                    LogUtils.d("删除非法代码 $isSuccess")
                }
            }
        }
    }

    /**
     * 根据行情日期和到期时间找出已过期的期权并删除
     */
    suspend fun deleteMyStock(fields: List<ODSFieldsResponse>?) {
        val myOptionListList = PortfolioLogic.getInstance().myOptionListList
        LogUtils.d("queryOptionListExpired myOptionListList ${myOptionListList.size} ")
        // Without cached market data this returns before clearing either set and sends no delete,
        // so earlier set contents stay.
        val dynamicResponse = ODSDataApiRepository.odsMarketDynamicData ?: return
        ODSDataApiRepository.myOptionListExpired.clear()
        myOptionListNeedDelete.clear()
        fields?.forEach { field ->
            myOptionListList.forEach { stockBlock ->
                stockBlock.m_items.forEach { myStock ->
                    LogUtils.d("field ${field.stockCode} ${field.expirationDate}")
                    if (myStock.m_itemcode == field.stockCode) {
                        LogUtils.d("field ${field.stockCode} ${field.expirationDate}")
                        // The watch list item's own expiration time wins, and the field's
                        // expirationDate is used only when that time is empty.
                        var date = myStock.expirationtime
                        if (date.isEmpty()) {
                            date = field.expirationDate
                        }
                        val optionNeedDelete =
                            OptionUnitUtils.isOptionNeedDelete(dynamicResponse.date, date)
                        LogUtils.d(
                            "queryOptionListExpired ${myStock.m_itemcode} ${dynamicResponse.date} $date optionNeedDelete $optionNeedDelete"
                        )
                        if (optionNeedDelete) {
                            myOptionListNeedDelete.add(myStock.m_itemcode)
                        }
                    }
                }
            }
        }
        todoDeleteWork()
    }

    /**
     * Yields exactly one value, true on success and false on failure, and then completes.
     */
    private fun deleteMyStockListRequestApiCallBack(
        deleteCode: ArrayList<String>,
        isOption: Boolean = true
    ): Flow<Boolean> {
        return callbackFlow {
            // The router's form: (list, group, isUSOption, isDeleteAll, success, failed); the
            // older needNoti has no place in it.
            WatchListRouterUtils.deleteMyStockList(deleteCode, "",
                isUSOption = isOption, isDeleteAll = false, successCallBack = {
                    trySend(true); close()
                }, failedCallBack = {
                    LogUtils.d("删除失败" + it.m_msg)
                    trySend(false); close()
                })

            // Keeps the producer open until a callback calls close; the empty block means there is
            // nothing to release on cancellation.
            awaitClose { }
        }
    }


    /**
     * 获取所有自选中的美股期权
     */
    fun getAllMyListFlow(): Flow<ArrayList<StockInList>?> {
        // A null list from the API passes through map as null, and any other list is cut down to
        // the entries WatchListBaseUtils treats as US options.
        return WatchListHttpApiDataRepository().getMyStockListApi(groupType = MarketType.USOption.code)
            .map {
                val myOptionLists = it?.filterTo(ArrayList()) { myStock ->
                    WatchListBaseUtils.isUSOption(myStock)
                }
                LogUtils.d("queryOptionListExpired getAllMyListFlow ${myOptionLists?.size}")
                myOptionLists
            }
    }

    private suspend fun todoDeleteWork() {
        // This is the same set, not a copy, and it is turned into a list only when the request is
        // built.
        val needDelete = myOptionListNeedDelete
        if (!needDelete.isEmpty()) {
            needDelete.forEach {
                LogUtils.d("queryOptionListExpired todoDeleteWork $it")
            }
            // Sends all expired codes in a single request, with isOption left at its default of
            // true.
            val flow = deleteMyStockListRequestApiCallBack(
                deleteCode = ArrayList(needDelete.toList())
            )
            flow.collect { isSuccess ->
                LogUtils.d("queryOptionListExpired todoDeleteWork $isSuccess $needDelete")
            }
        }
    }


    fun queryOptionListExpired() {
        // The returned Job is discarded, so the caller cannot wait for or cancel this run.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500L)
            LogUtils.d("queryOptionListExpired result start")
            val myStockListFlow = getAllMyListFlow()
            // 超时或出错时发出 null
            // the sync time as nullable data, so that the catch below can emit null
            val marketSyncTimeFlow: Flow<ODSMarketDynamicData.Data?> = ODSDataApiRepository.getMarketSyncTimeFlowCallBack()
            // If no sync value arrives within five seconds, or the flow fails, catch emits a
            // single null so combine still gets a value and deleteMyStock still runs.
            val dynamicDataResponseFlow = marketSyncTimeFlow
                .timeout(5.seconds)
                .catch {
                    emit(null)
                }

            myStockListFlow.collect {
                if (it == null || it.isEmpty()) return@collect
                deleteIllegalCode(it)
                // The codes come from PortfolioLogic's blocks, not from the list just emitted.
                val myOptionListList = PortfolioLogic.getInstance().myOptionListList
                val codes = ArrayList<String>()
                myOptionListList.forEach { stockBlock ->
                    val myStocks = ArrayList<String>()
                    stockBlock.m_items.forEach { myStock ->
                        myStocks.add(myStock.m_itemcode)
                    }
                    codes.addAll(myStocks)
                }
                //请求有期权的
                val fields = ODSDataApiRepository.getOptionFieldsDataFlowCallBack(
                    ArrayList(codes)
                )
                LogUtils.d("queryOptionListExpired 有期权 请求动态 静态数据 ${codes.size}")
                // combine emits only once both flows have produced a value, and again on each
                // later value from either. The sync data is only logged here, because
                // deleteMyStock reads the cached market data itself.
                combine(dynamicDataResponseFlow, fields) { data, field ->
                    LogUtils.d("queryOptionListExpired result ${data?.date}")
                    field
                }.collect { field ->
                    deleteMyStock(field)
                }
            }
        }
    }
}
