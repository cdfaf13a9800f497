package com.ixnelia.quotes.stock.bean;

/**
 * The list the quote tab's trade-detail panel shows: price distribution (FENJIA), trade ticks
 * (MINGXI), changed orders (GAICHE) or entrusted orders (WEITUO). New rows of a list that is not
 * shown are counted as unread.
 */
public enum StockMingXiType {
    FENJIA,
    MINGXI,
    GAICHE,
    WEITUO
}
