package com.fennoto.module.tradeorder.mvp.base;

/**
 * Written (stood nowhere): the base of the order page's trade-tips presenter (the commission
 * coupon's note, CommTradeCouponTipsPresenter): the members its row calls and its implementation
 * overrides.
 */
public abstract class BaseTradeCouponTipsPresenter {

    /** Looks up (or, when forced, looks up again) the account's coupon for the market and shows its note. */
    public abstract void queryTradeCouponState(String marketCode, boolean force);

    public abstract boolean isSupportCouponMarket(String marketCode);

    public abstract String getCouponUrl();

    public abstract void setCommissionCouponState(String activeState);
}
