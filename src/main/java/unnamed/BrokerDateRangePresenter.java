package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.request.StockIORequestParams;
import com.fennoto.module.dataservice.socket.response.TradeStockMove;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The common presenter of the stock movements page (stocks moved in and out of the account,
 * stockio) between two dates: the page shows its date picker, and the rows of the last answer.
 */
public class BrokerDateRangePresenter extends DateRangePresenterBase {
    public List<TradeStockMove.Records.RowItem> records = new ArrayList<>();

    public BrokerDateRangePresenter(RefreshableBrokerView view) {
        super(view);
    }

    /** The header's scroll view stops its fling while the list scrolls. */
    @Override
    public void bindRecycler(BaseScrollRecyclerView recyclerView, RecyclerConfig config) {
        recyclerView.setOnScrollListener((dx, dy, oldX, oldY) -> {
            if (config.scrollView != null) {
                config.scrollView.fling(0);
            }
        });
    }

    /** The date picker's visibility: this page always lets the dates be chosen. */
    @Override
    public int getCount() {
        return View.VISIBLE;
    }

    @Override
    public List getRecords() {
        return records;
    }

    @Override
    public void loadData(boolean refresh, boolean showLoading, String startDate, String endDate) {
        BaseResult check = ResponseHandler.checkLoginConnect();
        if (!check.result) {
            presenter.finishRefresh();
            presenter.showToastString(check.errMsg);
            return;
        }
        if (showLoading) {
            presenter.showLoadingDialog();
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeStockMove>(null) {
            @Override
            public TradeStockMove process(Object input) {
                StockIORequestParams params = new StockIORequestParams();
                params.begin_date = startDate;
                params.end_date = endDate;
                return TradeServiceRouter.getInstance().queryStockIORecord(params);
            }

            @Override
            public void onResult(TradeStockMove response) {
                presenter.dismissLoadingDialog();
                presenter.finishRefresh();
                if (!ResponseHandler.handleRespone(response)) {
                    presenter.showToastString(response == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : response.errMsg);
                    return;
                }
                records = TradeStockMove.isNotNull(response) ? response.records.row : new ArrayList<>();
                presenter.setData(records);
            }
        });
    }
}
