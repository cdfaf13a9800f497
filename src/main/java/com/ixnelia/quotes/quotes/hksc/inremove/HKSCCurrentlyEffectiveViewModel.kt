/*
 * Turns a request-parameter StateFlow into the table UI state for the currently effective list.
 * refreshData or the timer callback creates or bumps the request, and getListData changes the sort
 * column, direction and page. Each new request restarts getDataToUiState through flatMapLatest,
 * which fetches from the repository, may re-sort the rows by zdf, and sends the result only while
 * not scrolling. The last table built is kept in tableViewDataSet and passed back into the next
 * repository call. Nothing loads until refreshData has run once, because getListData only edits an
 * existing request.
 */
package com.ixnelia.quotes.quotes.hksc.inremove

import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseTimerViewModel
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.quotes.quotes.hksc.inremove.data.HKSCCurrentlyEffectiveRepository
import com.ixnelia.quotes.quotes.hksc.inremove.model.HKSCCurrentlyEffectiveType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HKSCCurrentlyEffectiveViewModel : BaseTimerViewModel() {


    /**
     * Last table built by currentlyEffectiveResult; it is handed to the repository on the next
     * fetch, so it is shared between successive requests.
     */
    var tableViewDataSet: TableViewDataSet? = null

    // ================StateFlow/request param =================================
    // 請求參數StateFlow
    private val _viewRequestState = MutableStateFlow<CurrentlyEffectiveRequest?>(null)
    // ================StateFlow/request param =================================


    // ================repository =================================
    // repository數據
    private val repository = HKSCCurrentlyEffectiveRepository()
    // ================repository =================================


    // ================StateFlow/response view ui state data =================================
    /**
     * 數據表格UI狀態
     */
    val currentlyEffectiveUIState: StateFlow<CurrentlyEffectiveResult> = _viewRequestState
        .flatMapLatest { params ->
            if (params != null) {
                // flatMapLatest cancels the previous fetch flow whenever a new request arrives, so
                // only the newest parameters reach the UI.
                getDataToUiState(params)
            } else {
                // 沒有請求參數時不發射任何數據
                flow { CurrentlyEffectiveResult() }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CurrentlyEffectiveResult()
        )
    // ================StateFlow/response view ui state data =================================

    internal fun currentlyEffectiveResult(
        result: CurrentlyEffectiveResult,
        params: CurrentlyEffectiveRequest,
        sortIndex: Int,
    ): CurrentlyEffectiveResult {
        val list = result.tableViewDataSet?.items
        // Rows are re-sorted locally only when the requested sort column equals sortIndex;
        // otherwise the repository's order is kept. Assigning the field here is what later fetches
        // read back.
        tableViewDataSet = if (params.mAscIndex == sortIndex) {
            result.tableViewDataSet?.copy(
                items = tabViewItemsEntities(params, list)
            )
        } else {
            result.tableViewDataSet?.copy(
                items = list
            )
        }
        // Carries the request's refreshTrigger into the result alongside the rebuilt table.
        return CurrentlyEffectiveResult(
            date = result.date,
            notice = result.notice,
            tableViewDataSet = tableViewDataSet,
            refreshTrigger = params.refreshTrigger
        )
    }

    /**
     * StateFlow/view ui state data
     * 將排序參數變化應用到表格資料上
     * @param params 請求參數
     * @return 轉換後的資料流
     */
    internal fun getDataToUiState(
        params: CurrentlyEffectiveRequest
    ): Flow<CurrentlyEffectiveResult> = callbackFlow {
        // Column index that turns on local zdf sorting in currentlyEffectiveResult.
        val isSortNewZDF = HKSCCurrentlyEffectiveType.NEW_RATE.value
        repository.getCurrentlyEffectiveList(params, tableViewDataSet)
            .flowOn(Dispatchers.IO)
            .map { result ->
                withContext(Dispatchers.IO) {
                    val mCurrentlyEffectiveResult = currentlyEffectiveResult(result, params, isSortNewZDF)
                    LogUtils.d("getDataToUiState: ${mCurrentlyEffectiveResult.tableViewDataSet?.items?.size}")
                    mCurrentlyEffectiveResult
                }
            }.catch {
                // A failure keeps the current result in the UI state.
                emit(currentlyEffectiveUIState.value)
            }.collectLatest {
                // While mIsScrolling is set, the result is dropped and startTimeTask is not
                // called.
                if (!mIsScrolling) {
                    startTimeTask()
                    trySend(it)
                }
            }
        // Keeps the callbackFlow open until the downstream collector cancels it, for example when
        // flatMapLatest switches to a newer request.
        awaitClose()
    }

    /**
     * 將排序參數變化應用到表格資料上
     * @param params 請求參數
     * @param newItemList 目前的表格資料
     * @return 更新後的表格資料
     */
    private fun tabViewItemsEntities(
        params: CurrentlyEffectiveRequest,
        newItemList: List<TabViewItemsEntity>?,
    ) = if (params.asc == 1) {
        // asc == 1 sorts ascending; any other value, including the 0 that getListData writes for
        // DESC, sorts descending. A null list stays null.
        newItemList?.sortedBy { it.zdf }
    } else {
        newItemList?.sortedByDescending { it.zdf }
    }


    /**
     * 手動設定排序參數
     * @param mAscType 排序欄位索引
     * @param asc 排序方向
     * @param isLoadMore 是否為加載更多
     */
    fun getListData(
        mAscType: Int? = null,
        asc: TableViewSort? = null,
        isLoadMore: Boolean = false,
    ) {
        // Maps the direction to the request's asc code: DESC becomes 0 and any other value becomes
        // 1. It is used only when asc is non-null.
        val i = if (asc == TableViewSort.DESC) 0 else 1
        // If no request exists yet, update keeps null and nothing is fetched. Example: with pageNo
        // 3, isLoadMore true gives 4, otherwise it resets to 1. refreshTrigger is incremented so
        // the new request differs from the old one and the flow restarts.
        _viewRequestState.update { state ->
            state?.copy(
                mAscIndex = mAscType ?: state.mAscIndex,
                asc = asc?.let { i } ?: state.asc,
                pageNo = if (isLoadMore) state.pageNo + 1 else 1,
                isFromTimeTask = false,
                refreshTrigger = state.refreshTrigger + 1
            )
        }
    }

    /**
     * 定時刷新數據的回調方法
     * 當 BaseTimerViewModel 的定時器觸發時，此方法會被調用
     */
    override fun onTimeTaskRefresh() {
        // 調用現有的 refreshData 方法，標記數據來自定時任務
        refreshData(true)
    }

    /**
     * 手動刷新數據
     */
    fun refreshData(isFromTimeTask: Boolean = false) {
        // The first call creates a default request and starts the first fetch. Later calls bump
        // refreshTrigger so an otherwise identical request still counts as a change.
        if (_viewRequestState.value == null) {
            _viewRequestState.update { CurrentlyEffectiveRequest() }
        } else {
            _viewRequestState.update { state ->
                state?.copy(
                    isFromTimeTask = isFromTimeTask,
                    refreshTrigger = state.refreshTrigger + 1
                )
            }
        }
    }
}
