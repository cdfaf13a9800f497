package com.fennoto.module.dataservice.http.response;

import java.util.ArrayList;

/** The trade page's banners. */
public class TradeAdListResponse {
    public String result;
    public String msg;
    public ArrayList<BannerInfo> data;

    /** One banner: its pictures per language and where a tap goes (fields as the banner view reads them). */
    public static class BannerInfo {
        public String pictureUrlChs;
        public String pictureUrlCht;
        /** "0": a tap opens nothing. */
        public String destinationType;
        /** "1": in the browser; else in the trade H5 page. */
        public String browserType;
        public String redirectLink;
    }
}
