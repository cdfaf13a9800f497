package com.evdevan.comm.share;

import android.text.TextUtils;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

import unnamed.MarketQuoteHelper;

/**
 * Market-state text of a stock's market (written from its caller, the landscape option chain,
 * which shows it when the quote server gives no state of its own).
 */
public class MarketUtils {

    private static final MarketUtils INSTANCE = new MarketUtils();

    public static MarketUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows in the view the state that the market states hold for the stock's market (the market
     * letter that starts its code: A, B, C, E, F, N, X), as the trade-status text; "--" when there
     * are no states or none for that market. The type is the caller's kind of view (0: a quote
     * head); every kind shows the same text.
     */
    public void updateMarketStates(TextView view, ItemBaseInfo info, int type, MarketStates states) {
        String code = info == null ? null : info.m_itemcode;
        String state = null;
        if (states != null && !TextUtils.isEmpty(code)) {
            switch (code.charAt(0)) {
                case 'A': state = states.A; break;
                case 'B': state = states.B; break;
                case 'C': state = states.C; break;
                case 'E': state = states.E; break;
                case 'F': state = states.F; break;
                case 'N': state = states.N; break;
                case 'X': state = states.X; break;
                default: break;
            }
        }
        view.setText(TextUtils.isEmpty(state) ? "--" : MarketQuoteHelper.getInstance().getTradeStatusText(view.getContext(), state));
    }
}
