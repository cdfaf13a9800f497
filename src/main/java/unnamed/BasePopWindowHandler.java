package unnamed;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

/**
 * The account bar of the order records page: loads it for a market, and fills it for the market chosen.
 */
public abstract class BasePopWindowHandler extends ResponseHandler { // BaseCallbacks = ResponseHandler (the presenters' base with handleRespone)

    public abstract void loadAccountBar(String mktType);

    public abstract void onMarketChanged(int level, PopWindowsBean popWindowsBean,AccountBarBean barBean);

}
