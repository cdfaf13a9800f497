/*
 * Turns option-chain server data into LiveData for an options screen. It builds the expiry-date
 * list, the column headers and one group per expiry, pairs calls and puts by strike price, and
 * trims each group to a window of strikes around the underlying price. Requests go through
 * ODSSocketClientManager, either as one-shot callbacks wrapped in a callbackFlow or as push
 * subscriptions. The mList* settings from setOptionChainConfig steer sorting, trimming and the
 * grouping mode. groupingDataList, dateTimeList and repListItemBean are shared state that later
 * steps read, so the date list must exist before setHeadDataList can create the groups.
 */
package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.dp
import com.velverio.market.util.timeout
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.protocol.BaseODSRequestBean
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.type.ODSFieldsType
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.option.core.utils.ODSSocketParser
import com.ixnelia.quotes.option.bean.OptionChainDataBean
import com.ixnelia.quotes.option.bean.OptionChainFields
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.bean.OptionChainPkEntity
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import com.ixnelia.quotes.option.bean.OptionItemHashMap
import com.ixnelia.quotes.option.view.getOptionChainData
import com.ixnelia.quotes.quotes.kv.OptionChainFieldSettingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseOdsCallBack
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the exposed LiveData and the mutable working lists. Most methods launch on viewModelScope
 * and publish with postValue, so observers receive results asynchronously rather than on return.
 */
class OptionChainViewModel2 : BaseViewModel() { // 继承 BaseViewModel
    // 通过 by lazy 延迟创建 LiveData 并初始化
    private val listDate by lazy {
        MutableLiveData<ArrayList<PublisherBean>>()
    }

    // 表头数据
    private val listHeadData by lazy {
        MutableLiveData<ArrayList<OptionHeaderBean>>()
    }

    /**
     * Receives the groups to show, as chosen by handleOptionGroupingList for the current mode.
     */
    private val listGroupingData by lazy {
        MutableLiveData<List<OptionChainGroupingEntity>>()
    }

    /**
     * Receives the trimmed strike rows computed by handleOptionItemCombinData.
     */
    private val listOptioChainItemData by lazy {
        MutableLiveData<List<OptionChainItemBean>>()
    }


    // 期权数据
    private val optionChainDataBean by lazy { MutableLiveData<OptionChainDataBean?>() }

    // 期权数据
    private val optionPKData by lazy { MutableLiveData<OptionChainPkEntity?>() }

    // 原始的期权列表数据
    var originalDataList = MutableLiveData<List<OptionChainGroupingEntity>>()

    // 模式
    var mListMode = 0

    //类型
    var mListType = 0

    //排序
    var mListSort = 0

    //大小
    var mListSize = Int.MAX_VALUE

    //表头数据
    var headDataList1 = ArrayList<OptionHeaderBean>()

    /**
     * Expiry entries from the last handlerOptionChainDateList call. setHeadDataList reads it to
     * create groups, and handleOptionGroupingList uses its size in multi-date mode.
     */
    var dateTimeList: MutableList<PublisherBean> = mutableListOf()


    /**
     * One entry per expiry, created by setHeadDataList only while this list is empty. Later steps
     * fill originalList and itemList on these same objects.
     */
    var groupingDataList: MutableList<OptionChainGroupingEntity> = mutableListOf()

    /**
     * Call entities keyed by option code, filled by handleCallOrPutData; a repeated code replaces
     * the earlier entry.
     */
    val mutableMapCall = mutableMapOf<String, OptionChainItemEntity>()

    /**
     * Put entities keyed by option code, filled the same way as mutableMapCall.
     */
    val mutableMapPut = mutableMapOf<String, OptionChainItemEntity>()

    /**
     * Last paired rows built by handleOptionChainItemChildData. handleOptionItemCombinData copies
     * them into a group whose originalList is still empty.
     */
    var repListItemBean: List<OptionChainItemBean> = mutableListOf()

    /**
     * Pending subscription job, kept so that a newer registerOptionChainData call can cancel it.
     */
    var requestJob: Job? = null

    /**
     * Set true when a subscription job starts and back to false once its connect callback sends
     * the protocol. While it is true, the next registerOptionChainData call cancels the pending
     * job.
     */
    var isRuqestSubscribe = false

    fun getListDate(): LiveData<ArrayList<PublisherBean>> = listDate

    fun getListHeadData(): LiveData<ArrayList<OptionHeaderBean>> = listHeadData

    fun getListGroupingData(): LiveData<List<OptionChainGroupingEntity>> = listGroupingData

    fun getOptionChainItemListData(): LiveData<List<OptionChainItemBean>> = listOptioChainItemData

    fun getOptionChainData(): LiveData<OptionChainDataBean?> = optionChainDataBean

    fun getOptionPKData(): LiveData<OptionChainPkEntity?> = optionPKData

    fun getOriginalListData(): MutableLiveData<List<OptionChainGroupingEntity>> = originalDataList

    /**
     * Recomputes the visible strike rows of the group at pos (isList false) or of every group
     * (isList true) around stockPrice. pos must be a valid index into groupingDataList. A group at
     * pos with no originalList first takes repListItemBean. In list mode the posted value is the
     * list of the last non-empty group processed, not a merge of all groups; if no group had rows,
     * an empty list is posted.
     */
    fun handleOptionItemCombinData(stockPrice: Float, pos: Int, isList: Boolean) {
        viewModelScope.launch {
            val list = groupingDataList[pos].originalList
            if (list==null||list.isEmpty()) {
                groupingDataList[pos].originalList = repListItemBean
            }
            // The 200 ms wait runs inside the launched coroutine, so the caller returns at once.
            delay(200)
            var listData:MutableList<OptionChainItemBean> = mutableListOf()
            if(isList){
                for(item in groupingDataList.iterator()){
                    val originalList = item.originalList
                    if (!originalList.isNullOrEmpty()) {
                        // The trimmed result also replaces item.itemList, so
                        // handleOptionGroupingList later sorts this trimmed list.
                        listData = handleOptionItemData(originalList, stockPrice)
                        item.itemList=listData
                    }
                }
            } else {
                val originalList = groupingDataList[pos].originalList
                if (!originalList.isNullOrEmpty()) {
                    listData = handleOptionItemData(originalList, stockPrice)
                    groupingDataList[pos].itemList=listData
                }
            }

            listOptioChainItemData.postValue(listData)
        }
    }

    /**
     * Builds the header columns from the field settings, then creates the expiry groups if none
     * exist yet, and posts both headers and groups.
     */
    fun setHeadDataList(optionList: ArrayList<OptionChainFieldSettingBean>, dateListIndex: Int) {
        viewModelScope.launch {
            val list = arrayListOf<OptionHeaderBean>()
            optionList.forEachIndexed { index, item ->
                val isVisibility = if (item.optionId == 0) {
                    mListType == 225
                } else {
                    item.isVisibility
                }

                //宽度
                val width = when(item.optionId) {
                    1,2 -> {
                        65
                    }
                    4,11,12,13,14,15 -> {
                        70
                    }
                    6,7,10 -> {
                        80
                    }
                    else -> {
                        60
                    }
                }

                // Each header is also stored in OptionItemHashMap under its index in optionList.
                val optionListBean = OptionHeaderBean(
                    id = item.optionId,
                    content = item.title,
                    widthDp = width.dp,
                    isVisible = isVisibility
                ).also { OptionItemHashMap.put(index, it) }
                list.add(optionListBean)
            }
            headDataList1 = list
            viewModelScope.launch {
                if (dateTimeList.isNotEmpty()) {
                    // Groups are created only while groupingDataList is empty, so later header
                    // updates keep the existing groups and the rows already loaded into them.
                    if (groupingDataList.isEmpty()) {
                        // A value of "0" gives 0 days. Otherwise the day count comes from
                        // JDate.getIntervalDays2 on value (the update date) and name (the expiry
                        // date), both read as yyyyMMdd, as set by handlerOptionChainDateList.
                        dateTimeList.forEachIndexed { index, item ->
                            val intervalDays2 = if (item.value == "0") 0 else
                                JDate.getIntervalDays2(
                                    item.value,
                                    item.name,
                                    "yyyyMMdd"
                                )
                            val entity = OptionChainGroupingEntity(
                                item.name!!,
                                item.value!!,
                                item.codeType!!,
                                item.text,
                                mutableListOf(),
                                mutableListOf(),
                                intervalDays2,
                                false
                            )
                            groupingDataList.add(entity)
                        }
                    }
                }
            }
            // Posts the groupingDataList object itself, so later changes to its entries show
            // through this LiveData value.
            originalDataList.postValue(groupingDataList)

            listHeadData.postValue(list)
        }
    }


    /**
     * Sorts rows by strike, ascending when mListSort is 1 and descending otherwise, then returns
     * mListSize rows centred where the strike crosses stockPrice. A price that does not parse
     * sorts as 0.0. Example with ascending strikes 10 to 100 in steps of 10, mListSize 6 and
     * stockPrice 45: the first strike above 45 is 50 at index 4 and the half-width is 3, so the
     * range is 1 until 7, which gives strikes 20 to 70.
     */
    private fun handleOptionItemData(optionItemList: List<OptionChainItemBean>, stockPrice: Float): MutableList<OptionChainItemBean> {
        // Sort option item list
        val optionItemList2 = if (mListSort == 1) {
            optionItemList.sortedBy { it.price.toDoubleOrDefault(0.0) }.toMutableList()
        } else {
            optionItemList.sortedByDescending { it.price.toDoubleOrDefault(0.0) }.toMutableList()
        }

        val size = optionItemList2.size

        var position = -1
        // Both 0 and Int.MAX_VALUE mean no limit, so the whole sorted list comes back; an empty
        // list also returns here.
        if (mListSize == 0 || mListSize == Int.MAX_VALUE || size == 0) return optionItemList2

        // Half the window size, rounded down; for example, mListSize 5 gives 2.
        val comparePriceInterval = (mListSize.toFloat() * 0.5F).toInt()
        var pair: Pair<Int, Int>

        // Find the first position where the price crosses stockPrice
        for ((index, optionChainItemBean) in optionItemList2.withIndex()) {
            val optionItemPrice = optionChainItemBean.price.toDoubleOrDefault(0.0)
            // In ascending order the crossing is the first strike above stockPrice; in descending
            // order it is the first strike below it.
            val isBreak = if (mListSort == 1) {
                optionItemPrice > stockPrice
            } else {
                optionItemPrice < stockPrice
            }
            if (isBreak) {
                position = index
                break
            }
        }

        // If stockPrice is 0, no parsing needed, directly return sub-list
        // If no comparison position is found, return the default sub-list
        if (stockPrice == 0.0F || position == -1) {
            // If stockPrice is 0, or every strike stays on one side of it, the first mListSize
            // rows are returned.
            return optionItemList2.subList(0, Math.min(mListSize, optionItemList2.size))
        }

        // Calculate range information based on data list
        if (size < mListSize) {
            // With fewer rows than mListSize, the whole list is returned.
            return optionItemList2.subList(0, size)
        } else if (position != -1) {
            // The range is clamped to the list bounds. For example, position 1 with half-width 3
            // gives 0 until 4.
            val start = max(position - comparePriceInterval, 0)
            val end = min(position + comparePriceInterval, optionItemList2.size)
            pair = Pair(start, end)
        } else {
            return optionItemList2
        }

        var firstValue = pair.first
        var secondValue = pair.second

        // Adjust range if the size does not match the specified list size
        if (secondValue - firstValue != mListSize) {
            // A clamped or odd-sized range is widened to exactly mListSize rows. At the list start
            // the end grows, so 0 until 4 with mListSize 6 becomes 0 until 6. Otherwise the start
            // moves back, so mListSize 5 at position 4 turns 2 until 6 into 1 until 6.
            if (firstValue == 0) {
                secondValue += mListSize - (secondValue - firstValue)
            } else {
                firstValue -= mListSize - (secondValue - firstValue)
            }
            pair = Pair(firstValue, secondValue)
        }

        // Return the sublist within the adjusted range
        return optionItemList2.subList(pair.first, pair.second)
    }


    /**
     * Turns the server's expiry records into PublisherBean rows on the IO dispatcher. Every row
     * carries dateUpdate as value, p as codeType, c as text and d as name. Only the row at
     * defaultPos is marked checked, and none is checked if defaultPos is out of range. The new
     * list replaces dateTimeList and is posted to listDate.
     */
    fun handlerOptionChainDateList(
        expiredatelist: List<OptionChainDataBean.Stext.Data.Expiredatelist>
        , dateUpdate: Int, defaultPos: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val nowDateTimeList: ArrayList<PublisherBean> = arrayListOf()
            expiredatelist.forEachIndexed { index, item ->
                val constData = PublisherBean()
                constData.value = dateUpdate.toString()
                constData.codeType = item.p
                constData.text = item.c
                constData.name = item.d.toString()
                if (index == defaultPos) {
                    constData.isCheck = true
                }
                nowDateTimeList.add(constData)
            }
            dateTimeList = nowDateTimeList
            listDate.postValue(nowDateTimeList)
        }
    }



    /**
     * Sorts each group's itemList in place by strike in the order set by mListSort, collapses
     * every group, and posts the groups to show. Mode 1 shows the first dateTimeList.size groups,
     * each marked visible. Any other mode shows only the group at dateListIndex, marked not
     * visible, so that index must be valid.
     */
    fun handleOptionGroupingList(dateListIndex: Int) {
        // 对每个分组中的数据进行排序
        groupingDataList.forEach {
            it.isExpand = false
            val itemList = it.itemList
            if (mListSort == 1) {
                // Lists of zero or one row are left as they are.
                if (itemList.size > 1) {
                    itemList.sortWith(compareBy<OptionChainItemBean> { item -> item.price.toDoubleOrDefault(0.0) })
                }
            } else {
                if (itemList.size > 1) {
                    itemList.sortWith(compareByDescending<OptionChainItemBean> { item -> item.price.toDoubleOrDefault(0.0) })
                }
            }
        }

        var optionGroupingEntity: List<OptionChainGroupingEntity> = mutableListOf()

        if (mListMode == 1){
            // 多日模式，展示前 dateTimeList.size 个
            groupingDataList.forEach {
                it.isVisible = true
                it.isExpand = false
            }
            optionGroupingEntity = groupingDataList.take(dateTimeList.size).toMutableList()

        } else {
            // 单日模式
            optionGroupingEntity = groupingDataList[dateListIndex].let { item ->
                item.isVisible = false
                item.isExpand = false
                mutableListOf(item)
            }
        }
        listGroupingData.postValue(optionGroupingEntity)
    }

    /**
     * Requests the chain for one underlying and expiry date, and posts the result. Null is posted
     * instead on connect failure, on a failure reply, or when the block passed to timeout(5000)
     * runs. The request is sent only from the connect-success callback.
     */
    fun requestOptionChain(
        code: String, date: String, pcode: String ="") {
        ODSSocketClientManager.connect(
          onConnectSuccessCallBack = {
              viewModelScope.launch (Dispatchers.IO) {
                  val optionChainRequest = optionChainRequest(code, date, pcode)
                  val flow = optionChainRequest.timeout(5000) {
                      optionChainDataBean.postValue(null)
                  }
                  // optionChainRequest emits at most one value and then closes, so this collect
                  // ends after the first reply.
                  flow.collect {
                      optionChainDataBean.postValue(it)
                  }
              }
          },
          onConnectFailCallBack = {
              optionChainDataBean.postValue(null)
          }
      )
  }

    /**
     * Pairs calls and puts that share a strike into one row per strike, returns those rows and
     * also saves them in repListItemBean. The work runs through async on the Main dispatcher and
     * is awaited, so the caller suspends until it is done.
     */
    suspend fun handleOptionChainItemChildData(
        date: Int,
        updateDate: Int,
        list: List<OptionChainDataBean.Stext.Data.OptionChainItem>

    ): List<OptionChainItemBean> {
        val listItemBean = viewModelScope.async(Dispatchers.Main) {
            val optionChainItemBeanList = arrayListOf<OptionChainItemBean>()

            // 分组：看涨 (cop == 1) 与看跌
            val (originalCallDataList, originalPutDataList) = list.partition { it.cop == 1 }

            // 排序结果
            val (sortedCallDataList, sortedPutDataList) = Pair(
                originalCallDataList.sortedBy { it.xqj.toFloatDefault(0f) },
                originalPutDataList.sortedBy { it.xqj.toFloatDefault(0f) }
            )

            // Two-pointer walk over both lists sorted by strike: equal strikes form a row, and
            // otherwise the lower side steps forward, so a strike present on only one side gets no
            // row. For example, calls at 10, 20, 30 and puts at 20, 30, 40 give rows for 20 and
            // 30.
            var callIndex = 0
            var putIndex = 0
            while (callIndex < sortedCallDataList.size && putIndex < sortedPutDataList.size) {
                val callItem = sortedCallDataList[callIndex]
                val putItem = sortedPutDataList[putIndex]

                val callCode = callItem.code
                val putCode = putItem.code
                // Strikes are compared as floats, so "20" and "20.0" match; a strike that does not
                // parse counts as 0.
                if (callItem.xqj.toFloatDefault(0f) == putItem.xqj.toFloatDefault(0f)) {
                    // Add to the list
                    val entityCall = handleCallOrPutData(
                        callItem, updateDate, date, mutableMapCall
                    )
                    // Each entity built here is also stored in mutableMapCall or mutableMapPut
                    // under its code.
                    val entityPut = handleCallOrPutData(
                        putItem, updateDate, date, mutableMapPut
                    )
                    // 处理看涨和看跌数据
                    val optionChainItemBean = OptionChainItemBean(
                        price = callItem.xqj,
                        codes = "$callCode,$putCode",  // Combine call and put codes
                        itemPut = entityPut,  // Put data
                        itemCall = entityCall  // Call data
                    )
                    // The row takes the call's strike string as its price, and its codes field
                    // holds both codes joined by a comma.
                    optionChainItemBeanList.add(optionChainItemBean)
                    callIndex++ // Move both pointers forward
                    putIndex++
                } else if (callItem.xqj.toFloatDefault(0f) < putItem.xqj.toFloatDefault(0f)) {
                    // Move the call pointer forward if the call price is less than the put price
                    callIndex++
                } else {
                    // Move the put pointer forward if the put price is less than the call price
                    putIndex++
                }
            }

            optionChainItemBeanList
        }
        repListItemBean = listItemBean.await()
        return repListItemBean
    }


    /**
     * Builds one call or put entity from a server item. The summary comes from
     * OptionChainFields.getOptionChainData on the item's code and fields, and cop becomes the
     * entity id. The entity is put into mutableMap under its code before it is returned.
     */
    fun handleCallOrPutData(
        data: OptionChainDataBean.Stext.Data.OptionChainItem
        , updateDate: Int, date: Int, mutableMap: MutableMap<String, OptionChainItemEntity>
    ): OptionChainItemEntity {
        val code = data.code
        val fields = data.fields
        val summaryBean = OptionChainFields().getOptionChainData(
             code
            , fields
            , false)
        val entity = OptionChainItemEntity(
            id = data.cop,
            price = data.xqj,
            itemCode = code,
            data = summaryBean,
            updateDate = updateDate,
            expirationDate = date
        )
        mutableMap.put(code, entity)
        return entity
    }


    /**
     * Subscribes to pushes for the given codes. A call made while an earlier job has not yet
     * reached its connect callback cancels that job; cancelling during the 100 ms delay stops it,
     * so a burst of calls leaves only the last one to subscribe. requestCodes must not be empty,
     * since first() throws on an empty list, and a null or empty first code sends nothing.
     */
    fun registerOptionChainData(requestCodes: ArrayList<String>, subscribeType: Int = 1) {
        if (isRuqestSubscribe) {
            requestJob?.cancel()
        }
        requestJob = viewModelScope.launch(Dispatchers.IO) {
            isRuqestSubscribe = true
            delay(100)

            val firstCode = requestCodes.first()
            if (!firstCode.isNullOrEmpty()) {
                // Only the fields after the first nine, from BUY_PRICE on, are subscribed; Delta
                // through MEDIAN_PRICE come only with the chain request.
                ODSSocketClientManager.connect(
                    onConnectSuccessCallBack = {
                        val registerRequestProtocol =
                            ODSRequestUtils.getPushProtocol(
                                subscribeType,
                                requestCodes,
                                fields.drop(9)
                            )
                        ODSSocketParser.getSubscribeCodes(registerRequestProtocol)

                        isRuqestSubscribe = false
                        it.subscribeCodes(registerRequestProtocol)
                    }
                )
            }
        }
    }

    /**
     * Builds the same push protocol with the caller's subscribeType and sends it through
     * subscribeCodes. There is no delay and no cancellation of earlier calls, and the same
     * non-empty precondition on requestCodes applies.
     */
    fun unregisterOptionChainData(requestCodes: ArrayList<String>, subscribeType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val firstCode = requestCodes.first()
            if (!firstCode.isNullOrEmpty()) {
                ODSSocketClientManager.connect(
                    onConnectSuccessCallBack = {
                        val registerRequestProtocol =
                            ODSRequestUtils.getPushProtocol(
                                subscribeType,
                                requestCodes,
                                fields.drop(9)
                            )
                        ODSSocketParser.getSubscribeCodes(registerRequestProtocol)
                        it.subscribeCodes(registerRequestProtocol)
                    }
                )
            }
        }
    }


    /**
     * Fields sent with the chain request. Their order matters, because subscriptions drop the
     * first nine entries.
     */
    val fields = listOf(
        ODSFieldsType.Delta.type,
        ODSFieldsType.Gamma.type,
        ODSFieldsType.Vega.type,
        ODSFieldsType.Theta.type,
        ODSFieldsType.Rho.type,
        ODSFieldsType.INTRINSIC_VALUE.type,
        ODSFieldsType.TIME_VALUE.type,
        ODSFieldsType.PREMIUM_RATE.type,
        ODSFieldsType.MEDIAN_PRICE.type,
        ODSFieldsType.BUY_PRICE.type,
        ODSFieldsType.BUY_VOLUME.type,
        ODSFieldsType.SELL_PRICE.type,
        ODSFieldsType.SELL_VOLUME.type,
        ODSFieldsType.NOMINAL.type,
        ODSFieldsType.CHGPER.type,
        ODSFieldsType.CHG.type,
        ODSFieldsType.SHARES.type,
        ODSFieldsType.TURNOVER.type,
        ODSFieldsType.OPEN_INTEREST.type,
        ODSFieldsType.IMPLIED_VOLATILITY.type,
        ODSFieldsType.HIGH.type,
        ODSFieldsType.LOW.type,
        ODSFieldsType.PREVCLOSE.type
    )



    /**
     * Loads statistics for one code and posts the reply, or null on failure. It first collects the
     * flow from getMarketStaticDataFlowCallBack to completion, discarding its values, so the
     * request is sent only after that flow ends.
     */
    fun requestOptionPKData(code:String) {
        viewModelScope.launch(Dispatchers.IO) {
            ODSDataApiRepository.getMarketStaticDataFlowCallBack().collect { }

            ODSSocketClientManager.connect(
                onConnectSuccessCallBack = {
                    it.sendRequestCallBack(
                        getOptionPKDataODS(listOf(code)),
                        object : BaseOdsCallBack<OptionChainPkEntity>() {
                            override fun onFailure(failReason: String?) {
                                super.onFailure(failReason)
                                optionPKData.postValue(null)
                            }

                            override fun onSuccess(t: OptionChainPkEntity) {
                                optionPKData.postValue(t)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Sends one value and closes the channel, so a callbackFlow that uses it emits at most once.
     * The value is cast to E without a check.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> ProducerScope<E>.trySendAndClose(any: Any?) {
        trySend(any as E)
        close()
    }

    /**
     * Wraps the callback request in a callbackFlow that runs on IO. Either callback sends one
     * value, null on failure, and closes the channel; awaitClose keeps the producer suspended
     * until then. The request carries the full fields list, the date converted with
     * toIntDefault(0) and a nearfields value of 10.
     */
    private suspend fun optionChainRequest(
        code: String,
        date: String,
        pcode: String = ""
    ): Flow<OptionChainDataBean?> {
        return callbackFlow<OptionChainDataBean?> {
            val callBack = object : BaseOdsCallBack<OptionChainDataBean>() {
                override fun onFailure(failReason: String?) {
                    super.onFailure(failReason)
                    this@callbackFlow.trySendAndClose(null)
                }

                override fun onSuccess(t: OptionChainDataBean?) {
                    this@callbackFlow.trySendAndClose(t)
                }
            }
            ODSSocketClientManager.sendRequestCallBack(
                getOptionItemODS(
                    listOf(code),
                    fields,
                    date.toIntDefault(0),
                    10,
                    pcode
                ),
                callBack
            )
            awaitClose {
            }
        }.flowOn(Dispatchers.IO) // 指定在 IO 协程上执行此操作
    }

    /**
     * Option Call Put One ODS 协议
     */
    fun getOptionItemODS(
        stocks: List<String>,
        fields: List<String>,
        expiredate: Int,
        nearfields: Int,
        pcode: String
    ): BaseODSRequestProtocol {
        // Codes and fields are each joined into one string by stringListToString. The request bean
        // takes the joined codes and an id from AppHelper.getUUID(), and the named stext entries
        // set the package type and parameters.
        val singleCode = ODSRequestUtils.stringListToString(stocks)
        val singleFields = ODSRequestUtils.stringListToString(fields)

        val request = BaseODSRequestBean(singleCode, AppHelper.getUUID()!!)

        request.setStext(
            "pkgtype" to "OptionChainList",
            "code" to singleCode,
            "expiredate" to expiredate,
            "fields" to singleFields,
            "nearfields" to nearfields,
            "pcode" to pcode
        )

        val json = BaseODSRequestProtocol(request)

        return json
    }

    /**
     * Option PK Data ODS 协议
     */
    fun getOptionPKDataODS(
        stocks: List<String>
    ): BaseODSRequestProtocol {
        // Same layout as getOptionItemODS, but the stext holds only a package type and the joined
        // codes.
        val singleCode = ODSRequestUtils.stringListToString(stocks)
        val request = BaseODSRequestBean(singleCode, AppHelper.getUUID()!!)

        request.setStext(
            "pkgtype" to "OptionStatData",
            "code" to singleCode
        )

        val json = BaseODSRequestProtocol(request)

        return json
    }


    /**
     * Stores the list settings that the grouping and trimming code reads later; isEvent is only
     * logged. The default listSize of 0, like Int.MAX_VALUE, turns off trimming in
     * handleOptionItemData.
     */
    fun setOptionChainConfig(listType: Int = 0, listMode:Int = 0, listSort:Int = 0, listSize:Int = 0, isEvent:Boolean) {
        this@OptionChainViewModel2.mListType = listType
        this@OptionChainViewModel2.mListMode = listMode
        this@OptionChainViewModel2.mListSort = listSort
        this@OptionChainViewModel2.mListSize = listSize
        LogUtils.tag("quoteslog").e(" setOptionChainConfig == 配置  ${isEvent}")
    }

}
