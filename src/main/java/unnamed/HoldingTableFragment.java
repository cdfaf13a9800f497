/*
 * Supplies the cash in/out table's four column titles and fills the request's date range. It turns
 * each returned record into one row of four strings, added in the same order as the titles, and
 * hands the list of rows to the view.
 */
package unnamed;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.module.tradecomm.bean.local.TransferRecordsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The common cash in/out provider's records table (createHoldingProvider), for a broker without a
 * table of its own (the CSS broker's is CashIORecordTableAdapter): each record's date, currency,
 * amount and status.
 */
public class HoldingTableFragment extends BaseCashIORecordAdapter {
    public HoldingTableFragment(CashIoView view) {
        super(view);
    }

    @Override
    public String[] getColumnTitles() {
        // The order of these titles must match the order in which convertRecords adds each row's
        // values, or the cells fall under the wrong headings.
        return new String[]{
            ResourceUtils.getString2(R.string.btrade_fashengriqi),
            ResourceUtils.getString2(R.string.btrade_bizhong),
            ResourceUtils.getString2(R.string.btrade_fashengjine),
            ResourceUtils.getString2(R.string.btrade_zhuangtai),};
    }

    @Override
    public void fillRequestParams(CSS_CashIORequestParams params, String startDate, String stopDate) {
        params.begin_date = startDate;
        params.end_date = stopDate;
        params.bussiness = "";
    }

    @Override
    public void convertRecords(CSS_CashIORecordInfo result) {
        List<TransferRecordsItem> tableList = new ArrayList<>();
        // When the result fails isNotNull, the loop is skipped and showRecords still receives an
        // empty list rather than not being called.
        if (CSS_CashIORecordInfo.isNotNull(result)) {
            for (CSS_CashIORecordInfo.Records.RowItem srcItem : result.records.row) {
                TransferRecordsItem item = new TransferRecordsItem();
                item.values.add(srcItem.trade_date);
                item.values.add(srcItem.ccy_code);
                // Only the amount is reformatted. The date, currency and status pass through
                // exactly as the server sent them.
                item.values.add(TradeNumberFormatUtils.cutDecimalAndGroup(srcItem.occur_balance, 2, true));
                item.values.add(srcItem.status);
                tableList.add(item);
            }
        }
        view.showRecords(tableList);
    }
}
