package unnamed;

import com.evdevan.comm.base.mvp.BaseView;
import com.evdevan.comm.service.newsService.ResponseStockFinance;

/** The finance summary page, as its presenter (FinanceStockPresenter) sees it. */
public interface FinanceView extends BaseView {
    boolean isActive();

    void showFinance(ResponseStockFinance response);

    void showEmptyView(int tag, String content);
}
