package com.fennoto.module.tradecomm.bean.local;

/** One row of a trade list with rows of several kinds (scrip dividends, account currencies). */
public class ListViewMultiItemBean {
}
