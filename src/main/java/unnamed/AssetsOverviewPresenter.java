package unnamed;

import android.content.Context;
import android.view.View;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;

/**
 * The assets overview page's presenter as the page (CommMktAssetsOverviewFragment) and the
 * providers hold it; CommAssetsOverviewPresenter is the one the common provider makes. Written from
 * the members CommAssetsOverviewPresenter overrides (none stands in any file).
 */
public abstract class AssetsOverviewPresenter extends ResponseHandler {

    /** The eye: shows or masks the figures. */
    public abstract void toggleEyes(Context context);

    /** The first load: the page's data, the account list and the cached figures. */
    public abstract void onLoad(Context context);

    /** Banners, the function grid and notices again. */
    public abstract void refreshData(String from, Context context);

    /** A market row was tapped: its market key. */
    public abstract void onItemClick(View view, int index, String marketKey, Object data);

    /** The positions were valued again. */
    public abstract void loadHoldStocks(String from, String marketKey);

    public abstract void execReqAccAssets(Context context, PageLoadingBean loadingBean);

    public abstract void onUsQuoteEvent(StockSocketUSAfterEvent event);

    /** The grey-market tip when the account holds such a position, else the market's tip. */
    public abstract void showTips(boolean isShow);

    /** The currency picker under the anchor. */
    public abstract void showCcyPopup(View anchor);

    /** The page goes away. */
    public abstract void refreshBar();

    public abstract void reciveRDSLastPrice(String stockCode, float price);
}
