/*
 * Holds a diagnosis's root cause, severity, summary text and suggested action.
 */
package com.fennoto.module.tradefunction.diagnostics

data class Conclusion(
    val rootCause: DiagnosticCode,
    val severity: String,
    val summary: String,
    val suggestion: String
)
