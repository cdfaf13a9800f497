/*
 * Chrome client for WebViewActivity that turns WebView events into actions on that activity. A
 * file request first answers any older pending callback. It then either launches the system
 * chooser intent, or records the request on the activity and shows a notice dialog whose listeners
 * finish it. Progress reports drive the progress bar, and completion is handed to
 * ProgressCompleteTask on a new thread. Titles update the title bar and a first description,
 * full-screen video is forwarded, and new windows get a popup WebView whose links
 * PopupWebViewClient sends to the main one.
 */
package com.ixnelia.h5andpay.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.DialogUtils;

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // WebView expects each callback to be answered. Passing null to the old one ends it as
        // cancelled before the new request replaces it.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }

        activity.filePathCallback = filePathCallback;
        if (BaseApplication.isTradeBook()) {
            Intent intent = fileChooserParams.createIntent();
            try {
                // 100: 文件选择的请求码
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // Returning false tells WebView the chooser was not shown, and in that case the
                // callback must not be used, so the stored reference is dropped.
                activity.filePathCallback = null;
                Toast.makeText(activity.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        } else {
            activity.filePathCallback = filePathCallback;// 由
            // WebView
            // 返回的回调
            activity.setFileChooserParams(fileChooserParams);
            String[] mimeTypes = activity.getFileChooserParams().getAcceptTypes();
            // 是否是视频
            activity.setVipFlag(false);
            if (mimeTypes != null) {
                for (int i = 0; i < mimeTypes.length; i++) {
                    if (TextUtils.equals(mimeTypes[i], "video/*")) {
                        activity.setVipFlag(true);
                    }
                }
            }
            // 先弹框功能使用提示
            DialogUtils
                    .showPushDialog(
                            activity.getPushDialogContext(),

                            activity.getDialogTitleContext().getResources().getString(R.string.gongnengshiyongtishi),
                            activity
                                    .getDialogMessageContext()
                                    .getResources()
                                    .getString(R.string.xiangcegongnengshiyongtishineirong,
                                            activity.getAppNameContext().getResources().getString(R.string.app_name)),
                            activity.getRejectTextContext().getResources().getString(R.string.agree_not),
                            activity.getAgreeTextContext().getResources().getString(R.string.agree),
                            new FileChooserDialogListener(this)).setOnCancelListener(
                    // 功能说明取消按钮
                    new FileChooserCancelListener(this));
            // The callback stays pending in activity.filePathCallback until the dialog's listeners
            // act on it: FileChooserDialogListener.cancel answers it with null, and confirm
            // carries the pick on.
            return true;
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.getProgressBar().setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100. Each report of 100 starts its own thread, so two
        // completion reports start two tasks.
        if (newProgress == 100) {
            new Thread(new ProgressCompleteTask(this)).start();
        } else {
            // A mid-load report such as 35 sets the bar to 35 and reveals the bar if it was
            // INVISIBLE.
            if (View.INVISIBLE == activity.getProgressBar().getVisibility()) {
                activity.getProgressBar().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接收标题：当网页load完成后会收到网页对应的标题，将标题显示在标题栏上.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitleText(title);
        // 标题不可更改时不更新，网址形式的标题也不显示
        if (!TextUtils.isEmpty(title)
                && !activity.isNotChangeTitle()
                && (!title.startsWith("http"))
                && (!title.startsWith("cloudh5"))) {

            activity.getTitleView().setText(title);
        }
        // 第一次设置更改描述
        if (TextUtils.isEmpty(activity.getDescription())) {
            activity.setDescription(title);
            LogUtils.tag("webViewdesc").i("onReceivedTitle:" + activity.getDescription());
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // A full-size empty FrameLayout stands in as the view WebView shows while a video loads.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.showCustomViewForward(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.hideCustomViewForward();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView newWebView = new WebView(view.getContext());
        // 支持弹窗
        activity.configureWebViewForward(newWebView);
        newWebView.setWebViewClient(new PopupWebViewClient(this));
        Object obj = resultMsg.obj;
        if (obj != null) {
            // WebView needs the new view set on the message's WebViewTransport and the message
            // sent. Returning true then reports the window as created.
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) obj;
            webViewTransport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
        // Without a transport object, the default handling applies and no window is created.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

}
