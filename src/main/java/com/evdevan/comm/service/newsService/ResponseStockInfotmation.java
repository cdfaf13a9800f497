package com.evdevan.comm.service.newsService;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Reply of /jybapp/news/stock/StockInformationTips_v2 for one stock: the time of the latest news,
 * notice, research report and financial report. The stock page compares each with the time it
 * saved when the user last saw that list and sets the matching red-dot flag (1 shows the dot).
 */
public class ResponseStockInfotmation extends BaseResponseBean {
    public DataDTO data;

    public static class DataDTO {
        public String newsTime;
        public String noticeTime;
        public String reportTime;
        public String financialTime;
        public int newsRedDot;
        public int noticeRedDot;
        public int reportRedDot;
        public int financialRedDot;
    }
}
