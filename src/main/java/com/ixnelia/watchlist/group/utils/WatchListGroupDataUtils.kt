/*
 * Compares old and new watchlist group lists to drive the group tabs, and counts or filters a
 * user's stocks by MarketType group code. The list comparisons use only groupCode, groupName and
 * isSelected. Stock counts read the PortfolioLogic singleton, while stock filtering works on a
 * list the caller passes in. No method changes its arguments.
 */
package com.ixnelia.watchlist.group.utils

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.map.WatchListGroupHttpMapUtils
import unnamed.MarketType

object WatchListGroupDataUtils {
    /**
     * Wraps the filter result in a new ArrayList, so callers get a mutable list that is separate
     * from the source.
     */
    private inline fun ArrayList<StockInList>.filterToGroup(predicate: (StockInList) -> Boolean): ArrayList<StockInList> {
        return ArrayList(filter(predicate))
    }

    private fun List<WatchlistGroupItemModel>.strings(): List<String> {
        return map { it.groupCode }
    }

    /**
     * Returns (delete, add) in that order: delete holds the codes of my-tab groups whose
     * isSelected is false, and add holds every selected code. E.g. tabs A (selected) and B (not),
     * with selection [A, C], give ([B], [A, C]).
     */
    fun getAddAndDeleteList(
        selectedGroupList: List<WatchlistGroupItemModel>,
        groupMyTabList: List<WatchlistGroupItemModel>
    ): Pair<List<String>, List<String>> {

        val deleteGroupsList = groupMyTabList.filterNot { it.isSelected }.map { it.groupCode }
        val addGroupsList = selectedGroupList.map { it.groupCode }

        val selectedList = selectedGroupList.strings()
        val groupMyTabListList = groupMyTabList.strings()
        LogUtils.d("selectedList: $selectedList, groupMyTabList: $groupMyTabListList add_groups_list: $addGroupsList, delete_groups_list: $deleteGroupsList")
        return Pair(deleteGroupsList, addGroupsList)
    }

    /**
     * True only when oldGroupList is non-null and every old code is one of the current default
     * codes. An empty old list gives true and null gives false. The deleted and renamed lists only
     * feed the log.
     */
    fun isOldListIsDefaultGroup(
        newGroupList: MutableList<WatchlistGroupItemModel>,
        oldGroupList: MutableList<WatchlistGroupItemModel>?
    ): Boolean {

        val deleteList = oldGroupList?.filterNot {
            newGroupList.any { v -> v.groupCode == it.groupCode }

        } ?: listOf()

        val defaultGroupListItemModel = WatchListGroupManager.getDefaultGroupListItemModel()

        val updataList = oldGroupList?.filter { v1 ->
            newGroupList.any { v2 -> v2.groupCode == v1.groupCode && v2.groupName != v1.groupName }
        } ?: listOf()

        LogUtils.d("删除分组：$deleteList");
        LogUtils.d("修改分组：$updataList");
        val isOldListIsDefaultGroup = oldGroupList?.all { oldItem ->
            defaultGroupListItemModel.any { defaultItem -> oldItem.groupCode == defaultItem.groupCode }
        } == true;
        LogUtils.d("isOldListIsDefaultGroup：$isOldListIsDefaultGroup");
        return isOldListIsDefaultGroup
    }

    /**
     * True when the new list has a code that is missing from the old one, e.g. old [A, B] and new
     * [A, B, C]. A null old list makes the predicate true for every item, so the result is false.
     */
    fun isNeedScrollToEnd(
        newGroupList: MutableList<WatchlistGroupItemModel>,
        oldGroupList: MutableList<WatchlistGroupItemModel>?
    ): Boolean {
        val addList = newGroupList.filterNot {
            oldGroupList == null || oldGroupList.any { v -> it.groupCode == v.groupCode }
        }
        return addList.isNotEmpty()
    }

    /**
     * The first value is true unless sizes match, codes are in the same order and no name changed
     * at the same index. The second is true when the code sequences differ. E.g. old [A, B] and
     * new [B, A] give (true, true), and a rename alone gives (true, false).
     */
    fun isNeedReloadAdapter(
        oldGroupList: MutableList<WatchlistGroupItemModel>?,
        newGroupList: MutableList<WatchlistGroupItemModel>
    ): Pair<Boolean, Boolean> {

        val itemSize = oldGroupList?.size == newGroupList.size

        val deleteItemSizeFalse = !itemSize;

        val oldGroupListIds = oldGroupList?.map { it.groupCode } ?: listOf()

        val newGroupListIds = newGroupList.map { it.groupCode }

        val sameOrigin = oldGroupListIds == newGroupListIds

        val orderFalse = !sameOrigin;

        // The name check runs only when sizes match, so get(i) stays in range.
        val changeName = oldGroupList?.size == newGroupList.size && oldGroupList.mapIndexed { i, oldItem ->
            val n = newGroupList.get(i)
            oldItem.groupName != n.groupName
        }.any { it }

        val needScrolling = !(itemSize && sameOrigin && !changeName)
        LogUtils.d("GroupListData 数据大小不同"
                + " $deleteItemSizeFalse"
                + " || 列表顺序不同"
                + " $orderFalse"
                + " || 内容不同"
                + " $changeName"
                + " || 需要滚动"
                + " ${if (itemSize && sameOrigin) false else changeName} "

        )
        return Pair(needScrolling, !sameOrigin)

    }


    /**
     * Returns null for an unrecognised code. The group-map lookup is used only in the log.
     */
    fun getStockListSizeByGroup(groupType: String): Int? {
        val instance = PortfolioLogic.getInstance()

        // For US, the option-list size is subtracted from the US stock count instead of filtering
        // each stock as getStockInListByGroup does.
        val result = if (TextUtils.equals(groupType, MarketType.HK.code)) {
            instance.myStock.filter { ReportBase.isHK(it) }.size
        } else if (TextUtils.equals(groupType, MarketType.US.code)) {
            //美股需要剔除自选中的美股指权证
            instance.myStock.filter { ReportBase.isUS(it) }.size - instance.myOptionListList.size
        } else if (TextUtils.equals(groupType, MarketType.HS.code)) {
            instance.myStock.filter { ReportBase.isChinaMarket(it) }.size
        } else if (TextUtils.equals(groupType, MarketType.Position.code)) {
            instance.myStockPosition.size
        } else if (TextUtils.equals(groupType, MarketType.USOption.code)) {
            instance.myOptionListList.size
        } else if (TextUtils.equals(groupType, MarketType.ALL.code)) {
            instance.myStock.size
        } else {
            null
        }
        val myStockListFromGroupMap = WatchListGroupHttpMapUtils.getMyStockListFromGroupMap(groupType);
        LogUtils.d("getStockListSizeByGroup groupType $groupType mapsize ${myStockListFromGroupMap?.size} listsize $result")


        return result
    }

    /**
     * Always returns a new list. A null or unrecognised code, including ALL, gives a copy of every
     * stock. US drops the entries flagged by isUSOption, and USOption keeps only those.
     */
    fun getStockInListByGroup(
        myStock: ArrayList<StockInList>,
        groupType: String?
    ): ArrayList<StockInList> {
        return if (groupType == MarketType.HK.code) {
            myStock.filterToGroup { ReportBase.isHK(it.m_code) }
        } else if (groupType == MarketType.US.code) {
            //美股需要剔除自选中的美股指权证
            myStock.filterToGroup {
                val usOption = WatchListBaseUtils.isUSOption(it)
                ReportBase.isUS(it.m_code) && !usOption
            }
        } else if (groupType == MarketType.HS.code) {
            myStock.filterToGroup { ReportBase.isChinaMarket(it.m_code) }
        } else if (groupType == MarketType.Position.code) {
            myStock.filterToGroup { it.isPosition }
        } else if (groupType == MarketType.USOption.code) {
            myStock.filterToGroup { WatchListBaseUtils.isUSOption(it) }
        } else {
            ArrayList(myStock)
        }
    }

    /**
     * Falls back to index 0 when no tab's code equals watchListOldPositionGroupType.
     */
    fun findOldGroupTypePosition(newGroupList: MutableList<WatchlistGroupItemModel>): Int {
        return newGroupList.indexOfFirst {
            it.groupCode == watchListOldPositionGroupType
        }.let { if (it == -1) 0 else it }
    }

    /**
     * Whether a confirmed group change moved the stock: the group codes sent differ from the
     * groups selected when the dialog's confirm was clicked.
     */
    fun isUpDataClick(groupCodes: List<String>, selectedGroups: List<WatchlistGroupItemModel>): Boolean {
        // Compares the two as sets, so order and duplicates are ignored. E.g. [HK, US] against
        // selected [US, HK] gives false, and [HK] against [HK, US] gives true.
        val selectedCodes = selectedGroups.map { it.groupCode }
        return !(groupCodes.containsAll(selectedCodes) && selectedCodes.containsAll(groupCodes))
    }
}
