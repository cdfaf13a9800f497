package com.evdevan.comm.service.response;

import java.util.ArrayList;
import java.util.List;

/** A page of news items (a stock's news, search results). */
public class SearchNewsList {
    public List<ListDTO> list = new ArrayList<>();

    public static class ListDTO {
        public String nid;
        public String title;
        public String time;
        public String source;
        /** 1: a pinned item. */
        public int isTop;
        /** 1: a live item. */
        public int liveType;
        /** 1: an announcement (a file at atta_url), else a news article. */
        public int newsType;
        public String atta;
        public String atta_url;
        public boolean readed;
        /** "stockRs": a road show, opened at stockRs_url (its "???" is the road-show key). */
        public String type;
        public String stockRs_url;
        /** Search results: the stocks the item is about (the first is shown), an announcement's file, the picture. */
        public ArrayList<com.evdevan.comm.service.newsService.impl.StocksBean> stocks;
        public String pdf;
        public String img;
        /** Search results: the item's stock code and its change in % (from the market socket's quote). */
        public String stockCode;
        public String zdf;

        public void setReaded(boolean readed) {
            this.readed = readed;
        }
    }
}
