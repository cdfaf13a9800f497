/*
 * Keeps stock remarks in a process-wide cache and exposes cold flows that fetch them. getAllRemark
 * starts a fetch and drains it for its side effects.
 */
package com.velverio.market.service.remark

import com.evdevan.comm.bean.StockRemark
import com.evdevan.comm.bean.StockRemarkListResponse

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 自选股备注：从云端拉取，缓存在内存（stockRemarkCache）和本地 KV 中。
 */
object StockRemarkService {

    @JvmStatic
    var stockRemarkCache: List<StockRemark> = emptyList()

    /**
     * 拉取备注；isGetAllData 为 false 时只取 lastModifiedTime 之后的变化
     */
    fun doGetAllRemark(isGetAllData: Boolean = false): Flow<StockRemarkListResponse> = flow {
        __doGetAllRemark(isGetAllData)
    }

    /**
     * 拉取并更新缓存，发出最新的备注列表
     */
    fun getAllRemarkForWatchList(): Flow<List<StockRemark>> = flow {
        doGetAllRemark().collect(RemarkMapCollector(this))
    }

    /**
     * 登录或启动时刷新备注缓存
     */
    fun getAllRemark() {
        // Each call makes a fresh scope that is not kept, so nothing here cancels it.
        MainScope().launch {
            getAllRemarkForWatchList().collect { }
        }
    }
}
