/*
 * Holds the quota ranking query with all seven values as strings, counts and flags included. The
 * constructor takes them in field order, from isTop to version.
 */
package com.velverio.market.service.market.request;

/**
 * 沪深港通额度排行 (body of /jybapp/price/mkt_sgt_rank).
 */
public class RequestMktSGT {
    public String isTop;
    public String asc;
    public String start;
    public String count;
    public String sortId;
    public String lang;
    public String version;

    public RequestMktSGT(String isTop, String asc, String start, String count, String sortId, String lang, String version) {
        this.isTop = isTop;
        this.asc = asc;
        this.start = start;
        this.count = count;
        this.sortId = sortId;
        this.lang = lang;
        this.version = version;
    }
}
