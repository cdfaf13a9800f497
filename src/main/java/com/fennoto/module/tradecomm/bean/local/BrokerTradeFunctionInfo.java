package com.fennoto.module.tradecomm.bean.local;

/**
 * One tile of a trade function grid (assets page): its title, menu type and market, and its
 * icon, a drawable id for the app's built-in tiles or a URL for the server's.
 */
public class BrokerTradeFunctionInfo {
    public String title;
    public String func;
    public String mktType;
    public int image;
    public String imageUrl;
    public String RedirectLink;
    /** From the app's built-in list rather than the server's. */
    public boolean localData = true;
}
