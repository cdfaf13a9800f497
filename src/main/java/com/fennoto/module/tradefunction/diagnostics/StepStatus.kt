package com.fennoto.module.tradefunction.diagnostics

/** The state of one diagnostic step as the page's list shows it (written). */
enum class StepStatus {
    PENDING,
    RUNNING,
    PASS,
    WARN,
    FAIL
}
