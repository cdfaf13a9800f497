/*
 * Models a response that adds an ArrayList of DataBean entries to what BaseResponseBean carries;
 * each entry holds four String fields: code, eName, name and tmpCode. Every field is public and
 * also has a getter and setter that read or write that same field, so changes made either way are
 * seen by both.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 暗盘前新股（临时代码）列表
 */
public class ResponseDateBeforeNewStockListBean extends BaseResponseBean {
    /**
     * Null until set; getData returns this same list object, so edits to the returned list change
     * the bean itself.
     */
    public ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String code;
        public String eName;
        public String name;
        public String tmpCode;

        public DataBean() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEName() {
            return eName;
        }

        public void setEName(String eName) {
            this.eName = eName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTmpCode() {
            return tmpCode;
        }

        public void setTmpCode(String tmpCode) {
            this.tmpCode = tmpCode;
        }
    }
}
