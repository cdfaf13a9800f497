package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity;
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity;

import java.util.ArrayList;

import java.util.List;

/**
 * Answer of POST /arkTracking/ark/getArkStockTraceNew (GetArkStockTraceRequest): the ARK funds'
 * trace of one stock, newest row first, as the stock page's ARK section, its trace pages and the
 * connect pages read it. Numbers come as text, as those readers parse them.
 */
public class GetArkStockTrace extends BaseResponseBean {
    public DataArrbean data;

    public static class DataArrbean {
        /** The newest trade day, "yyyy-MM-dd". */
        public String date;
        public List<DataBean> stockTraceDataVos;
    }

    /**
     * One day (cycle 1) or one week/month (cycles 2, 3) of the funds' holding in the stock; a row of
     * the section's table, its first column the day.
     */
    public static class DataBean implements IBaseTableViewItemEntity {
        public String date;
        /** The day's close. */
        public String tradePrice;
        /** The holders' average cost. */
        public String priceCost;
        /** Shares the funds hold, and their part of the stock's holdings in the funds, in percent. */
        public String arkShare;
        public String arkPercent;
        /** "buy", "sell" or empty, with the shares the funds traded themselves. */
        public String direction;
        public String tradeShare;
        /** Shares moved by creations and redemptions of the funds' units (not traded by the funds). */
        public String passiveRedemption;
        /** The whole change in shares held (traded plus passive). */
        public String tradeTotal;
        /** Over a week or month: days bought / sold, the shares and average prices of each side. */
        public String buyNum;
        public String sellNum;
        public String buyShare;
        public String sellShare;
        public String buyPrice;
        public String sellPrice;

        @Override
        public String getFirstItemName() {
            return date == null ? "" : date.replace("-", "/");
        }

        @Override
        public String getFirstItemValue() {
            return null;
        }

        @Override
        public int getFirstItemTextColor() {
            return 0;
        }

        @Override
        public boolean isShowFirstItemValue() {
            return false;
        }

        @Override
        public int getFirstItemNameIcon() {
            return 0;
        }

        @Override
        public ArrayList<IBaseTableViewMoveItemContentEntity> getChildItemList() {
            return new ArrayList<>();
        }

        /** The row itself: the table hands it to the holder's binder for the columns. */
        @Override
        public Object getCustomMoveEntity() {
            return this;
        }
    }
}
