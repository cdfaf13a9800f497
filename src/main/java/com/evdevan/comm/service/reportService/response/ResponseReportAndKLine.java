package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

public class ResponseReportAndKLine extends Response {
    public ItemBaseInfo m_itemBaseInfo = new ItemBaseInfo();
    public ItemReport m_report = new ItemReport();
    /** The market states that come with the reply (the quote tab caches them with the K-lines). */
    public com.evdevan.comm.service.reportService.stockdata.MarketStates m_marketStates = new com.evdevan.comm.service.reportService.stockdata.MarketStates();
    public Vector<KLine_Unit> m_units = new Vector<>();
    public TodayBean todayBean = new TodayBean();

    /** Today's turnover and volume from the K-line reply. */
    public static class TodayBean {
        private double ze;
        private double zl;

        public double getZe() {
            return ze;
        }

        public void setZe(double ze) {
            this.ze = ze;
        }

        public double getZl() {
            return zl;
        }

        public void setZl(double zl) {
            this.zl = zl;
        }
    }
}
