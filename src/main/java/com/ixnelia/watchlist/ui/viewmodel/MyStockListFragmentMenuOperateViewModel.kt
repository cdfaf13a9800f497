/*
 * Runs the long-press menu actions for a watchlist stock. It confirms and sends deletes, and sends
 * move-to-top and stick-to-top requests through the HTTP repository. Each outcome is reported as a
 * MyStockOperateResultState on a single LiveData. itemOperateCallBack then applies a finished
 * operation to a caller-owned list in place. Results are posted with postValue, so repository
 * callbacks and coroutines on any thread can set them.
 */
package com.ixnelia.watchlist.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.group.utils.getRequestDefaultGroupCode
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.ui.data.WatchListHttpApiDataRepository
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import kotlinx.coroutines.launch
import unnamed.MarketType

class MyStockListFragmentMenuOperateViewModel(private val watchListHttpRepository: WatchListHttpApiDataRepository) :
    ViewModel() {

    /**
     * Starts as null. Every write uses postValue, so observers receive results on the main thread,
     * possibly after a delay.
     */
    private val _myStockOperateState = MutableLiveData<MyStockOperateResultState?>(null)
    val myStockOperateState: LiveData<MyStockOperateResultState?> = _myStockOperateState

    /**
     * True only for the US option group, whose list itemOperateCallBack never changes.
     */
    private fun isGroupTypeNotLocalSort(groupType: String): Boolean {
        return groupType == MarketType.USOption.code
    }

    /**
     * Skips the confirmation dialog used by deleteMyStockItem and lets the caller choose
     * isDeleteAll.
     */
    fun deleteCustomMyStockItem(groupType: String, mStockInList: StockInList, isDeleteAll: Boolean) {
        doDeleteRequest(groupType, mStockInList, isDeleteAll)
    }

    fun deleteMyStockItem(context: Context, groupType: String, mStockInList: StockInList, callback: () -> Unit) {
        // Only the English text puts a space between the prompt and the stock name.
        val empty = if (BaseConfig.isEn()) " " else ""
        DialogUtils.showTwoSelectDialog(
            context,
            context.resources.getString(R.string.que_ren_shan_chu) + empty + mStockInList.m_name + "?"
        ) {
            // Runs only when the user confirms in the dialog.
            confirmDeleteStock(groupType, mStockInList, callback)
        }
    }


    /**
     * Mirrors a finished operation onto myStockList in place, then runs callback. For the US
     * option group it returns early, so the list is untouched and callback is not called.
     */
    fun itemOperateCallBack(
        operateResultState: MyStockOperateResultState,
        mSortDir: Int,
        groupType: String,
        longClickStock: StockInList,
        myStockList: ArrayList<StockInList>,
        callback: () -> Unit
    ) {
        if (isGroupTypeNotLocalSort(groupType)) {
            return
        }
        when (operateResultState) {
            is MyStockOperateResultState.Delete -> {
                if (AccountUtils.isLogin()) {
                    // Removal from the local list happens only for a logged-in user.
                    myStockList.remove(longClickStock)
                }
            }

            is MyStockOperateResultState.MoveToTop -> {
                // Only sortDir 0 with a logged-in user reorders the list; any other sortDir leaves
                // the order as it is.
                if (mSortDir == 0 && AccountUtils.isLogin()) {
                    WatchListViewUtils.moveToGroupTop(
                        operateResultState,
                        groupType,
                        myStockList,
                        longClickStock,
                        false,
                    )
                }
            }

            is MyStockOperateResultState.StickTop -> {
                // Both branches pass the same arguments except the last flag, which is false when
                // sticking and true when unsticking.
                if (operateResultState.isStickTop) {
                    WatchListViewUtils.moveToGroupTop(
                        operateResultState,
                        groupType,
                        myStockList,
                        longClickStock,
                        false,
                    )
                } else {
                    WatchListViewUtils.moveToGroupTop(
                        operateResultState,
                        groupType,
                        myStockList,
                        longClickStock,
                        true
                    )
                }
            }

            else -> {}
        }
        // Runs for every state that reaches the when, including else and the skipped login or sort
        // cases.
        callback()
    }

    private fun confirmDeleteStock(
        groupType: String,
        stockInList: StockInList,
        function: () -> Unit
    ) {
        // Deletes confirmed through the dialog always use isDeleteAll true.
        val isDeleteAll = true
        doDeleteRequest(groupType, stockInList, isDeleteAll)
        // Runs as soon as delete returns, not from the success or error callback.
        function()
    }

    private fun doDeleteRequest(
        groupType: String,
        mStockInList: StockInList,
        isDeleteAll: Boolean
    ) {
        // Throws if m_code is null, before any request is made.
        val mCode = mStockInList.m_code!!
        val isUSOption = WatchListBaseUtils.isUSOption(mStockInList)
        // Computed before the request so the success handler knows whether to show the group
        // toast.
        val isDefaultGroup = isGroupCodeInDefaultGroup(groupType)
        watchListHttpRepository.delete(
            arrayListOf(mCode),
            groupType,
            isUSOption,
            isDeleteAll,
            {
                onDeleteSuccess(isDefaultGroup, this, it)
            }, {
                onDeleteError(this, it)
            })
    }

    private fun onDeleteError(model: MyStockListFragmentMenuOperateViewModel, response: Response?) {
        // Every failure posts Delete(false); the response is not read.
        model._myStockOperateState.postValue(MyStockOperateResultState.Delete(false))
    }

    private fun onDeleteSuccess(
        isDefaultGroup: Boolean,
        model: MyStockListFragmentMenuOperateViewModel,
        response: Response?
    ) {
        // Deletes from a default group show no toast, while other groups get a removal toast.
        // Delete(true) is posted in both cases.
        if (!isDefaultGroup) {
            JToast.toastCenter(R.string.remove_success_from_group)
        }
        model._myStockOperateState.postValue(MyStockOperateResultState.Delete(true))
    }

    fun moveToTop(
        groupType: String,
        sortDir: Int,
        longClickStockInList: StockInList,
        myStockList: ArrayList<StockInList>
    ) {
        viewModelScope.launch {
            val groupCodeInList = getRequestDefaultGroupCode(groupType)
            // A stock already stuck to the top sends true so it stays stuck; otherwise null is
            // sent for the stick flag.
            watchListHttpRepository.setTopAndMoveToTop(
                longClickStockInList,
                groupCodeInList,
                if (longClickStockInList.isStickTop) true else null
            )
                .collect {
                    // Every successful response shows a toast and posts MoveToTop(true) again.
                    if (it.isSuccessful) {
                        setMoveToTopSuccess(sortDir)
                    }
                }
        }

    }

    /**
     * Any sortDir other than 0 gets a different toast text. If the toast throws, the exception is
     * printed and MoveToTop is not posted, but collection goes on.
     */
    private fun setMoveToTopSuccess(sortDir: Int) {
        try {
            if (sortDir != 0) {
                JToast.toastCenter(R.string.yishengxiao_morenchakan)
            } else {
                JToast.toastCenter(R.string.yishengxiao)
            }
            _myStockOperateState.postValue(MyStockOperateResultState.MoveToTop(true))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stickToTopMyStockItem(
        isStickTop: Boolean,
        groupType: String,
        longClickStockInList: StockInList,
    ) {
        viewModelScope.launch {
            val groupCodeInList = getRequestDefaultGroupCode(groupType)
            watchListHttpRepository.setTopAndMoveToTop(
                longClickStockInList,
                groupCodeInList,
                isStickTop
            )
                .collect {
                    // Posts on every emission, success or failure, carrying the requested
                    // isStickTop so itemOperateCallBack can move the item in the right direction.
                    _myStockOperateState.postValue(MyStockOperateResultState.StickTop(it.isSuccessful, isStickTop))
                }
        }
    }
}
