package com.ixnelia.module_newstock.response;

import java.util.List;

/**
 * Answer of the OFA request (`/jybapp/F10Service/GetStockAnalysisData`,
 * `NewStockApi.getNewStockOFAData`): the new stock, its listed peers and the industry average
 * (model type "3"), each with its P/E and its yearly ROE, income, gross margin and net margin.
 */
public class NewStockOFAInfo {
    public int result;
    public List<DataBean> data;

    public int getResult() { return result; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String code;
        public String name;
        public String shortName;
        /** "1" the new stock, "2" a listed peer, "3" the industry average. */
        public String modelType;
        public String currency;
        public float PEValue;
        public List<ListBean> list;

        public String getCode() { return code; }
        public String getName() { return name; }
        public String getShortName() { return shortName; }
        public String getModelType() { return modelType; }
        public String getCurrency() { return currency; }
        public float getPEValue() { return PEValue; }
        public List<ListBean> getList() { return list; }

        /** One financial year of a company. */
        public static class ListBean {
            public int year;
            public float ROEValue;
            public float incomeValue;
            public float grossValue;
            public float netRateValue;
            /** A year the view added for the chart's axis, with no values (not from the server). */
            public transient boolean add;

            public int getYear() { return year; }
            public void setYear(int year) { this.year = year; }
            public float getROEValue() { return ROEValue; }
            public float getIncomeValue() { return incomeValue; }
            public float getGrossValue() { return grossValue; }
            public float getNetRateValue() { return netRateValue; }
            public boolean isAdd() { return add; }
            public void setAdd(boolean add) { this.add = add; }
        }
    }
}
