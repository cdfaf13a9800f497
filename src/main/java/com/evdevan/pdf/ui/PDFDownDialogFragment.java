/*
 * Modal dialog that downloads the PDF at a URL passed in its arguments as soon as its view is
 * created, showing percent progress in a bar. The download callbacks post to mHandler for view
 * updates and announce the outcome on EventBus with an OnPDFDownEvent. The event carries the saved
 * path on success, or true on cancel or failure. mIsCancel is shared by the cancel button and
 * onError so a cancelled request is not handled as a failure. On a real failure the dialog
 * dismisses itself and hands the URL to another app.
 */
package com.evdevan.pdf.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.pdf.R;
import com.evdevan.pdf.utils.OnPDFDownEvent;
import com.evdevan.pdf.utils.PDFUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileDownloadCallback;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.RequestCall;

public class PDFDownDialogFragment extends DialogFragment {

    private ProgressBar progressBar;
    private TextView tv_down_fail;
    private TextView tv_downing;
    private String pdfUrl;

    private boolean mIsCancel;

    /**
     * Kept so the cancel button and onError can cancel the running request.
     */
    private RequestCall call;
    /**
     * Last fraction sent for a large file; starts at 0 for each new fragment.
     */
    private float oldProgress;
    private static long max = 4000000L;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3 : // 下载失败
                    tv_down_fail.setVisibility(View.VISIBLE);
                    tv_downing.setVisibility(View.GONE);
                    PDFUtils.deleteFileByUrl(pdfUrl);
                    break;
                case 5:
                    float p = (float) msg.obj;

                    int progress = (int) (p*100);
                    LogUtils.d(progress);
                    int oldProgress = progressBar.getProgress();
                    // Values of 5 or less are ignored, so p = 0.03 (3) leaves the bar unchanged
                    // while p = 0.42 sets 42.
                    if(progress>5){
                        progressBar.setProgress(progress);

                    }
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Stores the URL under "URL", which initView reads back before starting the download.
     */
    public static PDFDownDialogFragment newInstance(String pdfUrl) {
        Bundle bundle = new Bundle();
        PDFDownDialogFragment mainDialog = new PDFDownDialogFragment();
        bundle.putString("URL", pdfUrl);
        mainDialog.setArguments(bundle);
        return mainDialog;
    }
    /**
     * 匹配布局文件内的组件
     */
    private void initView(View viewpager) {
        tv_downing = (TextView) viewpager.findViewById(R.id.content_tv);
        tv_down_fail = (TextView) viewpager.findViewById(R.id.tv_down_fail);
        progressBar = (ProgressBar) viewpager.findViewById(R.id.down_progressbar);
        progressBar.setMax(100);

        // This button is the only manual way out, since onStart blocks back presses and outside
        // touches. Setting mIsCancel marks the request as user-cancelled so onError skips its
        // failure handling.
        viewpager.findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (call != null) {
                    call.cancel();
                }
                mIsCancel = true;
                mHandler.sendEmptyMessage(3);
                EventBus.getDefault().post(new OnPDFDownEvent(true));
                dismissAllowingStateLoss();
            }
        });
        pdfUrl = getArguments().getString("URL");

        // Downloading starts as soon as the view is built; an empty URL leaves the dialog showing
        // with nothing running.
        downPDFByURL();

    }

    private void downPDFByURL(){
        if(!TextUtils.isEmpty(pdfUrl)){
            String pdfName = PDFUtils.getFileNameByUrl(pdfUrl);
            downPDF(pdfUrl, PDFUtils.getFileDir(), pdfName);
        }
    }
    /**
     * 下载PDF
     *
     * @param mServiceUrl
     * @param pdfName
     */
    private void downPDF(String mServiceUrl, String fileDir, String pdfName) {
        HttpCallHandle handle = HttpClientManager.get().url(mServiceUrl);
        call = handle.build();
        call.enqueue(new FileDownloadCallback(fileDir,pdfName) {

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Same throttling as the activity: files over max bytes post only when progress
                // grows by more than 0.01 since the last post.
                if(progress<=1){
                    Message msg=new Message();
                    msg.what=5;
                    msg.obj=progress;
                    if(total<=max ){
                        mHandler.sendMessage(msg);
                    }else{
                        if((progress-oldProgress)>0.01){
                            oldProgress=progress;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 下载失败
                if(!mIsCancel){
                    // 不是取消按鈕下的载失败和成功
                    mHandler.sendEmptyMessage(3);
                    // The request is cancelled and mIsCancel set, so a second error for it is
                    // ignored.
                    if (PDFDownDialogFragment.this.call != null) {
                        PDFDownDialogFragment.this.call.cancel();
                    }
                    mIsCancel = true;
                    EventBus.getDefault().post(new OnPDFDownEvent(true));
                    // Dismisses only while the host activity is alive and the dialog is still
                    // showing.
                    if(getActivity() != null && !getActivity().isFinishing()&& PDFDownDialogFragment.this.getDialog() != null && PDFDownDialogFragment.this.getDialog().isShowing()) {
                        dismissAllowingStateLoss();
                    }
                    // Falls back to letting another app open the URL directly with ACTION_VIEW.
                    if(getActivity() != null){
                        Intent intent = new Intent();
                        Uri uri = Uri.parse(pdfUrl);
                        intent.setData(uri);
                        intent.setAction("android.intent.action.VIEW");
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public void onResponse(File file, int id) {
                // 下载成功
                if (PDFDownDialogFragment.this.isAdded()) {
                    // The saved path is announced only while the fragment is still attached.
                    EventBus.getDefault().post(new OnPDFDownEvent(file.getPath()));
                }
                if(getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public File saveFile(Response response, int id) throws IOException {
                return super.saveFile(response, id);
            }


        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Back presses and outside touches cannot close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The feature must be requested before the content view is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View viewpager = inflater.inflate(R.layout.pdf_fragment_downing_dialog, container);
        setStyle(R.style.main_menu_animstyle, R.style.mydialog);
        // initView starts the download, so one begins each time the view is created.
        initView(viewpager);
        return viewpager;

    }
}
