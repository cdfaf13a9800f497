package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (stood nowhere): keeps the condition orders of a list's market ("mkt_all": every
 * market), as OrderListPresenter asks for them (TradeBasePresenterFactory.getConditionOrderFilter).
 */
public class ConditionOrderFilter {
    public List<OrderInfoResp> filter(String orderType, String mktType, List<OrderInfoResp> list) {
        List<OrderInfoResp> kept = new ArrayList<>();
        if (list != null) {
            for (OrderInfoResp order : list) {
                if (MarketCodeUtils.matchesMarketFilter(mktType, order.market_code)) {
                    kept.add(order);
                }
            }
        }
        return kept;
    }
}
