/*
 * Reply with a list of entries. Each entry has strings for data, market, resourcetype,
 * resourceurl, setType, title, titleEn and url, plus an int type.
 */
package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情付费配置
 */
public class ResponsePricesPayConfig extends BaseResponseBean {
    /**
     * Null when unset, so check it before iterating.
     */
    public ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String field named data inside a list that is also named data, so one entry's value is
         * reached as response.data.get(i).data.
         */
        public String data;
        public String market;
        public String resourcetype;
        public String resourceurl;
        /**
         * A field named setType. Its accessors are getSetType and setSetType, while the method
         * setType(int) writes the int field type, so the two are easy to confuse.
         */
        public String setType;
        public String title;
        public String titleEn;
        /**
         * Primitive, so it reads 0 when unset. Note that this int type and the String setType are
         * separate fields.
         */
        public int type;
        public String url;

        public DataBean() {
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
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

        public int getType() {
            return type;
        }

        /**
         * Writes the int type, not the setType string, which only setSetType changes.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
