/*
 * Holds a watchlist group screen's UI state in a StateFlow and updates it from repository flows.
 * getAllGroupList loads the groups for fromType, adds live stock counts and the remembered
 * selection, and publishes the result. onItemClicked stores the selection both in the state and in
 * mSelectedGroupsList, so a later reload keeps it. onAddNewGroup checks a typed name, then either
 * renames currentEditGroup or adds a new group, and reports problems through errorTips. When
 * fromType is 5, loaded lists are also saved through WatchListGroupManager, and newly added groups
 * are not put into the shared group map.
 */
package com.ixnelia.watchlist.group.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velverio.market.util.getStr
import com.ixnelia.core.data.watchlist.api.WatchListGroupApi
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.coordinator.WatchListGroupState
import com.ixnelia.watchlist.group.data.WatchListGroupRepository
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.map.WatchListGroupListMapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

open class WatchListGroupBaseViewModel(
    val fromType: Int,
    val groupRepository: WatchListGroupRepository,
    val dbRepository: WatchListDBRepository,
) :
    ViewModel() {
    /**
     * Every change copies the whole WatchListGroupState, so collectors always receive a new value.
     */
    val _uiStateFlow = MutableStateFlow(WatchListGroupState())
    val uiStateFlow: StateFlow<WatchListGroupState> = _uiStateFlow.asStateFlow()

    /**
     * Only a load with isFirst set to true assigns this, so it keeps the list from that load.
     */
    var firstGroupList: List<WatchlistGroupItemModel>? = null

    /**
     * Survives reloads: getAllGroupList marks an item as selected when its groupCode appears in
     * this list.
     */
    var mSelectedGroupsList: List<WatchlistGroupItemModel> = ArrayList()

    /**
     * Runs for every emission of the repository flow, so onFinish can be called more than once,
     * each time after the state has been updated.
     */
    fun getAllGroupList(isFirst: Boolean = false, onFinish: () -> Unit = {}) {
        viewModelScope.launch {
            groupRepository.getWatchlistGroups(fromType)
                .flowOn(Dispatchers.IO)
                .collect { list ->
                    val result = list.map { rawItem ->
                        val stockTotalSnapshot = rawItem.stockTotal
                        // A non-null live count replaces the item's own stockTotal. For example, a
                        // snapshot of "3" and a live size of 5 gives "5". A null live count keeps
                        // "3".
                        val liveStockTotal =
                            WatchListGroupDataUtils.getStockListSizeByGroup(rawItem.groupCode)
                                ?.toString()

                        rawItem.copy(
                            isSelected = mSelectedGroupsList.any { it.groupCode == rawItem.groupCode },
                            stockTotal = liveStockTotal ?: stockTotalSnapshot
                        )
                    }
                    if (isFirst) {
                        firstGroupList = result
                    }
                    _uiStateFlow.value = _uiStateFlow.value.copy(groupList = result)

                    if (isFromSettingsPage) {
                        WatchListGroupManager.saveGroupListToCacheAndLocal(result)
                    }
                    onFinish.invoke()
                }
        }
    }

    /**
     * Default tab items are left out even when they are selected.
     */
    fun getSelectedGroupList(): List<WatchlistGroupItemModel> {
        return _uiStateFlow.value.groupList.filter { it.isSelected && !it.isDefaultTab }
    }

    fun onAddNewGroup(newGroupName: String) {
        // Null and "" are both rejected here, but a name made only of spaces passes.
        if (TextUtils.isEmpty(newGroupName)) {
            updateErrorTips(getStr(R.string.name_cannot_be_empty))
            return
        }

        // A name found in this fixed list is refused before it is compared with the existing
        // groups.
        val nameList = arrayListOf<String>("全部", "全部", "港股", "港股", "美股", "美股", "期权", "期權", "沪深", "滬深", "持仓", "持倉")
        val reservedName = nameList.firstOrNull { it == newGroupName }
        if (reservedName != null) {
            updateErrorTips(getStr(R.string.mingchengbeizanyong))
            return
        }

        val nameUniformed = _uiStateFlow.value.groupList.firstOrNull() {
            it.groupName == newGroupName
        }
        if (nameUniformed != null) {
            // Renaming a group to the name it already has just closes the dialog and sends no
            // request. Any other matching name shows the name-taken tip.
            if (_uiStateFlow.value.currentEditGroup != null && newGroupName == _uiStateFlow.value.currentEditGroup?.groupName) {
                onShowAddNewGroupDialog(isShowDialog = false, isAddNewGroupSuccess = false)
            } else {
                updateErrorTips(getStr(R.string.mingchengbeizanyong))
            }
        } else {
            //真的添加或修改了
            if (_uiStateFlow.value.currentEditGroup != null) {
                //edit group name
                updateGroupName(newGroupName)
            } else {
                // The group limit is checked only when adding a group, not when renaming one.
                if (isOverMaxGroup()) {
                    return
                }
                //add a new group
                addGroup(newGroupName)
            }
        }
    }

    fun onGroupNameTextChange(text: String) {
        // Any change to the text clears the previous error tip. The text itself is not used.
        updateErrorTips(null)
    }

    fun onItemClicked(selectIndex: Int, checked: Boolean) {
        // update can run this lambda again if the state changed at the same time. A retry then
        // reassigns mSelectedGroupsList from the retried list. selectIndex must be a valid index
        // into groupList.
        _uiStateFlow.update { rawOldState ->
            val transferred = rawOldState.groupList[selectIndex].copy(isSelected = checked)
            val newList = rawOldState.groupList.mapIndexed { index, watchlistGroupItemModel ->
                if (index == selectIndex) transferred else watchlistGroupItemModel
            }
            mSelectedGroupsList = newList.filter { it.isSelected }
            return@update rawOldState.copy(groupList = newList)
        }
    }

    /**
     * This also clears errorTips and currentEditGroup, so closing the dialog always ends any
     * rename in progress.
     */
    fun onShowAddNewGroupDialog(isShowDialog: Boolean, isAddNewGroupSuccess: Boolean) {
        _uiStateFlow.update {
            it.copy(
                errorTips = "",
                isShowAddNewGroupDialog = isShowDialog,
                currentEditGroup = null,
                isAddNewGroupSuccess = isAddNewGroupSuccess
            )
        }
    }

    fun updateAllGroups(newList: List<WatchlistGroupItemModel>) {
        _uiStateFlow.update {
            it.copy(groupList = newList)
        }
    }

    private fun addGroup(
        newGroupName: String
    ) {
        viewModelScope.launch {
            groupRepository.addGroup(newGroupName).collect {
                // A non-empty group_code in the response counts as success. A null response or a
                // missing code shows the server error tip instead.
                if (!TextUtils.isEmpty(it?.data?.group_code)) {
                    if (!isFromSettingsPage) {
                        addNewGroupToMap(it?.data?.group_code, newGroupName)
                    }
                    onShowAddNewGroupDialog(isShowDialog = false, isAddNewGroupSuccess = true)
                } else {
                    updateErrorTips(getStr(R.string.server_error))
                }
            }
        }
    }

    /**
     * This is set in the constructor before any method can run, so the methods declared above it
     * read the correct value.
     */
    private val isFromSettingsPage = (fromType == 5)

    internal fun addNewGroupToMap(groupCode: String?, newGroupName: String) {
        // If groupCode is null, neither the map nor the state changes.
        if (groupCode != null) {
            val newItem = WatchlistGroupItemModel(newGroupName, groupCode)
            WatchListGroupListMapUtils.addWatchlistGroupItem(newItem)
            val newGroupList = _uiStateFlow.value.groupList.toMutableList()
            newGroupList.add(newItem)
            updateAllGroups(newGroupList)
        }
    }

    private fun isOverMaxGroup(): Boolean {
        // Outside the settings page, six extra slots are added to the count before it is compared.
        // For example, 44 groups plus 6 equals 50, which reaches the default limit of 50.
        var maxCount = 0
        if (!isFromSettingsPage) {
            maxCount = 6
        }
        val allGroupCount = _uiStateFlow.value.groupList.size + maxCount
        // The let block returns Unit, which is not null, so the run branch with the default limit
        // of 50 is used only when group_max_limit_add_size is null.
        WatchListGroupApi.group_max_limit_add_size?.let {
            if (allGroupCount >= it) {
                updateErrorTips(getStr(R.string.group_limit_tip))
                return true
            }
        } ?: run {
            if (allGroupCount >= 50) {
                updateErrorTips(getStr(R.string.group_limit_tip))
                return true
            }
        }
        return false
    }

    private fun updateErrorTips(tips: String?) {
        _uiStateFlow.update { old ->
            return@update old.copy(errorTips = tips)
        }
    }

    private fun updateGroupName(
        newGroupName: String,
    ) {
        viewModelScope.launch {
            // modify a full new group item
            val modifiedGroup = _uiStateFlow.value.currentEditGroup!!.copy(groupName = newGroupName)
            groupRepository.updateGroup(modifiedGroup).collect {
                // On each emission, the dialog closes, the shared map is updated, and the list
                // item with the same groupCode is replaced. If no item matches, the list is
                // published again unchanged.
                onShowAddNewGroupDialog(isShowDialog = false, isAddNewGroupSuccess = false)
                WatchListGroupListMapUtils.updateWatchlistGroupItem(modifiedGroup)
                val newGroupList = _uiStateFlow.value.groupList.toMutableList()
                val modifyIndex = newGroupList.indexOfFirst {
                    it.groupCode == modifiedGroup.groupCode
                }
                if (modifyIndex != -1) {
                    newGroupList[modifyIndex] = modifiedGroup
                }
                updateAllGroups(newGroupList)
            }
        }
    }
}
