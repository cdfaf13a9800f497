package com.ixnelia.quotes.ark.bean;

/** The ARK trade summary as ARKTradeChart draws it: one SummaryBean per bar. */
public class TradeSummaryBean {

    /** One stock's trades in the period: ticker, traded value, number of trades and side. */
    public static class SummaryBean {
        private String ticker;
        private String value;
        private String times;
        private boolean buy;

        public String getTicker() {
            return ticker;
        }

        public String getValue() {
            return value;
        }

        public String getTimes() {
            return times;
        }

        public boolean isBuy() {
            return buy;
        }
    }
}
