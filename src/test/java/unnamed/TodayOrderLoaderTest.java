package unnamed;

import static org.junit.Assert.assertEquals;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.velverio.market.Waits;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The order tabs' titles: the today-order loader counts the orders of the day, and the finished ones
 * among them, into the today-order and condition-order tab titles it posts.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayOrderLoaderTest {

    @Test
    public void theConditionTabTitleIsCountedFromTheCachedOrders() throws Exception {
        TradeUserSession.getCurrent().putOrderInfo("1", filledStopLossSale());
        Titles titles = new Titles();
        EventBus.getDefault().register(titles);
        try {
            new TodayOrderLoader().saveFlag("mkt_all", true);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && titles.of(BrokerTradeConfig.marketFlagTwo) == null; ) {
                Thread.sleep(50);
            }
        } finally {
            EventBus.getDefault().unregister(titles);
            TradeUserSession.getCurrent().getOrderInfos().remove("1");
        }
        assertEquals("Conditional orders(1/1)", titles.of(BrokerTradeConfig.marketFlagTwo));
    }

    /** A stop-loss limit sale in HK, triggered at a fall (its trade condition), filled in full. */
    private static OrderInfoResp filledStopLossSale() {
        OrderInfoResp order = new OrderInfoResp();
        order.order_id = "1";
        order.market_code = "HK";
        order.trade_type = BrokerTradeConfig.tradeTypeZsxjp;
        order.trade_condition = "DT";
        order.order_status = BrokerTradeConfig.delegationStateUnfilled;
        return order;
    }

    /** The tab titles posted, by tab. */
    public static class Titles {
        private final List<NavigationParams> posted = new ArrayList<>();

        @Subscribe
        public synchronized void onEvent(NavigationParams params) {
            posted.add(params);
        }

        synchronized String of(String tab) {
            String title = null;
            for (NavigationParams params : posted) {
                if (tab.equals(params.route)) title = params.title;
            }
            return title;
        }
    }
}
