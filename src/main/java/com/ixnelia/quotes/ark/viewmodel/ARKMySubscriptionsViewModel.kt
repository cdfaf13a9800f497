package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.response.ARKSubscriptionsList
import com.ixnelia.quotes.ark.response.SubscriptionsResult
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity

/**
 * The user's ARK subscriptions (ARKMySubscriptionsActivity): the subscribed stocks with the ARK
 * funds' last move in each, sorted here by the column the header picked, and subscribing or
 * cancelling one of them.
 */
class ARKMySubscriptionsViewModel : ViewModel() {

    /** Sort columns (a header's sortType): subscribe date, value, shares. */
    val HK_SORT_TYPE_DESC = 0
    val SORT_TYPE_VALUE = 1
    val SORT_TYPE_SHARES = 2

    /** Sort directions (a header's sortDir): 0 descending, 1 ascending. */
    val DATE_SORTTYPE_DOWN = 0
    val SORTTYPE_UP = 1

    /** The list, sorted; null after a failed load. */
    val arkSubscriptionsList = MutableLiveData<ARKSubscriptionsList.Data?>()

    /** The answer to subscribing or cancelling a row. */
    val subscriptionsResult = MutableLiveData<SubscriptionsResult>()

    fun getARKSubscriptionsList(): LiveData<ARKSubscriptionsList.Data?> = arkSubscriptionsList

    fun getSubscriptionsResult_2(): LiveData<SubscriptionsResult> = subscriptionsResult

    /** Column heads after the stock: subscribe date, value and share of ARK, last move, shares traded. */
    fun getTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        ShZPStockHeaderTitleEntity(toStr(R.string.ding_yue_date), true, true, DATE_SORTTYPE_DOWN, HK_SORT_TYPE_DESC, getDp(100)),
        ShZPStockHeaderTitleEntity(toStr(R.string.ark_subscriptions_head_value), true, false, 0, SORT_TYPE_VALUE, getDp(90)),
        ShZPStockHeaderTitleEntity(toStr(R.string.ark_subscriptions_head_direction), false, false, 0, 0, getDp(70)),
        ShZPStockHeaderTitleEntity(toStr(R.string.ark_subscriptions_head_shares), true, false, 0, SORT_TYPE_SHARES, getDp(90)),
    )

    /** Loads the list (path inferred beside `/member/subscribe/getUserSubscribe`). */
    fun getSubscription(uid: String, sortType: Int, sortField: Int) {
        scopeNetLife {
            getSubscription("/member/subscribe/getUserSubscribeList", this@ARKMySubscriptionsViewModel, sortType, sortField, uid)
        }
    }

    /** Subscribes (type 0) or cancels (type 1) [stockCode]; [itemPosition] is the row's. */
    fun changeSubscribe(stockCode: String, type: Int, uid: String, itemPosition: Int) {
        scopeNetLife {
            changeSubscribe(BaseService.mServerM.cloudServer + "/member/subscribe/userSubscribe",
                this@ARKMySubscriptionsViewModel, type, stockCode, uid, itemPosition)
        }
    }

    /** Sorts [data]'s rows by column [sortType] in direction [sortDir] and posts it (null stays null). */
    fun sortCompareList(data: ARKSubscriptionsList.Data?, sortType: Int, sortDir: Int) {
        if (data == null) {
            arkSubscriptionsList.postValue(null)
            return
        }
        val comparator: Comparator<ARKSubscriptionsList.ArkUserSubscribeVo> = when (sortType) {
            SORT_TYPE_VALUE -> compareBy { it.value.toDoubleOrNull() ?: 0.0 }
            SORT_TYPE_SHARES -> compareBy { it.shares.toDoubleOrNull() ?: 0.0 }
            else -> compareBy { it.subscribeDate }
        }
        data.arkUserSubscribeVos.sortWith(if (sortDir == SORTTYPE_UP) comparator else comparator.reversed())
        arkSubscriptionsList.postValue(data)
    }
}
