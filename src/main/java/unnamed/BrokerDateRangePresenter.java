package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.request.StockIORequestParams;
import com.fennoto.module.dataservice.socket.response.TradeStockMove;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.StockIOItem;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The common presenter of the stock movements page (stocks moved in and out of the account,
 * stockio) between two dates: the page shows its date picker, the table's column titles
 * (getRecords: the fixed first column, then the scrolling ones) and one StockIOItem per movement
 * of the last answer, its columns in the titles' order.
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

    /** The column titles: stock (fixed), code, market, movement, quantity, date. */
    @Override
    public List getRecords() {
        List<String> titles = new ArrayList<>();
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_stock));
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_code));
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_market));
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_type));
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_qty));
        titles.add(ResourceUtils.getString2(R.string.btrade_stock_move_col_date));
        return titles;
    }

    /** A movement as a table row: A to F in the titles' order, G and H hidden. */
    public static StockIOItem toItem(TradeStockMove.Records.RowItem row) {
        StockIOItem item = new StockIOItem();
        item.itemA = row.stock_name;
        item.itemB = row.stock_code;
        item.itemC = row.market_code;
        item.itemD = row.move_type;
        item.itemE = row.qty;
        item.itemF = row.move_date;
        item.itemAisShow = item.itemBisShow = item.itemCisShow = true;
        item.itemDisShow = item.itemEisShow = item.itemFisShow = true;
        return item;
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
                List<StockIOItem> items = new ArrayList<>();
                for (TradeStockMove.Records.RowItem row : records) {
                    items.add(toItem(row));
                }
                if (items.isEmpty()) {
                    presenter.loadMore();
                } else {
                    presenter.setData(items);
                }
            }
        });
    }
}
