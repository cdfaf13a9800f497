/*
 * Abstract ResponseHandler whose subclasses turn an OrderTradedMsgInfo into a string array through
 * buildFields.
 */
package unnamed;

import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

public abstract class TradeMsgFormatter extends ResponseHandler {
    public abstract String[] buildFields(OrderTradedMsgInfo tradedMsgInfo);
}
