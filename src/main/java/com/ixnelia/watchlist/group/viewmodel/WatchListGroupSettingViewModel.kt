/*
 * ViewModel for the group settings screen, keeping the editable group list in the inherited
 * _uiStateFlow. Drag, move-to-top and select-all each copy the current list, change the copy and
 * write it back into state. Saving compares the list with firstGroupList and skips the repository
 * when nothing changed. Otherwise it sends the new order, then writes it to
 * WatchListGroupListMapUtils and marks the page finished. Deletion waits for a successful
 * repository result before it touches memory, state or the database.
 */
package com.ixnelia.watchlist.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.watchlist.group.coordinator.WatchListGroupState
import com.ixnelia.watchlist.group.data.WatchListGroupRepository
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import com.ixnelia.watchlist.group.utils.map.WatchListGroupListMapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Watchlist group setting model
 */
class WatchListGroupSettingViewModel(
    groupRepository: WatchListGroupRepository,
    dbRepository: WatchListDBRepository,
) : WatchListGroupBaseViewModel(
    5,
    groupRepository,
    dbRepository,
) {

    init {
        // The group list is requested once at construction, so the screen need not trigger the
        // first load.
        getAllGroupList(true)
    }

    /**
     * Set page state or back intent
     *
     */
    private fun setPageFinishState() {
        // Finishing also closes the add/edit dialog, so no dialog remains open when the page
        // reports success.
        _uiStateFlow.update { loadState ->
            loadState.copy(
                isSaveGroupSuccess = true,
                isShowAddNewGroupDialog = false,
            )
        }
    }

    /**
     * Save group sort API result
     *
     */
    private fun setSortGroupListResult(
        groupList: List<WatchlistGroupItemModel>,
    ) {
        // Each call gets its own fresh mutable copy, so neither can change the caller's list or
        // the other's input.
        WatchListGroupListMapUtils.setWatchlistGroupItems(groupList.toMutableList())
        WatchListGroupListMapUtils.sortGroupList(groupList.toMutableList())
    }

    fun deleteGroup() {
        // close delete dialog
        onShowDeleteDialog(false)
        // The selection is captured before launching, so the repository, memory map, state list
        // and database all get the same groups even if the user changes the selection meanwhile.
        val selectedGroupList = getSelectedGroupList()
        viewModelScope.launch {
            groupRepository.deleteGroup(
                type = fromType,
                filteredList = selectedGroupList,
            ).collect { result ->
                // The groups leave the memory map, the shown list and the stored watchlist items
                // only when the result is successful.
                if (result.isSuccessful) {
                    WatchListGroupListMapUtils.deleteWatchlistGroupItems(selectedGroupList.toMutableList())
                    val currentList = _uiStateFlow.value.groupList.toMutableList()
                    // Matching is by groupCode, not identity, so state items whose other fields
                    // differ still match, and every entry sharing a code is removed.
                    selectedGroupList.forEach { item ->
                        currentList.removeAll { list ->
                            list.groupCode == item.groupCode
                        }
                    }
                    updateAllGroups(newList = currentList)
                    // clear DB
                    withContext(Dispatchers.IO) {
                        // The database delete runs on the IO dispatcher, after the shown list has
                        // already been updated.
                        dbRepository.deleteWatchListItem(selectedGroupList.map { it.groupCode })
                    }
                }
            }
        }
    }

    /**
     * drag and move groups
     *
     * @param toPos
     * @param fromPos
     */
    fun onDragMove(
        toPos: Int,
        fromPos: Int,
    ) {
        val currentList = _uiStateFlow.value.groupList.toMutableList()
        // For example, [A,B,C,D] with fromPos 0 and toPos 2 gives [B,C,A,D]. An index outside the
        // list throws.
        currentList.apply { add(toPos, removeAt(fromPos)) }
        _uiStateFlow.update { loadState ->
            loadState.copy(
                groupList = currentList,
            )
        }
    }

    fun onMoveToTop(fromPos: Int) {
        val currentList = _uiStateFlow.value.groupList.toMutableList()
        currentList.apply {
            // For example, fromPos 2 on [A,B,C] gives [C,A,B]. isMoveToTop stays true until
            // resetListScrollStateAction clears it.
            add(0, removeAt(fromPos))
        }
        _uiStateFlow.update { loadState ->
            loadState.copy(
                groupList = currentList,
                isMoveToTop = true,
            )
        }
    }

    /**
     * Select or deselect all non-default groups
     *
     * @param isSelected
     */
    fun onSelectAllClick(
        isSelected: Boolean,
    ) {
        _uiStateFlow.update { loadState ->
            val newList = loadState.groupList.map { if (it.isDefaultTab) it else it.copy(isSelected = isSelected) }
            loadState.copy(groupList = newList)
        }
    }

    /**
     * Save the group
     *
     */
    fun onSettingPageSaveGroupList(clickBack: Boolean) {
        val currentList = _uiStateFlow.value.groupList
        // List equality compares elements in order, so a list dragged back to its original order
        // counts as unchanged.
        if (currentList == firstGroupList) {
            // Enter and leave directly without making any changes.
            setPageFinishState()
            return
        }
        currentList.map { it.groupName }.toString()
        viewModelScope.launch {
            // Every emission, whatever it holds, stores the new order in memory and finishes the
            // page.
            groupRepository.sortWatchlistGroupList(groupList = currentList).collect {
                setSortGroupListResult(currentList)
                setPageFinishState()
            }
        }
    }

    fun onShowDeleteDialog(isShow: Boolean) {
        // Opening needs at least one selected group. Closing is always allowed.
        if (WatchListGroupViewHelper.getSelectedGroupCount(_uiStateFlow.value.groupList) != 0 || !isShow) {
            _uiStateFlow.update { loadState ->
                loadState.copy(isShowDeleteDialog = isShow)
            }
        }
    }

    fun onShowEditGroupDialog(editingGroup: WatchlistGroupItemModel) {
        // The add dialog is reused for editing, with currentEditGroup naming the group being
        // changed.
        _uiStateFlow.update { loadState ->
            loadState.copy(isShowAddNewGroupDialog = true, currentEditGroup = editingGroup)
        }
    }

    /**
     * Update the group list from setting page
     *
     * @param groupList
     */
    fun onUpdateGroupListSort(groupList: List<WatchlistGroupItemModel>) {
        // Write the current settings to memory
        WatchListGroupListMapUtils.setWatchlistGroupItems(groupList.toMutableList())
        groupList.toString()
    }

    fun resetListScrollStateAction(isScrollToTop: Boolean) {
        // This clears the flag set by onMoveToTop, so later state updates do not scroll to the top
        // again.
        _uiStateFlow.update { loadState ->
            loadState.copy(isMoveToTop = false)
        }
    }
}
