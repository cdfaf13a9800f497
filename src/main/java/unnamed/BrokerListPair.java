package unnamed;

import com.velverio.market.module.markets.teletext.bean.BrokerList;

/**
 * The bid side and the ask side of a broker queue.
 */
public class BrokerListPair {
    public final BrokerList buyBrokerList;
    public final BrokerList sellBrokerList;

    public BrokerListPair(BrokerList buyBrokerList, BrokerList sellBrokerList) {
        this.buyBrokerList = buyBrokerList;
        this.sellBrokerList = sellBrokerList;
    }
}
