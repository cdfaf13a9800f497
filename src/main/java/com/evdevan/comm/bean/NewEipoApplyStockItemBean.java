package com.evdevan.comm.bean;

/**
 * A new stock open for IPO subscription, as the subscription reminder lists it.
 */
public class NewEipoApplyStockItemBean {

    public String name;
    public String code;
    /** Price range with currency, e.g. "1.20-1.50 HKD". */
    public String priceRange;

    public NewEipoApplyStockItemBean(String name, String code, String priceRange) {
        this.name = name;
        this.code = code;
        this.priceRange = priceRange;
    }
}
