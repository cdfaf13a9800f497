/*
 * Turns option-chain socket data into screen state. It requests a chain for an underlying and
 * expiry over the ODS socket, pairs the returned call and put entries into rows sorted by price,
 * groups those rows by expiry date and trims each group to a window around the underlying's latest
 * price. Results leave only through LiveData posts, mostly from IO coroutines. The working order
 * is handlerOptionChainDateList to fill dateTimeList, then setHeadDataList, which builds headers
 * and groups, then handleOptionChainItemChildData to fill repListItemBean, then
 * handleOptionItemCombinData. The settings from setOptionChainConfig steer sorting, layout and
 * window size, and push subscriptions for live updates are sent separately.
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
import com.velverio.market.util.getDp
import com.velverio.market.util.timeout
import com.velverio.market.util.toDoubleOrDefault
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
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import unnamed.BaseOdsCallBack

class OptionChainViewModel : BaseViewModel() {

    internal val listHeadData by lazy {
        MutableLiveData<ArrayList<OptionHeaderBean>>()
    }

    private val listGroupingData by lazy {
        MutableLiveData<List<OptionChainGroupingEntity>>()
    }

    /**
     * Posted by handleOptionItemCombinData with the trimmed rows of the last group it processed.
     */
    private val listOptioChainItemData by lazy {
        MutableLiveData<List<OptionChainItemBean>>()
    }

    /**
     * Only the value 225 is read: it makes header column optionId 0 visible in setHeadDataList.
     */
    var mListType = 0
    var mListMode = 0 // 0 单列    1   两列
    var mListSort = 0 // 0  降序   1  升序
    /**
     * Both Integer.MAX_VALUE and 0 mean no trimming in handleOptionItemData; any other value is
     * the total number of rows kept around the latest price.
     */
    var mListSize = Integer.MAX_VALUE


    /**
     * Replaced wholesale on each setHeadDataList run.
     */
    var headDataList1 = arrayListOf<OptionHeaderBean>()
    /**
     * Expiry entries from handlerOptionChainDateList; handleOptionGroupingList does nothing while
     * this is empty and creates one group per entry.
     */
    var dateTimeList: List<PublisherBean> = mutableListOf()
    /**
     * Built once, while empty, and then reused: later calls only collapse and resort the existing
     * groups, which is why the two-column path takes just dateTimeList.size of them.
     */
    var groupingDataList: MutableList<OptionChainGroupingEntity> = arrayListOf()

    val listDateLiveData: LiveData<ArrayList<PublisherBean>> get() = listDate

    internal val listDate by lazy {
        MutableLiveData<ArrayList<PublisherBean>>()
    }

    val listGroupingDataLiveData: LiveData<List<OptionChainGroupingEntity>> get() = listGroupingData
    val listHeadDataLiveData: LiveData<ArrayList<OptionHeaderBean>> get() = listHeadData
    val optionPKDataLiveData: LiveData<OptionChainPkEntity> get() = optionPKData
    val optionChainData: LiveData<OptionChainDataBean> get() = optionChainDataBean
    val optionChainItemListData: LiveData<List<OptionChainItemBean>> get() = listOptioChainItemData

    internal val optionChainDataBean by lazy { MutableLiveData<OptionChainDataBean>() }
    internal val optionPKData by lazy { MutableLiveData<OptionChainPkEntity>() }
    /**
     * Holds the pending subscribe coroutine so a later registerOptionChainData call can cancel it.
     */
    var requestJob: Job? = null
    /**
     * Set at the start of a subscribe coroutine and cleared in its connect callback; while it is
     * set, the next registerOptionChainData cancels requestJob.
     */
    var isRuqestSubscribe = false


    /**
     * Entities keyed by contract code, filled by handleOptionChainItemChildData; a repeated code
     * overwrites the earlier entry.
     */
    val mutableMapCall = mutableMapOf<String, OptionChainItemEntity>()
    val mutableMapPut = mutableMapOf<String, OptionChainItemEntity>()

    /**
     * Latest sorted rows from handleOptionChainItemChildData; handleOptionItemCombinData copies it
     * into a group whose originalList is still empty.
     */
    var repListItemBean = mutableListOf<OptionChainItemBean>()

    /**
     * Order matters: push subscriptions use fields.drop(9), so the first nine entries (Delta
     * through MEDIAN_PRICE) come only from the chain request, while BUY_PRICE onward is also
     * pushed live.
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
     * 排序并按最新价截取显示范围
     *  @param stockPrice 标的最新价
     */
    private fun handleOptionItemData(
        list: List<OptionChainItemBean>,
        stockPrice: Float
    ): MutableList<OptionChainItemBean> {
        // A price that does not parse counts as 0.0, so such rows sink to the start of an
        // ascending list or the end of a descending one.
        val optionChainItemSortedBeanCall = if (mListSort == 1) {
            list.sortedBy { it.price.toDoubleOrDefault(0.0) }.toMutableList()
        } else {
            list.sortedByDescending { it.price.toDoubleOrDefault(0.0) }.toMutableList()
        }
        //当筛选设置"显示数目全部时"，直接返回不进行分割显示
        if (mListSize == 0 || mListSize == Integer.MAX_VALUE) {
            return optionChainItemSortedBeanCall
        }
        // 最新价上下各显示一半
        val itemSize = (mListSize * 0.5f).toInt()
        var index = -1
        // index stops at the first row past the latest price in display order, e.g. ascending
        // prices 1..20 with stockPrice 7.5 stop at price 8, i = 7.
        for ((i, item) in optionChainItemSortedBeanCall.withIndex()) {
            val isMinPrice = if (mListSort == 1) {
                stockPrice < item.price.toDoubleOrDefault(0.0)
            } else {
                stockPrice > item.price.toDoubleOrDefault(0.0)
            }
            if (isMinPrice) {
                index = i
                break
            }
        }
        // A zero latest price gives no anchor, so the top mListSize rows in sort order are shown
        // instead.
        if (stockPrice == 0.0f) return optionChainItemSortedBeanCall.subList(
            0,
            minOf(mListSize, optionChainItemSortedBeanCall.size)
        )
        if (index != -1) {
            //显示最新价左右各半部分
            val indexStart = maxOf(index - itemSize, 0)
            val indexEnd = minOf(index + itemSize, optionChainItemSortedBeanCall.size)
            return optionChainItemSortedBeanCall.subList(indexStart, indexEnd)
        }
        // When the latest price lies beyond every row's price there is no anchor, and the whole
        // sorted list is returned untrimmed.
        return optionChainItemSortedBeanCall
    }

    /**
     * 期权chain数据请求
     */
    internal suspend fun optionChainRequest(
        code: String,
        date: String,
        pcode: String = ""
    ) = callbackFlow<OptionChainDataBean?> {
        val stockList = listOf(code)
        // The date string is parsed as an int expiry, 0 when it does not parse, and nearfields is
        // fixed at 10.
        val getOptionItemODS =
            getOptionItemODS(stockList, fields, date.toIntDefault(0), 10, pcode)
        ODSSocketClientManager.sendRequestCallBack(getOptionItemODS, object :
            BaseOdsCallBack<OptionChainDataBean?>() {
            override fun onFailure(result: String) {
                super.onFailure(result)
                // Failure emits null before closing, so collectors see exactly one value either
                // way.
                trySendAndClose(null)
            }

            override fun onSuccess(it: OptionChainDataBean?) {
                trySendAndClose(it)
            }
        })
        // callbackFlow requires this call; it suspends until trySendAndClose closes the channel
        // from the socket callback.
        awaitClose { }
    }.flowOn(Dispatchers.IO)


    /**
     * 接口 获取期权数据
     * @param stocks List<String> 股票
     * @param fields List<String> 字段传入
     * @param expiredate Int 到期日
     * @param nearfields Int 显示行数
     */
    fun getOptionItemODS(
        stocks: List<String>,
        fields: List<String>,
        expiredate: Int,
        nearfields: Int,
        pcode: String
    ): BaseODSRequestProtocol {
        // Both lists are serialised into single strings, and the same code string serves as the
        // bean's code and the stext code entry.
        val codeStr = ODSRequestUtils.stringListToString(stocks)
        val subTypesStr = ODSRequestUtils.stringListToString(fields)
        val baseODSRequestBean: BaseODSRequestBean =
            BaseODSRequestBean(codeStr, Objects.requireNonNull(AppHelper.getUUID()))
        // The pkgtype entry names the request kind, "OptionChainList" here versus "OptionStatData"
        // in getOptionPKDataODS.
        baseODSRequestBean.setStext(
            Pair("pkgtype", "OptionChainList"),
            Pair("code", codeStr),
            Pair("expiredate", expiredate),
            Pair("fields", subTypesStr),
            Pair("nearfields", nearfields),
            Pair("pcode", pcode),
        )
        return BaseODSRequestProtocol(baseODSRequestBean)
    }


    fun getOptionPKDataODS(
        stocks: List<String>
    ): BaseODSRequestProtocol {
        val codeStr = ODSRequestUtils.stringListToString(stocks)
        val baseODSRequestBean: BaseODSRequestBean =
            BaseODSRequestBean(codeStr, Objects.requireNonNull(AppHelper.getUUID()))
        // Carries only pkgtype and code, with none of the fields, expiry or range entries of the
        // chain request.
        baseODSRequestBean.setStext(
            Pair("pkgtype", "OptionStatData"),
            Pair("code", codeStr)
        )
        return BaseODSRequestProtocol(baseODSRequestBean)
    }


    suspend fun handleOptionChainItemChildData(
        date: Int,
        updateDate: Int,
        list: List<OptionChainDataBean.Stext.Data.OptionChainItem>?
    ): List<OptionChainItemBean> {
        // Rows and maps are built on the main dispatcher while the caller suspends on await;
        // repListItemBean is then assigned in the caller's context.
        return viewModelScope.async(Dispatchers.Main) {
            val listItemBean = arrayListOf<OptionChainItemBean>()
            if (!list.isNullOrEmpty()) {
                // 数据按 call、put 成对排列
                for (i in 0 until list.size step 2) {
                    val optionChainItemCall = list[i]
                    val optionChainItemPut = list[i + 1]

                    val showCallCode = optionChainItemCall.code
                    val callOptionChainModel = OptionChainFields().getOptionChainData(
                        showCallCode,
                        optionChainItemCall.fields,
                        false
                    )

                    val optionItemEntityCall = OptionChainItemEntity(
                        optionChainItemCall.cop,
                        optionChainItemCall.xqj,
                        showCallCode,
                        callOptionChainModel,
                        updateDate,
                        date
                    )
                    mutableMapCall[showCallCode] = optionItemEntityCall
                    val showPutCode = optionChainItemPut.code
                    val putOptionChainModel = OptionChainFields().getOptionChainData(
                        showCallCode,
                        optionChainItemPut.fields,
                        false
                    )

                    val optionItemEntityPut = OptionChainItemEntity(
                        optionChainItemPut.cop,
                        optionChainItemPut.xqj,
                        showPutCode,
                        putOptionChainModel,
                        updateDate,
                        date
                    )
                    mutableMapPut[showPutCode] = optionItemEntityPut
                    // Each row is keyed by "callCode,putCode" and receives the put entity before
                    // the call entity.
                    val itemChild =
                        OptionChainItemBean(
                            optionChainItemCall.xqj,
                            "${showCallCode},${showPutCode}",
                            optionItemEntityPut,
                            optionItemEntityCall
                        )
                    listItemBean.add(itemChild)
                }
                // Uses the same price order rule as handleOptionItemData, so the stored rows are
                // already in display order.
                if (mListSort == 1) {
                    //最低价格在前，最高价格在后
                    if (listItemBean.size > 1) {
                        listItemBean.sortBy { it.price.toDoubleOrDefault(0.0) }
                    }
                } else {
                    //最高价格在前，最低价格在后
                    if (listItemBean.size > 1) {
                        listItemBean.sortByDescending { it.price.toDoubleOrDefault(0.0) }
                    }
                }
            }
            listItemBean
        }.await().also {
            // Stored so handleOptionItemCombinData can seed a group that has no rows yet.
            repListItemBean = it
        }

    }

    /**
     * 处理分组 恢复分组原状态
     */

    fun handleOptionGroupingList(
        dateListIndex: Int
    ) {
        // Nothing is built until handlerOptionChainDateList has filled dateTimeList.
        if (dateTimeList.isNullOrEmpty()) {
            return
        }
        if (groupingDataList.isNullOrEmpty()) {
            // 生成分组
            dateTimeList.forEachIndexed { index, time ->
                val groupTimeDay = if (time.value == "0") 0 else JDate.getIntervalDays2(
                    time.value,
                    time.name,
                    "yyyyMMdd"
                )
                val optionChainGroupingItem = OptionChainGroupingEntity(
                    name = Objects.requireNonNull(time.name),
                    value = Objects.requireNonNull(time.value),
                    codeType = Objects.requireNonNull(time.codeType),
                    text = time.text,
                    dayList = arrayListOf(),
                    itemList = arrayListOf(),
                    groupTimeDay = groupTimeDay,
                    expand = false
                )
                groupingDataList.add(optionChainGroupingItem)
            }
        } else {
            //恢复原样
            groupingDataList.forEachIndexed { index, groupingItem ->
                groupingItem.expand = false
                // Existing groups are collapsed and their rows resorted, so a change of mListSort
                // takes effect without rebuilding.
                if (mListSort == 1) {
                    if (groupingItem.itemList.size > 1) {
                        groupingItem.itemList.sortBy { it.price.toDoubleOrDefault(0.0) }
                    }
                } else {
                    if (groupingItem.itemList.size > 1) {
                        groupingItem.itemList.sortByDescending { it.price.toDoubleOrDefault(0.0) }
                    }
                }
            }
        }

        val groupingDataListCopy = arrayListOf<OptionChainGroupingEntity>()
        if (mListMode == 1) {
            groupingDataList.forEach {
                it.visible = true
                it.expand = false
            }
            // Two-column mode shows every group with its header, capped at the current date count.
            groupingDataListCopy.addAll(groupingDataList.take(dateTimeList.size))
        } else {
            // In single-column mode only the selected group is posted, with its header hidden.
            groupingDataListCopy.add(groupingDataList[dateListIndex])
            // dateListIndex must be a valid group index, because the lookup just above throws
            // otherwise.
            if (groupingDataListCopy.isNotEmpty()) {
                groupingDataListCopy.first().run {
                    visible = false
                    expand = false
                }
            }
        }
        // A fresh list is posted, but the group objects in it are the same instances held in
        // groupingDataList.
        listGroupingData.postValue(groupingDataListCopy)
    }

    /**
     * 处理折叠部分的item
     * @param isList 是否处理全部分组，否则只处理 pos 对应的分组
     * @param stockPrice 用于截取可视范围
     */
    fun handleOptionItemCombinData(
        stockPrice: Float,
        pos: Int,
        isList: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // pos must index an existing group; seeding only fills an empty originalList, so once
            // a group has rows, later repListItemBean values do not replace them here.
            groupingDataList[pos].run {
                if (originalList.isNullOrEmpty()) {
                    originalList = repListItemBean
                }
            }
            var treeMap: MutableList<OptionChainItemBean> = arrayListOf()
            if (isList) {
                // Every group with rows is re-trimmed against the same stockPrice, and treeMap
                // ends as the last such group's rows, which is the only list posted.
                groupingDataList.forEach {
                    val originalList = it.originalList
                    if (!originalList.isNullOrEmpty()) {
                        treeMap = handleOptionItemData(originalList, stockPrice)
                        it.itemList = treeMap
                    }
                }
            } else {
                val groupingItem = groupingDataList[pos]
                val originalList = groupingItem.originalList
                if (!originalList.isNullOrEmpty()) {
                    treeMap = handleOptionItemData(originalList, stockPrice)
                    groupingItem.itemList = treeMap
                }
            }
            // Posts an empty list when the chosen group, or every group, has no rows.
            listOptioChainItemData.postValue(treeMap)
        }
    }


    /**
     * 获取合约可以选择的日期列表 并选中默认位置的日期
     */
    fun handlerOptionChainDateList(
        expiredatelist: List<OptionChainDataBean.Stext.Data.Expiredatelist>,
        dateUpdate: Int,
        defaultPos: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val listDateList = arrayListOf<PublisherBean>()
            // Each entry becomes a PublisherBean with name from d, text from c and codeType from
            // p, while all entries share value = dateUpdate; handleOptionGroupingList reads value
            // and name in that order.
            for (i in expiredatelist.indices) {
                val item = expiredatelist[i]
                val timeItem = PublisherBean()
                timeItem.value = dateUpdate.toString()
                timeItem.codeType = item.p
                timeItem.text = item.c
                timeItem.name = item.d.toString()
                // 选中默认位置的时间
                if (i == defaultPos) {
                    // Only the entry at defaultPos is marked; an out-of-range defaultPos leaves
                    // none checked.
                    timeItem.check = true
                }
                listDateList.add(timeItem)
            }
            // dateTimeList is replaced before the post, so code reacting to the post sees the new
            // list.
            dateTimeList = listDateList
            listDate.postValue(listDateList)
        }
    }


    /**
     * 合约快照各字段信息订阅实时推送
     */
    fun registerOptionChainData(
        requestCodes: ArrayList<String>,
        subscribeType: Int = 1
    ) {
        // A previous subscribe whose flag is still set has its job cancelled; during the 100 ms
        // delay this stops it before it connects, so quick repeated calls keep only the latest.
        if (isRuqestSubscribe) {
            requestJob?.cancel()
        }
        requestJob = viewModelScope.launch(Dispatchers.IO) {
            isRuqestSubscribe = true
            delay(100)
            // first() throws NoSuchElementException on an empty list; an empty first code sends
            // nothing and leaves isRuqestSubscribe set.
            val firstCode = requestCodes.first()
            if (!firstCode.isNullOrEmpty()) {
                ODSSocketClientManager.connect({
                    val subProtocal = ODSRequestUtils.getPushProtocol(
                        subscribeType,
                        requestCodes,
                        fields.drop(9)
                    )
                    ODSSocketParser.getSubscribeCodes(subProtocal)
                    // The flag clears only once the socket has connected, just before subscribing.
                    isRuqestSubscribe = false

                    ODSSocketClientManager.subscribeCodes(subProtocal)
                })
            }
        }
    }

    /**
     * 合约快照各字段信息单个请求
     */
    fun requestOptionChain(
        code: String,
        date: String,
        pcode: String = ""
    ) {
        ODSSocketClientManager.connect(connectSuccess = {
            viewModelScope.launch(Dispatchers.IO) {
                // A reply slower than 5000 ms posts null through the timeout handler; otherwise
                // the single emitted value is posted, which is null on failure.
                optionChainRequest(code, date, pcode).timeout(5000L) {
                    optionChainDataBean.postValue(null)
                }.collect {
                    optionChainDataBean.postValue(it)
                }
            }

        },connectFailed = {
            optionChainDataBean.postValue(null)})
    }

    /**
     * 期权PK数据单独请求
     */
    fun requestOptionPKData(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // collect suspends until marketStaticDataFlowCallBack completes, so the PK request is
            // sent only after that flow ends.
            ODSDataApiRepository.marketStaticDataFlowCallBack.collect { }
            ODSSocketClientManager.connect(
                connectSuccess = {
                    ODSSocketClientManager.sendRequestCallBack(
                        getOptionPKDataODS(listOf(code)),
                        object : BaseOdsCallBack<OptionChainPkEntity>() {
                            override fun onFailure(result: String) {
                                super.onFailure(result)
                                // Failure posts null to optionPKData, while success posts the
                                // parsed entity.
                                optionPKData.postValue(null)
                            }

                            override fun onSuccess(t: OptionChainPkEntity) {
                                optionPKData.postValue(t)
                            }
                        })
                })
        }
    }


    fun setHeadDataList(
        optionList: ArrayList<OptionChainFieldSettingBean>,
        dateListIndex: Int
    ) {
        // Runs on viewModelScope's default main dispatcher and ends by building groups, so
        // dateTimeList must already be filled or no groups are posted.
        viewModelScope.launch {
            val headerList = arrayListOf<OptionHeaderBean>()
            optionList.forEachIndexed { index, item ->
                var widthHeader = 60
                val visbilityPosistion = if (item.isVisibility) {
                    true
                } else {
                    false
                }
                // Column optionId 0 ignores its own visibility setting and shows only when
                // mListType is 225.
                val visibility = if (item.optionId == 0) {
                    mListType == 225
                } else {
                    visbilityPosistion
                }
                // Widths before getDp: 60 by default, 65 for ids 1 and 2, 70 for 4 and 11 to 15,
                // 80 for 6, 7 and 10.
                when (item.optionId) {
                    1, 2 -> {
                        widthHeader = 65
                    }
                    14, 15, 11, 12, 13 -> {
                        widthHeader = 70
                    }
                    6, 7, 10 -> {
                        widthHeader = 80
                    }
                    4 -> {
                        widthHeader = 70
                    }
                }
                val headerBean = OptionHeaderBean(
                    item.optionId,
                    item.title,
                    widthHeader.getDp(),
                    0,
                    0.0f,
                    visibility
                )
                // OptionItemHashMap is keyed by the position in optionList, not by optionId.
                OptionItemHashMap.put(index, headerBean)
                headerList.add(headerBean)
            }
            headDataList1 = headerList
            listHeadData.postValue(headerList)

            //生成分组
            handleOptionGroupingList(
                dateListIndex
            )
        }
    }

    /**
     * 设置相关的筛选
     * @param listMode   0 单列    1   多列
     * @param listSort     0  降序   1  升序
     */
    fun setOptionChainConfig(
        listType: Int = 0,
        listMode: Int = 0,
        listSort: Int = 0,
        listSize: Int = 0,
        isEvent: Boolean
    ) {
        // Every call overwrites all four settings, and listSize defaults to 0, which
        // handleOptionItemData treats as show all; nothing is re-sorted here, and isEvent is only
        // logged.
        mListType = listType
        mListMode = listMode
        mListSort = listSort
        mListSize = listSize
        LogUtils.tag("OptionChain").e(" setOptionChainConfig == 配置  ${isEvent}")
    }


    /**
     * 合约快照各字段信息取消实时推送
     */
    fun unregisterOptionChainData(requestCodes: ArrayList<String>, subscribeType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds the same protocol as registerOptionChainData but without the delay,
            // cancellation or flag, so subscribeType alone distinguishes the two; first() throws
            // on an empty list here as well.
            val firstCode = requestCodes.first()
            if (!firstCode.isNullOrEmpty()) {
                ODSSocketClientManager.connect({
                    val subProtocal = ODSRequestUtils.getPushProtocol(
                        subscribeType,
                        requestCodes,
                        fields.drop(9)
                    )
                    ODSSocketParser.getSubscribeCodes(subProtocal)
                    ODSSocketClientManager.subscribeCodes(subProtocal)
                })
            }
        }
    }

    fun <E> ProducerScope<E>.trySendAndClose(any: Any?) {
        // The value is cast unchecked to E and the channel is then closed, so each flow emits at
        // most one item and completes.
        this.trySend(any as E)
        this.close()
    }


}
