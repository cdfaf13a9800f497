package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /jybapp/F10Service/FinanceDetail: the table's rows, each a row name (name1) and its
 * values by report (name2; the first row's values are the column heads).
 */
public class ResponseFinaceDetail extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name1;
        private List<String> name2 = new ArrayList<>();

        public String getName1() {
            return name1;
        }

        public List<String> getName2() {
            return name2;
        }
    }
}
