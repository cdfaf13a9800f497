package com.fennoto.module.tradeorder.mvp.base;

/**
 * Written (stood nowhere): the base of the order page's trade-tips presenter
 * (CommTradeCouponTipsPresenter). Its members come with the classes that call them.
 */
public abstract class BaseTradeCouponTipsPresenter {
}
