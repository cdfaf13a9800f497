package com.fennoto.module.dataservice.http.request;

/** Body of the trade function icons request (/jybapp/Config/HomeIconTradeList). */
public class RequestTradeIcon {
    public String mode;
    public String Location;
    public String Org;
}
