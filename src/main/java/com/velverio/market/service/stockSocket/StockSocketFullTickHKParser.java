package com.velverio.market.service.stockSocket;

import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKBroker;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * The Hong Kong full-tick pushes (11105 intraday data, 11106 single-stock T+1 items). 11105 is
 * handed on as it came. 11106 carries one push of a stock's subscribed full-tick channel: the
 * channel at 2 (2 bytes), then from 4 the push as JSON (UTF-8), with the fields the pull answers
 * give: on 200 a trade (StPushTradeTick, as ItemTradeTicks' rows) or a change of the book's price
 * levels (BuySellPushBeanInfo, the push that carries listLevelElem), on 201 an order
 * (StPushFullTickHKOrder, as EntryOrders' rows), on 13 one side of the broker queue
 * (StPushFullTickHKBroker: its 40 seats); each is posted to the pages that show it.
 */
public class StockSocketFullTickHKParser {

    public static void pushStockEXTPush11105(byte[] packet) {
        EventBus.getDefault().post(new StockSocketByteEvent(packet, StockSocketManager.PUST_TYPE_EXT_PUSH));
    }

    public static void pushFullTickHKItemPush11106(byte[] packet) {
        int channel = TeletextUtil.byteArrayToInt(packet, 2, 2);
        JsonObject push = JsonParser.parseString(new String(packet, 4, packet.length - 4, StandardCharsets.UTF_8)).getAsJsonObject();
        Class<?> type = channel == StockSocketManager.ITEM_CHANNEL_BROKERS_LIST ? StPushFullTickHKBroker.class
                : channel == StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS ? StPushFullTickHKOrder.class
                : push.has("listLevelElem") ? BuySellPushBeanInfo.class
                : StPushTradeTick.class;
        EventBus.getDefault().post(new Gson().fromJson(push, type));
    }
}
