package com.fennoto.module.tradefunction.diagnostics

import com.fennoto.module.tradecomm.bean.market.TradeServerInfo

/**
 * 网络诊断配置类
 * 管理网络诊断所需的目标服务器列表和配置
 */
data class NetworkDiagnosticConfig(
    /**
     * 境内连网检测目标服务器（默认Google DNS）
     */
    val domesticLinkTarget: ServerTarget = ServerTarget(
        host = "8.8.8.8",
        port = 53,
        name = "google dns"
    ),
    
    /**
     * 境外连网检测目标服务器（默认Cloudflare DNS）
     */
    val crossBorderLinkTarget: ServerTarget = ServerTarget(
        host = "1.1.1.1",
        port = 80,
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
        // Clear then add replaces the contents in place rather than swapping the list object.
        _targetServers.clear()
        _targetServers.addAll(servers)
    }
    
    /**
     * 添加单个交易服务器
     */
    fun addTargetServer(server: TradeServerInfo) {
        _targetServers.add(server)
    }
    
    /**
     * 批量添加交易服务器
     */
    fun addTargetServers(servers: List<TradeServerInfo>) {
        // Duplicates are not filtered; each added server stays as its own entry.
        _targetServers.addAll(servers)
    }
}
