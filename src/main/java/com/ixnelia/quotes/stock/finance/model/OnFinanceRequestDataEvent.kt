package com.ixnelia.quotes.stock.finance.model

/** Asks the finance tab to load one statement's figures (financeType 0-3) for a report type (-1 all). */
class OnFinanceRequestDataEvent(val financeType: Int, val currentReportType: Int)
