package com.evdevan.comm.http;

import java.io.Serializable;

/**
 * Outer shape of the JSON replies of the app servers: result 1 means success, msg tells why not.
 */
public class BaseResponseBean implements Serializable {

    public int result;
    public String msg;
    /** The addresses of the server and of the request as the reply reports them, for error details. */
    public String serverIp;
    public String requestIp;

    public String getServerIp() {
        return serverIp;
    }

    public String getRequestIp() {
        return requestIp;
    }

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
