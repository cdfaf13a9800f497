/*
 * Callback interface extending BaseView that hands stock detail results to the UI. Show methods
 * receive lists or response objects, alongside progress and empty-state calls and an isActive
 * check.
 */
package unnamed;

import com.evdevan.comm.base.mvp.BaseView;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;

import java.util.ArrayList;
import java.util.List;

public interface StockDetailView extends BaseView {
    boolean isActive();

    void showNewsList(List stockNews);

    void showEmptyView(int type, String message);

    void hideProgress();

    void showRelatedStocks(ArrayList relatedStocks);

    void showLabelList(ResponseStockLabelList response);

    void showProgress();

    void showFundamental(ResponseStockFundmental response);
}
