package com.ixnelia.module_newstock.request;

/**
 * Body of the sponsor search: a sponsor code and the kind of sponsor.
 */
public class RequestSearchSponsor {
    public String sponsorCode;
    public int sponserType;

    public RequestSearchSponsor(String sponsorCode, int sponserType) {
        this.sponsorCode = sponsorCode;
        this.sponserType = sponserType;
    }
}
