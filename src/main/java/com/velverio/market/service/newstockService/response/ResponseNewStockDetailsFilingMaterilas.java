package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** A HK new stock's mainland filing with the CSRC (F10Service/GetDomesticFilingMaterials). */
public class ResponseNewStockDetailsFilingMaterilas extends BaseResponseBean {
    public Data data;

    public static class Data {
        public String companyName;
        public String companyEName;
        public String declarationSubject;
        /** 1 indirect listing abroad, 2 full circulation, 3 direct listing abroad. */
        public String declarationType;
        public String receivedDate;
        /** 1 completed, 2 more documents asked, 3 received, 4 stopped. */
        public String filingStatus;
        public String filingCompletionDate;
        public String approvalDuration;
        public String listingExchange;
        /** The mainland lawyers, separated by ";". */
        public String domesticLawyer;
        public String modifyTime;
    }
}
