package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Advertisements from /jybapp/ConfigService/QueryAdvertisementList.
 */
public class ResponseAdlist extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String url;
        private String resourceurl;
        private String resourcetype;
        public String BrowserWay;
        /** "0": an H5 ad opens its url as given, without the app's parameters joined on. */
        public String isJointParam;
        public String StockCode;
        private int datatype;
        private double staytime;

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setResourceurl(String resourceurl) {
            this.resourceurl = resourceurl;
        }

        public void setResourcetype(String resourcetype) {
            this.resourcetype = resourcetype;
        }

        public String getUrl() {
            return url;
        }

        public String getResourceurl() {
            return resourceurl;
        }

        public String getResourcetype() {
            return resourcetype;
        }

        /** 1 for an image ad that is preloaded for the splash screen. */
        public int getDatatype() {
            return datatype;
        }

        /** Seconds the splash ad stays on screen. */
        public double getStaytime() {
            return staytime;
        }
    }
}
