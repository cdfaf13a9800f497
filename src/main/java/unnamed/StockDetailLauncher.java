package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;

/**
 * Opens the stock page of the stock a web page named; a link without a stock code opens nothing.
 */
public final class StockDetailLauncher {

    private StockDetailLauncher() {
    }

    public static void launch(StockDetailBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.code)) {
            return;
        }
        MarketActivityStartUtils.startStockDetailActivity(BaseApplication.baseContext, bean.name, bean.code, bean.type);
    }
}
