package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockEntriesInfo extends BaseResponseBean {
    public String data;
    public ArrayList<ListBean> list;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String entriesId;
        public String name;

        public ListBean() {
        }

        public String getEntriesId() {
            return entriesId;
        }

        public void setEntriesId(String entriesId) {
            this.entriesId = entriesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
