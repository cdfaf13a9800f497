/*
 * Keeps the exchange page's state: the chosen pair fromCcy/toCcy, the account's currency codes
 * with their cash, and each code's rate against a base currency. The currency load and the rate
 * load run on their own and can finish in either order. Each one ends in showCurrencies, which
 * redraws both sides and recomputes the amount received through showHistory, so the page fills in
 * as each answer arrives. The two cycling clicks go through nextCurrency, which never picks the
 * other side's code while another code is free. The exchange itself sends the given amount with
 * the pair as it stands when the request runs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennoto.module.dataservice.socket.request.CurrencyExchangeRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The common presenter of the currency exchange page: the account's currencies and their cash
 * (currency query), the exchange rates (against the base currency), the amount received for the
 * amount given, and the exchange itself (ccy_exchange). The page calls it under SearchBarHandler's
 * names: onCancel loads the currencies, hideHistory the rates, showHistory recomputes the amount
 * received, onItemClick / onContentClick pick the next currency to give / receive, onViewClick
 * sends the exchange.
 */
public class CurrencyExchangePresenter extends SearchBarHandler {
    public EditText fromInput;
    public EditText toInput;
    public LinearLayout bottomBar;
    /**
     * The starting pair before any cycling; until the loads fill the maps, showCurrencies shows
     * "--" for its cash and rates.
     */
    public String fromCcy = BrokerTradeConfig.currencyHkd;
    public String toCcy = BrokerTradeConfig.currencyUsd;
    public final List<String> currencies = new ArrayList<>();
    /**
     * Cash text per ccy_code, overwritten code by code on each currency load and never cleared
     * here.
     */
    public final Map<String, String> cash = new HashMap<>();
    /**
     * Rate text per ccy_code, each relative to its row's base_ccy; the base currency itself gets
     * "1".
     */
    public final Map<String, String> rates = new HashMap<>();

    public CurrencyExchangePresenter(CurrencyExchangeRequest owner) {
        super(owner);
    }

    /**
     * The given amount comes in through bindInput, and the received amount through
     * bindSearchInput, which onSubmit reads.
     */
    @Override
    public void bindInput(EditText input) {
        fromInput = input;
    }

    @Override
    public void bindSearchInput(EditText input) {
        toInput = input;
    }

    @Override
    public void bindLayout(LinearLayout layout) {
        bottomBar = layout;
    }

    /** Loads the account's currencies and the cash of each. */
    @Override
    public void onCancel() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, AccountCurrencyInfo>(null) {
            @Override
            public AccountCurrencyInfo process(Object input) {
                return TradeServiceRouter.getInstance().getCurrencyInfo("", new CurrencyRequestParams());
            }

            @Override
            public void onResult(AccountCurrencyInfo info) {
                // On failure the page shows the server's errMsg, or a locally mapped message when
                // no answer came; the lists keep their old contents.
                if (!ResponseHandler.handleRespone(info) || !AccountCurrencyInfo.isNotNull(info)) {
                    owner.showToastString(info == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : info.errMsg);
                    return;
                }
                // Clearing stops a reload from listing codes twice; cash is not cleared, so a code
                // that leaves the list keeps its old entry.
                currencies.clear();
                for (AccountCurrencyInfo.records.RowItem row : info.records.row) {
                    currencies.add(row.ccy_code);
                    cash.put(row.ccy_code, row.cash);
                }
                showCurrencies();
            }
        });
    }

    /** Loads the exchange rates. */
    @Override
    public void hideHistory() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, ExchangeRateInfos>(null) {
            @Override
            public ExchangeRateInfos process(Object input) {
                return TradeServiceRouter.getInstance().getRate("", new ExRateRequestParams());
            }

            @Override
            public void onResult(ExchangeRateInfos info) {
                // A failed rate load is silent, and rates keeps whatever it already held.
                if (!ResponseHandler.handleRespone(info) || !ExchangeRateInfos.isNotNull(info)) {
                    return;
                }
                for (ExchangeRateInfos.Exrate.Row row : info.exrate.row) {
                    rates.put(row.ccy_code, row.rate);
                    // The rates are to the base currency, whose own rate is 1.
                    if (!TextUtils.isEmpty(row.base_ccy) && !rates.containsKey(row.base_ccy)) {
                        // containsKey keeps a rate already set for the base code; a base-code row
                        // that arrives later still overwrites this 1 at the put above.
                        rates.put(row.base_ccy, "1");
                    }
                }
                showCurrencies();
            }
        });
    }

    /** The amount received for the amount given, at the two currencies' rates. */
    @Override
    public void showHistory() {
        String given = fromInput == null ? "" : fromInput.getText().toString().trim();
        String fromRate = rates.get(fromCcy);
        String toRate = rates.get(toCcy);
        // If any input is missing, the received amount is blanked rather than left stale.
        if (TextUtils.isEmpty(given) || TextUtils.isEmpty(fromRate) || TextUtils.isEmpty(toRate)) {
            owner.setToAmount("");
            return;
        }
        // given × fromRate ÷ toRate, kept to 2 decimals. For example 780 given, fromRate "1" and
        // toRate "7.8" give 780 × 1 = 780, and 780 ÷ 7.8 = 100.00.
        owner.setToAmount(TradeNumberFormatUtils.formatNumber(DecimalMath.divideStrings(DecimalMath.multiplyStrings(given, fromRate), toRate, 2), 2, false));
    }

    /** The exchange can be sent once an amount is received. */
    @Override
    public void onSubmit() {
        String received = toInput == null ? "" : toInput.getText().toString().trim();
        // The received amount must parse to more than zero, so "0" or "0.00" keeps the confirm
        // button hidden.
        boolean ready = !TextUtils.isEmpty(received) && NumberUtils.toDouble(received) > 0;
        owner.setConfirmVisible(ready);
    }

    @Override
    public void onItemClick(View view) {
        fromCcy = nextCurrency(fromCcy, toCcy);
        showCurrencies();
    }

    @Override
    public void onContentClick(View view) {
        toCcy = nextCurrency(toCcy, fromCcy);
        showCurrencies();
    }

    /** Leaving an amount field recomputes the amount received. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            showHistory();
        }
    }

    /** Sends the exchange of the amount given; a success closes the page. */
    @Override
    public void onViewClick(View view) {
        // The amount is captured now, but fromCcy and toCcy are read only when process runs.
        final String amount = fromInput == null ? "" : fromInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        owner.showLoadingDialog();
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object input) {
                CurrencyExchangeRequestParams params = new CurrencyExchangeRequestParams();
                params.from_ccy = fromCcy;
                params.to_ccy = toCcy;
                params.amount = amount;
                return TradeServiceRouter.getInstance().queryCcyExchange(params);
            }

            @Override
            public void onResult(BaseResponse response) {
                // The loading dialog is dismissed first, on success and on failure alike.
                owner.dismissLoadingDialog();
                if (ResponseHandler.handleRespone(response)) {
                    owner.closePage();
                } else {
                    owner.showToastString(response == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : response.errMsg);
                }
            }
        });
    }

    /**
     * Walks forward from current's index, wrapping around, and returns the first code that differs
     * from other. For [HKD, USD, CNY] with current HKD and other USD: i=1 gives USD, which is
     * skipped, and i=2 gives CNY. A current code that is not in the list starts from index 0. An
     * empty list returns current.
     */
    public String nextCurrency(String current, String other) {
        for (int i = 1; i <= currencies.size(); i++) {
            String next = currencies.get((currencies.indexOf(current) + i) % currencies.size());
            if (!TextUtils.equals(next, other)) {
                return next;
            }
        }
        return current;
    }

    /**
     * Pushes both codes, the cash of the given currency to 2 decimals, and each side's rate and
     * market setting name, then recomputes the received amount for the new pair.
     */
    public void showCurrencies() {
        owner.setFromCcy(fromCcy, 0);
        owner.setToCcy(toCcy, 0);
        owner.setCanExchangeAmount(cash.containsKey(fromCcy) ? TradeNumberFormatUtils.formatNumber(cash.get(fromCcy), 2, true) : "--");
        owner.showFromInfo(rates.containsKey(fromCcy) ? rates.get(fromCcy) : "--", fromCcy, MarketCodeUtils.getMarketSetting(fromCcy));
        owner.showToInfo(rates.containsKey(toCcy) ? rates.get(toCcy) : "--", toCcy, MarketCodeUtils.getMarketSetting(toCcy));
        showHistory();
    }
}
