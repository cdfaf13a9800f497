package unnamed;

import android.content.Context;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

/**
 * Written (stood nowhere): the order page's condition panel (TJP) as the page uses it: it follows
 * the trade type and the condition picked (ConditionChangedEvent) and gives the order its
 * trade_condition (the condition's name). Its own view binding (TradeorderViewTiaojianpanBindingImpl)
 * stays in pending.
 */
public class TradeConditionHolder {
    public Context context;
    public View rootView;
    public String tradeType;
    public BrokerConditionalOrder conditionalOrder = BrokerConditionalOrder.BASIC;
    /** The edit page locks the order's condition. */
    public boolean readOnly;

    public TradeConditionHolder(Context context, View rootView, String tradeType) {
        this.context = context;
        this.rootView = rootView;
        this.tradeType = tradeType;
    }

    public void updateTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void onConditionChanged(String tradeType, BrokerConditionalOrder conditionalOrder) {
        if (readOnly) {
            return;
        }
        this.tradeType = tradeType;
        this.conditionalOrder = conditionalOrder == null ? BrokerConditionalOrder.BASIC : conditionalOrder;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getTradeCondition() {
        return conditionalOrder.name();
    }
}
