package com.velverio.market.module.portfolio.bean;

import java.util.List;

/**
 * Intraday brief chart of a watch-list stock: time points, price rows and previous close.
 */
public class MyStockSimpleOlBean {
    public String code;
    public float closePrice;
    public List<List<Integer>> ts;
    public List<List<Double>> list;
}
