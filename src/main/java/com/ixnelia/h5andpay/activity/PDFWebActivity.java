/*
 * Shows an announcement attachment in a web view and lets the user share it. onCreate sets the
 * layout, then init reads a NoticeInList from the "stock" intent extra, falling back to an empty
 * one, before it builds the web view and wires the title-bar share button. initWebView must run
 * after notice is set, because it loads notice.m_atta_url. Tapped links ending in .pdf open the
 * PDF download screen with the notice, while other links go to an external VIEW intent and close
 * the activity. Sharing opens a platform dialog whose callback builds a ShareContent from the
 * notice title, its attachment URL and an icon.
 */
package com.ixnelia.h5andpay.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import unnamed.SharePlatform;
import unnamed.ShareContent;

public class PDFWebActivity extends MarketBaseActivity {


    public JybWebView webView;


    /**
     * The share description stays null until shareByPlatform replaces an empty value with a single
     * space.
     */
    public String shareContent;
    /**
     * Decoded on the first share and reused on later shares.
     */
    public Bitmap shareIcon;

    /**
     * This field is static, so the last shared title is seen by every instance of this activity.
     */
    public static String shareTitle;

    public ProgressBar progressBar;

    /**
     * shouldOverrideUrlLoading overwrites m_atta_url with each tapped PDF link, so a later share
     * uses the most recent PDF URL.
     */
    public NoticeInList notice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_comm_webpdf);
        findViews();
        init();
    }

    private void findViews() {
        setTopTitleViewStatusBar();
    }

    private void init() {
        setTitleBackPress();

        setTopTitle(getString(R.string.base_gong_gao));
        // A missing extra gives null, which is replaced next so that later reads of notice fields
        // have an object to use.
        notice = (NoticeInList) getIntent().getSerializableExtra("stock");


        if (notice == null) {
            notice = new NoticeInList();
        }
        // initWebView reads notice.m_atta_url, so it has to follow the assignment and null
        // fallback above.
        initWebView();
        // The share icon follows the night-skin flag.
        if (BaseConfig.IS_NIGHT_SKIN) {
            top_titleview.ib_title_right.setImageResource(R.drawable.night_base_title_share);
        } else {
            top_titleview.ib_title_right.setImageResource(R.drawable.day_base_title_share);
        }
        top_titleview.ib_title_right.setVisibility(View.VISIBLE);
        top_titleview.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareNeedCallBack();
            }
        });


    }


    public final void initWebView() {
        webView = (JybWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许JS执行
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 缩放操作
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //支持http和https
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        // 数据库缓存路径
        webSettings.setDatabaseEnabled(true);
        // The web database is stored under the app cache directory.
        webSettings.setDatabasePath(this.getCacheDir().getAbsolutePath());

        // The URL is read only once here. Later changes to notice.m_atta_url do not reload the
        // page.
        String url = notice.m_atta_url;
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only these two exact suffixes match. A link ending in ".Pdf" takes the
                // external-intent branch.
                if (url.endsWith(".PDF") || url.endsWith(".pdf")) {
                    notice.m_atta_url = url;
                    BaseRouteConfig.startPDFDownActivity(notice);
                } else {
                    //如果不是PDF文件则使用系统的应用打开
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // If no app can handle the URL, returning true keeps the web view from loading
                    // it and keeps the activity open.
                    try {
                        PDFWebActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        return true;
                    }
                    // After a successful hand-off the activity closes and returns the base
                    // WebViewClient result, which is false.
                    PDFWebActivity.this.finish();
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Returning true for PDF links stops the web view from navigating to the PDF
                // itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        };

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                progressBar.setProgress(newProgress);

                // Anything above 70 counts as done. For example, 75 sets the bar to 100 and hides
                // it, while 50 just shows 50.
                if (newProgress > 70) {
                    if (progressBar != null) {
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) progressBar.setProgress(newProgress);
                }

            }

        });

        // An empty URL only shows a toast. loadUrl is still called below.
        if (TextUtils.isEmpty(url)) {
            JToast.toast(context, "URL地址为空");
        }
        webView.loadUrl(url);
    }


    public final void shareNeedCallBack() {
        BaseRouteService.showShareDialog(this, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                // The dialog reports the chosen platform, and that choice drives the title format
                // in shareByPlatform.
                shareByPlatform(platform);
            }
        });
    }


    public final void shareByPlatform(SharePlatform platform) {
        //分享链接
        if (shareIcon == null) shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);

        String title = notice.m_title;
        shareTitle = title;
        // Sina and Facebook get the title followed by "||" and a string resource, for example
        // "Notice||" plus that suffix. Other platforms get the bare title.
        if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
            title = shareTitle + "||" + getResources().getString(R.string.pdf_weibo_share);
        }

        // A blank description becomes a single space, so the share never carries an empty
        // description.
        if (TextUtils.isEmpty(shareContent)) shareContent = " ";

        ShareContent shareContent1 = new ShareContent();

        // The shared link is notice.m_atta_url passed through StringHelper.urlSessionMD5, not the
        // raw URL.
        shareContent1.setUrl(StringHelper.urlSessionMD5(notice.m_atta_url));
        shareContent1.setDescription(shareContent);
        shareContent1.setTitle(title);
        shareContent1.setBitmap(shareIcon);
        BaseRouteService.shareUrl(this, platform, shareContent1, null);
    }

}
