/*
 * Response bean that puts a DataBean with a list of subscription entries under data and, beside
 * it, eight top-level strings such as market, title, titleEn, type and url. Each entry pairs a
 * receive address with two int codes, status and subsType. Every bean has a no-argument
 * constructor and plain accessors, and nothing checks or converts values.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 订阅推送列表
 */
public class ResponsePushStockList extends BaseResponseBean {
    public DataBean data;
    /**
     * These eight strings sit on the response itself, not inside data, and default to null when
     * absent.
     */
    public String market;
    public String resourcetype;
    public String resourceurl;
    /**
     * Because the field is named setType, its accessors come out as getSetType and setSetType.
     */
    public String setType;
    public String title;
    /**
     * title and titleEn are stored side by side; choosing between them is left to the reader.
     */
    public String titleEn;
    public String type;
    public String url;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public void setResourcetype(String resourcetype) {
        this.resourcetype = resourcetype;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class DataBean {
        /**
         * Null until set; an empty list and a missing one differ.
         */
        public ArrayList<ListBean> list;

        public DataBean() {
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            public String receiveAddress;
            /**
             * status and subsType are ints, so a missing value reads 0 and cannot be told apart
             * from an explicit 0.
             */
            public int status;
            public int subsType;

            public ListBean() {
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSubsType() {
                return subsType;
            }

            public void setSubsType(int subsType) {
                this.subsType = subsType;
            }
        }
    }
}
