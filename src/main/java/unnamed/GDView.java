package unnamed;

import com.evdevan.comm.base.mvp.BaseView;
import com.evdevan.comm.service.newsService.ResponseStockGd;

/** The shareholder summary page, as its presenter (StockGdPresenter) sees it. */
public interface GDView extends BaseView {
    boolean isActive();

    void onGdDataLoaded(ResponseStockGd response);
}
