/*
 * Getter and setter holder with a code, a date and a time as ints, a cje string and a list of
 * index and zcje entries. Like the history list, it stands outside the RDS envelope and has no
 * pkgtype or verify.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 权证当日成交（消息类型 199145）。每行 [index, zcje]
 */
public class RDSGoodWeakDeal {
    private String code;
    /**
     * Unset ints read as 0 and unset strings or the list read as null, so a real 0 cannot be told
     * apart from a missing value.
     */
    private int date;
    private int time;
    private String cje;
    private List<DataBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCje() {
        return cje;
    }

    public void setCje(String cje) {
        this.cje = cje;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private int index;
        private String zcje;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getZcje() {
            return zcje;
        }

        public void setZcje(String zcje) {
            this.zcje = zcje;
        }
    }
}
