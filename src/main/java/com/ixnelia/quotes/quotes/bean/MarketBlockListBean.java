package com.ixnelia.quotes.quotes.bean;

import java.util.ArrayList;

/**
 * A market page's industry blocks as the block ranking answers them (MarketListPageViewModel):
 * the blocks with their leading stocks, and the list's name.
 */
public class MarketBlockListBean {
    public ArrayList<MarketBlockItemBean> blockItemBeans;
    public String name;

    public MarketBlockListBean(ArrayList<MarketBlockItemBean> blockItemBeans, String name) {
        this.blockItemBeans = blockItemBeans;
        this.name = name;
    }
}
