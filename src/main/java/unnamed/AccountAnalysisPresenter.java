/*
 * Serves an H5 account-analysis page: the page calls the JS bridge, and each bridge method loads
 * one data set. The data sets are exchange rates, account currencies, a holdings summary and an
 * index's day K-lines. Each result is turned into a JSON or error string and handed back through
 * mView.openFileChooser under a "send_..." key, with a callback that only logs what comes back.
 * The two URL handlers gather language, theme, org, version, user and navigation address into
 * query parameters and load the built URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSKlineTimeResponse;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

//账户分析present
public class AccountAnalysisPresenter extends BaseH5BusinessPresenter {
    /**
     * Prefix for every log line written by this presenter and its callbacks.
     */
    private final static String TAG = "账户分析";

    public AccountAnalysisPresenter(WebPageView pageView) {
        super(pageView);
    }

    /**
     * 加载汇率信息
     */
    public void loadExchangeRate() {
        // process performs the blocking request, and onResult formats and delivers the reply.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, ExchangeRateInfos>(null) {
            @Override
            public void onResult(ExchangeRateInfos resp) {
                handleExchangeRate(resp);
            }

            @Override
            public ExchangeRateInfos process(Void input) {
                return fetchExchangeRate(input);
            }

            public ExchangeRateInfos fetchExchangeRate(Void input) {
                AppLogger.info(TAG, "exchangeRate -> 请求汇率");
                ExRateRequestParams erparams = new ExRateRequestParams();
                // Asked with an empty first argument and a default parameter object.
                ExchangeRateInfos response = TradeServiceRouter.getInstance().getRate("", erparams);

                return response;
            }

            public void handleExchangeRate(ExchangeRateInfos response) {
                // There are three outcomes: the full JSON on success; "exchangeRate error"
                // followed by errMsg when a response came back but failed; and the bare text when
                // there is no response.
                StringBuffer sendStr = new StringBuffer();
                if (ResponseHandler.handleRespone(response) && ExchangeRateInfos.isNotNull(response)) {
                    sendStr.append(JsonUtils.toJson3(response));
                } else if (ExchangeRateInfos.isNotNull(response)) {
                    sendStr.append("exchangeRate error").append(response.errMsg);
                } else {
                    sendStr.append("exchangeRate error");
                }
                AppLogger.info(TAG, "exchangeRate -> 查询汇率 发送给H5" + sendStr);
                // Delivers the string to the page under "send_exchangeRate"; the callback only
                // logs the value the page returns.
                mView.openFileChooser("send_exchangeRate", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        logResult((String) value);
                    }

                    public void logResult(String value) {
                        AppLogger.info(TAG, "exchangeRate onReceiveValue :: send_exchangeRate " + value);
                    }
                }, sendStr.toString());
            }
        });
    }

    /**
     * 查询账户币种信息
     */
    public void loadAccountCurrency() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, AccountCurrencyInfo>(null) {
            @Override
            public void onResult(AccountCurrencyInfo resp) {
                handleCurrencyInfo(resp);
            }

            @Override
            public AccountCurrencyInfo process(Void input) {
                return fetchCurrencyInfo(input);
            }

            public AccountCurrencyInfo fetchCurrencyInfo(Void input) {
                AppLogger.info(TAG, "execReqCurrency -> 请求多币种");
                CurrencyRequestParams request = new CurrencyRequestParams();
                return TradeServiceRouter.getInstance().getCurrencyInfo("", request);
            }

            public void handleCurrencyInfo(AccountCurrencyInfo response) {
                StringBuffer sendStr = new StringBuffer();
                // Same three outcomes as the exchange rate, except that a failed response sends
                // errMsg alone, with no prefix.
                if (ResponseHandler.handleRespone(response) && AccountCurrencyInfo.isNotNull(response)) {
                    sendStr.append(JsonUtils.toJson3(response));
                } else if (AccountCurrencyInfo.isNotNull(response)) {
                    sendStr.append(response.errMsg);
                } else {
                    sendStr.append("getCurrencyInfo error");
                }
                AppLogger.info(TAG, "execReqCurrency -> 请求多币种 发送:" + sendStr);
                mView.openFileChooser("send_accountAssets", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        logResult((String) value);
                    }

                    public void logResult(String value) {
                        AppLogger.info(TAG, "execCurrysInfo:: onReceiveValue :: send_accountAssets " + value);
                    }
                }, sendStr.toString());
            }
        });
    }

    /**
     * 查询股票持仓
     */
    public void loadHoldStock() {
        // No network call is made here; accept builds the summary from holdings already held by
        // the current user session.
        RxTaskUtils.subscribeMainWithDefaultError(new ValueWrapper(null) {
            @Override
            public void accept(Object input) {
                AppLogger.info(TAG, "execHoldStock -> 请求持仓");
                sendHoldStockSummary();
            }
        });
    }

    /**
     * p1 is the index code, and p2 and p3 are dates in yyyy/MM/dd; only the converted end date is
     * passed to the request.
     */
    public void loadStockIndex(String p1, String p2, String p3) {
        String st = p2;
        String ed = p3;
        String dateFormat = "yyyy/MM/dd";
        String toDateFormat = "yyyyMMdd";

        // Converts to yyyyMMdd, so slashes are removed and the digits stay in the same order.
        st = DateTimeUtils.reformatDate(st, dateFormat, toDateFormat);
        ed = DateTimeUtils.reformatDate(ed, dateFormat, toDateFormat);
        AppLogger.info(TAG, p1 + "--> 查询指数日K线  截止日期:" + ed);

        // Requests day K-lines up to the end date; the boolean result is treated as "no
        // permission", and an error payload is sent after the call when it is true.
        boolean noPermission = RDSRequestUtils.getInstance().requestKlineByRDS(p1, "day", 0, ed, new BaseRDSCallBack<RDSKlineTimeResponse>() {
            @Override
            public void onSuccess(RDSKlineTimeResponse resp) {
                // Every link to the day array is checked, so a partial response falls through to
                // the error payload instead of throwing.
                if (resp != null && resp.stext != null && resp.stext.data != null && resp.stext.data.day != null) {
                    List<List<Double>> dayKline = resp.stext.data.day;
                    AppLogger.info(TAG, p1 + "--> 查询指数日K线  " + " dayKline = " + dayKline.size());
                    Vector<KLine_Unit> mKLines = new Vector<>();
                    fillKLines(mKLines, dayKline);
                    String returnStr = JsonUtils.toJson3(mKLines);
                    AppLogger.info(TAG, p1 + "--> 查询指数日K线 发送给H5" + returnStr);

                    mView.openFileChooser("send_stockIndex", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            logResult((String) value);
                        }

                        public void logResult(String value) {
                            AppLogger.info(TAG, "execStockIndex onReceiveValue :: send_stockIndex " + value);
                        }
                    }, returnStr.toString());
                    // Returning here keeps the error payload below from also being sent.
                    return;
                }
                BaseModule baseModule = new BaseResponse();
                String msg = "数据查询失败";
                // These defaults stand when resp, stext or data is null; when only the day list is
                // missing, the server's result code and message are used, and an empty message
                // falls back to the default.
                int s = -99911;
                if (resp != null && resp.stext != null && resp.stext.data != null) {
                    msg = resp.stext.msg;
                    s = resp.stext.result;
                    if (TextUtils.isEmpty(msg)) {
                        msg = "数据查询失败";
                    }
                }
                baseModule.result = s + "";
                // The index code is put in front of the message so the page can tell which request
                // failed.
                baseModule.errMsg = p1 + msg;
                String returnStr = JsonUtils.toJson3(baseModule);
                mView.openFileChooser("send_stockIndex", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        logResult((String) value);
                    }

                    public void logResult(String value) {
                        AppLogger.info(TAG, "execStockIndex onReceiveValue :: send_stockIndex " + value);
                    }
                }, returnStr.toString());
            }
        });
        if (noPermission) {
            // The permission error always carries result "-1" and the index code in front of its
            // message.
            BaseModule baseModule = new BaseResponse();
            baseModule.errMsg = p1 + "没有行情权限";
            baseModule.result = "-1";
            String returnStr = JsonUtils.toJson3(baseModule);
            AppLogger.info(TAG, p1 + "--> 查询指数日K线 " + returnStr);
            mView.openFileChooser("send_stockIndex", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    logResult((String) value);
                }

                public void logResult(String value) {
                    AppLogger.info(TAG, "execStockIndex onReceiveValue :: send_stockIndex " + value);
                }
            }, returnStr.toString());
        }

    }

    /**
     * Rebuilds mKLines from raw rows, each row being a list of numbers. Positions 0 to 5 are date,
     * open, high, low, close and shares; position 6, if present, is turnover, and position 7 is
     * previous close. A null input returns before clearing, so the old contents stay. Rows that
     * are null or shorter than six are skipped, so [d,10,12,9,11,5000] gives a unit without
     * turnover or previous close.
     */
    public void fillKLines(Vector mKLines, List<List<Double>> kLineModels) {
        if (kLineModels == null) {
            return;
        }

        // 清除
        mKLines.clear();

        // 判断新数据
        int modelsSize = kLineModels.size();
        boolean isHasData = modelsSize > 0;

        if (isHasData) {
            for (int i = 0; i < modelsSize; i++) {
                List<Double> model = kLineModels.get(i);
                if (model == null || model.size() < 6) {
                    continue;
                }

                KLine_Unit vk = new KLine_Unit();
                // The date is truncated to an int; prices are narrowed to float, while shares and
                // turnover keep the Double.
                vk.m_date = model.get(0).intValue();
                vk.m_open = model.get(1).floatValue();
                vk.m_high = model.get(2).floatValue();
                vk.m_low = model.get(3).floatValue();
                vk.m_close = model.get(4).floatValue();
                vk.m_shares = model.get(5);
                if (model.size() > 6) {
                    vk.m_turnover = model.get(6);
                }
                if (model.size() > 7) {
                    vk.m_prevclose = model.get(7).floatValue();
                }

                mKLines.add(vk);
            }
        }
    }

    /**
     * 查询股票持仓
     */
    public void sendHoldStockSummary() {
        // Adds up market_value by market as decimal strings, starting from empty strings. Rows
        // outside Hong Kong, US and China markets are ignored. With no holdings, all three totals
        // are sent as empty strings.
        String hk, usa, cn;
        hk = "";
        usa = "";
        cn = "";
        TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();
        if (TradeHoldStockInfo.isNotNull(holdStockInfo)) {
            // The loop reads records.row directly and relies on isNotNull having checked that
            // path.
            for (int i = 0; i < holdStockInfo.records.row.size(); i++) {
                TradeHoldStockInfo.Records.RowItem rowItem = holdStockInfo.records.row.get(i);
                if (MarketCodeUtils.isHongKongMarket(rowItem.market_code)) {
                    hk =DecimalMath.addStrings(rowItem.market_value, hk);
                } else if (MarketCodeUtils.isUsMarket(rowItem.market_code)) {
                    usa =DecimalMath.addStrings(rowItem.market_value, usa);
                } else if (MarketCodeUtils.isAnyChinaMarket(rowItem.market_code)) {
                    cn =DecimalMath.addStrings(rowItem.market_value, cn);
                }
            }

        }

        // Any exception while building or sending is only logged, and then nothing reaches the
        // page.
        try {
            JSONObject tempJson = new JSONObject();
            tempJson.put("total_marketValue_hk", hk);
            tempJson.put("total_marketValue_usa", usa);
            tempJson.put("total_marketValue_cn", cn);

            // 发送给H5
            AppLogger.info(TAG, "execHoldStock -> 查询股票持仓 发送给H5:" + tempJson);
            mView.openFileChooser("send_stockInfo", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    logResult((String) value);
                }

                public void logResult(String value) {
                    AppLogger.info(TAG, "execHoldStock onReceiveValue :: send_stockInfo " + value);
                }
            }, tempJson.toString());
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }


    @Override
    public Object getInnerJavaScriptObject(Context ctx) {
        return new AccountAnalysisJsBridge(ctx);
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        // The page's JavaScript reaches the bridge object under this global name.
        return "androidJsObject";
    }

    /**
     * Methods the page can call; the param objects are ignored, and only get_stockIndex forwards
     * its three strings.
     */
    public class AccountAnalysisJsBridge extends BaseH5BusinessPresenter.JsBridge {
        public AccountAnalysisJsBridge(Context context) {
            super(context);
        }

        /**
         * 账户分析 请求汇率
         */
        @JavascriptInterface
        public void get_exchangeRate(final Object param) {
            loadExchangeRate();
        }

        /**
         * 账户分析 请求多币种
         */
        @JavascriptInterface
        public void get_accountAssets(final Object param) {
            loadAccountCurrency();
        }

        /**
         * 账户分析 请求持仓
         */
        @JavascriptInterface
        public void get_stockInfo(final Object param) {
            loadHoldStock();
        }

        /**
         * 账户分析 查询指数日k
         */
        @JavascriptInterface
        public void get_stockIndex(String p1, String p2, String p3) {
            loadStockIndex(p1, p2, p3);
        }
    }


    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse resp, String baseURL) {
        // Builds the page URL from the token response: token, uid and session come from resp, and
        // the rest comes from the app and session state. The ip and port are added only when both
        // are non-empty. Here the non-dark theme is "white", and the title passed to buildUrl is
        // always "CommGenToken".
        String internet_session = resp.token;
        String uid = resp.uid;
        String session = resp.session;
        String lang = LanguageUtils.getLanguage();
        String theme = ThemeManager.isDarkTheme() ? "dark" : "white";
        String org = BrokerAccountSession.getCurrentOrg().toLowerCase();
        String ver = AppHelper.getApiVersionName(BaseApplication.baseContext);
        // Orgs that log in by user name send getUserName; the rest send getCurrentUserName.
        String userId = TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ?
                TradeUserSession.getCurrent().getUserName()
                : TradeUserSession.getCurrent().getCurrentUserName();
        String ip = "";
        String port = "";
        if (TradeUserSession.getCurrent().getUserInfo() != null) {
            ip = TradeUserSession.getCurrent().getUserInfo().nav_ip;
            port = TradeUserSession.getCurrent().getUserInfo().nav_port;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("org", org);
        params.put("uid", uid);
        params.put("session", session);
        params.put("internet_session", internet_session);
        params.put("userId", userId);
        params.put("lang", lang);
        params.put("mobile", "Android");
        params.put("theme", theme);
        params.put("ver", ver);
        params.put("isHZLD", MarketTabConfig.isHZLD ? "true" : "false");

        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
            params.put("ip", ip);
            params.put("port", port);
        }

        String newUrl = buildUrl(baseURL, params, "CommGenToken");
        loadUrl(newUrl);
    }

    @Override
    public void handleLoadUrlByMarketVerify(String title, String url, String session, String uid) {
        String lang = LanguageUtils.getLanguage();
        String theme = ThemeManager.isDarkTheme() ? "dark" : "light";
        String org = BrokerAccountSession.getCurrentOrg().toLowerCase();
        String ver = AppHelper.getApiVersionName(BaseApplication.baseContext);
        String userId = TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ?
                TradeUserSession.getCurrent().getUserName()
                : TradeUserSession.getCurrent().getCurrentUserName();

        String ip = "";
        String port = "";
        String internet_session = "";
        if (TradeUserSession.getCurrent().getUserInfo() != null) {
            ip = TradeUserSession.getCurrent().getUserInfo().nav_ip;
            port = TradeUserSession.getCurrent().getUserInfo().nav_port;
            internet_session = TradeUserSession.getCurrent().getUserInfo().internet_session;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("org", org);
        params.put("uid", uid);
        params.put("session", session);
        params.put("userId", userId);
        params.put("lang", lang);
        params.put("mobile", "Android");
        params.put("theme", theme);
        params.put("ver", ver);

        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)
                && !TextUtils.isEmpty(internet_session)) {
            params.put("ip", ip);
            params.put("port", port);
            params.put("internet_session", internet_session);
        }

        String newUrl = buildUrl(url, params, title);
        loadUrl(newUrl);
    }
}
