package com.fennoto.module.tradefunction.diagnostics

/**
 * What a diagnostic layer found (written: the engine's conclusion gives each a level and advice,
 * `DiagnosticProgress.completed` turns it into a step status).
 */
enum class DiagnosticCode {
    NETWORK_OK,
    NO_NETWORK,
    LOCAL_NETWORK_ISSUE,
    CROSS_BORDER_BLOCKED,
    CROSS_BORDER_CONGESTED,
    DNS_FAILURE,
    DNS_POLLUTION,
    PORT_REFUSED,
    SERVER_UNREACHABLE
}
