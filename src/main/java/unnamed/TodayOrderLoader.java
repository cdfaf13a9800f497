/*
 * Loads today's orders on a background task, splits them into ordinary and condition orders,
 * counts the traded ones and posts tab titles on EventBus. saveFlag gets each order type either
 * from the trade service, when online and logged in, or from the session's cached order map, and
 * passes every list it obtains to queryItems. queryItems filters the orders by market, classifies
 * each one and publishes counts through saveValue. In merged-market mode it returns one of the two
 * split lists; otherwise it returns its input unchanged. buildRequestParams and matchesMarket
 * translate the mkt_ flags into request fields and filter tests.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 今日订单等Tab数据加载逻辑。
 *
 * 根据账户类型加载账户今日的订单数据、缓存的订单数据等
 */
public class TodayOrderLoader extends SettingsPresenter {

    /**
     * Supplies isTradedOrder and isYiChuFa, which decide the classification and the counts in
     * queryItems.
     */
    public BaseOrderStatusPresenter presenter = TradeBasePresenterFactory.getOrderStatusPresenter();

    /**
     * 一般订单列表
     * 过滤条件单
     */
    @Override
    public List queryItems(String tabType, String marketFlag, List list) {
        // One order can land in both lists: a condition order that is also triggered or traded
        // passes both tests below.
        List resultDaodan = new ArrayList<>();
        List resultTiaojian = new ArrayList<>();

        //工具类计算即可能是条件单、已成交数量
        OrderInfoResp orderInfoResp;
        String tradeCondition;
        String tradeType;
        boolean isConditionOrder, isTradedOrder;
        String aux_price;
        int tiaojianCount = 0, daodanCount = 0, tiaojianFinishCount = 0, daodanFinishCount = 0;

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                orderInfoResp = (OrderInfoResp) list.get(i);
                // Orders outside the selected market are skipped before any counting, so the lists
                // and counts cover only that market.
                if (!matchesMarket(marketFlag, orderInfoResp)) {
                    continue;
                }
                aux_price = orderInfoResp.option_price;
                tradeCondition = orderInfoResp.trade_condition;
                String market_code = orderInfoResp.market_code;
                tradeType = orderInfoResp.trade_type;
                isConditionOrder = TradeTypeUtils.isConditionOrder(aux_price, tradeCondition, market_code, tradeType);
                isTradedOrder = presenter.isTradedOrder(orderInfoResp);
                //满足一般订单条件的对应表格Tab：一般订单=条件订单+普通订单（已触发/触发中）
                if ((!isConditionOrder && !TradeTypeUtils.isConditionType(tradeType)) || presenter.isYiChuFa(orderInfoResp) || isTradedOrder) {
                    resultDaodan.add(orderInfoResp);
                    daodanCount++;
                    if (isTradedOrder) {
                        daodanFinishCount++;
                    }
                }

                //是条件订单：对应表格Tab的条件单
                if (TradeTypeUtils.isConditionType(tradeType) || TradeTypeUtils.isConditionOrder(aux_price, tradeCondition, market_code, tradeType)) {
                    tiaojianCount++;
                    resultTiaojian.add(orderInfoResp);
                    // A triggered order adds one to the condition finished count, and a traded
                    // condition order adds one more, so an order that is both adds two.
                    if (presenter.isYiChuFa(orderInfoResp)) {
                        tiaojianFinishCount++;
                    }
                    if (TradeTypeUtils.isConditionOrder(aux_price, tradeCondition, orderInfoResp.market_code, orderInfoResp.trade_type)) {
                        if (isTradedOrder) tiaojianFinishCount++;
                    }
                }
            }
            // Receives the whole unfiltered input, and only when that input is non-null.
            onFiltered(list);
        }

        // Merged mode posts both tab titles from this single pass and returns the split list that
        // tabType names; any tabType other than marketFlagTwo gets the ordinary list.
        if (OrderPageConfig.getInstance().mergeMarketType) {
            saveValue(marketFlag, BrokerTradeConfig.marketFlagOne, daodanFinishCount, daodanCount);
            saveValue(marketFlag, BrokerTradeConfig.marketFlagTwo, tiaojianFinishCount, tiaojianCount);
            if (TextUtils.equals(tabType, BrokerTradeConfig.marketFlagTwo)) {
                return resultTiaojian;
            } else {
                return resultDaodan;
            }
        } else {
            // Outside merged mode only the tab that tabType names gets counts, any value other
            // than marketFlagOne counting as the condition tab, and the input list is returned as
            // it is, possibly null.
            if (TextUtils.equals(tabType, BrokerTradeConfig.marketFlagOne)) {
                saveValue(marketFlag, BrokerTradeConfig.marketFlagOne, daodanFinishCount, daodanCount);
                return list;
            } else {
                saveValue(marketFlag, BrokerTradeConfig.marketFlagTwo, tiaojianFinishCount, tiaojianCount);
                return list;
            }
        }
    }

    /**
     * Empty here. queryItems calls it with each non-null input list before the titles are posted,
     * so a subclass can see the unfiltered orders.
     */
    public void onFiltered(List list) {

    }

    /**
     * 加载今日订单及条件单，并更新Tab标题中的数量
     */
    @Override
    public void saveFlag(final String marketFlag, final boolean isOffLine) {
        // The network calls, cache reads and queryItems runs all happen inside this task's
        // onResult rather than on the caller's thread.
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask(null) {
            @Override
            public void onResult(Object object) {
                if (!isOffLine) {
                    //online
                    BaseResult loginEstablish = ResponseHandler.checkLoginConnect();
                    if (loginEstablish.result) {
                        TodayOrderRequestParams todayorderParams = buildRequestParams(marketFlag, BrokerTradeConfig.marketFlagOne);
                        TodayOrderInfoResp todayOrderInfoResp = TradeServiceRouter.getInstance().getTodayOrderList("", todayorderParams);
                        // The rows are processed only when handleRespone accepts the response and
                        // TodayOrderInfoResp.isNotNull passes; otherwise no title is posted for
                        // this tab.
                        if (ResponseHandler.handleRespone(todayOrderInfoResp) && TodayOrderInfoResp.isNotNull(todayOrderInfoResp)){
                            queryItems(BrokerTradeConfig.marketFlagOne, marketFlag, todayOrderInfoResp.records.row);
                        }
                    } else {
                        AppLogger.log("今日订单(成交数/总订单数)," + loginEstablish.errMsg);
                    }
                } else {
                    AppLogger.log("今日订单(成交数/总订单数)使用缓存数据");
                    // Offline, the counts come from the orders cached in the current
                    // TradeUserSession.
                    reloadFromCache(BrokerTradeConfig.marketFlagOne, marketFlag);
                }
                // 条件单接单开关
                if (TradeOrderConfig.getDefaultInstance().enableTradeNotice) {
                    //online
                    if (!isOffLine) {
                        // The condition-order fetch runs only when trade notices are enabled, and
                        // it checks the login again on its own.
                        BaseResult loginResult = ResponseHandler.checkLoginConnect();
                        if (loginResult.result) {
                            TodayOrderRequestParams todayorderParams = buildRequestParams(marketFlag, BrokerTradeConfig.marketFlagTwo);
                            TodayOrderInfoResp conddata = TradeServiceRouter.getInstance().getTodayOrderList("", todayorderParams);
                            if (ResponseHandler.handleRespone(conddata) && TodayOrderInfoResp.isNotNull(conddata)){
                                queryItems(BrokerTradeConfig.marketFlagTwo, marketFlag, conddata.records.row);
                            }
                        } else {
                            AppLogger.log("今日条件单(成交数/总订单数)," + loginResult.errMsg);
                        }
                    }
                    //offline
                    else {
                        AppLogger.log("今日条件单 (成交数/总订单数) 使用缓存数据");
                        reloadFromCache(BrokerTradeConfig.marketFlagTwo, marketFlag);
                    }
                }
            }

        });
    }

    /**
     * 发送Tab标题更新事件
     */
    @Override
    public void saveValue(String marketFlag, final String indexKey, int value, int allCount) {
        String indexTitle;
        // Any key other than marketFlagOne gets the condition-order title.
        if (TextUtils.equals(indexKey, BrokerTradeConfig.marketFlagOne)) {
            indexTitle = ResourceUtils.getString2(R.string.btrade_jinridingdan);
        } else {
            indexTitle = ResourceUtils.getString2(R.string.btrade_tiaojiandan);
        }

        //给出类似 今日订单(2/4) 格式的title
        if (allCount > 0) {
            indexTitle = indexTitle + "(" + value + "/" + allCount + ")";
        }

        NavigationParams navigationParams = new NavigationParams(indexKey, indexTitle, BrokerAccountSession.getCurrentAccount());
        // The market flag is attached as the tag, alongside the current account passed to the
        // constructor.
        navigationParams.tag = marketFlag;
        EventBus.getDefault().post(navigationParams);
    }

    public TodayOrderRequestParams buildRequestParams(String marketFlag, String orderType) {
        TodayOrderRequestParams paramsDaodan = new TodayOrderRequestParams();

        if (OrderPageConfig.getInstance().mergeMarketType) {
            //合并市场类型必须给全市场
            paramsDaodan.market_code = "";
            // orderType is ignored in this mode, and both fields are sent empty whatever the flag
            // is.
            paramsDaodan.order_type = "";
        } else {
            String market_code = "";
            // mkt_all, and any flag not listed here, leaves market_code empty.
            if (TextUtils.equals(marketFlag, "mkt_hk")) {
                market_code = BrokerTradeConfig.marketHk;
            } else if (TextUtils.equals(marketFlag, "mkt_usa")) {
                market_code = BrokerTradeConfig.marketUsa;
            } else if (TextUtils.equals(marketFlag, "mkt_zht")) {
                market_code = BrokerTradeConfig.marketCn;
            } else if (TextUtils.equals(marketFlag, "mkt_all")) {
                //"市场"选项为“全部”时, 传空即可
            }
            paramsDaodan.market_code = market_code;
            paramsDaodan.order_type = orderType;
        }

        return paramsDaodan;
    }

    public boolean matchesMarket(String marketFlag, OrderInfoResp orderInfoResp) {
        // mkt_all, null or an empty flag matches every order, while an unrecognized flag matches
        // none.
        if (TextUtils.equals(marketFlag, "mkt_all") || TextUtils.isEmpty(marketFlag)) {
            return true;
        } else if (TextUtils.equals(marketFlag, "mkt_hk") && MarketCodeUtils.isHongKongMarket(orderInfoResp.market_code)) {
            return true;
        } else if (TextUtils.equals(marketFlag, "mkt_usa") && MarketCodeUtils.isUsMarket(orderInfoResp.market_code)) {
            return true;
        } else if (TextUtils.equals(marketFlag, "mkt_zht") && MarketCodeUtils.isMainChinaMarket(orderInfoResp.market_code)) {
            return true;
        }
        return false;
    }

    //从缓存订单数据里添加
    public final void reloadFromCache(String tabType, String marketFlag) {
        // Copies the values out of the session's order map, so queryItems works on a separate list
        // rather than on the map itself.
        List orders = new ArrayList();
        Set<? extends Map.Entry> set = TradeUserSession.getCurrent().getOrderInfos().entrySet();
        for (Map.Entry m : set) {
            orders.add((OrderInfoResp) m.getValue());
        }
        queryItems(tabType, marketFlag, orders);
    }
}
