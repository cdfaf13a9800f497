package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /northSouthTrack/northSouth/stockAnalysisShareholding (NorthSouthService): a stock's
 * Stock Connect holdings by day, newest first, with the fields the panels, list and chart read.
 * The southbound types are 1 to 3 (HK, Shanghai, Shenzhen: the net flow types the analysis tab
 * asks for); CN the northbound one (GetNorthSouthStockAnalysis.CN).
 */
public class GetStockAnalysisShareholding extends BaseResponseBean {
    public static final int HK = 1;
    public static final int HKHU = 2;
    public static final int HKSHEN = 3;
    public static final int CN = GetNorthSouthStockAnalysis.CN;

    public Data data;

    public static class Data {
        public String updateTime;
        public List<AnalysisVosBean> analysisVos;
    }

    public static class AnalysisVosBean {
        public String code;
        public String date;
        public String holdPercent;
        public String holdValue;
        public String shares;
        public String netIn;
        public String closePrice;
        public String costPrice;
        public String priceChangePercent;
    }
}
