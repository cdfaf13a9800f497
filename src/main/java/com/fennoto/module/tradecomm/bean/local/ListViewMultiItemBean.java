package com.fennoto.module.tradecomm.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a trade table (the account's currencies, scrip dividends): its column texts in the
 * order of the page's titles, and the row's own figures.
 */
public class ListViewMultiItemBean {
    public List<String> values = new ArrayList<>();
    public String itemValueC;
    public String itemValueD;
    public String itemValueE;
    public String itemValueF;
    /** Whether the page shows its tip over the table for this row. */
    public boolean isShowHoverTip;
    /** Whether the row can still be acted on (a corporate action before its deadline). */
    public boolean isValid = true;
    /** The server's row behind it. */
    public Object object;
}
