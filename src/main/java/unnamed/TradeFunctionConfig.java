package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradefunction.R;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's staff-discount and corporate-action page settings. A broker module registers its own through
 * TradeModuleManager.
 */
public class TradeFunctionConfig {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /** The trade function icons come from the newer icon API (/News/Notice/ConfigApp). */
    public boolean useNewTradeIconApi;
    /** The broker reports the log-in location itself; else the app sends it after a log-in. */
    public boolean reportLocation;
    /** The trade function icons are the app's built-in lists only; no icon request goes out. */
    public boolean localMode;
    /**
     * The account-opening page passes its cookies through the app's own HTTP client on Huawei
     * devices (whose WebView drops them); off unless the broker turns it on.
     */
    public boolean interceptCookieEnabled;
    /** The account-opening page puts the app's language into the link's lang/openaccttype. */
    public boolean replaceLangEnabled;
    /** Route of the broker's trade-function module provider (IFunctionModPresenterProvider). */
    public String providerName = "/tradeFunction/FunctionModPresenterProvider";
    /** The scrip dividend detail page's labels (its rows are keyed by them). */
    public DividendLabels dividendLabels = new DividendLabels();
    /** The rights issue subscription page's labels and tips. */
    public RightsIssueTexts rightsIssueTexts = new RightsIssueTexts();
    /** Tips of the trade-function lists. */
    public TipConfig tipConfig = new TipConfig();
    /** The rights issue list page: its title, the records link and the row's action text. */
    public RightsIssuePage rightsIssue = new RightsIssuePage();
    /** The currency exchange page: its title, its confirm button and the tips under it. */
    public String exchangeStatusBarDrawable = ResourceUtils.getString2(R.string.btrade_ccy_exchange_title);
    public String confirmText = ResourceUtils.getString2(R.string.btrade_ccy_exchange_confirm);
    public String bottomTipsText = ResourceUtils.getString2(R.string.btrade_ccy_exchange_tips);
    /** The HKIDR signing page: its title (b) and the disclaimer shown on it (c). */
    public String b = ResourceUtils.getString2(R.string.css_hkidr_title);
    public String c = ResourceUtils.getString2(R.string.css_hkidr_disclaimer_text2);

    /** The current broker's configuration, or common settings when it registered none. */
    public static synchronized TradeFunctionConfig getInstance() {
        String key = BrokerAccountSession.getCurrentKey();
        TradeFunctionConfig config = key == null ? null : (TradeFunctionConfig) instanceCache.get(key);
        if (config == null && key != null) {
            config = (TradeFunctionConfig) instanceCache.get(key.toUpperCase());
        }
        if (config == null) {
            config = new TradeFunctionConfig();
            instanceCache.put(key == null ? "" : key, config);
        }
        return config;
    }

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static synchronized void register(String brokerKey, TradeFunctionConfig config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    public static class DividendLabels {
        public String pageTitle = ResourceUtils.getString2(R.string.btrade_scrip_dividend_title);
        public String replyHint = ResourceUtils.getString2(R.string.btrade_scrip_reply_hint);
        public String cashQtyLabel = ResourceUtils.getString2(R.string.btrade_scrip_cash_qty);
        public String stockName = ResourceUtils.getString2(R.string.btrade_dividend_stock_name);
        public String description = ResourceUtils.getString2(R.string.btrade_dividend_description);
        public String deadline = ResourceUtils.getString2(R.string.btrade_dividend_deadline);
        public String dividendAmount = ResourceUtils.getString2(R.string.btrade_dividend_amount);
        public String reinvestmentPrice = ResourceUtils.getString2(R.string.btrade_dividend_reinvestment_price);
        public String currency = ResourceUtils.getString2(R.string.btrade_dividend_currency);
        public String bookCloseQty = ResourceUtils.getString2(R.string.btrade_dividend_book_close_qty);
        public String replyQty = ResourceUtils.getString2(R.string.btrade_dividend_reply_qty);
        /** Reference, stock, shares chosen, shares left. */
        public String resultFormat = ResourceUtils.getString2(R.string.btrade_dividend_result_format);
    }

    public static class RightsIssueTexts {
        public String accountKey = ResourceUtils.getString2(R.string.btrade_rights_account);
        public String quantityKey = ResourceUtils.getString2(R.string.btrade_rights_quantity);
        public String refNoKey = ResourceUtils.getString2(R.string.btrade_rights_ref_no);
        public String emptySubscriptionTip = ResourceUtils.getString2(R.string.btrade_rights_empty_subscription_tip);
        public String pageTitle = ResourceUtils.getString2(R.string.btrade_rights_subscribe_title);
        public String cashLabel = ResourceUtils.getString2(R.string.btrade_rights_usable_cash);
        public String subscriptionLabel = ResourceUtils.getString2(R.string.btrade_rengoushuliang);
        public String subscriptionHint = ResourceUtils.getString2(R.string.btrade_rights_empty_subscription_tip);
        /** The part of excessLabel shown in red. */
        public String excessHighlight = ResourceUtils.getString2(R.string.btrade_rights_excess_highlight);
        public String excessLabel = ResourceUtils.getString2(R.string.btrade_ewairengoushuliang);
        public String excessHint = ResourceUtils.getString2(R.string.btrade_rights_excess_hint);
        public String totalLabel = ResourceUtils.getString2(R.string.btrade_rengouzongshuliang);
        public String warning = ResourceUtils.getString2(R.string.btrade_rights_warning);
        public String bottomNote = ResourceUtils.getString2(R.string.btrade_rights_bottom_note);
    }

    public static class TipConfig {
        public String expiredTip = ResourceUtils.getString2(R.string.btrade_corp_action_expired_tip);
    }

    public static class RightsIssuePage {
        public String statusBarDrawable = ResourceUtils.getString2(R.string.btrade_rights_issue_title);
        public String rightTitleText = ResourceUtils.getString2(R.string.btrade_rights_issue_records);
        public String actionText = ResourceUtils.getString2(R.string.btrade_rights_subscribe);
    }
}
