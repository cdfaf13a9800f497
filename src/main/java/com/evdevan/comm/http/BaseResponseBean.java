package com.evdevan.comm.http;

import java.io.Serializable;

/**
 * Outer shape of the JSON replies of the app servers: result 1 means success, msg tells why not.
 */
public class BaseResponseBean implements Serializable {

    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
