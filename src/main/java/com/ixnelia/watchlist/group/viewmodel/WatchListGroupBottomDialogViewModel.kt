/*
 * Drives a bottom dialog where the user picks watch-list groups for one or more stocks. On
 * creation it loads all groups and then, when exactly one held stock is given, marks the groups
 * that already contain it and records their codes in myGroupsCodeList. A confirm click compares
 * the selection with those codes and then does one of three things: it just closes the dialog,
 * sends a diff of added and removed groups through resetGroup, or sends the whole selection
 * through addStockToGroup. Each repository result closes the dialog on success and is reported
 * through showResultTips, and UI changes go through _uiStateFlow.
 */
package com.ixnelia.watchlist.group.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.velverio.market.util.toIntDefault
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.data.WatchListGroupRepository
import com.ixnelia.watchlist.group.data.WatchListStockAddToGroupIntentCache
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WatchListGroupBottomDialogViewModel(
    fromType:Int,
    private val codeList: List<StockInList> ?,
    internal val selectGroupCode:String?,
    groupRepository: WatchListGroupRepository,
    dbRepository: WatchListDBRepository,
    private val context: Context
): WatchListGroupBaseViewModel(fromType,groupRepository,dbRepository){

    /**
     * Null when codeList is null or empty, in which case resetGroup sends an empty string as the
     * stock code.
     */
    val stockCode: String? = codeList?.firstOrNull()?.m_code
    /**
     * Codes of the groups the stock belonged to when the dialog opened. This stays empty unless
     * getGroupByStock finds exactly one held stock, and an empty list steers the confirm click
     * toward addStockToGroup.
     */
    internal var myGroupsCodeList = mutableListOf<String>()

    init{
        getAllGroupList(true) { getGroupByStock() }
    }

    private suspend fun addStockToGroup(){
        val groups=getSelectedGroupList()
        if(isOverMaxStockInGroupSize()){
            return
        }

        groupRepository
            .addStockToGroup(fromType,groups)
            .collect {
                // Both steps run for every emitted response, so a success both closes the dialog
                // and shows the success toast.
                closeDialogWhenSuccess(it)
                showResultTips(it)
            }
    }


    private fun closeBottomDialog() {
        _uiStateFlow.update {
            it.copy(
                isCloseBottomDialog = true
            )
        }
    }

    internal fun closeDialogWhenSuccess(res:WatchListStockBaseApiResultResponse) {
        if(res.isSuccessful) closeBottomDialog()
    }

    internal fun showResultTips(res:WatchListStockBaseApiResultResponse) {
        // Branches are checked in order: success comes first, then the -666 result code. That code
        // shows a question dialog only for a logged-in user with a non-empty message, and
        // otherwise shows nothing.
        when {
            res.isSuccessful -> JToast.toastCenter(context.getString(R.string.modify_group_success))
            res.result == -666 -> {
                if (AccountUtils.isLogin() && !TextUtils.isEmpty(res.msg)) {
                    DialogUtils.clickQuestion(context, res.msg, null, null)
                }
            }
            // An empty message falls back to the generic failure text, and any other message is
            // toasted as it is.
            res.msg?.length == 0 -> JToast.toastCenter(context.getString(R.string.modify_group_failed))
            else -> JToast.toastCenter(res.msg)
        }
    }


    fun closeDialogAndSendGroupSuccessIntentEvent() = closeBottomDialog()


    /**
     * viewModel load group by stock
     */
    private fun getGroupByStock(){
        viewModelScope.launch {
            // Membership is looked up only for exactly one stock that is already in the user's
            // stock list. Otherwise no group is pre-selected here.
            if(codeList?.size != 1) return@launch
            val stockCode=codeList?.firstOrNull()?.m_code
            if(!WatchListBaseUtils.isInMyStockList(stockCode)) return@launch
            stockCode?.run{
                groupRepository
                    .getGroupByStock(stockCode)
                    .collect{ response ->
                        _uiStateFlow.update { state ->
                            myGroupsCodeList = response.data.group_list.toMutableList()
                            // A group is pre-selected and flagged as a my-group tab when it is the
                            // group the dialog was opened for or one the stock already belongs to.
                            // resetGroup later diffs against these flagged groups.
                            val groupList = state.groupList.map { model ->
                                when {
                                    model.groupCode == selectGroupCode -> model.copy(
                                        isSelected = true,
                                        isMyGroupTab = true
                                    )
                                    myGroupsCodeList.any{ code -> code == model.groupCode } -> model.copy(
                                        isSelected = true,
                                        isMyGroupTab = true
                                    )
                                    else -> model
                                }
                            }
                            mSelectedGroupsList = groupList.filter { it.isSelected }
                            state.copy(
                                groupList = groupList
                            )
                        }
                    }
            }
        }
    }

    private fun getStockTotalForSelectedGroups(): List<Int> =
        getSelectedGroupList().map { it.stockTotal.toIntDefault() }

    private fun isOverMaxStockInGroupSize(): Boolean = false


    fun onBottomDialogConfirmClick(){
        val groups = getSelectedGroupList()
        val groupCodes = groups.map { it.groupCode }
        // This is an order-independent comparison: membership [A, B] and selection [B, A] match,
        // so nothing is sent and the dialog just closes.
        if(myGroupsCodeList.size == groups.size
            && myGroupsCodeList.containsAll(groupCodes)
            && groupCodes.containsAll(myGroupsCodeList))
            closeDialogAndSendGroupSuccessIntentEvent()
        else{
            viewModelScope.launch {
                when {
                    // A diff-based reset is used only when the intent cache maps at most one group
                    // and the stock already had groups. Otherwise the whole selection is added.
                    WatchListStockAddToGroupIntentCache.getIntentGroupMapSize() <= 1 && myGroupsCodeList.isNotEmpty() ->
                        resetGroup()
                    else ->
                        addStockToGroup()
                }
            }
        }
    }


    private suspend fun resetGroup() {
        val groups=getSelectedGroupList()
        if(isOverMaxStockInGroupSize()){
            return
        }
        // The groups flagged in getGroupByStock form the starting state, and comparing them with
        // the current selection yields the two lists passed to the repository.
        val initGroups=_uiStateFlow.value.groupList.filter { it.isMyGroupTab }
        initGroups.run {
            val pair=WatchListGroupDataUtils.getAddAndDeleteList(groups,this)
            val listAdd=pair.first
            val listDel=pair.second

            groupRepository
                .resetGroup(
                    stockCode ?: "",
                    fromType,
                    listAdd,
                    listDel
                )
                .collect {
                    closeDialogWhenSuccess(it)
                    showResultTips(it)
                    // Only a successful reset sends a refresh event, and its isUpdate value is
                    // computed from the removed list and the current selection.
                    if (it.isSuccessful)
                        sendNotifyWatchListDataUpdateEvent(RefreshMessageModel().apply {
                            isUpdate = WatchListGroupDataUtils.isUpDataClick(listDel,groups)
                        })
                }
        }
    }

}
