/*
 * Records one diagnostic layer's result code, message, duration and optional extra details.
 */
package com.fennoto.module.tradefunction.diagnostics

data class LayerResult(
    val layerIndex: Int,
    val code: DiagnosticCode,
    val message: String,
    val durationMs: Long,
    val details: Map<String, Any> = emptyMap()
)
