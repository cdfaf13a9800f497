/*
 * Shows one web page as an item in a RecyclerView list and lets that page's JavaScript open native
 * screens. The adapter adds the night-skin flag and language to the given URL. Each holder it
 * creates sets up a WebView, loads that URL and registers a bridge object under the name "jybapp".
 * Calls from the page reach the bridge, which opens a stock detail screen, a native web view page
 * or a disclaimer dialog, or posts a close event on EventBus. gotoMarket shows the disclaimer only
 * while the JPreferences flag "show_morgan_tip_dialog" is false. Confirming it there, or any call
 * to gotoDisclaimers, sets the flag true.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.view.JybWebView;
import com.ixnelia.quotes.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.MarketQuoteHelper;

public class StockMorganAdapter extends BaseSingleLayoutDelegateAdapter<StockMorganAdapter.MorganViewHolder> {

    public Context context;
    public String url;

    /**
     * The given URL must already have a query part, because the night flag and language are joined
     * with '&' rather than '?'. Both values are read once here, so a later skin or language change
     * shows only after setUrl is called.
     */
    public StockMorganAdapter(Context context, String url) {
        this.context = context;
        this.url = url + "&isNight=" + BaseConfig.IS_NIGHT_SKIN + "&lang=" + LanguageUtil.getLang();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onBindViewHolder(MorganViewHolder holder, int position) {
        TextUtils.isEmpty(url);
    }

    /**
     * The page is loaded here rather than in onBindViewHolder, so each new holder loads it once
     * and a recycled holder keeps the page it already shows. A URL changed through setUrl reaches
     * only holders created after the change.
     */
    @Override
    public MorganViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_layout_margon_webview, parent, false);
        MorganViewHolder holder = new MorganViewHolder(view, context);
        if(!TextUtils.isEmpty(url)) {
            holder.webView.setVisibility(View.VISIBLE);
            holder.webView.loadUrl(url);
        } else {
            holder.webView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        return holder;
    }

    /**
     * Adds the same parameters as the constructor, so pass the bare URL and not one returned by
     * getUrl, or the parameters are appended twice.
     */
    public void setUrl(String url) {
        this.url = url + "&isNight=" + BaseConfig.IS_NIGHT_SKIN + "&lang=" + LanguageUtil.getLang();
    }

    /**
     * RecyclerView recycles holders by view type, so this value must differ from the types of the
     * other adapters in the same list (the order book adapter uses 40).
     */
    @Override
    public int getItemViewType(int position) {
        return 20;
    }

    public static class MorganViewHolder extends RecyclerView.ViewHolder {
        public JybWebView webView;
        public Context context;
        public View divider;

        public MorganViewHolder(View itemView, Context context) {
            super(itemView);
            webView = itemView.findViewById(R.id.webview_mogen);
            divider = itemView.findViewById(R.id.mogen_center_divide);
            this.context = context;
            configureWebView(webView, context);
            // The divider colour follows AppConfig.isNightSkin, while the page's theme comes from
            // BaseConfig.IS_NIGHT_SKIN in the URL; the two flags are read separately.
            if (AppConfig.isNightSkin) {
                divider.setBackgroundColor(context.getResources().getColor(R.color.color_0F121D));
            } else {
                divider.setBackgroundColor(0xffe8ebf3);
            }
        }


        public void configureWebView(final WebView webView, Context context) {
            //启用数据库
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // The app version goes straight after the default user agent with no separator. A user
            // agent ending in "Safari/537.36" becomes one ending in "Safari/537.36jybVersion:"
            // followed by the version name.
            webView.getSettings().setUserAgentString(new StringBuilder(webView.getSettings().getUserAgentString()).append("jybVersion:").append(AppHelper.getAppVersionName(context)).toString());
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页自适应手机大小
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDomStorageEnabled(true);// 打开本地缓存提供JS调用
            webView.setBackgroundColor(Color.TRANSPARENT); // webView背景透明效果
            // Page scripts reach the bridge as window.jybapp. The bridge is an inner object of
            // this holder, so its calls use the holder's context.
            webView.addJavascriptInterface(new MorganJsBridge(), "jybapp");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                }
            });
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    LogUtils.d("onReceivedError" + error.getDescription());
                }

                // Returning false keeps every link navigation inside this web view.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
        }

        public class MorganJsBridge {
            @JavascriptInterface
            public void gotoMarket(String code) {
                // The argument is a JSON string with "code" and "type"; optString turns a missing
                // key into an empty string. Text that is not JSON lands in the catch, and nothing
                // opens. The item code is the prefix that StockCodeUtil.marketCodeToPrefix gives
                // for type, followed by code.
                try {
                    JSONObject jsonObject = new JSONObject(code);
                    String code1 = jsonObject.optString("code");
                    String type = jsonObject.optString("type");
                    boolean show_morgan_tip_dialog = JPreferences.getInstance(context).getBoolean("show_morgan_tip_dialog", false);
                    // Once the flag is set, the disclaimer is skipped and the detail screen opens
                    // at once, with an empty name.
                    if(show_morgan_tip_dialog) {
                        ItemBaseInfo info = new ItemBaseInfo();
                        info.m_name = "";
                        info.m_itemcode = StockCodeUtil.marketCodeToPrefix(type) + code1;
                        info.m_type = type;
                        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, info);
                        return;
                    }
                    DialogUtils.showMorganTipsDialog(context,
                            context.getString(R.string.morgan_disclaimer_title),
                            context.getString(R.string.morgan_disclaimer_content),
                            new DialogUtils.OnDialogListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {
                                    ItemBaseInfo info = new ItemBaseInfo();
                                    info.m_name = "";
                                    info.m_itemcode = StockCodeUtil.marketCodeToPrefix(type) + code1;
                                    info.m_type = type;
                                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, info);
                                    JPreferences.getInstance(context).setBoolean("show_morgan_tip_dialog", true);
                                }
                            });
                } catch (JSONException e) {
                }
            }

            @JavascriptInterface
            public void gotoWebsite(String code) {
                try {
                    JSONObject jsonObject = new JSONObject(code);
                    String address = jsonObject.optString("address");
                    //跳转到原生的webview页面
                    BaseRouteService.WebViewActivityIntentMe(context, address, false);
                } catch (JSONException e) {
                }
            }

            @JavascriptInterface
            public void gotoDisclaimers() {
                // Neither button navigates. The flag is set as soon as the dialog is requested,
                // not in confirm, so just opening the disclaimer, even if it is then cancelled,
                // makes later gotoMarket calls skip it.
                DialogUtils.showMorganTipsDialog(context,
                        context.getString(R.string.morgan_disclaimer_title),
                        context.getString(R.string.morgan_disclaimer_content),
                        new DialogUtils.OnDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                //点击确定按钮不做任何操作
                            }
                        });
                //持久化保存点击gotoDisclaimers事件
                JPreferences.getInstance(context).setBoolean("show_morgan_tip_dialog", true);
            }

            /**
             * Sets MarketQuoteHelper.isPaused before posting MorganCloseEvent, so subscribers
             * already see the paused state.
             */
            @JavascriptInterface
            public void close() {
                MarketQuoteHelper.isPaused = true;
                EventBus.getDefault().post(new MorganCloseEvent(true));
                LogUtil.i("", "");
            }

        }

    }

    /**
     * Posted on the default EventBus by close(); the shown code only builds it with true.
     */
    public static class MorganCloseEvent {
        public boolean closed;

        public MorganCloseEvent(boolean closed) {
            this.closed = closed;
        }
    }
}
