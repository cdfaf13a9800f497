/*
 * Shows a web page in a ProgressWebView with a title bar and a loading bar. The static
 * startActivity overloads pass the URL, plus a fixed title or a tag, as intent extras. initView
 * configures the view and its clients before it reads those extras and loads the URL. Back presses
 * and the title bar's left button step back through the web history before finishing, links ending
 * in .pdf or .PDF open the PDF download screen, and with the FOLLOW_URL_TITLE tag the title bar
 * shows the page's own title.
 */
package com.evdevan.comm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.view.TopTitleView;

public class BaseWebActivity extends BaseActivity {
    protected ProgressWebView mWebView;
    protected String url;
    /**
     * Intent extra keys shared by the startActivity overloads and initView.
     */
    protected static final String URL = "url";
    protected static final String TADE_TITLE = "tade_title";
    protected String title;
    protected static final String TITLE = "title";

    protected TopTitleView top_titleview;
    protected static final String FROME_TAG = "frome_tag";
    private int fromeTag;
    private ProgressBar bar;
    private Handler mHandler = new Handler();
    private boolean tradeTitle;
    private TextView statusBarView;

    /**
     * Tag value that makes the title bar follow the page title; any other tag, including the
     * default 0 when none is passed, keeps the fixed title.
     */
    public static final int FOLLOW_URL_TITLE = 2;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);

        // A context that is not an Activity, such as the application, has no task to start into,
        // so NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No title extra is passed here, so the title bar stays unset unless the tag is
     * FOLLOW_URL_TITLE.
     */
    public static void startActivity(Context context, String url, int frome_tag) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(FROME_TAG, frome_tag);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, int frome_tag, boolean is_tade_title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(FROME_TAG, frome_tag);
        intent.putExtra(TADE_TITLE, is_tade_title);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseweb);
        initView();
        // The callback is enabled from the start, so every back press goes through
        // handleBackPressed.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setTopTitleViewStatusBar();
    }

    private void handleBackPressed() {
        // Steps back through the page history first and finishes the activity only when no history
        // is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    public void initView() {
        statusBarView = findViewById(R.id.tv_status_bar);
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        top_titleview = findViewById(R.id.top_titleview);
        top_titleview.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mWebView = (ProgressWebView) findViewById(R.id.baseweb_webview);
        Bundle extras = getIntent().getExtras();
        mWebView.requestFocus();//控件获得焦点
        mWebView.setWebView();
        WebSettings webSettings = mWebView.getSettings();

        // A wide viewport with overview mode fits pages to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setSupportZoom(true); //支持缩放
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //js交互
        webSettings.setJavaScriptEnabled(true);
        //设置适应大小
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setFitsSystemWindows(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String m_atta_url) {
                // The check is case-sensitive, so only lowercase or all-caps .pdf endings go to
                // the PDF screen, which receives the link and the title from the extras (possibly
                // null).
                if (m_atta_url.endsWith(".pdf") || m_atta_url.endsWith(".PDF")) {
                    NoticeInList noticeInList = new NoticeInList();
                    noticeInList.m_atta_url = m_atta_url;
                    noticeInList.m_title = title;
                    BaseRouteConfig.startPDFDownActivity(noticeInList);
                } else {
                    arg0.loadUrl(m_atta_url);// 使用当前WebView处理跳转
                }
                return true;// true表示此事件在此处被处理
            }

            @Override
            public void onPageFinished(WebView view, String url) {// 页面加载完成
                // In follow mode, both this callback and onReceivedTitle set the title, so the
                // finished page's title is shown even if no title callback arrived.
                if (fromeTag == FOLLOW_URL_TITLE) {
                    setTopTitle(view.getTitle());
                } else {
                    super.onPageFinished(view, url);
                }
            }
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // The default handler cancels the load, so pages with certificate errors are not
                // shown.
                super.onReceivedSslError(view, handler, error);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                bar.setVisibility(View.VISIBLE);
                bar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                // At 100, a background thread waits 200 ms so the full bar stays briefly visible,
                // then posts the hide to mHandler, because views may only be changed on the main
                // thread.
                if (newProgress == 100) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException exception) {
                                exception.printStackTrace();
                            }
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    bar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                } else if (View.INVISIBLE == bar.getVisibility() || View.GONE == bar.getVisibility()) {
                    bar.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (fromeTag == FOLLOW_URL_TITLE) {
                    setTopTitle(title);
                } else {
                    super.onReceivedTitle(view, title);
                }
            }
        });

        // Extras are read after the clients are installed, so the first load already reports
        // progress and titles; without extras nothing is loaded.
        if (null != extras) {
            url = extras.getString(URL);
            title = extras.getString(TITLE);
            // getInt returns 0 when the tag extra is absent, as with the title-only overload.
            fromeTag = extras.getInt(FROME_TAG);
            tradeTitle = extras.getBoolean(TADE_TITLE);
            mWebView.loadUrl(url);
            if (!TextUtils.isEmpty(title)) {
                setTopTitle(title);
            }

        }
    }

    public boolean openWithWevView(String url) {
        // True only for URLs that start with the lowercase prefixes http: or https:.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return true;
        }
        return false;
    }

}
