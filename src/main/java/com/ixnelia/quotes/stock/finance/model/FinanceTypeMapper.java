package com.ixnelia.quotes.stock.finance.model;

/**
 * Which finance detail table (the period of /jybapp/F10Service/FinanceDetail) a finance
 * summary group (or a statements tab of the finance detail page: cwbl, lrb, zcfz, xjllb) opens:
 * key figures 1, income statement 2, balance sheet 3, cash flow 4.
 */
public final class FinanceTypeMapper {

    /** The report kind a statements table shows before one is picked: all reports (-1). */
    public static final int FINANCE_CURRENT_REPORT_TYPE = -1;

    private FinanceTypeMapper() {
    }

    public static int getDetailType(String groupId) {
        if ("lrb".equals(groupId)) {
            return 2;
        }
        if ("zcfzb".equals(groupId) || "zcfz".equals(groupId)) {
            return 3;
        }
        if ("xjllb".equals(groupId)) {
            return 4;
        }
        return 1;
    }
}
