/*
 * Request bean whose three constructors each fill a different subset of its fields and leave the
 * rest at Java defaults (0, false or null). The seven-argument constructor sets page, type id,
 * serial number, client, send flag, query type and log id. The two-argument one sets only the
 * clear type and client. The nine-argument one drops the send flag and adds keyword, readable and
 * language. Setters let callers change any field after construction.
 */
package com.velverio.market.service.home.request;

/**
 * 推送消息记录查询 / 清除
 */
public class RequestGetPushMessage {
    public int page;
    public int typeId;
    public String serialno;
    public String clientId;
    public boolean isSend;
    public int queryType;
    public String logId;
    public String cleardType;
    public String keyword;
    public int readable;
    public String lang;

    /**
     * Leaves cleardType, keyword and lang null and readable at 0.
     */
    public RequestGetPushMessage(int page, int typeId, String serialno, String clientId, boolean isSend, int queryType, String logId) {
        this.page = page;
        this.typeId = typeId;
        this.serialno = serialno;
        this.clientId = clientId;
        this.isSend = isSend;
        this.queryType = queryType;
        this.logId = logId;
    }

    /**
     * Takes the clear type first, then the client id; every numeric field stays 0 and isSend stays
     * false.
     */
    public RequestGetPushMessage(String cleardType, String clientId) {
        this.cleardType = cleardType;
        this.clientId = clientId;
    }

    /**
     * Client id comes first here, unlike the seven-argument form; isSend and cleardType are not
     * set, so they stay false and null.
     */
    public RequestGetPushMessage(String clientId, int page, String logId, int typeId, String keyword, String serialno, int queryType, int readable, String lang) {
        this.clientId = clientId;
        this.page = page;
        this.logId = logId;
        this.typeId = typeId;
        this.keyword = keyword;
        this.serialno = serialno;
        this.queryType = queryType;
        this.readable = readable;
        this.lang = lang;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getCleardType() {
        return cleardType;
    }

    public void setCleardType(String cleardType) {
        this.cleardType = cleardType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getReadable() {
        return readable;
    }

    public void setReadable(int readable) {
        this.readable = readable;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
