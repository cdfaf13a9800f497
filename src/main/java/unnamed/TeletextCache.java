/*
 * Process-wide store of teletext market data keyed by stock code, held in static concurrent maps
 * for prices, trades and broker lists. It also provides helpers to pick price colours, merge
 * order-book levels into a cached price, and open the broker-watch screen. The getters never
 * return null: a missing entry yields a fresh object that is not stored. Callers must therefore
 * put a new object back with putStockPrice or putTrade for it to persist.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.module.quotes.bean.BuySellLevelBean;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TeletextCache {
    /**
     * The maps are static, so every TeletextCache instance reads and writes the same data. Because
     * they are ConcurrentHashMaps, null codes and values are rejected with a NullPointerException.
     */
    public static ConcurrentHashMap stockPriceCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap tradeCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap brokerListCache = new ConcurrentHashMap<>();

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static TeletextCache instance = new TeletextCache();

    /**
     * Readies the teletext client before a page's requests: it takes the socket's replies, and the market
     * socket is connected and logged in when it is not.
     */
    public static void connect(TeletextSocketClient socketClient, Context context) {
        socketClient.registerListener();
        if (!socketClient.isLogined()) {
            socketClient.login();
        }
    }

    /**
     * Only asks the client to connect its stock socket; the context argument is not read.
     */
    public static void dispose(TeletextSocketClient socketClient, Context context) {
        socketClient.connectStockSocket();
    }

    public static int getPriceColor(int defaultColor, Resources resources, double price, double yClose) {
        int color = defaultColor;
        // A price of exactly 0 keeps the default colour. Otherwise it is compared with the
        // previous close: for example, price 10.5 against 10.0 picks colour index 0, 9.5 picks
        // index 1, and 10.0 keeps the default.
        if (price != 0) {
            if (price > yClose) {
                color = TeletextUtil.getStockColor(resources, TeletextGlobal.usage, 0);
            } else if (price < yClose) {
                color = TeletextUtil.getStockColor(resources, TeletextGlobal.usage, 1);
            }
        }
        return color;
    }

    /**
     * Unlike getPriceColor, a change of exactly zero gets its own colour index 2 instead of a
     * caller-supplied default.
     */
    public static int getChangeColor(Resources resources, double change) {
        int color;
        if (change > 0) {
            color = TeletextUtil.getStockColor(resources, TeletextGlobal.usage, 0);
        } else if (change < 0) {
            color = TeletextUtil.getStockColor(resources, TeletextGlobal.usage, 1);
        } else {
            color = TeletextUtil.getStockColor(resources, TeletextGlobal.usage, 2);
        }
        return color;
    }

    public static TeletextCache getInstance() {
        return instance;
    }

    public StockPrice applyBuySellLevels(String stockCode, int maxLevelCount, List buyLevels, List sellLevels) {
        // If the code is not cached, this works on a fresh StockPrice that is only returned. The
        // caller must store it for the levels to persist; a cached price is mutated in place.
        StockPrice stockPrice = getInstance().getStockPrice(stockCode);

        StockPriceChildren stockPriceChildren;
        // An existing child object is reused, so any level beyond the count written here keeps its
        // earlier values.
        stockPriceChildren = stockPrice.child == null ? new StockPriceChildren() : (StockPriceChildren) stockPrice.child;

        // The number of levels written is the smallest of the three limits. For example, a limit
        // of 10 with 5 buy and 3 sell entries writes 3 levels. Both lists must be non-null and
        // hold BuySellLevelBean items.
        int level = Math.min(maxLevelCount, Math.min(buyLevels.size(), sellLevels.size()));

        for (int i = 0; i < level; i++) {
            BuySellLevelBean buyLevel = (BuySellLevelBean) buyLevels.get(i);
            BuySellLevelBean sellLevel = (BuySellLevelBean) sellLevels.get(i);
            // Index 0 fills the unsuffixed fields and index i fills the fields with suffix i + 1.
            // Only indexes 0 to 9 have fields, so an eleventh level or later is skipped.
            if (i == 0) {
                stockPriceChildren.buyPrice = buyLevel.Price;
                stockPriceChildren.buyVolume = buyLevel.Vol;
                stockPriceChildren.buyBrokers = buyLevel.Count;

                stockPriceChildren.sellPrice = sellLevel.Price;
                stockPriceChildren.sellVolume = sellLevel.Vol;
                stockPriceChildren.sellBrokers = sellLevel.Count;
            } else if (i == 1) {
                stockPriceChildren.buyPrice2 = buyLevel.Price;
                stockPriceChildren.buyVolume2 = buyLevel.Vol;
                stockPriceChildren.buyBrokers2 = buyLevel.Count;
                stockPriceChildren.sellPrice2 = sellLevel.Price;
                stockPriceChildren.sellVolume2 = sellLevel.Vol;
                stockPriceChildren.sellBrokers2 = sellLevel.Count;
            } else if (i == 2) {
                stockPriceChildren.buyPrice3 = buyLevel.Price;
                stockPriceChildren.buyVolume3 = buyLevel.Vol;
                stockPriceChildren.buyBrokers3 = buyLevel.Count;
                stockPriceChildren.sellPrice3 = sellLevel.Price;
                stockPriceChildren.sellVolume3 = sellLevel.Vol;
                stockPriceChildren.sellBrokers3 = sellLevel.Count;
            }

            else if (i == 3) {
                stockPriceChildren.buyPrice4 = buyLevel.Price;
                stockPriceChildren.buyVolume4 = buyLevel.Vol;
                stockPriceChildren.buyBrokers4 = buyLevel.Count;

                stockPriceChildren.sellPrice4 = sellLevel.Price;
                stockPriceChildren.sellVolume4 = sellLevel.Vol;
                stockPriceChildren.sellBrokers4 = sellLevel.Count;
            } else if (i == 4) {
                stockPriceChildren.buyPrice5 = buyLevel.Price;
                stockPriceChildren.buyVolume5 = buyLevel.Vol;
                stockPriceChildren.buyBrokers5 = buyLevel.Count;
                stockPriceChildren.sellPrice5 = sellLevel.Price;
                stockPriceChildren.sellVolume5 = sellLevel.Vol;
                stockPriceChildren.sellBrokers5 = sellLevel.Count;
            } else if (i == 5) {
                stockPriceChildren.buyPrice6 = buyLevel.Price;
                stockPriceChildren.buyVolume6 = buyLevel.Vol;
                stockPriceChildren.buyBrokers6 = buyLevel.Count;
                stockPriceChildren.sellPrice6 = sellLevel.Price;
                stockPriceChildren.sellVolume6 = sellLevel.Vol;
                stockPriceChildren.sellBrokers6 = sellLevel.Count;
            } else if (i == 6) {
                stockPriceChildren.buyPrice7 = buyLevel.Price;
                stockPriceChildren.buyVolume7 = buyLevel.Vol;
                stockPriceChildren.buyBrokers7 = buyLevel.Count;
                stockPriceChildren.sellPrice7 = sellLevel.Price;
                stockPriceChildren.sellVolume7 = sellLevel.Vol;
                stockPriceChildren.sellBrokers7 = sellLevel.Count;
            } else if (i == 7) {
                stockPriceChildren.buyPrice8 = buyLevel.Price;
                stockPriceChildren.buyVolume8 = buyLevel.Vol;
                stockPriceChildren.buyBrokers8 = buyLevel.Count;

                stockPriceChildren.sellPrice8 = sellLevel.Price;
                stockPriceChildren.sellVolume8 = sellLevel.Vol;
                stockPriceChildren.sellBrokers8 = sellLevel.Count;
            } else if (i == 8) {
                stockPriceChildren.buyPrice9 = buyLevel.Price;
                stockPriceChildren.buyVolume9 = buyLevel.Vol;
                stockPriceChildren.buyBrokers9 = buyLevel.Count;
                stockPriceChildren.sellPrice9 = sellLevel.Price;
                stockPriceChildren.sellVolume9 = sellLevel.Vol;
                stockPriceChildren.sellBrokers9 = sellLevel.Count;
            } else if (i == 9) {
                stockPriceChildren.buyPrice10 = buyLevel.Price;
                stockPriceChildren.buyVolume10 = buyLevel.Vol;
                stockPriceChildren.buyBrokers10 = buyLevel.Count;
                stockPriceChildren.sellPrice10 = sellLevel.Price;
                stockPriceChildren.sellVolume10 = sellLevel.Vol;
                stockPriceChildren.sellBrokers10 = sellLevel.Count;
            }
        }
        stockPrice.child = stockPriceChildren;
        return stockPrice;
    }

    /**
     * The code must not be null, because the map rejects null keys. A missing entry returns a new
     * empty BrokerList that is not cached.
     */
    public BrokerList getBrokerList(String stockCode) {
        BrokerList brokerList = (BrokerList) brokerListCache.get(stockCode);
        if (brokerList == null) {
            brokerList = new BrokerList();
        }
        return brokerList;
    }

    public StockPrice getStockPrice(String stockCode) {

        StockPrice item = null;
        // A null or empty code skips the lookup and returns a new StockPrice, which avoids the
        // map's null-key exception.
        if (!TextUtils.isEmpty(stockCode)) {
            item = (StockPrice) stockPriceCache.get(stockCode);
        }
        if (item == null) {
            item = new StockPrice();
        }
        return item;
    }

    /**
     * Returns null when stockData is null. Only open, high, low, previous close, shares and
     * turnover are copied, and turnover is narrowed to float.
     */
    public StockPriceChildren toStockPriceChildren(String stockCode, ItemReport stockData) {

        StockPriceChildren stockPriceChildren = null;
        if (stockData != null) {
            stockPriceChildren = new StockPriceChildren();
            stockPriceChildren.openPrice = stockData.m_open;
            stockPriceChildren.highPrice = stockData.m_high;
            stockPriceChildren.lowPrice = stockData.m_low;
            stockPriceChildren.prvClosePrice = stockData.m_prevclose;
            stockPriceChildren.share = stockData.m_shares;
            stockPriceChildren.turnover = (float) stockData.m_turnover;
        }

        return stockPriceChildren;
    }

    /**
     * As with getBrokerList, a null code throws and a cache miss returns a new Trade that is not
     * stored.
     */
    public Trade getTrade(String stockCode) {
        Trade trade = (Trade) tradeCache.get(stockCode);
        if (trade == null) {
            trade = new Trade();
        }
        return trade;
    }

    /**
     * Replaces any earlier entry for the code.
     */
    public void putStockPrice(String code, StockPrice stockPrice) {
        stockPriceCache.put(code, stockPrice);
    }

    public void putTrade(String stockCode, Trade trade) {
        tradeCache.put(stockCode, trade);
    }

    public void openBrokerWatch(Context context, String accountCode, String market, String stockCode, String accountName, boolean isOptional, boolean isAutoSwitchHk) {
        // The broker-watch screen opens only when the account check passes and isOptional is
        // false. The extras map accountCode to "code", market to "name", stockCode to
        // "fromStockcode" and accountName to "fromStockName".
        if (AccountUtils.isRealHKPT() && !isOptional) {
            Intent intent = new Intent();
            intent.putExtra("code", accountCode);
            intent.putExtra("name", market);
            intent.putExtra("fromStockcode", stockCode);
            intent.putExtra("fromStockName", accountName);
            intent.setClass(context, BrokerWatchStrengthenActivity.class);
            context.startActivity(intent);
        } else {
            // Otherwise the market screen is opened for the stock only when isAutoSwitchHk is
            // true; with it false, nothing happens.
            if (isAutoSwitchHk) {
                QuoteCommonUtils.jumpToMarket(context, stockCode);
            }
        }
    }
}
