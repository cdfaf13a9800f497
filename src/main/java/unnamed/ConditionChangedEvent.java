package unnamed;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

/**
 * Written (stood nowhere): posted when the order page's trade type or its trigger condition
 * changes (the condition selector posts it); the page then re-applies the trade type to its rows.
 */
public class ConditionChangedEvent {

    public final String tradeType;
    public BrokerConditionalOrder conditionalOrder = BrokerConditionalOrder.BASIC;

    public ConditionChangedEvent(String tradeType) {
        this.tradeType = tradeType;
    }
}
