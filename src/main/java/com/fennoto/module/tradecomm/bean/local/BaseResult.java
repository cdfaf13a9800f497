package com.fennoto.module.tradecomm.bean.local;

/** The answer of a local trade check: whether it passed, and the message when it did not. */
public class BaseResult {
    public boolean result;
    public String errMsg;
    /** A refusal that asks the user (a dialog with this title) instead of a toast. */
    public boolean isShowDialog;
    public String dialogTitle;
}
