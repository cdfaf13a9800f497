/*
 * Starts the share-image flow for an HkShareholdingPanel when its share button is clicked.
 */
package unnamed;

import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.utils.RxJavaUtils;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

public class ShareClickListener implements View.OnClickListener {
    public final HkShareholdingPanel outer;

    public ShareClickListener(final HkShareholdingPanel panel) {
        super();
        this.outer = panel;
    }

    @Override
    public void onClick(View view) {
        // The three cached stock values are read at click time and passed into the task. The task
        // itself runs after a 50 ms delay through RxJavaUtils.delayTime, so it uses these
        // snapshots even if the cache changes during the wait.
        ItemReport globalIemReport = StockInfoCacheConfig.globalIemReport;
        ItemBaseInfo globalItemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo;
        MarketStates globalMarketStates = StockInfoCacheConfig.globalMarketStates;
        RxJavaUtils.delayTime(50L, new ShareImageTask(this, globalIemReport, globalItemBaseInfo, globalMarketStates));
    }
}
