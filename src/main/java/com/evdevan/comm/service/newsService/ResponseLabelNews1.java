package com.evdevan.comm.service.newsService;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /jybapp/news/tag_news read with Gson (the news list view model): a tag's items and
 * their total.
 */
public class ResponseLabelNews1 extends BaseResponseBean {

    public DataDTO data;

    public static class DataDTO {
        @SerializedName("totalNum")
        public int m_totalNum;
        @SerializedName("news")
        public List<NewsInList> list = new ArrayList<>();
    }
}
