package com.evdevan.comm.service.newsService;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /jybapp/news/channel_news read with Gson (the news list view model): the page's
 * items under data, with the channel, total, page and the id of the page's last item.
 */
public class ResponseChannelNews1 extends BaseResponseBean {

    public DataDTO data;

    public static class DataDTO {
        @SerializedName("cid")
        public String m_cid;
        @SerializedName("totalNum")
        public int m_totalNum;
        @SerializedName("page")
        public int m_page;
        public String lastId;
        @SerializedName("news")
        public List<NewsInList> list = new ArrayList<>();
        /** Items shown as a banner above the list (hot recommendations). */
        public List<NewsInList> bannerList = new ArrayList<>();
    }
}
