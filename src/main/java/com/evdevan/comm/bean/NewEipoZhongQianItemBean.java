package com.evdevan.comm.bean;

/**
 * An IPO allotment result pushed to the user, as the allotment dialog shows it.
 */
public class NewEipoZhongQianItemBean {
    public String name;
    public String code;
    /** Shares allotted. */
    public String quantity;
}
