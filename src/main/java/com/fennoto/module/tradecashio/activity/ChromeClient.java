/*
 * Connects the WebView's page events to CommH5CashIOActivity: full load progress closes the
 * loading dialog, page titles go to the title bar, and file inputs open a three-option bottom
 * sheet. Each option is a separate listener that holds this client to reach the activity and its
 * presenter. The sheet then hands control to the presenter for the camera, for the gallery, or for
 * a null reply.
 */
package com.fennoto.module.tradecashio.activity;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdevan.comm.view.CleanCacheDialog;
import com.fennoto.module.tradecashio.R;

public class ChromeClient extends WebChromeClient {
    public final CommH5CashIOActivity activity;

    public ChromeClient(CommH5CashIOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Only progress 100 closes the loading dialog. The activity's onPageFinished also closes
        // it, so whichever arrives second repeats the call.
        if (newProgress == 100) {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        activity.updateTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
        // The null call comes before the new callback is stored, so it reaches whatever the
        // presenter held from an earlier request and not this one.
        CommH5CashIOActivity.getPresenter(activity).uploadMessageReceiveValue(null);
        CommH5CashIOActivity.getPresenter(activity).setUploadMessagePlus(filePath);

        showFileChooserDialog(fileChooserParams);

        // Returning true tells WebView that the app will answer filePath itself, and the listeners
        // below decide that reply.
        return true;
    }


    public void showFileChooserDialog(final FileChooserParams fileChooserParams) {

        View view_bottom = View.inflate(CommH5CashIOActivity.getViewContext(activity), R.layout.personal_dialog_pic_bg, null);
        final CleanCacheDialog cleanCacheDialog = new CleanCacheDialog(CommH5CashIOActivity.getDialogContext(activity), view_bottom, R.style.mydialog);
        cleanCacheDialog.setContentView(view_bottom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window localWindow = cleanCacheDialog.getWindow();
        localWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Taps outside the sheet cannot close it, so leaving it takes one of the three options or
        // a cancel that reaches CancelListener.
        cleanCacheDialog.setCanceledOnTouchOutside(false);
        cleanCacheDialog.setOnCancelListener(new CancelListener(this));
        cleanCacheDialog.show();
        TextView tv_1 = (TextView) view_bottom.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view_bottom.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view_bottom.findViewById(R.id.tv_3);

        tv_1.setOnClickListener(new CameraOptionListener(this, cleanCacheDialog));
        tv_2.setOnClickListener(new GalleryOptionListener(this, cleanCacheDialog, fileChooserParams));

        tv_3.setOnClickListener(new ChooserCancelListener(this, cleanCacheDialog));
    }
}
