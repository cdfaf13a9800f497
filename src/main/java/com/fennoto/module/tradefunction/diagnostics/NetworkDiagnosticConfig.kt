/*
 * Holds the targets of a network diagnostic: two link-check endpoints and a list of trade servers.
 * When the defaults are used, each endpoint's host and port are read from app resources as the
 * object is built. The server list is private and mutable and is read through targetServers as a
 * fresh copy, so callers cannot change it through what they read. Because this data class holds
 * that list, copy() shares the same list instance, so a change through one copy shows in the
 * other.
 */
package com.fennoto.module.tradefunction.diagnostics

import com.evdevan.comm.base.BaseApplication
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo
import com.fennoto.module.tradefunction.R
import unnamed.ResourceUtils

/**
 * 网络诊断配置类
 * 管理网络诊断所需的目标服务器列表和配置
 */
data class NetworkDiagnosticConfig(
    /**
     * 境内连网检测目标服务器（默认Google DNS）; host and port are the settings
     * `btrade_diagnostic_domestic_host`/`_port` (this machine), instead of the fixed public address.
     */
    val domesticLinkTarget: ServerTarget = ServerTarget(
        host = ResourceUtils.getString2(R.string.btrade_diagnostic_domestic_host),
        port = BaseApplication.baseContext.resources.getInteger(R.integer.btrade_diagnostic_domestic_port),
        name = "google dns"
    ),
    
    /**
     * 境外连网检测目标服务器（默认Cloudflare DNS）; the settings `btrade_diagnostic_cross_border_host`/`_port`,
     * as above.
     */
    val crossBorderLinkTarget: ServerTarget = ServerTarget(
        host = ResourceUtils.getString2(R.string.btrade_diagnostic_cross_border_host),
        port = BaseApplication.baseContext.resources.getInteger(R.integer.btrade_diagnostic_cross_border_port),
        name = "Cloudflare dns"
    ),
    
    /**
     * 交易服务器目标列表
     */
    private val _targetServers: MutableList<TradeServerInfo> = mutableListOf()
) {
    /**
     * 交易服务器列表（公开接口，返回副本）
     */
    val targetServers: List<TradeServerInfo>
        get() = _targetServers.toList()
    
    /**
     * 服务器目标数据类
     */
    data class ServerTarget(
        val host: String,      // 主机地址
        val port: Int,         // 端口
        val name: String       // 服务器名称
    ) {
        /**
         * 获取完整的地址字符串
         */
        fun toAddress(): String = "$host:$port"
    }
    
    /**
     * 设置交易服务器列表（替换现有列表）
     */
    fun setTargetServers(servers: List<TradeServerInfo>) {
        // Clearing first makes this a replacement; the items are copied in, so later changes to
        // the passed list do not reach this one.
        _targetServers.clear()
        _targetServers.addAll(servers)
    }
    
    /**
     * 添加单个交易服务器
     */
    fun addTargetServer(server: TradeServerInfo) {
        // No duplicate check: the same server added twice appears twice.
        _targetServers.add(server)
    }
    
    /**
     * 批量添加交易服务器
     */
    fun addTargetServers(servers: List<TradeServerInfo>) {
        _targetServers.addAll(servers)
    }
}
