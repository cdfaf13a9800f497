package com.velverio.market.module.newstock.model;

import java.util.List;

/**
 * A group of the A-share issue page: flag 0 issue information, 1 the institutions; its rows are
 * name/value pairs.
 */
public class NewStockAIssueInfo {
    public int flag;
    public List<DataBean> dataList;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataBean> dataList) {
        this.dataList = dataList;
    }

    /** One row: the figure's name and its value. */
    public static class DataBean {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
