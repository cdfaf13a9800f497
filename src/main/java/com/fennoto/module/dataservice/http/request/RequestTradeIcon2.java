package com.fennoto.module.dataservice.http.request;

/** Body of the trade function icons request (/News/Notice/ConfigApp/getHomeIconTradeAppList). */
public class RequestTradeIcon2 {
    public String applicableCountersType;
    public String isTradeIcon;
    public String mode;
    public String source;
    public String org;
    public String location;
}
