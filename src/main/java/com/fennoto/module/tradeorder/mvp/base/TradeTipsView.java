package com.fennoto.module.tradeorder.mvp.base;

/**
 * Written (stood nowhere): the order page's trade-tips row as its tips presenter sees it: the
 * commission coupon's note (OrderTradeTimeTipsViewHolder implements it).
 */
public interface TradeTipsView {

    void setCouponTipsText(CharSequence text);

    void setCouponTipsTextColor(int color);

    void setCouponTipsVisible(boolean visible);
}
