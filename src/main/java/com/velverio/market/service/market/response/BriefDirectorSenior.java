package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's directors and senior managers (/jybapp/F10Service/GetBriefDirectorSenior): per person
 * the name, post, sex, age, pay, the day appointed (HK) or the report date (US) and the résumé.
 * Written from its readers (StockF10DSGGActivity, StockHKF10DSGGMoreAdapter).
 */
public class BriefDirectorSenior {

    public List<DataDTO> data;

    public static class DataDTO {
        public String name;
        public String post;
        public String sex;
        public String age;
        public String pay;
        public String symbol;
        /** yyyy-MM-dd HH:mm:ss */
        public String startYear;
        /** yyyy-MM-dd HH:mm:ss */
        public String reportDate;
        public String resume;
    }
}
