package unnamed;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

/**
 * Shows popups for an account bar and dismisses them by contentCode.
 */
public abstract class BasePopWindowHandler extends ResponseHandler { // BaseCallbacks = ResponseHandler (the presenters' base with handleRespone)

    public abstract void dismissPopWindow(String contentCode);

    public abstract void showPopWindow(int level, PopWindowsBean popWindowsBean,AccountBarBean barBean);

}
