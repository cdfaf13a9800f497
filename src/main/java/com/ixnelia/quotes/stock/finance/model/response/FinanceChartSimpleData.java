package com.ixnelia.quotes.stock.finance.model.response;

/** One report of a finance statement summary (GetFinanceDetailNew, type 1), as the finance tab's charts take it. */
public class FinanceChartSimpleData {
}
