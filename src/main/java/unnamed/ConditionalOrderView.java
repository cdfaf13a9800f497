/*
 * Abstract ResponseHandler base that keeps the Context and ConditionalOrderPresenter from its
 * constructor in public fields. Subclasses set the condition and order number, switch read-only
 * mode and show the condition popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

public abstract class ConditionalOrderView extends ResponseHandler {
    public ConditionalOrderPresenter presenter;
    public Context context;

    public ConditionalOrderView(final Context context, final ConditionalOrderPresenter tradePresenter) {
        this.presenter = tradePresenter;
        this.context = context;
    }


    abstract public void setCondition(String symbol, BrokerConditionalOrder order);

    public abstract void setOrderNo(String code);

    public abstract String getConditionLabel();

    public abstract void setOnlyRead(boolean isOnlyRead);

    public abstract void showConditionPopup(View view);

}
