/*
 * Builds the table view of cash in/out records: column titles, request parameters for a date
 * range, and the conversion of each response row into one table row. Titles and row values are
 * matched only by position, eleven of each. The converted list always goes to the inherited view,
 * even when the response holds nothing.
 */
package unnamed;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.module.tradecomm.bean.local.TransferRecordsItem;

import java.util.ArrayList;
import java.util.List;

public class CashIORecordTableAdapter extends BaseCashIORecordAdapter {
    public CashIORecordTableAdapter(CashIoView detachable) {
        super(detachable);
    }

    @Override
    public String[] getColumnTitles(){
        // The order of these eleven titles must match the order of the values added in
        // convertRecords. Moving one without the other shifts every later column under the wrong
        // heading.
        return new String[]{
            ResourceUtils.getString2(R.string.btrade_fashengriqi),
            ResourceUtils.getString2(R.string.css_liushuixiangqing),
            ResourceUtils.getString2(R.string.btrade_shichang),
            ResourceUtils.getString2(R.string.btrade_gupiaodaima),
            ResourceUtils.getString2(R.string.btrade_zhengquanmingcheng),
            ResourceUtils.getString2(R.string.css_fashenggushu),
            ResourceUtils.getString2(R.string.btrade_bizhong),
            ResourceUtils.getString2(R.string.css_jiaoyipingjunjia),
            ResourceUtils.getString2(R.string.btrade_fashengjine),
            ResourceUtils.getString2(R.string.css_qingsuanriqi),
            ResourceUtils.getString2(R.string.css_liushuihao),};
    }

    @Override
    public void fillRequestParams(CSS_CashIORequestParams params, String startDate, String stopDate) {
        // Both dates are copied through as given, with no format check here.
        params.begin_date = startDate;
        params.end_date = stopDate;
        params.bussiness = "";
    }


    @Override
    public void convertRecords(CSS_CashIORecordInfo result){
        List<TransferRecordsItem> tableList = new ArrayList<>();
        // If the result fails the isNotNull check, no rows are built and the view still receives
        // an empty list.
        if (CSS_CashIORecordInfo.isNotNull(result)) {
            for (CSS_CashIORecordInfo.Records.RowItem srcItem : result.records.row) {
                TransferRecordsItem item = new TransferRecordsItem();
                item.values.add(srcItem.trade_date);
                item.values.add(srcItem.remark);
                // The market id is passed through MarketCodeUtils before display instead of being
                // shown raw.
                item.values.add(MarketCodeUtils.getCodeMarketValue(srcItem.market_id));
                item.values.add(srcItem.stock_id);
                item.values.add(srcItem.stock_name);
                // The quantity, average price and amount columns all use the same formatter with
                // the same arguments (2, true). The other columns are raw strings from the
                // response.
                item.values.add(TradeNumberFormatUtils.cutDecimalAndGroup(srcItem.qty,2,true));
                item.values.add(srcItem.ccy_code);
                item.values.add(TradeNumberFormatUtils.cutDecimalAndGroup(srcItem.avg_price,2,true));
                item.values.add(TradeNumberFormatUtils.cutDecimalAndGroup(srcItem.occur_balance,2,true));
                item.values.add(srcItem.business_date);
                item.values.add(srcItem.serial_no);
                tableList.add(item);
            }
        }
        // The view field is inherited from BaseCashIORecordAdapter through the constructor
        // argument.
        view.showRecords(tableList);
    }
}
