package com.fennoto.module.tradecomm.bean.local;

/** The answer of a local trade check: whether it passed, and the message when it did not. */
public class BaseResult {
    public boolean result;
    public String errMsg;
    /** A refusal that asks the user (a dialog with this title) instead of a toast. */
    public boolean isShowDialog;
    public String dialogTitle;
    /** Soft refusals: the confirm page shows only its confirm button, every message listed. */
    public boolean onlyShowPlaceOrderConfirmBtn;
    public boolean onlyShowEditOrderConfirmBtn;
    public java.util.List<String> errMsgList;
    /** The price is outside the best-quote band (a warning, not a refusal). */
    public boolean isShowSpearcWarn;
}
