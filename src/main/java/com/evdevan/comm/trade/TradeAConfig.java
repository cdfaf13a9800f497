package com.evdevan.comm.trade;

import android.text.TextUtils;

import com.evdevan.comm.service.configService.bean.BrokerageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Brokers that support A-share trading, as the broker list gave them.
 */
public class TradeAConfig {

    public static List<BrokerageInfo> brokerageInfos = new ArrayList<>();
    /** The dark-pool stocks of the day, for the stock page's pick list. */
    public static ArrayList<com.evdevan.comm.bean.StockSearchItem> anPanSearchStocks = new ArrayList<>();

    /** The broker's entry in the list, or null. */
    public static BrokerageInfo getBorkerageInfo(String org) {
        if (TextUtils.isEmpty(org) || brokerageInfos == null) {
            return null;
        }
        for (BrokerageInfo info : brokerageInfos) {
            if (info != null && org.equalsIgnoreCase(info.getM_bo())) {
                return info;
            }
        }
        return null;
    }

    /** Whether the broker org is in the list. */
    public static boolean isHaveThisORG(String org) {
        if (TextUtils.isEmpty(org) || brokerageInfos == null) {
            return false;
        }
        for (BrokerageInfo info : brokerageInfos) {
            if (info != null && org.equalsIgnoreCase(info.getM_bo())) {
                return true;
            }
        }
        return false;
    }
}
