/*
 * Describes one step of a layered network check: its layer, status, result code and message, and
 * optionally its duration and server name. The factories build the three stages in order. initial
 * gives layer 0 with PENDING, running marks a layer RUNNING with no code, and completed derives
 * the status from the code.
 */
package com.fennoto.module.tradefunction.diagnostics

data class DiagnosticProgress(
    val currentLayer: Int,
    val stepStatus: StepStatus,
    val code: DiagnosticCode?,
    val message: String?,
    val durationMs: Long? = null,      // 耗时（毫秒）
    val serverName: String? = null     // 服务器名称标识
) {
    companion object {
        fun initial() = DiagnosticProgress(
            currentLayer = 0,
            stepStatus = StepStatus.PENDING,
            code = null,
            message = null
        )
        
        fun running(layer: Int, message: String? = null, serverName: String? = null) = DiagnosticProgress(
            currentLayer = layer,
            stepStatus = StepStatus.RUNNING,
            code = null,
            message = message,
            serverName = serverName
        )
        
        fun completed(layer: Int, code: DiagnosticCode, message: String, durationMs: Long? = null, serverName: String? = null) = DiagnosticProgress(
            currentLayer = layer,
            stepStatus = when (code) {
                DiagnosticCode.NETWORK_OK -> StepStatus.PASS
                DiagnosticCode.DNS_POLLUTION, DiagnosticCode.CROSS_BORDER_CONGESTED -> StepStatus.WARN
                else -> StepStatus.FAIL
            },
            code = code,
            message = message,
            durationMs = durationMs,
            serverName = serverName
        )
    }
}
