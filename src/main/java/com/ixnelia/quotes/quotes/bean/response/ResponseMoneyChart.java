/*
 * Holds the industry fund flow rows and decides their order on the fund flow screen. The list is
 * read through the data and row getters. Sorting the rows with Collections.sort or List.sort uses
 * compareTo, which reads IndustryFundFlowActivity's static sortColumn and sortDirection at every
 * comparison. Set both before sorting, and sort again after changing them.
 */
package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.quotes.activity.IndustryFundFlowActivity;

import java.util.List;

/**
 * The north/south-bound industry fund flow ranking (/northSouthTrack/northSouth/
 * getNorthSouthIndustry and getNorthSouthIndustryToday): one row per industry with its net inflow,
 * its change and its leading stock.
 */
public class ResponseMoneyChart extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<NorthSouthIndustryVosBean> northSouthIndustryVos;

        public List<NorthSouthIndustryVosBean> getNorthSouthIndustryVos() {
            return northSouthIndustryVos;
        }

        /**
         * Ordered by the fund flow screen's sort header: column 1 the net inflow, column 2 the
         * change in percent; direction 1 ascending, otherwise descending.
         */
        public static class NorthSouthIndustryVosBean implements Comparable<NorthSouthIndustryVosBean> {
            public String industryCode;
            public String industryName;
            public String blockIndexCode;
            public String leadStockName;
            public String netInFlowInto;
            public String priceChangePercentFlowInto;

            public String getIndustryCode() {
                return industryCode;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getBlockIndexCode() {
                return blockIndexCode;
            }

            public String getLeadStockName() {
                return leadStockName;
            }

            public String getNetInFlowInto() {
                return netInFlowInto;
            }

            public String getPriceChangePercentFlowInto() {
                return priceChangePercentFlowInto;
            }

            /**
             * Both sides parse the same column through JNumber.getDouble, so the rows always
             * compare on one column. For example, with sortColumn 1 and netInFlowInto "5" against
             * "3", direction 1 gives Double.compare(5, 3) = 1, which puts "3" first. Any other
             * direction swaps the arguments and gives -1, which puts "5" first.
             */
            @Override
            public int compareTo(NorthSouthIndustryVosBean other) {
                double mine, theirs;
                // Column 2 sorts by the change in percent. Any other value, not only 1, falls back
                // to the net inflow.
                if (IndustryFundFlowActivity.sortColumn == 2) {
                    mine = JNumber.getDouble(priceChangePercentFlowInto);
                    theirs = JNumber.getDouble(other.priceChangePercentFlowInto);
                } else {
                    mine = JNumber.getDouble(netInFlowInto);
                    theirs = JNumber.getDouble(other.netInFlowInto);
                }
                // Swapping the arguments reverses the order without negating a result, and
                // Double.compare gives a total order. sortDirection must not change during one
                // sort, or the comparisons become inconsistent.
                return IndustryFundFlowActivity.sortDirection == 1 ? Double.compare(mine, theirs) : Double.compare(theirs, mine);
            }
        }
    }
}
