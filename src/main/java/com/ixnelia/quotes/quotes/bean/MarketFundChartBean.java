package com.ixnelia.quotes.quotes.bean;

/** The funds-flow colour-block chart's data (MarketColorBlockChart): one SummaryBean per block. */
public class MarketFundChartBean {

    /** One block: the sector's name, its net flow value, its change and leading stock, and the flow's side. */
    public static class SummaryBean {
        private String name;
        private String value;
        private String zdf;
        private String leadName;
        private boolean buy;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getZdf() {
            return zdf;
        }

        public String getLeadName() {
            return leadName;
        }

        public boolean isBuy() {
            return buy;
        }
    }
}
