/*
 * Loads one page of a stock's notices through the StockDataRepository singleton and routes the
 * answer to the view held from construction: onStockNoticeResult gets a successful response,
 * onRefresh2 is called on failure.
 */
package unnamed;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestStockNoticeList;
import com.evdevan.comm.service.newsService.ResponseStockNoticeList;
import com.evdevan.comm.service.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Loads a page of a stock's notices (StockDataRepository) for its view. */
public class NoticesPresenter {
    public final NoticesView view;

    public NoticesPresenter(NoticesView view) {
        this.view = view;
    }

    public void load(RequestStockNoticeList request, SmartRefreshLayout refresh) {
        // The same refresh layout reaches both callbacks, so the view can finish the pull either
        // way.
        StockDataRepository.getInstance().queryStockNoticeList2(request, new ReqCallBack<ResponseStockNoticeList>() {
            @Override
            public void success(ResponseStockNoticeList response) {
                view.onStockNoticeResult(response, refresh);
            }

            @Override
            public void fail(Response response) {
                view.onRefresh2(refresh);
            }
        });
    }
}
