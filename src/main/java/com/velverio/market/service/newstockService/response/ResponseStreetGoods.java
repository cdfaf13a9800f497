package com.velverio.market.service.newstockService.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A warrant's or CBBC's street goods (RDS ItemHisStreetGoods), oldest day first: the 60-day history
 * and the last 5, 10 and 20 days cut from it. Handed to the list page in an Intent, so Serializable.
 */
public class ResponseStreetGoods implements Serializable {

    public ArrayList<DataBean> list5 = new ArrayList<>();
    public ArrayList<DataBean> list10 = new ArrayList<>();
    public ArrayList<DataBean> list20 = new ArrayList<>();
    public ArrayList<DataBean> list60 = new ArrayList<>();

    /** One day; volumes and amounts in millions, the street ratio in percent. */
    public static class DataBean implements Serializable {
        public String date;
        public float chengjiaoliang;
        public float chengjiaoe;
        public float jiage;
        public float mairuliang;
        public float mairujunjia;
        public float maichuliang;
        public float maichujunjia;
        public float faxingliang;
        public float jiehuoliang;
        public float jiehuobi;
    }
}
