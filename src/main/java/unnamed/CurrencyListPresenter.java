/*
 * Loads the account's currencies with one background request and shows them as a two-column list
 * of currency code and cash. loadData shows an optional loading dialog, sends the request in
 * process, and in handleResult either toasts a failure or passes the rows to buildCurrencyItems.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.List;

public class CurrencyListPresenter extends BaseCurrencyListPresenter {

    /**
     * The class's simple name, used as the log tag in the request.
     */
    public final String tag = getClass().getSimpleName();

    public CurrencyListPresenter(CurrencyListView listView) {
        super(listView);
    }

    /**
     * The two titles line up with the two values each row adds in buildCurrencyItems.
     */
    @Override
    public String[] getTitles() {

        String[] title = {
                ResourceUtils.getString2(R.string.btrade_bizhong),
                ResourceUtils.getString2(R.string.btrade_bizhongmingxi),
        };

        return title;
    }


    @Override
    public void loadData(boolean showLoading) {

        if (showLoading) {
            listView.showLoadingDialog();
        }

        AsyncCallback callback = new AsyncCallback(null) {
            @Override
            public void onResult(Object result) {
                handleResult((AccountCurrencyInfo) result);
            }

            @Override
            public Object process(Object param) {
                return requestCurrency((Void) param);
            }

            public void handleResult(AccountCurrencyInfo result) {
                listView.dismissLoadingDialog();

                // A null result gets a generic query-failed toast. A result rejected by
                // handleRespone shows the server's errMsg instead.
                if (result == null) {
                    listView.showToastString(ResourceUtils.getString2(R.string.btrade_chaxunshibai));
                } else {

                    if (!ResponseHandler.handleRespone(result)) {
                        listView.showToastString(result.errMsg);
                    } else {
                        // When isNotNull is false, the only visible effect is the dismissed
                        // dialog.
                        if (AccountCurrencyInfo.isNotNull(result)) {

                            buildCurrencyItems(result.records.row);
                        }
                    }
                }
            }

            public AccountCurrencyInfo requestCurrency(Void param) {

                AppLogger.info(tag, "execReqCurrency -> 请求多币种" );

                CurrencyRequestParams requestParams = new CurrencyRequestParams();
                String tradePwd = "";

                return TradeServiceRouter.getInstance().getCurrencyInfo(tradePwd, requestParams);
            }
        };

        RxTaskUtils.subscribeLatest(callback);
    }

    /**
     * Each row carries ccy_code, then cash formatted to 2 decimal places. The hover tip is always
     * told there is no more to load.
     */
    public void buildCurrencyItems(List<AccountCurrencyInfo.records.RowItem> list) {
        List itemList = new ArrayList();

        for (AccountCurrencyInfo.records.RowItem rowItem : list) {
            ListViewMultiItemBean item = new ListViewMultiItemBean();
            item.values.add(rowItem.ccy_code);
            String cash = rowItem.cash;
            cash = TradeNumberFormatUtils.formatNumber(cash, 2, true);
            item.values.add(cash);

            itemList.add(item);
        }

        boolean loadmore = false;
        listView.showHoverTip(loadmore);
        listView.showItems(itemList);
    }


}
