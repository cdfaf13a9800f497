package com.ixnelia.quotes.stock.finance.model.response;

/** One row of a finance detail table: its name (name1), its values by report (name2), their year-on-year changes in % (name3) and the row's report time. */
public class ResponseFinanceDetailKeyValuesBean {

    public String name1;
    public java.util.List<String> name2;
    public java.util.List<String> name3;
    public String time;
}
