package com.evdevan.comm.moduleconfig

import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import kotlinx.coroutines.flow.Flow

/**
 * 自选列表操作服务接口
 */
interface WatchListOperateService {
    
    /**
     * 获取数据库分组证券列表
     */
    fun getDBStockList(groupType: String)
    
    /**
     * 获取自选股分组最大个数
     */
    fun getMyStockMaxSize()
    
    /**
     * 修改自选股(增删改)
     */
    fun modifyMyStocksPost(
        action: String,
        addList: ArrayList<StockInList>,
        deleteCode: String?,
        coverList: ArrayList<String>,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    )
    
    /**
     * 查询自选股
     */
    fun queryMyStocksGet(
        req: RequestMyStocks,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    )
    
    /**
     * 添加自选分组股票请求API
     */
    fun addMyStockListRequestApi(
        addList: List<StockInList>,
        groupsList: List<String>?,
        isUSOption: Boolean = false,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) : Flow<Response>
    
    /**
     * 删除自选分组股票列表
     */
    fun deleteMyStockList(
        deleteList: ArrayList<String>,
        group_code: String?,
        isUSOption: Boolean,
        isDeleteAll: Boolean,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    )
}
