package unnamed;

import android.content.Context;

/**
 * The presenter of a protocol-signing page (the HK investor identification regime, HKIDR): the
 * page and its context, started and stopped with the page.
 */
public abstract class ProtocolSignPresenter extends ResponseHandler {
    public final BaseTradeContract rootView;
    public final Context context;

    public ProtocolSignPresenter(BaseTradeContract rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    public abstract void onStart();

    public abstract void onStop();
}
