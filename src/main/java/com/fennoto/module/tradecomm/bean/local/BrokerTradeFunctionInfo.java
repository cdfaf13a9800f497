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
    /** The tile's name per language (simplified, traditional Chinese, English); empty ones fall back to title. */
    public String ChsName;
    public String ChtName;
    public String EnName;
    /** "1" opens the tile's link in the outside browser. */
    public String BrowserWay;
    /** The tile's badge count; 0 or less shows none. */
    public int redDotNum;
}
