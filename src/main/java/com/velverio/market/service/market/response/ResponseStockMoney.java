package com.velverio.market.service.market.response;

/**
 * A stock's capital flow of the day as the capital-flow view (StockF10MoneyView) shows it: in its
 * data, the main (large orders) and retail (small orders) inflow and outflow, as amounts and as
 * the texts shown. FundFlowPresenter fills it from the market server's today flow.
 */
public class ResponseStockMoney {

    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {

        private ZjlxBean zjlx;

        public ZjlxBean getZjlx() { return zjlx; }
        public void setZjlx(ZjlxBean zjlx) { this.zjlx = zjlx; }

        public static class ZjlxBean {
            /** Main inflow, main outflow, retail inflow, retail outflow (amounts). */
            private float zllr;
            private float zllc;
            private float shlr;
            private float shlc;
            /** The same as texts with their unit. */
            private String zlin;
            private String zlout;
            private String shin;
            private String shout;

            public float getZllr() { return zllr; }
            public void setZllr(float zllr) { this.zllr = zllr; }
            public float getZllc() { return zllc; }
            public void setZllc(float zllc) { this.zllc = zllc; }
            public float getShlr() { return shlr; }
            public void setShlr(float shlr) { this.shlr = shlr; }
            public float getShlc() { return shlc; }
            public void setShlc(float shlc) { this.shlc = shlc; }
            public String getZlin() { return zlin; }
            public void setZlin(String zlin) { this.zlin = zlin; }
            public String getZlout() { return zlout; }
            public void setZlout(String zlout) { this.zlout = zlout; }
            public String getShin() { return shin; }
            public void setShin(String shin) { this.shin = shin; }
            public String getShout() { return shout; }
            public void setShout(String shout) { this.shout = shout; }
        }
    }
}
