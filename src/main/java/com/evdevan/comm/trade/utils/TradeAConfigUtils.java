package com.evdevan.comm.trade.utils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.trade.TradeAConfig;

import java.util.List;

/**
 * Loads the trade-A configuration.
 */
public class TradeAConfigUtils {

    /**
     * Puts the broker list saved on the device (TradePreferences) into TradeAConfig until the
     * server's list arrives.
     */
    public static void getTradeConfig() {
        if (TradeAConfig.brokerageInfos != null && !TradeAConfig.brokerageInfos.isEmpty()) {
            return;
        }
        List<BrokerageInfo> saved = TradePreferences.getInstance(BaseApplication.baseContext)
                .getDataList("central_number_hastrade_broker_list", BrokerageInfo.class);
        if (!saved.isEmpty()) {
            TradeAConfig.brokerageInfos = saved;
        }
    }
}
