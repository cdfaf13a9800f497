package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's capital flow of the day by order size, for the capital-flow columns
 * (F10MoneyCloumnView): in its data, MF_IN and MF_OUT, one row per order size, row i holding its
 * amount in mfin_i / mfout_i.
 */
public class ResponseStockMoney_cloumn {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<MFINBean> MF_IN;
        public List<MFOUTBean> MF_OUT;

        public static class MFINBean {
            public String mfin_0;
            public String mfin_1;
            public String mfin_2;
            public String mfin_3;

            public String getMfin_0() { return mfin_0; }
            public String getMfin_1() { return mfin_1; }
            public String getMfin_2() { return mfin_2; }
            public String getMfin_3() { return mfin_3; }
        }

        public static class MFOUTBean {
            public String mfout_0;
            public String mfout_1;
            public String mfout_2;
            public String mfout_3;

            public String getMfout_0() { return mfout_0; }
            public String getMfout_1() { return mfout_1; }
            public String getMfout_2() { return mfout_2; }
            public String getMfout_3() { return mfout_3; }
        }
    }
}
