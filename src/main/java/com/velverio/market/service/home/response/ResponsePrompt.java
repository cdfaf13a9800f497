/*
 * Response bean carrying a list of strings as data plus two separate string fields, each with a
 * getter and setter.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 提示配置
 */
public class ResponsePrompt extends BaseResponseBean {
    public ArrayList<String> data;
    /**
     * Capitalized field names are kept as they stand; renaming them would change the keys a
     * reflective JSON mapper reads or writes.
     */
    public String ResponseAdlist;
    public String ResponseCylinderEdgeData;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public String getResponseAdlist() {
        return ResponseAdlist;
    }

    public void setResponseAdlist(String ResponseAdlist) {
        this.ResponseAdlist = ResponseAdlist;
    }

    public String getResponseCylinderEdgeData() {
        return ResponseCylinderEdgeData;
    }

    public void setResponseCylinderEdgeData(String ResponseCylinderEdgeData) {
        this.ResponseCylinderEdgeData = ResponseCylinderEdgeData;
    }
}
