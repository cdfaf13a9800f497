/*
 * Fetches an institution's position-change list from one of two server endpoints, turns each raw
 * item into a table-row entity, and publishes the result through LiveData for the screen to
 * observe. Both request methods post a JSON body in a coroutine started by scopeLife, await the
 * typed response and pass it to getHoldChangeList. A thrown exception makes them post an empty
 * response instead. Table headers come from one lazily built list, and the non-US variant returns
 * a copy with one extra column.
 */
package com.ixnelia.quotes.US13F.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.bean.US13FHoldChangeDeatilEntity
import com.ixnelia.quotes.institution.service.response.Response13FHoldChangeDatile
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity
import java.util.Locale
import unnamed.MarketTabConfig

class US13FHoldChangeDetailViewModel : BaseViewModel() {
    /**
     * Built once on first access. topTitleList(true) returns this same list instance, so changes made
     * through it are seen by every such caller.
     */
    val topTitListData: ArrayList<IBaseTableViewHeaderItemEntity> by lazy { buildTopTitleList() }

    /**
     * Backing store for holdingChangeLiveData. A successful response, a response without a list,
     * and a failed request each end by posting one value here, so observers must treat an empty
     * response as having no rows.
     */
    private val holdingChangeListData: MutableLiveData<Response13FHoldChangeDatile> by lazy { createLiveData() }

    companion object {
        /**
         * Returns six header columns in display order. The third title joins two strings with a
         * newline and passes an extra 11f argument, and every width is converted through getDp.
         */
        private fun buildTopTitleList(): ArrayList<IBaseTableViewHeaderItemEntity> {
            return arrayListOf(
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.mai_mai_price_gu),
                    true,
                    true,
                    0,
                    1,
                    getDp(100)
                ),
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.bian_dong),
                    false,
                    false,
                    -1,
                    0,
                    getDp(85)
                ),
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.chicangshizhi) + "\n" + toStr(R.string.proportion),
                    true,
                    false,
                    -1,
                    2,
                    getDp(95), 11f
                ),
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.gushubiandong),
                    true,
                    false,
                    -1,
                    3,
                    getDp(85)
                ),
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.chicanggushu),
                    true,
                    false,
                    -1,
                    4,
                    getDp(85)
                ),
                ShZPStockHeaderTitleEntity(
                    toStr(R.string.zhi_jing_zhang_die_fu),
                    false,
                    false,
                    -1,
                    0,
                    getDp(100)
                )
            )
        }

        /**
         * Used by the lazy delegate, so the LiveData is created on first access.
         */
        private fun createLiveData() = MutableLiveData<Response13FHoldChangeDatile>()
    }

    fun getHoldChangeList(data: Response13FHoldChangeDatile) {
        val mHoldChangeList = ArrayList<US13FHoldChangeDeatilEntity>()
        // If the response or its list is null, an empty response is posted instead of the received
        // one and the method returns. This works because postValue returns Unit.
        val items = data.data?.detailOfPositionChangesVoOuts ?: return holdingChangeListData.postValue(
            Response13FHoldChangeDatile())
        for (item in items) {
            // Falls back to stockName when nameCn is null or empty, so nameCn "" with stockName
            // "X" gives "X".
            val stockName = if (item.nameCn.isNullOrEmpty()) item.stockName else item.nameCn
            val mHoldChangeEntity = US13FHoldChangeDeatilEntity(
                stockName, item.stockCode, item.changeValue, item.changePercentSingleStock,
                item.value, item.percentInstitute, item.changeVolume, item.volume,
                item.holdPrice, item.changeType, item.publishMonth
            ).apply {
                putOrCall = item.putOrCall
            }
            // Each row starts with tag mode 0. Its border drawable and text color default to the
            // a6a9b6 pair and switch to the 666b74 pair under the night skin.
            mHoldChangeEntity.itemNameIconOrText1 = 0
            var bg = R.drawable.base_1px_a6a9b6_bg
            var textColor = R.color.color_A6A9B6
            if (MarketTabConfig.isNightSkin) {
                bg = R.drawable.base_1px_666b74_bg
                textColor = R.color.color_666B74
            }
            mHoldChangeEntity.firstItemNameTextBg1 = bg
            mHoldChangeEntity.firstItemNameTextColor1 = textColor
            // Tag mode becomes 2 only for "call" or "put", compared in lower case. For example,
            // "Call" gives text "CALL", while any other non-empty value resets the mode to 0 and
            // leaves firstItemNameText1 unset.
            if (!item.putOrCall.isNullOrEmpty()) {
                mHoldChangeEntity.itemNameIconOrText1 = 2
                when {
                    item.putOrCall.lowercase(Locale.getDefault()) == "call" ->
                        mHoldChangeEntity.firstItemNameText1 = "CALL"

                    item.putOrCall.lowercase(Locale.getDefault()) == "put" ->
                        mHoldChangeEntity.firstItemNameText1 = "PUT"

                    else -> mHoldChangeEntity.itemNameIconOrText1 = 0
                }
            } else {
                mHoldChangeEntity.itemNameIconOrText1 = 0
            }
            mHoldChangeEntity.type = item.type
            mHoldChangeList.add(mHoldChangeEntity)
        }
        // The built rows are attached to the received response object, which is then posted, so
        // observers read them from holdChangesListData in the original item order.
        data.data.holdChangesListData = mHoldChangeList
        // postValue may be called off the main thread. If several posts arrive before dispatch,
        // observers get only the last one.
        holdingChangeListData.postValue(data)
    }

    fun requestHoldChangeData(
        holdingQuarter: Int, institutionId: Int,
        pageNo: Int, pageSize: Int,
        sort: Int, sortType: Int
    ) {
        scopeLife {
            try {
                val api = BaseService.mServerM.couldApiUS13FServer + "/us13f/detailOfPositionChanges"
                Post<Response13FHoldChangeDatile>(api) {
                    // The US endpoint sends sort under "sort" and sortType under "sortField".
                    json(
                        "holdingQuarter" to holdingQuarter,
                        "institutionId" to institutionId,
                        "pageNo" to pageNo,
                        "pageSize" to pageSize,
                        "sort" to sort,
                        "sortField" to sortType
                    )
                }.await().also {
                    getHoldChangeList(it)
                }
            } catch (e: Exception) {
                e.toString()
                // A failure posts the same empty response as the missing-list case, so observers
                // cannot tell the two apart.
                holdingChangeListData.postValue(Response13FHoldChangeDatile())
            }
        }
    }

    /**
     * 获取港股持仓变动数据
     */
    fun requestHoldChangeDataHK(
        holdingQuarter: Int, institutionId: Int,
        pageNo: Int, pageSize: Int,
        sort: Int, sortType: Int
    ) {
        scopeLife {
            try {
                val api = BaseService.mServerM.couldApiShareHolderServer + "/shareholder/InstitutionHoldingChangeList"
                Post<Response13FHoldChangeDatile>(api) {
                    // The same arguments go out under other keys here: holdingQuarter as
                    // "monthType", sort as "sortType" and sortType as "sortFiled".
                    json(
                        "monthType" to holdingQuarter,
                        "institutionId" to institutionId,
                        "pageNo" to pageNo,
                        "pageSize" to pageSize,
                        "sortType" to sort,
                        "sortFiled" to sortType
                    )
                }.await().also {
                    getHoldChangeList(it)
                }
            } catch (e: Exception) {
                e.toString()
                holdingChangeListData.postValue(Response13FHoldChangeDatile())
            }
        }
    }

    /**
     * The US variant returns the shared six-column list itself. Any other call builds a new
     * seven-column copy, so adding the extra column never changes the shared list.
     */
    fun topTitleList(isUSType: Boolean): ArrayList<IBaseTableViewHeaderItemEntity> {
        if (isUSType) {
            return topTitListData
        }
        val list = ArrayList<IBaseTableViewHeaderItemEntity>(topTitListData)
        list.add(
            ShZPStockHeaderTitleEntity(
                toStr(R.string.ji_suan_yue_fen),
                false, false, -1, 0, getDp(100)
            )
        )
        return list
    }

    /**
     * Read-only view of the backing MutableLiveData for observers.
     */
    val holdingChangeLiveData: LiveData<Response13FHoldChangeDatile>
        get() = holdingChangeListData
}
