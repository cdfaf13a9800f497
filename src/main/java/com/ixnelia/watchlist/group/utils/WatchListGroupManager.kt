/*
 * Builds the default market groups and decides which group list the watchlist shows. It tries the
 * per-user stored list first, then the in-memory map, then the defaults. Default groups come from
 * LinkedHashMaps, so insertion order becomes tab order; each localized label is a key mapped to a
 * MarketType code. Saving writes one list to both the in-memory map and per-user storage. A flag
 * controls whether addNewGroupSendEvent posts its event.
 */
package com.ixnelia.watchlist.group.utils

import android.content.Context
import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.eventbusevent.postSetGroupSuccessIntentEvent
import com.ixnelia.watchlist.data.WatchListKVConfig
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.map.WatchListGroupListMapUtils
import unnamed.MarketType

object WatchListGroupManager {
    var hasAddNewGroup = false
    /**
     * Read and cleared by addNewGroupSendEvent, so each time it is set true, at most one event is
     * posted.
     */
    var isHasAddNewGroupForIntent = false

    /**
     * Insertion order here is tab order. The option group is added only when the US option market
     * may be shown. The position group is added only when the user is logged in and isTradeBook
     * holds.
     */
    private fun getAllDefaultWatchListGroupList(): Map<String, String> {
        val hashMap: HashMap<String, String> = LinkedHashMap<String, String>()
        val context: Context = BaseApplication.context_language
        hashMap.put(context.getString(R.string.market_all), MarketType.ALL.code)
        hashMap.put(context.getString(R.string.trade_ganggu), MarketType.HK.code)
        hashMap.put(context.getString(R.string.stock_meigu), MarketType.US.code)
        if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
            hashMap.put(context.getString(R.string.qiquan), MarketType.USOption.code)
        }
        hashMap.put(context.getString(R.string.stock_husheng), MarketType.HS.code)
        if (AccountUtils.isLogin(context) && BaseApplication.isTradeBook()) {
            hashMap.put(context.getString(R.string.trade_chicang), MarketType.Position.code)
        }
        return hashMap
    }

    /**
     * Holds the same six groups with no permission or login checks, so comparisons against it
     * catch every default code.
     */
    private fun getAllDefaultWatchListGroupListHaveOption(): Map<String, String> {
        val hashMap: HashMap<String, String> = LinkedHashMap()
        val context = BaseApplication.context_language
        hashMap.put(context.getString(R.string.market_all), MarketType.ALL.code)
        hashMap.put(context.getString(R.string.trade_ganggu), MarketType.HK.code)
        hashMap.put(context.getString(R.string.stock_meigu), MarketType.US.code)
        hashMap.put(context.getString(R.string.qiquan), MarketType.USOption.code)
        hashMap.put(context.getString(R.string.stock_husheng), MarketType.HS.code)
        hashMap.put(context.getString(R.string.trade_chicang), MarketType.Position.code)
        return hashMap
    }


    /**
     * Applies only on the settings page, and only when no response item passes
     * isGroupCodeInDefaultGroup. In that case it returns the current defaults followed by the
     * response items whose codes are not among them. Otherwise it returns the response unchanged.
     */
    fun addDefaultGroupIfNeed(
        responseGroupItems: List<WatchlistGroupItemModel>,
        isFromSettingsPage: Boolean
    ): List<WatchlistGroupItemModel> {
        if (isFromSettingsPage) {
            val defaultGroupListItemModel = getDefaultGroupListItemModel()
            val forChoiceRequest = responseGroupItems.filter {
                isGroupCodeInDefaultGroup(it.groupCode)
            }

            if (!forChoiceRequest.isNotEmpty()) {
                val mergedList = defaultGroupListItemModel.toMutableList()
                responseGroupItems.filterNot {
                    defaultGroupListItemModel.any { i -> i.groupCode == it.groupCode }
                }.also {
                    mergedList.addAll(it)
                }
                return mergedList
            }
        }
        return responseGroupItems
    }


    fun getDefaultGroupListHaveOptionItemModel(): List<WatchlistGroupItemModel> {
        return getAllDefaultWatchListGroupListHaveOption().map {
            WatchlistGroupItemModel(it.key, it.value, isSelected = false, isDefaultTab = true)
        }
    }
    fun getDefaultGroupListItemModel(): List<WatchlistGroupItemModel> {
        return getAllDefaultWatchListGroupList().map {
            WatchlistGroupItemModel(it.key, it.value, isSelected = false, isDefaultTab = true)
        }
    }

    /**
     * Returns the in-memory groups if there are any, else the defaults.
     */
    fun getWatchListGroupList(): List<WatchlistGroupItemModel> {
        val watchListGroupItemModels = WatchListGroupListMapUtils.getWatchListGroupItemModels()
        return if (watchListGroupItemModels.isNotEmpty()) {
            watchListGroupItemModels
        } else {
            getDefaultGroupListItemModel()
        }
    }

    /**
     * Looks up the per-user stored list first, then falls back through getWatchListGroupList.
     */
    fun getWatchListGroupListFirst(): List<WatchlistGroupItemModel> {
        val list =
            WatchListKVConfig.getGroupListByUserId(AccountUtils.getUserId())
        return if (!list.isNullOrEmpty()) {
            list
        } else {
            getWatchListGroupList()
        }
    }

    /**
     * Keeps only the groups whose codes match none of the six default codes. If the source is
     * empty or nothing remains, it returns the permission-filtered defaults rather than an empty
     * list.
     */
    fun getGroupListWithOutDefeault(): List<WatchlistGroupItemModel> {
        val groupListFirst = getWatchListGroupListFirst()
        val defaultGroupListHaveOptionItemModel = getDefaultGroupListHaveOptionItemModel()
        val result =
            if (groupListFirst.isNotEmpty()) groupListFirst.filterNot {
                defaultGroupListHaveOptionItemModel.any { v -> it.groupCode == v.groupCode }
            }.let {
                if (it.isNotEmpty()) it else null
            } else null
        return result ?: getDefaultGroupListItemModel()
    }


    /**
     * A null or empty list is ignored, which leaves both stores as they were. Each store receives
     * its own copy of the list.
     */
    fun saveGroupListToCacheAndLocal(netGroupList: List<WatchlistGroupItemModel>?) {
        if (!netGroupList.isNullOrEmpty()) {
            WatchListGroupListMapUtils.setWatchlistGroupItems(netGroupList.toMutableList())
            WatchListKVConfig.saveWatchlistGroupData(
                AccountUtils.getUserId(),
                arrayListOf<WatchlistGroupItemModel>().also {
                    it.clear();
                    it.addAll(netGroupList)
                }
            )
        }
    }

    /**
     * Clears the flag after posting, so repeated calls do not post again until the flag is set
     * once more.
     */
    fun addNewGroupSendEvent() {
        if (isHasAddNewGroupForIntent) {
            postSetGroupSuccessIntentEvent()
            isHasAddNewGroupForIntent = false
        }
    }


}
