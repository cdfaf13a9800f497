package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The HK new-stock listing-application table (F10Service/ApplicationListingList): one row per
 * company that filed to list, with its status, dates, sponsors and links. Field names follow the
 * server's JSON.
 */
public class ResponseNewStockTable extends BaseResponseBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<TableBean> list;

        public static class TableBean implements Serializable {
            public String ApplicationId;
            public String InstitutionName;
            /** Chinese status text; StatusEn in English mode. */
            public String Status;
            public String StatusEn;
            public String ApplicationDate;
            /** Date the listing hearing was passed; shown instead of ApplicationDate when set. */
            public String PassDate;
            /** One text that may name several sponsors. */
            public String Sponsors;
            public String MajorBusiness;
            public String ApplicationLink;
            public String vrUrl;
            public String videoUrl;
            /** Stock code to open the company's quote page with. */
            public String tempCode;
            /** "1" once the company has filed with the mainland regulator. */
            public String filingStatus;
            /** 1 for a company also listed as an A-share. */
            public int isAHStock;
            /** Popularity, 0 to 5 flames. */
            public int heat;
            public boolean isApplyAgain;
            /** Set by the lists: the row shows its analysis part. */
            public boolean isShowExtend;
        }
    }
}
