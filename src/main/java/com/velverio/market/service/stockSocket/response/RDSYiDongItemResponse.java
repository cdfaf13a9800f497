/*
 * Unlike the stext-wrapped replies, result, msg and data sit at the top level of this JSON and are
 * parsed straight into these fields; data shares RDSYiDongDataBean with the non-full reply.
 */
package com.velverio.market.service.stockSocket.response;


/**
 * 异动雷达数据（全量市场）：11108 应答的 JSON，{"result":1,"msg":"","data":{"randomNumber":"请求的 verify",...}}，data 为 RDSYiDongDataBean。
 */
public class RDSYiDongItemResponse extends BaseRDSResponse {

    public int result;
    public String msg;
    public RDSYiDongDataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public RDSYiDongDataBean getData() {
        return data;
    }
}
