/*
 * Limits the trade types offered on the order page for one market, and keeps two global order
 * switches in step with the chosen trade type before the base selector handles it.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.css.R;

/**
 * 控制下单页面可选的交易类型
 */
public class CmspTradeTypeController extends OrderTypeSelector {

    public CmspTradeTypeController(ParamSetter paramSetter) {
        super(paramSetter);
    }

    @Override
    public String[][] getSupportTradeType() {

        String[] tradeTypes = new String[0];
        // The US option market gets a single type and an empty second array; other markets use the
        // base list.
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption)) {
            tradeTypes = new String[]{ResourceUtils.getString2(R.string.cmsp_trade_type_xjp)};
            return new String[][]{tradeTypes, new String[0]};
        }
        return super.getSupportTradeType();
    }


    @Override
    public void setTradeType(String tradeType) {

        // Both flags live on the shared default TradeOrderConfig and are rewritten on every call,
        // so switching away from a type turns its flag off again. They are set before
        // super.setTradeType runs.
        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeCjp)) {
            TradeOrderConfig.getDefaultInstance().enableDayTrade = true;
        } else {
            TradeOrderConfig.getDefaultInstance().enableDayTrade = false;
        }

        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePanqian) || TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePanhou)) {
            TradeOrderConfig.getDefaultInstance().enableStopLoss = true;
        } else {
            TradeOrderConfig.getDefaultInstance().enableStopLoss = false;
        }

        super.setTradeType(tradeType);
    }
}
