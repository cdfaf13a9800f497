package com.ixnelia.quotes.quotes.view.fundflow;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the fund flow chart (MarketFundFlowModel). */
public class FundFlowUtils {

    /**
     * The minutes of a trading day, as HHmm numbers, from its sessions ts ([[begin, end], ...],
     * each HHmm): [[930, 1200], [1300, 1600]] gives 930, 931, ... 1200, 1300, ... 1600.
     */
    public static List<Integer> getTradeTime(List<List<Integer>> ts) {
        List<Integer> times = new ArrayList<>();
        if (ts == null) {
            return times;
        }
        for (List<Integer> session : ts) {
            if (session == null || session.size() < 2) {
                continue;
            }
            int begin = session.get(0) / 100 * 60 + session.get(0) % 100;
            int end = session.get(1) / 100 * 60 + session.get(1) % 100;
            for (int m = begin; m <= end; m++) {
                times.add(m / 60 * 100 + m % 60);
            }
        }
        return times;
    }
}
