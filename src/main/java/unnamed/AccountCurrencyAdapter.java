/*
 * Turns a list of per-currency account records into rows for a list view, with six column titles
 * and six values per row. For each record, buildCurrencyItems mixes figures from the record with a
 * holding value. getHoldingValue gets that value by summing the current trade session's held
 * positions in that currency. The rows and a hover-tip flag then go to the inherited listView.
 * Holdings are read from TradeUserSession each time getHoldingValue runs, so the rows reflect
 * whatever positions the session holds when the list is built.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.StringHelper;
import com.fennoto.css.R;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;

import java.util.ArrayList;
import java.util.List;

public class AccountCurrencyAdapter extends CurrencyListPresenter {


    public AccountCurrencyAdapter(CurrencyListView listView2) {
        super(listView2);

    }

    @Override
    public String[] getTitles() {
        // Order matters here: each title labels the value added at the same index in
        // buildCurrencyItems, so reordering one side without the other mislabels the columns.
        return new String[]{
                ResourceUtils.getString2(R.string.huobi),
                ResourceUtils.getString2(R.string.btrade_zhangmianjieyu),
                ResourceUtils.getString2(R.string.css_jingzichan),
                ResourceUtils.getString2(R.string.btrade_zongGoumaili),
                ResourceUtils.getString2(R.string.btrade_zongshizhi),
                ResourceUtils.getString2(R.string.btrade_kequjine),

        };
    }

    @Override
    public void buildCurrencyItems(List list) {
        List<ListViewMultiItemBean> items = new ArrayList<>();

        boolean isShowHoverTip = false;

        // The raw list is cast one element at a time, so any element that is not an
        // AccountCurrencyInfo.records.RowItem throws ClassCastException partway through the loop.
        for (AccountCurrencyInfo.records.RowItem rowItem : (List<AccountCurrencyInfo.records.RowItem>) list) {
            ListViewMultiItemBean itemBean = new ListViewMultiItemBean();
            itemBean.values.add(rowItem.ccy_code);
            itemBean.values.add(TradeNumberFormatUtils.formatNumber(rowItem.cash, 2, true));
            // The third column is cash plus the summed market value of this currency's holdings.
            // getHoldingValue is evaluated again for the fifth column, so the session holdings are
            // read twice per record.
            itemBean.itemValueC = TradeNumberFormatUtils.formatNumber(StringHelper.add(rowItem.cash, getHoldingValue(rowItem.ccy_code)), 2, true);
            itemBean.values.add(TradeNumberFormatUtils.formatNumber(itemBean.itemValueC, 2, true));
            itemBean.itemValueD = TradeNumberFormatUtils.formatNumber(rowItem.avail_bal, 2, true);
            itemBean.values.add(TradeNumberFormatUtils.formatNumber(itemBean.itemValueD, 2, true));
            itemBean.itemValueE = getHoldingValue(rowItem.ccy_code);
            itemBean.values.add(TradeNumberFormatUtils.formatNumber(itemBean.itemValueE, 2, true));
            itemBean.itemValueF = TradeNumberFormatUtils.formatNumber(rowItem.balance_usable, 2, true);
            itemBean.values.add(TradeNumberFormatUtils.formatNumber(itemBean.itemValueF, 2, true));
            // This is overwritten on every pass, so only the last row's flag reaches showHoverTip;
            // an empty list leaves it false.
            isShowHoverTip = itemBean.isShowHoverTip;
            items.add(itemBean);
        }
        // The tip flag is set before the rows are handed over.
        listView.showHoverTip(isShowHoverTip);
        listView.showItems(items);
    }

    public String getHoldingValue(String currencyCode) {
        TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();
        // Without valid holdings the result is the empty string, and the caller passes that string
        // straight into StringHelper.add and the number formatter.
        if (!TradeHoldStockInfo.isNotNull(holdStockInfo)) {
            return "";
        }

        // Starts empty, so a currency with no matching position comes back as the empty string.
        String holdingValueString = "";
        for (TradeHoldStockInfo.Records.RowItem item : holdStockInfo.records.row) {
            String marketValue;
            // Positions in these four markets are valued from the live quote as quantity times
            // quotationInfo.nowPrice; positions in any other market use the stored market_value.
            if (TextUtils.equals(item.market_code, BrokerTradeConfig.marketHk)
                    || TextUtils.equals(item.market_code, BrokerTradeConfig.marketUsa)
                    || TextUtils.equals(item.market_code, BrokerTradeConfig.marketHgt)
                    || TextUtils.equals(item.market_code, BrokerTradeConfig.marketSgt)) {
                marketValue = StringHelper.multiply(item.qty, String.valueOf(item.quotationInfo.nowPrice));
            } else {
                marketValue = item.market_value;
            }

            if (currencyCode.equals(item.ccy)) {
                // The running total and each addend are both cut to two decimals before they are
                // added, so the sum is built from already-rounded parts.
                String temp = StringHelper.keepDecimal(holdingValueString, 2);
                String temp2 = StringHelper.keepDecimal(marketValue, 2);
                holdingValueString = StringHelper.add(temp, temp2);
            }
        }
        return holdingValueString;
    }
}
