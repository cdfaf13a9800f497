/*
 * A WebView that loads without cache in a single-column layout and holds a thin horizontal
 * progress bar whose position follows the scroll offset. JavaScript alert dialogs go to a listener
 * the caller sets. After setWebView is called, every link loads in place, JavaScript is enabled on
 * each page, and the view becomes visible when a page finishes.
 */
package com.evdevan.comm.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.evdevan.comm.R;

public class ProgressWebView extends WebView {

    private ProgressBar progressbar;
    private JsAlterListener onJsAlterListener;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 pixels high, placed at x=0, y=0.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progressbar_line);
        progressbar.setProgressDrawable(drawable);
        setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); //页面自适应屏幕大小
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar's layout position to the new scroll offset so it stays at the visible
        // top-left corner.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The listener's result is passed straight back. True tells the WebView that the app
            // handles the dialog and will confirm or cancel result itself.
            return onJsAlterListener.onJsAlter(message, url, result);
        }
    }

    public void setJsAlertListener(JsAlterListener onJsAlterListener) {
        this.onJsAlterListener = onJsAlterListener;
    }

    public interface JsAlterListener {
        boolean onJsAlter(String message, String url, JsResult result);
    }

    public void setWebView() {
        setWebViewClient(new MyWebViewClient());
    }

    public class MyWebViewClient extends WebViewClient {

        /**
         * Private, so only code in this file can create the client, as setWebView does.
         */
        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on both when a page starts and when it finishes.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            ProgressWebView.this.setVisibility(VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
