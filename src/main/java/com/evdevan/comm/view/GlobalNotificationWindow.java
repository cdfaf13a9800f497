/*
 * Takes its fields from a Builder, then shows the notice through one of four entry points: a
 * single AlertDialog, a paged dialog over the list, an image dialog or a WebView dialog. Each
 * entry point first checks that a host Activity is not finishing. Each one stores the dialog it
 * creates in dialog, which isShow reads. The shared open method decides where a notice's link
 * leads.
 */
package com.evdevan.comm.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.response.ResponseAppNotification.DataBean;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.system.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * App notice shown over any screen: a text popup (one notice, or several to page through),
 * a custom image, or an H5 page. Its button opens the notice's link.
 */
public class GlobalNotificationWindow {

    private final Context context;
    private final List<DataBean> list;
    private final String redirectType;
    private final String title;
    private final String content;
    private final String redirectUrl;
    private final String customizeUrl;
    private final int browserWay;
    private AlertDialog dialog;
    /**
     * Position in list of the notice the paged dialog shows. It is kept across calls, so each
     * button press rebuilds the dialog one step further.
     */
    private int index;

    private GlobalNotificationWindow(Builder builder) {
        context = builder.context;
        // A null list becomes an empty one, so showNextAndPreviousDialog can test isEmpty and fall
        // back to show without a null check.
        list = builder.list == null ? new ArrayList<DataBean>() : builder.list;
        redirectType = builder.redirectType;
        title = builder.title;
        content = builder.content;
        redirectUrl = builder.redirectUrl;
        customizeUrl = builder.customizeUrl;
        browserWay = builder.browserWay;
    }

    public static class Builder {
        private final Context context;
        private List<DataBean> list;
        private String redirectType;
        private String title;
        private String content;
        private String redirectUrl;
        private String customizeUrl;
        private int browserWay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setList(List<DataBean> list) {
            this.list = list;
            return this;
        }

        public Builder redirectType(String redirectType) {
            this.redirectType = redirectType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder redirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }

        public Builder customizeUrl(String customizeUrl) {
            this.customizeUrl = customizeUrl;
            return this;
        }

        public Builder BrowserWay(int browserWay) {
            this.browserWay = browserWay;
            return this;
        }

        public GlobalNotificationWindow build() {
            return new GlobalNotificationWindow(this);
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private boolean canShow() {
        // A context that is not an Activity is always allowed. An Activity that is finishing is
        // refused, so no dialog is built for a screen that is closing.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /** Opens the link: the bind-email page for "BindedEmail", browser for BrowserWay 1, the app's web page otherwise. */
    private void open(String url, String pageTitle, int way) {
        // The redirect type wins over any URL, so a bind-email notice opens that page even with an
        // empty link.
        if ("BindedEmail".equals(redirectType)) {
            BaseRouteConfig.startSetEmailActivity("GlobalNotification");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (way == 1) {
            AppHelper.startWeb(context, url);
        } else {
            BaseRouteConfig.startWebViewActivity(url, pageTitle);
        }
    }

    /** One notice with its title and text. */
    public void show() {
        if (!canShow()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton(android.R.string.cancel, null);
        // Without a link there is only the cancel button, so the notice can only be closed.
        if (!TextUtils.isEmpty(redirectUrl)) {
            builder.setPositiveButton(android.R.string.ok, (d, w) -> open(redirectUrl, title, browserWay));
        }
        dialog = builder.show();
    }

    /** The notices of the list one at a time, with previous/next buttons. */
    public void showNextAndPreviousDialog() {
        if (list.isEmpty()) {
            show();
            return;
        }
        if (!canShow()) {
            return;
        }
        // Clamps index into range, e.g. index 5 with 3 notices becomes 2, so list.get stays in
        // bounds.
        index = Math.max(0, Math.min(index, list.size() - 1));
        DataBean bean = list.get(index);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(bean.Title).setMessage(bean.Content)
                .setPositiveButton(android.R.string.ok, (d, w) -> open(bean.RedirectAddr, bean.Title, bean.BrowserWay));
        // The previous button appears only after the first notice and the next button only before
        // the last, so a single notice shows just OK. Each press closes the dialog, moves index
        // and builds a new dialog.
        if (index > 0) {
            builder.setNegativeButton("<", (d, w) -> {
                index--;
                showNextAndPreviousDialog();
            });
        }
        if (index < list.size() - 1) {
            builder.setNeutralButton(">", (d, w) -> {
                index++;
                showNextAndPreviousDialog();
            });
        }
        dialog = builder.show();
    }

    /** The notice's own image (customizeUrl); tapping it opens the link. */
    public void showCustom() {
        if (!canShow()) {
            return;
        }
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        ImageLoaderUtil.displayImage(context, customizeUrl, image);
        // Uses create rather than show, so dialog is assigned before the click listener, which
        // dismisses it, can run.
        dialog = new AlertDialog.Builder(context).setView(image).create();
        image.setOnClickListener(v -> {
            dialog.dismiss();
            open(redirectUrl, title, browserWay);
        });
        dialog.show();
    }

    /** The notice's H5 page in a dialog; the listener hears when it closes. */
    public void showH5Dialog(final AppNoticesHelper.dismissListener listener) {
        if (!canShow()) {
            return;
        }
        WebView web = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        // Loads redirectUrl, falling back to customizeUrl when the link is empty.
        web.loadUrl(TextUtils.isEmpty(redirectUrl) ? customizeUrl : redirectUrl);
        dialog = new AlertDialog.Builder(context).setView(web).setPositiveButton(android.R.string.ok, null).create();
        // The listener hears any closing, whether by OK, back or a touch outside.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.dissmiss();
            }
        });
        dialog.show();
    }
}
