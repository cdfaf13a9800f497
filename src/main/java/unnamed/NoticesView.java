package unnamed;

import com.evdevan.comm.service.newsService.ResponseStockNoticeList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The page a stock's notice list (NoticesPresenter) reports to: a page of notices, or the end of a failed load. */
public interface NoticesView {
    boolean isActive();

    void onStockNoticeResult(ResponseStockNoticeList response, SmartRefreshLayout refresh);

    void onRefresh2(SmartRefreshLayout refresh);
}
