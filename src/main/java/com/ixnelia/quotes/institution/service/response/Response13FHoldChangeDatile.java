package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.ixnelia.quotes.US13F.bean.US13FHoldChangeDeatilEntity;

import java.util.List;

/**
 * Answer of the 13F holding changes' details (US POST /us13f/detailOfPositionChanges, HK
 * /shareholder/InstitutionHoldingChangeList): per stock the change of the institution's holding in
 * the chosen period; holdChangesListData is the table's rows the view model makes from them.
 */
public class Response13FHoldChangeDatile extends BaseResponseBean {
    private Databean data;

    public Databean getData() {
        return data;
    }

    public static class Databean {
        private List<Item> detailOfPositionChangesVoOuts;
        private String modifyTime;
        private List<US13FHoldChangeDeatilEntity> holdChangesListData;

        public List<Item> getDetailOfPositionChangesVoOuts() {
            return detailOfPositionChangesVoOuts;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public List<US13FHoldChangeDeatilEntity> getHoldChangesListData() {
            return holdChangesListData;
        }

        public void setHoldChangesListData(List<US13FHoldChangeDeatilEntity> holdChangesListData) {
            this.holdChangesListData = holdChangesListData;
        }
    }

    /**
     * A stock's change: its names and code, the value traded (changeValue), the shares' change in
     * percent, value and share of the institution's holdings, shares changed and held, the price
     * change since (holdPrice), the kind (changeType 1 new, 2 sold out, 3 added, 4 reduced), the
     * reporting month, CALL/PUT for options, and the security type.
     */
    public static class Item {
        private String nameCn;
        private String stockName;
        private String stockCode;
        private String changeValue;
        private String changePercentSingleStock;
        private String value;
        private String percentInstitute;
        private String changeVolume;
        private String volume;
        private String holdPrice;
        private String changeType;
        private String publishMonth;
        private String putOrCall;
        private int type;

        public String getNameCn() {
            return nameCn;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public String getChangePercentSingleStock() {
            return changePercentSingleStock;
        }

        public String getValue() {
            return value;
        }

        public String getPercentInstitute() {
            return percentInstitute;
        }

        public String getChangeVolume() {
            return changeVolume;
        }

        public String getVolume() {
            return volume;
        }

        public String getHoldPrice() {
            return holdPrice;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getPublishMonth() {
            return publishMonth;
        }

        public String getPutOrCall() {
            return putOrCall;
        }

        public int getType() {
            return type;
        }
    }
}
