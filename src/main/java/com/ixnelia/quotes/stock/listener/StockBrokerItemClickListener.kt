package com.ixnelia.quotes.stock.listener

/** A tap on a broker of the stock page's broker queue: the broker's number and seat name. */
interface StockBrokerItemClickListener {
    fun onItemClickListener(brokerCode: Int, brokerName: String)
}
