package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

/**
 * The cash records table's presenter over the trade server's funds flow ("cashio") between two
 * dates: a broker's table (CashIORecordTableAdapter for the CSS broker) gives the column titles,
 * fills the request and turns the answer's rows into TransferRecordsItems for the view. The date
 * filter, the table and the notice are shown; the header's scrolling titles are as wide as the
 * rows' cells (CashIoConfig's column widths, as CashIORecordsAdapter lays the rows out).
 */
public abstract class BaseCashIORecordAdapter extends BaseTableFragment {
    public final CashIoView view;
    /** The page's "Type" extra: History, Today or CashRecord. */
    public String type;

    public BaseCashIORecordAdapter(CashIoView view) {
        super(view);
        this.view = view;
    }

    public abstract String[] getColumnTitles();

    public abstract void fillRequestParams(CSS_CashIORequestParams params, String startDate, String stopDate);

    public abstract void convertRecords(CSS_CashIORecordInfo result);

    @Override
    public String[] getTitles() {
        return getColumnTitles();
    }

    /** The table's visibility. */
    @Override
    public int getHeaderCount() {
        return View.VISIBLE;
    }

    /** The date filter's visibility. */
    @Override
    public int getColumnCount() {
        return View.VISIBLE;
    }

    /** The notice's visibility. */
    @Override
    public int getFixedColumnCount() {
        return View.VISIBLE;
    }

    /** The titles after the first, one cell each, as wide as the rows' cells. */
    @Override
    public void addHeader(LinearLayout table) {
        Context context = table.getContext();
        String[] titles = getTitles();
        int columnCount = titles.length - 1;
        for (int i = 0; i < columnCount; i++) {
            TextView cell = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = DensityUtil.dip2px(context, CashIoConfig.getInstance().maxAmount);
            if (CashIoConfig.getInstance().selectedIndex != -1 && i == (columnCount - CashIoConfig.getInstance().selectedIndex)) {
                params.width = DensityUtil.dip2px(context, CashIoConfig.getInstance().inputMinHeight);
            }
            cell.setLayoutParams(params);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setText(titles[i + 1]);
            ThemeManager.getInstance().applySecondaryTextColor(cell);
            table.addView(cell);
        }
    }

    @Override
    public void onSelected(String type) {
        this.type = type;
    }

    /** The filter text has no choices of its own here: the dates are picked in the date filter. */
    @Override
    public void onClick(View v) {
    }

    /**
     * Asks the trade server for the records from startDate to endDate (yyyy/MM/dd) and hands the
     * rows to the view; an empty answer shows the empty view.
     */
    @Override
    public void requestData(boolean refresh, boolean showLoading, String startDate, String endDate, String type) {
        BaseResult check = ResponseHandler.checkLoginConnect();
        if (!check.result) {
            view.showToastString(check.errMsg);
            return;
        }
        if (showLoading) {
            view.showLoadingDialog();
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, CSS_CashIORecordInfo>(null) {
            @Override
            public CSS_CashIORecordInfo process(Object input) {
                CSS_CashIORequestParams params = new CSS_CashIORequestParams();
                fillRequestParams(params, startDate, endDate);
                return CSS_TradeRequestProxy.getInstance().queryCashIORecord(params);
            }

            @Override
            public void onResult(CSS_CashIORecordInfo response) {
                view.dismissLoadingDialog();
                if (!ResponseHandler.handleRespone(response)) {
                    view.showToastString(response == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : response.errMsg);
                    view.showEmptyView();
                    return;
                }
                if (CSS_CashIORecordInfo.isNotNull(response) && !response.records.row.isEmpty()) {
                    view.showSuccessView();
                } else {
                    view.showEmptyView();
                }
                convertRecords(response);
            }
        });
    }
}
