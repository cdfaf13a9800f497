package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/**
 * The account-info page's presenter (CommAccountAssetsInfoPresenterkt) on ResponseHandler: the
 * page's start, its cash, currency and holdings requests, the prices pushed to it and the figures
 * it recalculates from them.
 */
public abstract class TradeBase extends ResponseHandler {

    public abstract void initData(Intent intent);

    public abstract void initAssetsData();

    public abstract void execReqAccAssets(Context context, PageLoadingBean loadingBean);

    /** Stops the requests still running. */
    public abstract void cancelJobTask();

    public abstract void reciveRDSLastPrice(String stockCode, float lastPrice);

    public abstract void reciveProPostPrice(String stockCode);

    public abstract void updateTotalCashValue(String from);

    public abstract void updateAssetsData();
}
