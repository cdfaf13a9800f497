package com.velverio.market.service.stockSocket;

import com.evdevan.comm.rds.StockSocketByteEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The Hong Kong full-tick pushes (11105 intraday data, 11106 single-stock T+1 items). The screens
 * that show full tick parse these packets themselves, so each is handed on to them as it came.
 */
public class StockSocketFullTickHKParser {

    public static void pushStockEXTPush11105(byte[] packet) {
        EventBus.getDefault().post(new StockSocketByteEvent(packet, StockSocketManager.PUST_TYPE_EXT_PUSH));
    }

    public static void pushFullTickHKItemPush11106(byte[] packet) {
        EventBus.getDefault().post(new StockSocketByteEvent(packet, StockSocketManager.PUST_TYPE_FULL_TICK_HK_ITEM_PUSH));
    }
}
