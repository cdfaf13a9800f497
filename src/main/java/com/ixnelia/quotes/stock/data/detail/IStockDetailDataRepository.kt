package com.ixnelia.quotes.stock.data.detail

/** The stock page's data source (price statistics, trade details). */
interface IStockDetailDataRepository
