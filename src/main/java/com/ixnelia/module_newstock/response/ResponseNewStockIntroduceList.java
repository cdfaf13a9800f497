/*
 * Holds the investors reply in public fields, plus three per-row fields the page sets itself:
 * isTouch, mIsShowSubsidiary and the fetched profile list. These start false or null on each new
 * row, and the profile setter only stores the list, copying nothing into other fields.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;

import java.util.List;

/**
 * Reply of F10Service/InvestorInfo: a HK new stock's cornerstone investors (data), each with its
 * shares, part of the offer, unlock date, amount invested, related party and its subsidiaries;
 * the row's open state and its fetched profile are the page's own.
 */
public class ResponseNewStockIntroduceList extends BaseResponseBean {
    /**
     * Null until set; getData returns it unchanged.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String institutionname;
        public String inverstorType;
        public String shareholding;
        public String percentage;
        public String unlockDate;
        public String investmentAmount;
        public String relatedparty;
        /**
         * Null unless the reply carries it; check before reading its size.
         */
        public List<String> subsidiary;
        /**
         * Has the getter ismIsShowSubsidiary but no setter; change it by writing the field.
         */
        public boolean mIsShowSubsidiary;
        /**
         * setTouch changes only this flag, with no other effect.
         */
        public boolean isTouch;
        public List<ResponseNewStockDetailsManager> responseNewStockDetailsManagers;

        public String getInstitutionname() {
            return institutionname;
        }

        public String getInverstorType() {
            return inverstorType;
        }

        public String getShareholding() {
            return shareholding;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getUnlockDate() {
            return unlockDate;
        }

        public String getInvestmentAmount() {
            return investmentAmount;
        }

        public String getRelatedparty() {
            return relatedparty;
        }

        public List<String> getSubsidiary() {
            return subsidiary;
        }

        public boolean ismIsShowSubsidiary() {
            return mIsShowSubsidiary;
        }

        public boolean isTouch() {
            return isTouch;
        }

        public void setTouch(boolean touch) {
            isTouch = touch;
        }

        public List<ResponseNewStockDetailsManager> getResponseNewStockDetailsManagers() {
            return responseNewStockDetailsManagers;
        }

        /**
         * Stores the reference as passed, so later changes to that list show through here; passing
         * null clears it.
         */
        public void setResponseNewStockDetailsManagers(List<ResponseNewStockDetailsManager> list) {
            this.responseNewStockDetailsManagers = list;
        }
    }
}
