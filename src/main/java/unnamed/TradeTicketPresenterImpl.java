/*
 * Loads filled trades for a date range and turns them into table rows. loadData checks the login
 * first, then fetches the history with the two dates, keeps the rows in records and maps each one
 * through toItem. getHeaderTitles feeds both the header cells and the dialog lines in onItemClick.
 * The title order and toItem's value order must therefore stay in step, or the labels will sit
 * over the wrong values.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.dataservice.socket.request.HistoryTradeRequestParams;
import com.fennoto.module.dataservice.socket.response.HistoryTradeDetailInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The common presenter of the delivery-note (trade ticket) list page (no file held its logic):
 * the trades filled between the two dates picked (the trade server's history_trade), a row each:
 * the stock, then code, side, quantity, price, amount, currency and trade date. A row's tap shows
 * the note's lines in a dialog.
 */
public class TradeTicketPresenterImpl extends TradeTicketPresenter {

    /**
     * Replaced on each successful response, but left unchanged when the login check or the
     * response check fails.
     */
    public List<OrderInfoResp> records = new ArrayList<>();

    public TradeTicketPresenterImpl(TradeTicketRequest request) {
        super(request);
    }

    @Override
    public int getDatePickerVisibility() {
        return View.VISIBLE;
    }

    @Override
    public List getHeaderTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(ResourceUtils.getString2(R.string.btrade_mingcheng));
        titles.add(ResourceUtils.getString2(R.string.btrade_daima));
        titles.add(ResourceUtils.getString2(R.string.btrade_delivery_col_side));
        titles.add(ResourceUtils.getString2(R.string.btrade_delivery_col_qty));
        titles.add(ResourceUtils.getString2(R.string.btrade_delivery_col_price));
        titles.add(ResourceUtils.getString2(R.string.btrade_delivery_col_amount));
        titles.add(ResourceUtils.getString2(R.string.btrade_bizhong));
        titles.add(ResourceUtils.getString2(R.string.btrade_delivery_col_date));
        return titles;
    }

    /** A cell per title after the first, as wide as the rows' cells (CommDeliveryListViewHolder: 100 dp). */
    @Override
    public void bindHeaderLayout(LinearLayout headerRow) {
        // Clearing the row first stops repeated calls from adding a second set of cells.
        headerRow.removeAllViews();
        List titles = getHeaderTitles();
        // Starts at 1 because the first title belongs to the fixed column, so eight titles give
        // seven scrolling cells.
        for (int i = 1; i < titles.size(); i++) {
            TextView cell = new TextView(headerRow.getContext());
            cell.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(headerRow.getContext(), 100),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setText((String) titles.get(i));
            ThemeManager.getInstance().applyTextColor(cell);
            headerRow.addView(cell);
        }
    }

    /** The header's scroll view stops its fling while the list scrolls (as the stock movements page). */
    @Override
    public void bindRecycler(BaseScrollRecyclerView recyclerView, RecyclerConfig config) {
        // config.scrollView is checked on every scroll event, so a config without a scroll view
        // just ignores scrolling.
        recyclerView.setOnScrollListener((dx, dy, oldX, oldY) -> {
            if (config.scrollView != null) {
                config.scrollView.fling(0);
            }
        });
    }

    /** The last month, up to today. */
    @Override
    public Calendar[] getDefaultDates() {
        Calendar start = Calendar.getInstance();
        // Calendar clamps the day when it subtracts a month, so the 31st falls to the last day of
        // the month before. Both dates are new instances, so callers can change them
        // independently.
        start.add(Calendar.MONTH, -1);
        return new Calendar[]{start, Calendar.getInstance()};
    }

    @Override
    public void loadData(boolean showLoading, boolean refresh, String startDate, String endDate) {
        // Failing here stops the refresh and shows the error before any loading dialog opens, so
        // no dialog is left on screen.
        BaseResult check = ResponseHandler.checkLoginConnect();
        if (!check.result) {
            request.finishRefresh();
            request.showToastString(check.errMsg);
            return;
        }
        if (showLoading) {
            request.showLoadingDialog();
        }
        // process builds the request from the captured startDate and endDate. onResult first
        // dismisses the dialog and ends the refresh, so both end whatever the result.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, HistoryTradeDetailInfo>(null) {
            @Override
            public HistoryTradeDetailInfo process(Object input) {
                HistoryTradeRequestParams params = new HistoryTradeRequestParams();
                params.begin_date = startDate;
                params.end_date = endDate;
                return TradeServiceRouter.getInstance().getTradeHistory("", params);
            }

            @Override
            public void onResult(HistoryTradeDetailInfo response) {
                request.dismissLoadingDialog();
                request.finishRefresh();
                if (!ResponseHandler.handleRespone(response)) {
                    // A null response shows the mapped local error text; otherwise the server's
                    // own errMsg is shown.
                    request.showToastString(response == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : response.errMsg);
                    return;
                }
                // A response without records becomes an empty list, which then takes the
                // empty-state branch.
                records = HistoryTradeDetailInfo.isNotNull(response) ? response.records.row : new ArrayList<>();
                if (records.isEmpty()) {
                    request.showEmptyState();
                    return;
                }
                List<ListViewMultiItemBean> items = new ArrayList<>();
                for (OrderInfoResp row : records) {
                    items.add(toItem(row));
                }
                // The tips bar is shown only on the branch that has rows.
                request.setHeaderVisible(true);
                request.showList(items);
            }
        });
    }

    /** A filled trade as a row, its values in the titles' order. */
    public static ListViewMultiItemBean toItem(OrderInfoResp row) {
        ListViewMultiItemBean item = new ListViewMultiItemBean();
        item.values.add(row.stock_name);
        item.values.add(row.stock_code);
        // Only "S", in either case, is labeled as a sell; any other side, null included, is
        // labeled as a buy.
        item.values.add(ResourceUtils.getString2("S".equalsIgnoreCase(row.order_side) ? R.string.btrade_maichu : R.string.btrade_mairu));
        item.values.add(row.filled_qty);
        item.values.add(row.filled_price);
        // The amount is the quantity times the price, parsed by NumberUtils. For example, quantity
        // "200" and price "3.5" give 700.0, which is then formatted to two decimals.
        double amount = NumberUtils.toDouble(row.filled_qty) * NumberUtils.toDouble(row.filled_price);
        item.values.add(TradeNumberFormatUtils.formatNumber(String.valueOf(amount), 2, true));
        item.values.add(row.ccy);
        item.values.add(row.order_date);
        // The raw response row goes with the item, so handlers can reach fields the table does not
        // show.
        item.object = row;
        return item;
    }

    /** The note's lines (title: value) in a dialog. */
    @Override
    public void onItemClick(Context context, ListViewMultiItemBean item, int index) {
        // A null item is ignored, so no dialog opens.
        if (item == null) {
            return;
        }
        List titles = getHeaderTitles();
        StringBuilder lines = new StringBuilder();
        // Starts at 1 so the name is left out of the lines, and stops at the shorter of the titles
        // and the values. A null value prints as empty.
        for (int i = 1; i < titles.size() && i < item.values.size(); i++) {
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(titles.get(i)).append(": ").append(item.values.get(i) == null ? "" : item.values.get(i));
        }
        // The first value, the stock name in toItem's order, is passed with the lines; an empty
        // values list passes an empty string.
        new CommonDialog(context, lines.toString(), item.values.isEmpty() ? "" : item.values.get(0)).show();
    }
}
