/*
 * Holds the result of uploading radar or seat settings: result and msg at the top level, and data
 * left as a raw JsonElement for callers to inspect themselves.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 异动雷达/席位设置上传结果：11108 应答的 JSON，{"result":1,"msg":"","data":{"randomNumber":"请求的 verify",...}}，data 原样保留。
 */
public class RDSYiDongUpJsonSetResponse extends BaseRDSResponse {

    public int result;
    public String msg;
    /**
     * Null when the reply has no data key; nothing here maps it to a typed bean.
     */
    public JsonElement data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
