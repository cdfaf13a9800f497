/*
 * Feeds WebView browser events into WebViewNoParameterActivity. It drives the progress bar and
 * title text, and gives script-opened windows a transparent child WebView. It also starts the
 * upload flow: the page's callback and chooser params are stored on the activity, a video flag is
 * derived, and a consent dialog is shown whose ChooserDialogListener and ChooserCancelListener
 * continue the flow. Every read or write of activity state goes through the activity's static
 * accessors.
 */
package com.ixnelia.h5andpay.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.utils.DialogUtils;

public class ChromeClient extends WebChromeClient {
    public final WebViewNoParameterActivity activity;

    public ChromeClient(WebViewNoParameterActivity activity) {
        this.activity = activity;
    }

    /**
     * For a window-open request, a new transparent WebView is handed back through the
     * WebViewTransport in the message. sendToTarget must follow setWebView so the engine receives
     * the new view. The default, which declines the window, is used only when the activity's
     * context is null.
     */
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        LogUtils.i("【onCreateWindow】 " + z + "  " + z2 + "\n详细信息" + message.toString());
        if (WebViewNoParameterActivity.getPopupContext(this.activity) != null) {
            WebView webViewBridge = new WebView(WebViewNoParameterActivity.getPopupWindowContext(this.activity));
            webViewBridge.setBackgroundColor(Color.TRANSPARENT);
            webViewBridge.setWebViewClient(new PopupWebViewClient2(this, webView));
            ((WebView.WebViewTransport) message.obj).setWebView(webViewBridge);
            message.sendToTarget();
            return true;
        }
        return super.onCreateWindow(webView, z, z2, message);
    }

    public void onProgressChanged(WebView webView, int i) {
        WebViewNoParameterActivity.getProgressBar(this.activity).setProgress(i);
        super.onProgressChanged(webView, i);
        // At 100 percent hiding is handed to ProgressHideTask on a new thread. Any lower value
        // re-shows a bar that was made invisible, so the next navigation shows progress again.
        if (i == 100) {
            new Thread(new ProgressHideTask(this)).start();
        } else if (View.INVISIBLE == WebViewNoParameterActivity.getProgressBar(this.activity).getVisibility()) {
            WebViewNoParameterActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
        }
    }

    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // The raw title is always stored as loadTitle and shareDescription. The title bar is left
        // alone for an empty title, when the intent set notChangeTitle, or when the title contains
        // a fixed portal address.
        WebViewNoParameterActivity.setLoadedTitle(this.activity, str);
        if (!TextUtils.isEmpty(str) && !WebViewNoParameterActivity.isNotChangeTitle(this.activity) && !str.contains("https://portal.vendor.example/view/ptn")) {
            WebViewNoParameterActivity.getTitleView(this.activity).setText(str);
        }
        WebViewNoParameterActivity.setShareDescription(this.activity, str);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Only one upload is pending at a time. An older callback is answered with null before it
        // is replaced, so the earlier page request does not wait forever.
        if (this.activity.filePathCallback != null) {
            this.activity.filePathCallback.onReceiveValue(null);
            this.activity.filePathCallback = null;
        }
        this.activity.filePathCallback = valueCallback;
        WebViewNoParameterActivity.setFileChooserParams(this.activity, fileChooserParams);
        String[] acceptTypes = WebViewNoParameterActivity.getFileChooserParams(this.activity).getAcceptTypes();
        WebViewNoParameterActivity.setAcceptVideo(this.activity, false);
        if (acceptTypes != null) {
            for (int i = 0; i < acceptTypes.length; i++) {
                if (TextUtils.equals(acceptTypes[i], "video/*")) {
                    WebViewNoParameterActivity.setAcceptVideo(this.activity, true);
                }
            }
        }
        // The title, the body (with the app name filled in) and both button labels come from
        // string resources. Button presses go to ChooserDialogListener; cancelling the dialog goes
        // to ChooserCancelListener.
        DialogUtils.showPushDialog(WebViewNoParameterActivity.getFileDialogContext(this.activity), WebViewNoParameterActivity.getFileTitleContext(this.activity).getResources().getString(R.string.gongnengshiyongtishi), WebViewNoParameterActivity.getChooserTextContext(this.activity).getResources().getString(R.string.xiangcegongnengshiyongtishineirong, WebViewNoParameterActivity.getFileChooserContext(this.activity).getResources().getString(R.string.app_name)), WebViewNoParameterActivity.getAgreeNotContext(this.activity).getResources().getString(R.string.agree_not), WebViewNoParameterActivity.getAgreeContext(this.activity).getResources().getString(R.string.agree), new ChooserDialogListener(this)).setOnCancelListener(new ChooserCancelListener(this));
        // Returning true claims the request, so the page waits until filePathCallback receives a
        // value.
        return true;
    }
}
