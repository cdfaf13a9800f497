package com.ixnelia.quotes.stock.event

/**
 * Posted by the broker holding list's header when the query type, period or sort changes; the list
 * page requests the holdings again with these values.
 */
class OnBrokerHoldListChangeTypeEvent(val currentQueryType: Int, val dayType: Int, val asc: Int, val sortType: Int)
