package com.evdevan.comm.service.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotes of several codes (/jybapp/tradeservice/querystockinfomulti): result, msg and one row
 * per code (dataArr). Written from its readers (StockInfoFetcher, HKEXFuturesActivity).
 */
public class StockInfosBean {
    public int result;
    public String msg;
    public List<DataArrBean> dataArr = new ArrayList<>();

    public List<DataArrBean> getDataArr() {
        return dataArr;
    }

    /** One code's quote: market prefix and code, name, item type, last price and previous close. */
    public static class DataArrBean {
        public String market;
        public String code;
        public String name;
        public String itemType;
        public String price;
        public String close;

        public String getMarket() {
            return market;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getItemType() {
            return itemType;
        }

        public String getPrice() {
            return price;
        }

        public String getClose() {
            return close;
        }
    }
}
