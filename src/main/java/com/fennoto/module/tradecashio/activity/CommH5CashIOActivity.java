/*
 * Hosts a cash-in/out web page in a JybWebView and leaves the work to a presenter from
 * CashIoPresenterFactory. onCreate sets the layout, creates the presenter, configures the WebView
 * in setView and then initData, and hands the WebView and the intent's "Type" extra to the
 * presenter. A sticky BrokerAccountEvent later triggers a reload. Page script reaches the
 * presenter through JsInterface. Activity results, permission results and ChromeClient's
 * file-chooser flow all end up at the same presenter.
 */
package com.fennoto.module.tradecashio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.utils.DialogUtils;
import com.velverio.market.view.JybWebView;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.BackPressHandler;
import unnamed.CashIoPresenter;
import unnamed.CashIoPresenterFactory;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;

public class CommH5CashIOActivity extends TradeBaseActivity implements BackPressHandler {

    public JybWebView webView;
    public CashIoPresenter presenter;
    public RelativeLayout rootView;
    /**
     * This is created during field initialisation with this activity, so it exists before
     * onCreate, but it is attached to the WebView only in initData.
     */
    public WebChromeClient chromeClient = new ChromeClient(this);

    public static CashIoPresenter getPresenter(CommH5CashIOActivity activity) {
        return activity.presenter;
    }

    public static void openPermissionDialog(CommH5CashIOActivity activity) {
        activity.showPermissionDialog();
    }

    public static Context getViewContext(CommH5CashIOActivity activity) {
        return activity.context;
    }

    public static Context getDialogContext(CommH5CashIOActivity activity) {
        return activity.context;
    }

    public static Context getPermissionContext(CommH5CashIOActivity activity) {
        return activity.context;
    }

    /**
     * Runs after setView, so where both set a value this one wins: zoom support and built-in zoom
     * controls end up on even though setView turned them off.
     */
    private void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(chromeClient);
        // Exposes JsInterface to page script as androidJsObject, and the page must call it by
        // exactly that name.
        webView.addJavascriptInterface(new JsInterface(), "androidJsObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    // js回调接口
    public class JsInterface {
        @JavascriptInterface
        public void drawings(String orderNo, String cuacctCode, String accno, String moneyType,
                             String thirdPartyAccno, final String drawMoney, final String drawPassword, final String exrate
        ) {
            // Bridge methods run on WebView's background thread rather than the UI thread, so
            // anything the presenter does from here must not touch views directly.
            AppLogger.tag("InAndOutGoldActivity").i("androidJsObject::drawings js call drawings");
            presenter.requestCashOut(accno, cuacctCode, thirdPartyAccno, drawPassword, "", exrate);
        }

        @JavascriptInterface
        public void getBalanceInfo() {
            AppLogger.tag("InAndOutGoldActivity").i("androidJsObject::getBalanceInfo js call getBalanceInfo");
            presenter.requestCurrencyBalance();
        }

        @JavascriptInterface
        public String getBankListInfo() {
            AppLogger.tag("InAndOutGoldActivity").i("androidJsObject::getBankListInfo" + presenter.getJsonObject().toString());
            // The result goes back to the calling script synchronously as a JSON string.
            // getJsonObject is called twice, once for the log and once for the return value.
            return presenter.getJsonObject().toString();
        }

    }

    private void setView() {
        rootView = findViewById(R.id.root_view);

        webView = findViewById(R.id.webview);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);//设置是否出现缩放工具
        webView.getSettings().setUseWideViewPort(true);//是否使用wide viewport
        webView.getSettings().setLoadWithOverviewMode(true);//决定页面的初始缩放比例
        webView.getSettings().setSupportZoom(false);//是否支持缩放，默认true
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);//开启DOM Storage
        webView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.getSettings().setJavaScriptEnabled(true);

        if (rootView != null) {
            ThemeManager.getInstance().applyRootTheme(rootView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomBackHandlingEnabled(true);

        setContentView(R.layout.btrade_comm_webcashio_activity);

        // The presenter is created before the WebView is configured and attached, since every
        // callback wired up below goes through it.
        presenter = CashIoPresenterFactory.create(this);

        setView();

        setStatusBarDrawable(TradeSettingsConfig.getInstance().labels.statusBarDrawable);

        initData();

        // The default "" survives only when there is no intent. An intent without a "Type" extra
        // yields null from getStringExtra.
        String mType = "";
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("Type");
        }

        // No URL is loaded in this class; the configured WebView and the page type go to the
        // presenter.
        presenter.onWebViewAttached(webView, mType);
    }

    /**
     * This runs on the main thread and, as a sticky subscriber, also receives an event posted
     * before subscription. It reloads using the same "Type" rule as onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(BrokerAccountEvent event) {
        String mType = "";
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("Type");
        }
        presenter.reload(mType);
        // Removing the sticky event stops it from being delivered again on a later registration
        // and causing a second reload.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All activity results, and below all permission results, are forwarded unfiltered, so the
        // presenter has to match requestCode itself.
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        presenter.handlePermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * CameraOptionListener shows this when CAMERA is not granted. Agreeing asks the presenter to
     * request permission. Both the disagree button and cancelling the dialog pass null to
     * uploadMessageReceiveValue, as the chooser sheet's cancel paths do.
     */
    public final void showPermissionDialog() {
        DialogUtils.showPushDialog(context, context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong, context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                context.getResources().getString(com.evdevan.comm.R.string.agree_not),
                context.getResources().getString(com.evdevan.comm.R.string.agree), new DialogUtils.OnDialogListener() {
                    @Override
                    public void confirm() {
                        presenter.requestPermission(CommH5CashIOActivity.this);

                    }

                    @Override
                    public void cancel() {
                        presenter.uploadMessageReceiveValue(null);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.uploadMessageReceiveValue(null);
            }
        });
    }

    @Override
    public void handleBackPressed() {
        back();
    }

    @Override
    public void back() {
        // Back first steps through the page's own history. Only at the start of that history does
        // it close the activity, and the left-in/right-out animation must follow finish() to apply
        // to this exit.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    public void updateTitle(String title) {
        // Null or empty titles are skipped so the bar keeps its previous text.
        if (!TextUtils.isEmpty(title)) {
            mTvTitleBarTitle.setText(title);
        }
    }

}
