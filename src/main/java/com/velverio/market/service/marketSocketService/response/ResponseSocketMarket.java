/*
 * Plain holder for the header fields of a market sort reply. Each field is private and has a
 * getter and a setter that store and return the value unchanged. The sort id, market type, start,
 * count and market kind are ints, while the group code and security type are strings.
 */
package com.velverio.market.service.marketSocketService.response;

/**
 * 市场排序应答（18014）包头信息
 */
public class ResponseSocketMarket {
    /** 排序编号 **/
    private int sortID;
    /** 市场类型 **/
    private int cSort;
    /** 起始位置 **/
    private int pageFirst;
    /** 返回个数 **/
    private int pageCount;
    /** 市场种类 **/
    private int byType;
    /** 市场编码 **/
    private String byGroupCode;
    /** 个股种类 **/
    private String bySecurityType;

    public int getSortID() {
        return sortID;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    /**
     * The accessor names keep the lowercase c of the field name cSort as it stands.
     */
    public int getcSort() {
        return cSort;
    }

    public void setcSort(int cSort) {
        this.cSort = cSort;
    }

    /**
     * The setters accept any int and do no range check, so the start and count are whatever the
     * parser stored.
     */
    public int getPageFirst() {
        return pageFirst;
    }

    public void setPageFirst(int pageFirst) {
        this.pageFirst = pageFirst;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getByType() {
        return byType;
    }

    public void setByType(int byType) {
        this.byType = byType;
    }

    public String getByGroupCode() {
        return byGroupCode;
    }

    public void setByGroupCode(String byGroupCode) {
        this.byGroupCode = byGroupCode;
    }

    public String getBySecurityType() {
        return bySecurityType;
    }

    public void setBySecurityType(String bySecurityType) {
        this.bySecurityType = bySecurityType;
    }
}
