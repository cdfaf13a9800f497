package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's share buy-backs (/shareholdertrace/repurchase/stockRepurchaseList): per buy-back day
 * the highest and lowest price paid, the amount and number of shares bought, the day bought, the
 * day announced, and the shares bought back so far in the mandate with their part of the issued
 * shares (%). Written from its readers (StockF10BuyBackAndChangeActivity, unnamed.StockBuyBackAdapter).
 */
public class ResponseStockRepurchaseList {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<StockRepurchaseListRtVOS> stockRepurchaseListRtVOS;

        public List<StockRepurchaseListRtVOS> getStockRepurchaseListRtVOS() {
            return stockRepurchaseListRtVOS;
        }
    }

    public static class StockRepurchaseListRtVOS {
        public String highestPrice;
        public String lowestPrice;
        public String repurchaseAmount;
        public String repurchaseShares;
        /** yyyy-MM-dd */
        public String repurchaseDate;
        /** yyyy-MM-dd */
        public String announcementDate;
        public String cumulativeShares;
        public String cumulativeRatio;
    }
}
