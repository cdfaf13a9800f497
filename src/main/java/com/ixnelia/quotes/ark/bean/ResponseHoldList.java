package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;
import com.ixnelia.quotes.ark.fragment.ARKHoldFragment;

import java.util.List;

/**
 * Answer of /arkTracking/ark/getArkHoldNewList (the newest holdings of a fund, COMBINED for all) and
 * /arkTracking/ark/GetArkHoldList (a trade day's, date yyyyMMdd): the update date (yyyyMMdd) and each
 * stock held. Newest: value is the shares held (the page multiplies it by the polled price into
 * holdSz), priceMarket the last price; by day: value is the day's market value and priceMarket the
 * day's average price. The rows sort by the holdings page's chosen column (ARKHoldFragment.lastSortTab:
 * 1 the holding value, 2 the change) in its order (ARKHoldFragment.sortState: 1 rising, else falling).
 */
public class ResponseHoldList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updateDate;
        private List<HoldingsCbmn2VosBean> holdingsCbmn2Vos;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<HoldingsCbmn2VosBean> getHoldingsCbmn2Vos() {
            return holdingsCbmn2Vos;
        }

        public static class HoldingsCbmn2VosBean implements Comparable<HoldingsCbmn2VosBean> {
            private String code;
            private String name;
            private String value;
            private String holdSz;
            private String priceMarket;
            private String priceMarketChange;
            private String close;
            private String priceCost;
            private String percent;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getHoldSz() {
                return holdSz;
            }

            public void setHoldSz(String holdSz) {
                this.holdSz = holdSz;
            }

            public String getPriceMarket() {
                return priceMarket;
            }

            public void setPriceMarket(String priceMarket) {
                this.priceMarket = priceMarket;
            }

            public String getPriceMarketChange() {
                return priceMarketChange;
            }

            public void setPriceMarketChange(String priceMarketChange) {
                this.priceMarketChange = priceMarketChange;
            }

            public String getClose() {
                return close;
            }

            public void setClose(String close) {
                this.close = close;
            }

            public String getPriceCost() {
                return priceCost;
            }

            public String getPercent() {
                return percent;
            }

            @Override
            public int compareTo(HoldingsCbmn2VosBean other) {
                double mine = number(ARKHoldFragment.lastSortTab == 2 ? priceMarketChange : holdSz);
                double theirs = number(ARKHoldFragment.lastSortTab == 2 ? other.priceMarketChange : other.holdSz);
                return ARKHoldFragment.sortState == 1 ? Double.compare(mine, theirs) : Double.compare(theirs, mine);
            }

            private static double number(String text) {
                try {
                    return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
    }
}
