/*
 * Shows one of several policy or agreement web pages in a WebView, chosen by the integer "type"
 * extra that intentMe puts on the launching intent. onCreate prepares the failure panel, title
 * bar, WebView settings and skin colours before initData builds and loads the address, so every
 * view that initData and the WebView callbacks use already exists. The loaded address is the
 * per-type base URL plus a query string with the language and night-skin flag, and the page's own
 * title later replaces the toolbar title. Load errors show a failure panel that reloads when
 * tapped. Both the title-bar back button and the system back key step back through WebView history
 * before closing the screen.
 */
package com.evdevan.comm.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseH5UrlConfigKt;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台隐私政策、收集的信息清单、第三方使用说明清单
 */
public class ComplianceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 用户协议
     */
    public static final int INTENT_TYPE_0 = 0;
    /**
     * 隐私政策
     */
    public static final int INTENT_TYPE_1 = 1;
    /**
     * 平台收集的信息
     */
    public static final int INTENT_TYPE_2 = 2;
    /**
     * 第三方使用说明清单
     */
    public static final int INTENT_TYPE_3 = 3;

    /**
     * 隐私政策概要
     */
    public static final int INTENT_TYPE_4 = 4;
    private ProgressBar mProgressBar;
    private WebView webView;
    private RelativeLayout blankView;
    private ImageView blankImage;
    private ImageView failImage;
    private TextView tvMessage;
    private String TAG = "ComplianceActivity";
    /**
     * Per-type base address set in initData. It stays empty when no extras arrive or the type
     * matches no constant, and then only the query string is loaded.
     */
    private String url = "";
    /**
     * Query string beginning with "?lang=", built by getLanguage and, for type 4, extended with an
     * org parameter. It is appended to url just before loading.
     */
    private String lang;
    private LinearLayout llmain;
    /**
     * Fetched in initView and used only to hide the soft keyboard before the screen finishes.
     */
    private InputMethodManager imm;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compliance);
        // The order matters. initView must come before changeViewSkin and initData, which use
        // webView and llmain. initBlankView must come before initListener, which attaches a click
        // listener to blankView.
        initBlankView();
        setTopTitleViewStatusBar();
        initView();
        changeViewSkin();
        initData();
        initListener();
        // Sends the system back key to the same history-then-finish logic as the title-bar back
        // button.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    /**
     * Runs after setWebContent, so the night or white colour chosen from the global
     * BaseConfig.IS_NIGHT_SKIN flag replaces the transparent WebView background set there.
     */
    private void changeViewSkin() {
        IBarUtil.hindNavigationBar(this);
        if (BaseConfig.IS_NIGHT_SKIN) {
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            llmain.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
        } else {
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            llmain.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
        }
    }

    private void initView() {
        imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        webView = findViewById(R.id.web_add_value_service);
        mProgressBar = findViewById(R.id.pb_news_main_progress);
        llmain = findViewById(R.id.llmain);
        setWebContent();
    }

    private void initData() {
        // getLanguage must run first so that lang exists before type 4 appends to it. For example,
        // type 4 with language "en", day skin and broker key "ABC" gives lang
        // "?lang=en&isNight=false&org=org_abc_mob".
        getLanguage();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "type" is absent, so a bundle without it shows the user
            // agreement.
            int type = bundle.getInt("type");
            boolean isFromAbout = bundle.getBoolean("isFromAbout", false);
            if (type == INTENT_TYPE_0) {
                setTopTitle(getResources().getString(R.string.yong_hu_shi_yong_xie_yi_pure));
                url = BaseH5UrlConfigKt.getNewURLAgreement();
            } else if (INTENT_TYPE_1 == type) {
                setTopTitle(getResources().getString(R.string.yin_si_zheng_ci_pure));
                url = BaseH5UrlConfigKt.getNewURLPrivacy();
            } else if (INTENT_TYPE_2 == type) {
                setTopTitle(getResources().getString(R.string.gerenxinxishoujiqingdan));
                url = BaseH5UrlConfigKt.getNewURLGerenqingdan();
            } else if (INTENT_TYPE_3 == type) {
                url = BaseH5UrlConfigKt.getURLThirdPartyInfo();
                setTopTitle(getResources().getString(R.string.jyb_dsfgxqd));
            } else if (INTENT_TYPE_4 == type) {
                url = BaseH5UrlConfigKt.getNewURLPrivacyMain();
                setTopTitle(getResources().getString(R.string.yin_si_zheng_ci_zhai_yao));
                lang = lang + "&org=org_" + getString(R.string.org_broker_key).toLowerCase() + "_mob";
            }
        }
        // Loading happens even when the bundle is null or the type is unknown; url is then empty
        // and only the query string is passed.
        webView.loadUrl(url + lang);
    }

    private void initListener() {
        top_titleview.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whenever the current URL contains "#" or is empty, the screen closes instead of
                // stepping back through history.
                if (webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("#")) {
                    webView.goBack(); // goBack()表示返回webView的上一页面
                } else {
                    // The keyboard is hidden through the focused view's window token. With no
                    // focused view, this step is skipped and the screen simply finishes.
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    finish();  // 结束当前页面
                }
            }
        });
        // Tapping the failure panel reloads the page through onClick.
        blankView.setOnClickListener(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setWebContent() {
        WebSettings webSettings = webView.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 不使用宽视口
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //网页自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 指定缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用 JS 的 H5 存储（如 localStorage ）
        webSettings.setDomStorageEnabled(true);
        //禁止file协议
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(true); // 保存密码
        webSettings.setSaveFormData(true); // 保存填写数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setFitsSystemWindows(true);
        //去除webView相关背景颜色
        webView.setBackgroundColor(Color.TRANSPARENT);
        //标题随网页标题更新
        webView.setWebChromeClient(getJsDebugClient());
        // The same bridge class is exposed under two JavaScript names, each with its own instance,
        // so page script can call jumpOtherWeb through either name.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "jybapp");
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "androidJsObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar is visible from page start until the page finishes or reports
                // an error.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
                // Hiding the failure panel here means a reload started by tapping it clears the
                // panel as soon as the new load begins.
                blankView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every clicked link itself, inside this
                // screen.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.e(TAG, "errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + failingUrl);
                // Any reported load error shows the failure panel and stops the progress
                // indicator.
                showFailBlankView();
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 供H5调用的JS接口
     */
    public class InJavaScriptLocalObj {

        /**
         * Page script calls this on a WebView background thread, not the main thread. Only a
         * non-empty JSON string whose "url" field is non-empty is passed on, and malformed JSON is
         * caught and printed. H5JumpToOtherH5 parses the full JSON a second time.
         */
        @JavascriptInterface
        public void jumpOtherWeb(String paramJson) {//app内调用新网页
            if (!TextUtils.isEmpty(paramJson)) {
                try {
                    JSONObject json = new JSONObject(paramJson);
                    String url = json.optString("url");
                    int type = json.optInt("type");
                    boolean needLogin = json.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        H5JumpToOtherH5(paramJson, context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Takes the "url" field from the page-supplied JSON (an empty string when absent) and opens it
     * through the two-argument overload. A parse failure is printed, and nothing opens.
     */
    public static void H5JumpToOtherH5(String paramJson, Context context) {
        try {
            JSONObject json = new JSONObject(paramJson);
            String url = json.optString("url");
            int type = json.optInt("type");

            H5JumpToOtherH5(context, url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void H5JumpToOtherH5(Context context, String url) {
        BaseRouteService.WebViewActivityIntentMe(context, url);
    }

    /**
     * This client only copies each received page title into the toolbar, replacing the per-type
     * title set in initData.
     */
    private WebChromeClient getJsDebugClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                top_titleview.tv_title.setText(title);
            }
        };
    }

    @SuppressWarnings("deprecation")
    private void initBlankView() {
        blankView = findViewById(R.id.empty_view);
        blankView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        tvMessage = blankView.findViewById(R.id.tv_content);
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
    }

    private void showFailBlankView() {
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        // The message comes from the localized string holder rather than from a string resource.
        tvMessage.setText(LanguageTransferUtils.getInstance(this).BASE_NET_WORK_ERROR6);
    }


    /**
     * Passes only the type, so initData reads isFromAbout as its default, false.
     */
    public static void intentMe(Context context, int type) {
        Intent intent = new Intent(context, ComplianceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void intentMe(Context context, int type, boolean isFromAbout) {
        Intent intent = new Intent(context, ComplianceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromAbout", isFromAbout);
        context.startActivity(
                intent);
    }


    private void getLanguage() {

        // If getLang returns "en" in day skin, this gives "?lang=en&isNight=false"; the boolean is
        // written as true or false.
        lang = "?lang=" + LanguageUtil.getLang() + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The failure panel is the only view registered with this listener.
        if (id == R.id.empty_view) {
            webView.reload();
        }
    }

    private void handleBackPressed() {
        // Same test as the title-bar button, with an added null check on webView.
        if (webView != null && webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("#")) {
            webView.goBack(); // goBack()表示返回webView的上一页面
        } else {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            finish();  // 结束当前页面
        }
    }


}
