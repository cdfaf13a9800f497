package com.evdevan.comm.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Common app configuration from the server.
 */
public class CommonConfig extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        /** AES key of request encryption. */
        public String EncryptKey;
        /** Hosts the app may open links of. */
        public List<String> AppJumpWhitelist;
    }
}
