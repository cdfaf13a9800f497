package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/USFinancialBrief: a US new stock's income statement, balance sheet and cash
 * flow, one entry per financial year (amounts in US$ million).
 */
public class ReSponseUSFinancialBrief extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<IncomeStatementBean> IncomeStatement;
        public List<BalanceSheetBean> BalanceSheet;
        public List<CashFlowStatementBean> CashFlowStatement;
    }

    public static class IncomeStatementBean {
        public String YearEnd;
        public String TotalRevenue;
        public String GrossProfit;
        public String NetIncome;
    }

    public static class BalanceSheetBean {
        public String YearEnd;
        public String TotalAssets;
        public String TotalLiabilities;
        public String TotalEquity;
    }

    public static class CashFlowStatementBean {
        public String YearEnd;
        public String NetCashFlowOperating;
        public String NetCashFlowsInvesting;
        public String NetCashFlowsFinancing;
        public String NetCashFlow;
    }
}
