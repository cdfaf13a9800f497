/*
 * Holds the fields of one log upload record: organization, user, device, system and app versions,
 * network state, the API called and its error details.
 */
package com.fennoto.module.tradecomm.xlog.server;

public class UploadLogInfo
{
    public String org;               //机构代码
    public String tradeID;           //交易日志ID
    public String uid;               //用户ID
    public String devType;           //设备类型
    public String sysVer;            //客户端系统版本
    public String appVer;            //客户端App版本
    public String appCode;           //App分支代码
    public String date;              //当前调用日期时间
    public String netWork;           //网络状态
    public String appInfo;
    public String apiName;           //接口名称
    public String errorResult;       //错误代码
    public String errorMsg;          //错误信息

    /**
     * Lists every field in declaration order, each in single quotes; string concatenation writes a
     * null field as null inside the quotes.
     */
    @Override
    public String toString() {
        return "UploadLogInfo{" +
                "org='" + org + '\'' +
                ", tradeID='" + tradeID + '\'' +
                ", uid='" + uid + '\'' +
                ", devType='" + devType + '\'' +
                ", sysVer='" + sysVer + '\'' +
                ", appVer='" + appVer + '\'' +
                ", appCode='" + appCode + '\'' +
                ", date='" + date + '\'' +
                ", netWork='" + netWork + '\'' +
                ", appInfo='" + appInfo + '\'' +
                ", apiName='" + apiName + '\'' +
                ", errorResult='" + errorResult + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

}
