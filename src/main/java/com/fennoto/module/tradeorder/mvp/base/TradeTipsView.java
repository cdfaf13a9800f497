package com.fennoto.module.tradeorder.mvp.base;

/**
 * Written (stood nowhere): the order page's trade-tips row as its tips presenter sees it.
 * Its members come with the classes that call them.
 */
public interface TradeTipsView {
}
