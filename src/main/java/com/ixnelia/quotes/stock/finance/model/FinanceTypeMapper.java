package com.ixnelia.quotes.stock.finance.model;

/**
 * Which finance detail table (the period of /jybapp/F10Service/FinanceDetail) a finance
 * summary group opens: key figures 1, income statement 2, balance sheet 3, cash flow 4.
 */
public final class FinanceTypeMapper {

    private FinanceTypeMapper() {
    }

    public static int getDetailType(String groupId) {
        if ("lrb".equals(groupId)) {
            return 2;
        }
        if ("zcfzb".equals(groupId)) {
            return 3;
        }
        if ("xjllb".equals(groupId)) {
            return 4;
        }
        return 1;
    }
}
