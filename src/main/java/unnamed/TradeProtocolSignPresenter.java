/*
 * Trade protocol-sign presenter that hands its view and context to the parent; the start and stop
 * hooks do nothing.
 */
package unnamed;

import android.content.Context;

public class TradeProtocolSignPresenter extends ProtocolSignPresenter {

    public TradeProtocolSignPresenter(BaseTradeContract rootView, Context context) {
        super(rootView, context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
