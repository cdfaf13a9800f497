package com.ixnelia.quotes.quotes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of futures contracts (GetContractList's data): one row per contract, its name then its
 * code (StockInfoFetcher reads the code at index 1).
 */
public class HKEXFuturesData {
    public List<List<String>> contractlist = new ArrayList<>();

    public List<List<String>> getContractlist() {
        return contractlist;
    }
}
