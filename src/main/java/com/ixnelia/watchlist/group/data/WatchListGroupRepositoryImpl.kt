/*
 * Reads and changes watchlist groups and the groups a stock belongs to, with each operation
 * returned as a Flow. Group lists come from WatchListGroupApi.getAllGroupsWithSerialNo. A
 * successful response goes through getNetGroupList, groupsListMap and
 * mapToWatchlistGroupItemModels, while a failed one falls back to lists held by
 * WatchListGroupManager or WatchListGroupListMapUtils. Add, update, sort, delete and reset build a
 * request object and return the API's Flow unchanged, except that sorting answers locally when no
 * user is logged in. addStockToGroup wraps a callback API in a callbackFlow and reads the pending
 * stocks from WatchListStockAddToGroupIntentCache.
 */
package com.ixnelia.watchlist.group.data

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListBaseUtils

import com.evdevan.comm.service.watchlist.addMyStockListRequestApi
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.eventbusevent.postSetGroupSuccessIntentEvent
import com.velverio.market.util.trySendAndClose
import com.ixnelia.core.data.watchlist.api.WatchListGroupApi
import com.ixnelia.core.data.watchlist.api.WatchListStockListApi
import com.ixnelia.core.data.watchlist.request.WatchListGroupAddAndUpdateRequest
import com.ixnelia.core.data.watchlist.request.WatchListGroupDeleteAndSortRequest
import com.ixnelia.core.data.watchlist.request.WatchListGroupGetGroupsRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockGetGroupRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockResetGroupRequest
import com.ixnelia.core.data.watchlist.response.WatchListBaseGroupResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockGetGroupResponse
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.group.utils.map.WatchListGroupListMapUtils
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 数据源 读取本地、网络
 * 分组数据
 */
internal class WatchListGroupRepositoryImpl : WatchListGroupRepository {

    /**
     * 处理分组列表数据
     */
    override fun getWatchlistGroups(fromType: Int): Flow<List<WatchlistGroupItemModel>> {
        // A fromType of 5 is the only value that sets the settings-page flag, which later controls
        // filtering, the failure fallback and whether default groups are added.
        var isFromSettingsPage =
            when (fromType) {
                5 -> true
                else -> false
            }
        // The flow is cold, so the group request runs again on every collection and emits one list
        // for each response the API flow delivers.
        return flow{
            //获取网络数据
            var watchListGroupList: List<WatchlistGroupItemModel> = WatchListGroupListMapUtils.getWatchListGroupItemModels()
            var requestModel = WatchListGroupGetGroupsRequest(0)
            // 获取分组信息
            val respones = WatchListGroupApi.getAllGroupsWithSerialNo(requestModel)
            respones.collect {
                // On success the mapped list is filtered again by filterCustomGroupList using the
                // same settings flag.
                if (it.isSuccessful) {
                    //请求成功 返回对应的数据结构
                    watchListGroupList = getNetGroupList(it,isFromSettingsPage)
                    //处理返回的数据 过滤自选股数据 添加的模式不需要过滤
                    watchListGroupList = WatchListGroupViewHelper.filterCustomGroupList(isFromSettingsPage,watchListGroupList)
                } else {
                    //处理获取缓存列表
                    watchListGroupList = when {
                        // On failure the settings page gets the full cached list from
                        // WatchListGroupManager, and fromType 2 gets the cached list from
                        // getGroupListWithOutDefeault.
                        isFromSettingsPage -> WatchListGroupManager.getWatchListGroupList()
                        fromType == 2 -> WatchListGroupManager.getGroupListWithOutDefeault()
                        else -> watchListGroupList
                    }
                }
                // A list is emitted whether the request succeeded or not, so a collector never
                // waits without a value after a response.
                emit(watchListGroupList)
            }
        }
    }

    /**
     * Sends the same request as getWatchlistGroups but never filters and always passes false as
     * the settings flag. An empty server group list therefore yields an empty list here rather
     * than the local defaults.
     */
    override fun getWatchlistGroupsForMyStockList(): Flow<List<WatchlistGroupItemModel>> {
        //获取网络数据
        var req = WatchListGroupGetGroupsRequest(0)
        return flow {
            // 获取分组信息
            val respones = WatchListGroupApi.getAllGroupsWithSerialNo(req)
            respones.collect {
                if (it.isSuccessful) {
                    emit(getNetGroupList(it,false))
                } else {
                    //处理获取本地缓存列表
                    emit(WatchListGroupListMapUtils.getWatchListGroupItemModels())
                }
            }
        }
    }

    /**
     * The request carries only the stock code, and the API's response flow is passed through
     * unchanged.
     */
    override fun getGroupByStock(code:String): Flow<WatchListStockGetGroupResponse> {
        // 传入股票code参数
        val requestModel = WatchListStockGetGroupRequest(code)
        return WatchListStockListApi.getStockGroup(requestModel)
    }

    /**
     * 新增分组
     * 分组名字
     * 请求接口 生成model数据
     */
    override fun addGroup(newGroup: String): Flow<WatchListBaseGroupResultResponse> {
        // 传入字符串
        val requestModel = WatchListGroupAddAndUpdateRequest(newGroup)
        return WatchListGroupApi.addGroup(requestModel)
    }

    /**
     * 修改分组
     */
    override fun updateGroup(groupItemModel: WatchlistGroupItemModel): Flow<WatchListBaseGroupResultResponse> {
        // Unlike addGroup, the update request carries the existing group code, so the server can
        // tell which group to rename.
        val requestModel = WatchListGroupAddAndUpdateRequest(groupItemModel.groupName, groupItemModel.groupCode)
        return WatchListGroupApi.updateGroup(requestModel)
    }

    /**
     * 分组排序
     */
    override fun sortWatchlistGroupList(groupList: List<WatchlistGroupItemModel>): Flow<WatchListBaseGroupResultResponse> {
        // With no logged-in user no request is sent, and a single response with result 1 is
        // emitted as if the sort had succeeded.
        if (!AccountUtils.isLogin(BaseApplication.baseContext)){
            // 未登录时直接返回成功结果
            val response = WatchListBaseGroupResultResponse()
            response.result = 1
            return flow{
                emit(response)
            }
        }
        // Only each item's groupCode is sent, and the order of groupList becomes the new order
        // sent to the server.
        var groupListModel = groupList.map { WatchListGroupDeleteAndSortRequest.Group(it.groupCode) }
        var requestModel = WatchListGroupDeleteAndSortRequest(groupListModel)
        return WatchListGroupApi.sortGroup(requestModel)
    }

    /**
     * 删除分组
     */
    override fun deleteGroup(type: Int,filteredList:List<WatchlistGroupItemModel>): Flow<WatchListBaseGroupResultResponse> {
        // The request holds only the groupCode of each item in filteredList.
        var groupListModel = filteredList.map { WatchListGroupDeleteAndSortRequest.Group(it.groupCode) }
        var requestModel = WatchListGroupDeleteAndSortRequest(groupListModel)
        return WatchListGroupApi.deleteGroup(requestModel)
    }

    override fun addStockToGroup(
        fromType: Int,
        groupList: List<WatchlistGroupItemModel>
    ): Flow<WatchListStockBaseApiResultResponse> {
        // Bridges the callback API into a Flow that emits exactly one result and then closes,
        // whichever branch or callback runs.
        return callbackFlow {
            val result = WatchListStockBaseApiResultResponse()
            // When no stocks are waiting in the cache, the result is sent with its default fields
            // and no request is made.
            if (WatchListStockAddToGroupIntentCache.isIntentGroupMapEmpty()){
                trySendAndClose(result)
            } else {
                val groupCodeList = groupList.map {
                    it.groupCode
                }
                //请求成功
                val successCallBack = SuccessCallBack { r: Response ->
                    result.result = 1
                    //通知刷新自选列表
                    postSetGroupSuccessIntentEvent(groupCodeList)
                    // Success sets result to 1 and posts an event carrying the target group codes
                    // before the flow is closed.
                    LogUtils.d("setStockToGroup success $r")
                    trySendAndClose(result)
                }
                //请求失败
                val failedCallBack = FailedCallBack { r: Response ->
                    LogUtils.d("setStockToGroup failedCallBack $r")
                    // The failure result copies the server's result code and message, so
                    // collectors see why the call failed.
                    result.result = r.m_result
                    result.msg = r.m_msg
                    trySendAndClose(result)
                }
                // The stocks and times come from the intent cache and the target groups from
                // groupList. The group codes are copied into a mutable list for this call.
                addMyStockListRequestApi(
                    WatchListStockAddToGroupIntentCache.getIntentGroupMapStockListAndTime(),
                    groupCodeList.toMutableList(),
                    false,
                    successCallBack,
                    failedCallBack
                )
            }

            // Keeps the callbackFlow open until a callback calls trySendAndClose. Without it the
            // flow would finish before the network answer arrives.
            awaitClose {  }
        }
    }

    /**
     * 重置分组 包括将股票移入、移除自选
     */
    override fun resetGroup(stockCode: String,fromType:Int,deleteList:List<String>,addList:List<String>): Flow<WatchListStockBaseApiResultResponse> {
        // Whether the stock is already in the my-stock list decides optional_stocks, with "1" for
        // yes and "0" for no.
        var inMyStockList = WatchListBaseUtils.isInMyStockList(stockCode)
        //重置分组
        var requestModel = WatchListStockResetGroupRequest(stock_code = stockCode)
        // The expiration time is read from the first intent model in the cache. Only a non-empty
        // value adds option_expiration and sets stock_type to "1", while null or empty leaves both
        // unset.
        val expirationTime = WatchListStockAddToGroupIntentCache.getFirstGroupMapIntentModel()?.expirationTime
        requestModel.delete_group_list = deleteList
        requestModel.add_group_list = addList
        if (!expirationTime.isNullOrEmpty()){
            requestModel.option_expiration = expirationTime
            requestModel.stock_type = "1"
        }
        requestModel.optional_stocks = if (inMyStockList) "1" else "0"
        LogUtils.d("resetGroup request $requestModel")
        return WatchListStockListApi.resetStockGroup(requestModel)
    }

    /**
     * 获取分组信息 处理显示信息
     * @param remoteData -> 网络请求返回的数据
     */
    internal fun getNetGroupList(remoteData:WatchListGroupListResponse, isFromSettingsPage: Boolean): List<WatchlistGroupItemModel>{
        // The local list is passed along but is used only when the server returns no groups and
        // the caller is the settings page.
        val defaultGroupItemModelList = getWatchlistGroupItemLocalData()
        val groupList = groupsListMap(remoteData,isFromSettingsPage,defaultGroupItemModelList)
        LogUtils.d("getNetGroupList: $groupList")
        return groupList
    }

    /**
     * Uses the cached group list from WatchListGroupManager, or the default group list when the
     * cache is empty.
     */
    internal fun getWatchlistGroupItemLocalData():List<WatchlistGroupItemModel>{
        val watchListGroupList = WatchListGroupManager.getWatchListGroupList()
        return when{
            watchListGroupList.isEmpty() ->{
                WatchListGroupManager.getDefaultGroupListItemModel()
            }
            else ->{
                watchListGroupList
            }
        }
    }

    /**
     * Api接口提供数据 util 处理为对应显示数据
     * 分组接口调取最新数据
     */
    internal fun groupsListMap(response:WatchListGroupListResponse,isFromSettingsPage: Boolean,defaultGroupItemModelList:List<WatchlistGroupItemModel>): List<WatchlistGroupItemModel> {
        response.data
        val groupItemModels: List<WatchlistGroupItemModel> = mapToWatchlistGroupItemModels(response)
        // Empty server data gives the local defaults on the settings page and an empty list
        // elsewhere. Non-empty data goes to addDefaultGroupIfNeed.
        if (groupItemModels.isEmpty()){
            return dealWithSettingsItemModel(isFromSettingsPage,defaultGroupItemModelList)
        }else{
            //添加默认标题部分
            return WatchListGroupManager.addDefaultGroupIfNeed(groupItemModels,isFromSettingsPage)
        }
    }

    private fun mapToWatchlistGroupItemModels(response: WatchListGroupListResponse): List<WatchlistGroupItemModel> {
        // Each server group becomes one item, and stock_total is converted to a string for
        // display.
        return response.data.group_list.map { g ->
            var groupName = g.group_name
            // Default group codes get a title from WatchListViewUtils for the app's language,
            // while other groups keep the name sent by the server.
            if (isGroupCodeInDefaultGroup(g.group_code)){
                //本地数字转换为对应显示语言
                groupName = WatchListViewUtils.getGroupTitleByType(BaseApplication.context_language,g.group_code)
            }
            WatchlistGroupItemModel(
                groupName = groupName,
                groupCode = g.group_code,
                isDefaultTab = g.isDefaultGroup,
                stockTotal = g.stock_total.toString()
            )
        }
    }

    /**
     * isNeedAddDefaultGroup receives the settings-page flag, so only that page falls back to the
     * default list.
     */
    private fun dealWithSettingsItemModel(isNeedAddDefaultGroup:Boolean,defaultGroupItemModelList:List<WatchlistGroupItemModel>):List<WatchlistGroupItemModel>{
        return when {
            isNeedAddDefaultGroup -> defaultGroupItemModelList
            else -> emptyList()
        }
    }

}
