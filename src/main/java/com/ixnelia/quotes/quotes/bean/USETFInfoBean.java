package com.ixnelia.quotes.quotes.bean;

/**
 * A row of the US all-ETF list (HeaderNumberedAdapter): a category (a three-character block id)
 * or one of its blocks, with the name shown.
 */
public class USETFInfoBean {
    private String blockID;
    private String showName;

    public String getBlockID() {
        return blockID;
    }

    public String getShowName() {
        return showName;
    }
}
