/*
 * Holds, for one stock, the list of subscribed broker seats and the hot-rank seat list, plus the
 * dialog and selection state the screen shows. Loading runs on creation, on a stock change and on
 * a login event: the two repository flows are combined into a Success state, and failures become
 * Error. Every user action (select, select all, delete, subscribe) rewrites only a Success state
 * through updateBrokerSeatUiState. Each action then recounts checked rows into _seatViewState and
 * updates the shared subscribe cache through isAddOrDeleteSubscribeList. Subscribing needs the
 * stock to be in the my-stock list; otherwise the add-stock dialog opens, and addMyStock resumes
 * the pending subscribe.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.util.timeout
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatRepository
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.brokerseat.data.dealWithIsCanAddToSubscribeCache
import com.ixnelia.quotes.stock.brokerseat.data.brokerSeatSubscribeCacheMap
import com.ixnelia.quotes.stock.brokerseat.data.isAddOrDeleteSubscribeList
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel
import com.ixnelia.quotes.stock.brokerseat.viewmodel.BrokerSeatSubscribeResultUiState
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mItemBaseInfo is replaced by changeItemInfoAndReGetData, so every later action keys the cache
 * and repository calls by the current item code.
 */
class BrokerSeatSubscribeViewModel(private var mItemBaseInfo: ItemBaseInfo?) : ViewModel() {

    private val repository: BrokerSeatRepository = BrokerSeatRepository()

    /**
     * Kept so each reload can cancel the previous collection, which stops an older stock's results
     * from overwriting the newer ones.
     */
    private var brokerSeatDataJob: Job? = null

    /**
     * addSubscribeIndex stores the hot-rank index whose subscribe waits on the add-stock dialog.
     * addMyStock reads it back.
     */
    private val _seatViewState = MutableStateFlow(BrokerHotRankSeatViewSate())
    val seatViewState: StateFlow<BrokerHotRankSeatViewSate> = _seatViewState

    /**
     * Starts as Loading. Only getBrokerSeatData writes Success or Error here; user actions can
     * only transform an existing Success.
     */
    private val _brokerSeatUiState = MutableStateFlow<BrokerSeatSubscribeResultUiState>(BrokerSeatSubscribeResultUiState.Loading)
    val brokerSeatUiState: StateFlow<BrokerSeatSubscribeResultUiState> get() = _brokerSeatUiState

    private fun updateBrokerSeatUiState(
        transform: (BrokerSeatSubscribeResultUiState.Success) -> BrokerSeatSubscribeResultUiState.Success,
    ) {
        // The transform runs only on Success. In Loading or Error every user action leaves the
        // state unchanged.
        _brokerSeatUiState.update {
            Objects.toString(it)
            if (it is BrokerSeatSubscribeResultUiState.Success) {
                transform(it)
            } else it
        }
    }

    /**
     * Loads data for the item given at construction and registers for the login event. onCleared
     * removes that registration.
     */
    init {
        getBrokerSeatData()
        EventBus.getDefault().register(this)
    }

    /**
     * A null item is ignored, so the current stock and its data stay in place.
     */
    fun changeItemInfoAndReGetData(itemBaseInfoState: ItemBaseInfo?) {
        itemBaseInfoState?.let {
            changeItemBaseInfo(it)
            getBrokerSeatData()
        }
    }

    private fun changeItemBaseInfo(itemBaseInfo: ItemBaseInfo?) {
        mItemBaseInfo = itemBaseInfo
    }

    private fun getBrokerSeatData() {
        brokerSeatDataJob?.cancel()
        brokerSeatDataJob = viewModelScope.launch {
            // With no item code nothing is collected, and the state keeps its previous value
            // (Loading on first load).
            mItemBaseInfo?.m_itemcode?.let { stock ->
                getCombinedBrokerSeatData(stock)
                    .catch { emit(BrokerSeatSubscribeResultUiState.Error(it)) }
                    .collect { _brokerSeatUiState.value = it }
            }
        }
    }

    /**
     * 已订阅数据（超时或为空时用空列表）与热门榜数据合并
     */
    private fun getCombinedBrokerSeatData(stockCode: String): Flow<BrokerSeatSubscribeResultUiState> {
        // If the subscribed flow completes without emitting, onEmpty supplies an empty list.
        // combine needs one value from each flow before it emits anything.
        val subscribedDataFlow = repository.requestDownBrokerSeatData(stockCode)
            .timeout(2500L)
            .onEmpty { emit(ArrayList()) }
        // After both flows have emitted once, each new value from either side rebuilds Success and
        // recomputes hot-rank flags from the latest subscribed list.
        return combine(subscribedDataFlow, repository.getHotRankBrokerSeatData(stockCode)) { subscribedList, hotRankList ->
            val hotRankSeatModelList = setHotRankSubscribeSateBySubscribedList(hotRankList, subscribedList)
            LogUtils.d("getCombinedBrokerSeatData " + subscribedList.size + " " + hotRankSeatModelList.size)
            BrokerSeatSubscribeResultUiState.Success(subscribedList, hotRankSeatModelList)
        }
    }

    /**
     * Closes the dialog first. Checked seats are then dropped from the cache and the list, and the
     * hot-rank flags are recomputed. Example: with three subscribed seats and two checked, one
     * unchecked seat remains, so selectedNum becomes 0 and selectedAll is false.
     */
    fun onDelete() {
        showDeleteDialog(false)
        updateBrokerSeatUiState {
            val copySelectedList = it.subscribeSeatModelList.toMutableList()
            val copySeatModelList = mutableListOf<BrokerSeatModel>()

            copySelectedList.forEach {seatModel ->
                if (seatModel.isChecked) {
                    copySeatModelList.add(seatModel)
                }
            }
            val copyHotRankList = it.hotRankSeatModelList.toMutableList()

            // Nothing checked means no cache change, no tip and an unchanged state.
            if (copySeatModelList.isEmpty()) {
                it
            } else {
                copySeatModelList.forEach {checkedModel ->
                    addOrDeleteMap(checkedModel, false)
                }
                copySelectedList.removeAll{seat -> seat.isChecked}
                it.copy(subscribeSeatModelList = copySelectedList, hotRankSeatModelList = setHotRankSubscribeSateBySubscribedList(copyHotRankList, copySelectedList)).apply {
                    updateAllAndDeleteState(copySelectedList)
                    BrokerSeatSubscribeUtils.showSubscribeTip(false)
                }
            }
        }
    }

    /**
     * index is a position in the subscribed list; an index out of range throws. Example: with 4
     * rows and 3 checked, checking the last row gives selectedNum 4 and selectedAll true.
     */
    fun onItemSelect(index: Int, checked: Boolean) {
        updateBrokerSeatUiState {
            val copySeatModelList = it.subscribeSeatModelList.toMutableList()
            copySeatModelList[index] = copySeatModelList[index].copy(isChecked = checked)
            updateAllAndDeleteState(copySeatModelList)
            it.copy(subscribeSeatModelList = copySeatModelList)
        }
    }

    /**
     * index refers to the hot-rank list. Unsubscribing goes ahead whenever the stock is in the
     * my-stock list. Subscribing also needs dealWithIsCanAddToSubscribeCache to return false.
     */
    fun judgeIsCanAddToSubscribe(index: Int, isSubscribe: Boolean) {
        if (isInMyStockList(mItemBaseInfo, index)) {
            dealWithIsCanAddToSubscribeCache(mItemBaseInfo?.m_itemcode).let {
                if (!it || !isSubscribe) {
                    addToSubscribe(index, isSubscribe)
                }
            }
        }
    }

    /**
     * The callback always closes the add-stock dialog. Only on a true result does it subscribe the
     * hot-rank index saved earlier by isInMyStockList.
     */
    fun addMyStock() {
        if (mItemBaseInfo != null) {
            StockInList().apply {
                m_code = mItemBaseInfo!!.m_itemcode
                m_name = mItemBaseInfo!!.m_name
                m_type = mItemBaseInfo!!.m_type
            }.also {
                BrokerSeatSubscribeUtils.addToMyStock(it) {
                    updateSeatViewState(isShowAddStockDialog = false)
                    if (it) {
                        addToSubscribe(_seatViewState.value.addSubscribeIndex, true)
                    }
                }
            }
        }
    }

    /**
     * 用缓存中的已订阅列表（无缓存则为空列表）更新订阅列表及热门榜订阅状态
     */
    fun dealWithSearchResultOK() {
        updateBrokerSeatUiState {
            // The cache is keyed by item code. When there is no entry, both lists are rebuilt
            // against an empty list, which clears every hot-rank subscribe flag.
            val subscribedList = brokerSeatSubscribeCacheMap?.get(mItemBaseInfo?.m_itemcode)?.toMutableList()
            if (subscribedList != null) {
                it.copy(
                    subscribeSeatModelList = subscribedList,
                    hotRankSeatModelList = setHotRankSubscribeSateBySubscribedList(
                        it.hotRankSeatModelList, subscribedList)
                ).apply {
                    subscribeSeatModelList.size
                }
            } else {
                val copySeatModelList = mutableListOf<BrokerSeatModel>()
                it.copy(
                    subscribeSeatModelList = copySeatModelList,
                    hotRankSeatModelList = setHotRankSubscribeSateBySubscribedList(
                        it.hotRankSeatModelList, copySeatModelList)
                ).apply {
                    subscribeSeatModelList.size
                }
            }
        }
    }

    /**
     * A null argument keeps the current field, so callers pass only what changes. No field can be
     * reset to null this way.
     */
    fun updateSeatViewState(
        isShowAddStockDialog: Boolean? = null,
        isShowDeleteDialog: Boolean? = null,
        selectedAll: Boolean? = null,
        selectedNum: Int? = null,
        addSubscribeIndex: Int? = null
    ) {
        _seatViewState.update {
            it.copy(isShowAddStockDialog = isShowAddStockDialog ?: it.isShowAddStockDialog,
                isShowDeleteDialog = isShowDeleteDialog ?: it.isShowDeleteDialog,
                selectedAll = selectedAll ?: it.selectedAll,
                selectedNum = selectedNum ?: it.selectedNum,
                addSubscribeIndex = addSubscribeIndex ?: it.addSubscribeIndex
            )
        }
    }

    /**
     * Without an item code the cache is left untouched.
     */
    private fun addOrDeleteMap(copySeatModel: BrokerSeatModel, isSubscribe: Boolean) {
            mItemBaseInfo?.m_itemcode?.let {  mItemId ->
                isAddOrDeleteSubscribeList(mItemId, copySeatModel, isSubscribe)
            }
    }

    /**
     * index is a hot-rank position. The seat copy marked with the new flag replaces that hot-rank
     * entry and is the one written to the cache.
     */
    private fun addToSubscribe(index: Int, isSubscribe: Boolean) {
        updateBrokerSeatUiState {

            val copyHotRankList = it.hotRankSeatModelList.toMutableList()
            val copySelectedList = it.subscribeSeatModelList.toMutableList()
            val copySeatModel =  copyHotRankList[index].copy(isHasSubscribe = isSubscribe)
            copyHotRankList[index] = copySeatModel
            if (isSubscribe) {
                // Seats are matched by code. A new subscription is prepended; if the code is
                // already present, the list keeps its order and size, and only the tip, the cache
                // and the counts are updated.
                if (copySelectedList.isEmpty() || copySelectedList.none { copySeatModel.code == it.code }) {
                    copySelectedList.add(0, copySeatModel)
                } else {
                    BrokerSeatSubscribeUtils.showSubscribeTip(isSubscribe)
                    addOrDeleteMap(copySeatModel, isSubscribe)
                    updateAllAndDeleteState(copySelectedList)
                    return@updateBrokerSeatUiState it.copy(subscribeSeatModelList = copySelectedList, hotRankSeatModelList = copyHotRankList)
                }
            } else {
                // removeIf needs API 24. On older versions the seat stays in the subscribed list,
                // while its hot-rank flag and the cache still change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    copySelectedList.removeIf{copySeatModel.code == it.code}
                }
            }

            BrokerSeatSubscribeUtils.showSubscribeTip(isSubscribe)
            addOrDeleteMap(copySeatModel, isSubscribe)
            updateAllAndDeleteState(copySelectedList)
            it.copy(subscribeSeatModelList = copySelectedList, hotRankSeatModelList = copyHotRankList)
        }
    }

    fun showDeleteDialog(isShowDeleteDialog: Boolean = true) {
        if (isShowDeleteDialog) {
            // The delete dialog opens only when at least one subscribed seat is checked. Closing
            // it is always applied.
            if (_brokerSeatUiState.value is BrokerSeatSubscribeResultUiState.Success) {
                val seatList = (_brokerSeatUiState.value as BrokerSeatSubscribeResultUiState.Success).subscribeSeatModelList
                if (seatList.filter {it.isChecked}.isNotEmpty()) {
                    updateSeatViewState(isShowDeleteDialog = true)
                }
            }
        } else {
            updateSeatViewState(isShowDeleteDialog = false)
        }
    }

    fun onSelectAll(isCheckedAll: Boolean) {
        updateBrokerSeatUiState {
            // An empty list returns the same state, so the selection counts are not recomputed.
            if (it.subscribeSeatModelList.isEmpty()) it else {
                val copySeatModelList = it.subscribeSeatModelList.toMutableList()
                // map builds a new list in which every row has the same flag. Example: selecting
                // all of 5 rows gives selectedNum 5 and selectedAll true, and clearing them gives
                // 0 and false.
                copySeatModelList.map {seatModel ->
                    seatModel.copy(isChecked = isCheckedAll)
                }.apply {
                    updateAllAndDeleteState(this)
                }.let {
                    seat -> it.copy(subscribeSeatModelList = seat)
                }
            }
        }
    }

    private fun updateAllAndDeleteState(newUpdateList: List<BrokerSeatModel>) {
        val selectAll = newUpdateList.count { it.isChecked }

        // selectedAll needs a non-empty list, so 0 checked out of 0 rows gives false, not true.
        updateSeatViewState(selectedAll = newUpdateList.isNotEmpty() && selectAll == newUpdateList.size,
            selectedNum = selectAll)
    }

    private fun setHotRankSubscribeSateBySubscribedList(
        hotRankList: List<BrokerSeatModel>,
        subscribedList: List<BrokerSeatModel>
    ): List<BrokerSeatModel> {
        // Mutates isHasSubscribe on the existing objects instead of copying them. A matched code
        // puts the subscribed instance into the hot-rank slot. Example: hot [A,B,C] with
        // subscribed [B] gives [A false, subscribed B true, C false].
        return hotRankList.map { hotRankModel ->
            val subscribedModel = subscribedList.firstOrNull { it.code == hotRankModel.code }
            if (subscribedModel != null) {
                subscribedModel.isHasSubscribe = true
                subscribedModel
            } else {
                hotRankModel.isHasSubscribe = false
                hotRankModel
            }
        }
    }

    /**
     * Delegates persistence entirely to the repository.
     */
    fun saveBrokerSeatList() {
        repository.saveBrokerSeatTrackingData()
    }

    /**
     * Delivered on the main thread. After a 400 ms delay it reloads, and getBrokerSeatData cancels
     * any load still running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent?) {
        LogUtils.d("onRDSLoginSuccessEvent ")
        viewModelScope.launch {
            delay(400)
            getBrokerSeatData()
        }
    }

    /**
     * Side effect: when the stock is not in the my-stock list, it opens the add-stock dialog and
     * remembers index for addMyStock.
     */
    private fun isInMyStockList(itemBaseInfo: ItemBaseInfo?, index: Int): Boolean {
        return BrokerSeatSubscribeUtils.isInMyStockList(itemBaseInfo?.m_itemcode).apply {
            if (!this) {
                updateSeatViewState(isShowAddStockDialog = true, addSubscribeIndex = index)
            }
        }
    }

    /**
     * Matches the registration in init, so the bus stops delivering events to this cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
