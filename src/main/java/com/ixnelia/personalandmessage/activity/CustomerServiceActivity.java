/*
 * Hosts a customer service chat page in a WebView, with a progress bar while pages load and a
 * tappable failure view when loading fails. onCreate runs initBlankView before initView because
 * the WebViewClient installed by setWebContent shows and hides emptyView and progressBar, and
 * initData loads the url only after setWebContent has assigned it. Back navigation, from the title
 * button or from system back, first steps back through the WebView history and finishes the
 * activity only when there is none. Tapping the failure view reloads the page, and onPageStarted
 * then hides the failure view again.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;

public class CustomerServiceActivity extends MarketBaseActivity implements View.OnClickListener {
    /**
     * Log tag used by the load error handler.
     */
    public String tag = "CustomerServiceActivity";
    public ImageView blankIcon, failIcon;
    public TextView failText;
    public RelativeLayout emptyView;
    public JybWebView webView;
    /**
     * Empty until setWebContent assigns the chat page address; initData loads whatever it holds at
     * that point.
     */
    public String url = "";
    public RelativeLayout titleBar;
    public TextView statusBarText;
    public ImageButton titleLeftButton;
    public ProgressBar progressBar;

    /**
     * Obtained in initView and used only to hide the soft keyboard before the title back button
     * finishes the screen.
     */
    public InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.activity_customer_service);
        initBlankView();
        setStatusBarTheme();
        initView();
        changeViewSkin();
        initData();
        initListener();
    }

    /**
     * Static entry point that starts this screen from the caller's context with an explicit Intent
     * and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, CustomerServiceActivity.class);

        context.startActivity(intent);
    }

    /**
     * 初始化BlankView
     */
    private void initBlankView() {

        // Every part of the blank view starts hidden; showFailBlankView later reveals the fail
        // icon and text, and the blank icon stays hidden throughout.
        emptyView = (RelativeLayout) this.findViewById(R.id.empty_view);
        emptyView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
        blankIcon = (ImageView) emptyView.findViewById(R.id.iv_blank);
        failIcon = (ImageView) emptyView.findViewById(R.id.iv_fail);
        failText = (TextView) emptyView.findViewById(R.id.tv_content);
        emptyView.setVisibility(View.GONE);
        blankIcon.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
        failText.setVisibility(View.GONE);
    }

    private void initData() {
        webView.loadUrl(url);
    }

    private void initListener() {
        titleLeftButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);

    }

    private void initView() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        webView = (JybWebView) findViewById(R.id.web_add_value_service);
        progressBar = (ProgressBar) findViewById(R.id.pb_news_main_progress);
        setWebContent();
    }

    /**
     * 设置客服页面地址和WebView
     */
    private void setWebContent() {

        url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";


        WebSettings mWebSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the chat page, wide viewport is off with overview
        // mode on, and file access is off.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(true);
        //调整到合适的大小
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setFitsSystemWindows(true);
        // 设置背景色
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The client toggles emptyView and progressBar, so both must already be assigned before
        // any page load starts.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the failure view at every page start is what clears it after a retry
                // reload.
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.e(tag, "errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + failingUrl);
                // The failure view covers the page, and the spinner is hidden here as well as in
                // onPageFinished.
                showFailBlankView();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showFailBlankView() {
        emptyView.setVisibility(View.VISIBLE);
        blankIcon.setVisibility(View.GONE);
        failIcon.setVisibility(View.VISIBLE);
        failText.setVisibility(View.VISIBLE);
        // The error text comes from LanguageTransferUtils built on the application context rather
        // than on this activity.
        failText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
    }

    /**
     * 设置控件不同皮肤的颜色
     */
    private void changeViewSkin() {
        IBarUtil.hindNavigationBar(this);
    }

    @Override
    public void onClick(View v) {
        // 前排返回键
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            // The title back button steps through WebView history first; only when there is no
            // history does it hide the keyboard from the focused view, if there is one, and
            // finish.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                View view = getCurrentFocus();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
            }
        } else if (id == R.id.empty_view) {
            webView.reload();
        }

    }

    private void handleBackPressed() {//监听返回键
        // System back follows the same history-first rule as the title button but does not hide
        // the keyboard.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Reports to MarketBaseActivity that the immersion bar is enabled for this screen.
        return true;
    }
}
