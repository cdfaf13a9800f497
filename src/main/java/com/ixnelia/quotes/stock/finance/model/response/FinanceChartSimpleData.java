package com.ixnelia.quotes.stock.finance.model.response;

/**
 * One report of a finance statement summary (GetFinanceDetailNew, type 1), as the finance tab's charts take it:
 * the report's date, currency and bank flag ("1" for a bank), and each figure as the reply gives it with its
 * year-on-year change in % ("--" when there is none). HK reports fill the HK names, US reports the US ones.
 */
public class FinanceChartSimpleData {
    public String YearEnd;
    public String ReportCurrencyName;
    public String IsBank;
    public String EPS;
    public String EPSChangePercent;
    public String GrossMargin;
    public String GrossMarginChangePercent;
    public String OperatingProfitMargin;
    public String OperatingProfitMarginChangePercent;
    public String ReturnOnTotalAssets;
    public String ReturnOnTotalAssetsChangePercent;
    public String PretaxProfitMargin;
    public String PretaxProfitMarginChangePercent;
    public String NetProfitGrowthBank;
    public String NetProfitGrowthBankChangePercent;
    public String NetProfitGrowthFinancial;
    public String NetProfitGrowthFinancialChangePercent;
    public String TotalRevenue;
    public String TotalRevenueChangePercent;
    public String NetInterestIncome;
    public String NetInterestIncomeChangePercent;
    public String Turnover;
    public String TurnoverChangePercent;
    public String OperatingIncome;
    public String OperatingIncomeChangePercent;
    public String ProfitBeforeTaxation;
    public String ProfitBeforeTaxationChangePercent;
    public String NetIncome;
    public String NetIncomeChangePercent;
    public String TotalAssets;
    public String TotalAssetsChangePercent;
    public String TotalLiabilities;
    public String TotalLiabilitiesChangePercent;
    public String NetCashFlowOperating;
    public String NetCashFlowOperatingChangePercent;
    public String NCFOA;
    public String NCFOAChangePercent;
    public String NetCashFlowsInvesting;
    public String NetCashFlowsInvestingChangePercent;
    public String NCFIA;
    public String NCFIAChangePercent;
    public String NetCashFlowsFinancing;
    public String NetCashFlowsFinancingChangePercent;
    public String NCFFA;
    public String NCFFAChangePercent;
}
