package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/getUpsAndDowns: for each ARK fund (jybcode, market + code) its
 * closing-price change in percent over the last 1, 5, 10, 20 and 60 trading days; the ARK main
 * page's roll also shows its ticker and last close.
 */
public class GetUpsAndDowns extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String jybcode;
        public String ticker;
        public String closingPrice;
        public String closingPriceOne;
        public String closingPriceFive;
        public String closingPriceTen;
        public String closingPriceTwenty;
        public String closingPriceSixty;
    }
}
