/*
 * Holds the trade log ID, error code, error message and API name of one interface call.
 */
package com.fennoto.module.tradecomm.xlog.server;

public class TradeLogInfo {
    public String tradeID;         //交易日志ID
    public String errorResult;    //错误码
    public String errorMsg;         //调接口错误信息
    public String apiName;

}
