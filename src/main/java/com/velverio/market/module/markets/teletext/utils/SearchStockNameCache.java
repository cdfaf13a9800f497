package com.velverio.market.module.markets.teletext.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stock short names by code, kept for the process: the broker watch fills it from the names its
 * replies carry and reads the names of the codes a reply leaves without one.
 */
public class SearchStockNameCache {

    private static final SearchStockNameCache INSTANCE = new SearchStockNameCache();

    private final ConcurrentHashMap<String, String> simpleNames = new ConcurrentHashMap<>();

    public static SearchStockNameCache getInstance() {
        return INSTANCE;
    }

    public void putSimpleName(String code, String name) {
        simpleNames.put(code, name);
    }

    public String getSimpleName(String code) {
        return code == null ? null : simpleNames.get(code);
    }
}
