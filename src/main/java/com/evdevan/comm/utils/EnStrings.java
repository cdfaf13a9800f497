package com.evdevan.comm.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * English labels the finance pages shorten to fit their buttons, with their full wording for the
 * places that have room (the finance charts' legend).
 */
public final class EnStrings {
    private static final Map<String, String> FINANCE_FULL = new HashMap<>();

    static {
        FINANCE_FULL.put("EPS", "Earnings per share");
        FINANCE_FULL.put("ROA", "Return on total assets");
        FINANCE_FULL.put("Op. margin", "Operating margin");
        FINANCE_FULL.put("Op. income", "Operating income");
        FINANCE_FULL.put("Net int. income", "Net interest income");
        FINANCE_FULL.put("Op. cash flow", "Net cash flow from operating activities");
        FINANCE_FULL.put("Inv. cash flow", "Net cash flow from investing activities");
        FINANCE_FULL.put("Fin. cash flow", "Net cash flow from financing activities");
    }

    private EnStrings() {
    }

    /** The full wording of a shortened finance label; any other name (and null) comes back as it is. */
    public static String getFinanceFullString(String name) {
        if (name == null) return null;
        String full = FINANCE_FULL.get(name);
        return full == null ? name : full;
    }
}
