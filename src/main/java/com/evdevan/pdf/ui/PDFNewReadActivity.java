/*
 * Shows a PDF named by the intent "url" extra. If PDFUtils has a local copy it is shown at once;
 * otherwise a download dialog opens, and its OnPDFDownEvent later brings either a file path or a
 * close request. Both routes end in showPDF, which loads the file into the PDFView with this
 * activity as the page-change, load, scroll and error listener. Page changes update the title bar,
 * taps on the document toggle it, and the share button opens a platform dialog whose choice is
 * routed to shareByPlatform. A load error hands the URL to an external viewer and closes the
 * screen.
 */
package com.evdevan.pdf.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.pdf.R;
import com.evdevan.pdf.utils.OnPDFDownEvent;
import com.evdevan.pdf.utils.PDFUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SharePlatform;
import unnamed.ShareContent;

public class PDFNewReadActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener
        , OnPageScrollListener, OnErrorListener {
    private TopTitleView topView;
    private PDFView pdfView;
    /**
     * Zero-based index of the page last reported by onPageChanged; showPDF passes it as the
     * default page, so a reload reopens at that page.
     */
    private int pageNumber;
    /**
     * Held per instance, so each screen keeps its own document.
     */
    private String pdfFilePath;
    private String title;
    private String url;
    private String summary;//分享内容描述

    private boolean isShowShare = true;
    /**
     * Tap counter for the title-bar toggle; only whether it is odd or even matters.
     */
    private double count = 1;
    private Bitmap newsCachePic;//pdf分享的缩略图, 使用默认图.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_pdf_read);
        initView();
        initData();
    }

    /**
     * An empty result from PDFUtils.getDownPDFFile means there is no local copy. The dialog then
     * takes over, the file path arrives later through onPDFHasDowmEvent, and showPDF is not called
     * here.
     */
    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        String downPDFFile = PDFUtils.getDownPDFFile(url);
        if (TextUtils.isEmpty(downPDFFile)) {
            // 从远端下载, 显示Dialog
            PDFDownDialogFragment dialogFragment = PDFDownDialogFragment.newInstance(url);
            dialogFragment.show(getSupportFragmentManager(), "pdf");
            return;
        }
        pdfFilePath = downPDFFile;
        showPDF();
    }

    private void initView() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        topView = (TopTitleView) findViewById(R.id.top_view);
        topView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 分享按钮
        if (BaseConfig.IS_NIGHT_SKIN) {
            topView.ib_title_right.setImageResource(R.drawable.night_base_title_share);
        } else {
            topView.ib_title_right.setImageResource(R.drawable.titleshareday);
        }
        topView.ib_title_right.setVisibility(View.VISIBLE);

        // The share button is hidden when the is_need_share resource flag is false or when the
        // caller passes isShowShare=false; if the extra is absent it defaults to true.
        boolean isNeedShare = BaseApplication.baseContext.getResources().getBoolean(R.bool.is_need_share);
        isShowShare = getIntent().getBooleanExtra("isShowShare", true);
        if (!isNeedShare || !isShowShare) {
            topView.ib_title_right.setVisibility(View.GONE);
        }
        topView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNeedCallBack();
            }
        });
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count starts at 1, so the first tap makes it 2 and hides the bar, the second
                // makes it 3 and shows it again, and so on.
                count++;
                topView.setVisibility(count % 2 == 0 ? View.GONE : View.VISIBLE);
            }
        });
        setStatusBarTheme();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so page 0 of a 12-page file shows as "title 1 / 12".
        topView.setTitle(String.format("%s %s / %s", title, page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onError(Throwable t) {
        // Lets another app open the original URL through ACTION_VIEW. The screen finishes in every
        // case: when url is empty, when the launch succeeds, and when it throws.
        try {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    /**
     * Runs on the main thread because it touches views. isClose means the download dialog ended
     * without a file, so the screen closes instead of loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPDFHasDowmEvent(OnPDFDownEvent event) {
        if (event.isClose) {
            finish();
            return;
        }
        pdfFilePath = event.pdfFile;
        showPDF();
    }

    private void showPDF() {
        // A null or empty path leaves the view blank; a path whose file does not exist shows a
        // toast instead of loading.
        if (TextUtils.isEmpty(pdfFilePath)) {
            return;
        }
        File pdfFile = new File(pdfFilePath);
        if (pdfFile.exists()) {
            pdfView.fromFile(pdfFile)
                    .defaultPage(pageNumber)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .enableDoubletap(true)
                    .onLoad(this)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onPageScroll(this)
                    .onError(this)
                    .load();
        } else {
            JToast.toast(context, context.getResources().getString(R.string.wen_jian_bu_cun_zai));
        }
    }

    /**
     * activity 内直接调用分享
     *
     * @param platform 分享平台 (QQ, 微博...)
     */
    private void shareByPlatform(final SharePlatform platform) {
        // The thumbnail is decoded once from a bundled drawable and reused on later shares.
        if (newsCachePic == null) {
            newsCachePic = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        String infoTitle = title;
        // For SINA and FACEBOOK, "||" and a fixed suffix string are appended to the title, and
        // these two platforms take the text-plus-QR-code route below instead of a link card.
        if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
            infoTitle = title + "||" + getResources().getString(R.string.pdf_weibo_share);
        }
        // When summary is empty it falls back to the app-name subtitle string; once set, it is
        // kept for later shares.
        if (TextUtils.isEmpty(summary)) {
            summary = getString(R.string.share_subtitle_app_name);
        }
        // 微博和Facebook分享带二维码的文本, 其他平台分享链接
        if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
            // The text joins the title, the summary and the URL after StringHelper.urlSessionMD5,
            // with no separators between them.
            String shareText = infoTitle + summary + StringHelper.urlSessionMD5(url);
            ShareParam shareParam = new ShareParam();
            shareParam.setPlatformType(platform);
            shareParam.setIsneedQRCode(true);
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setShareText(shareText);
            BaseRouteService.dealQRcodeBitmapShare(this, shareParam);
        } else {
            // All other platforms get a link card built from the processed URL, the summary, the
            // title and the cached thumbnail.
            ShareContent pdfShare = new ShareContent();
            pdfShare.setUrl(StringHelper.urlSessionMD5(url));
            pdfShare.setDescription(summary);
            pdfShare.setTitle(infoTitle);
            pdfShare.setThumbnail(newsCachePic);
            BaseRouteService.shareUrl(this, platform, pdfShare, null);
        }
    }

    /**
     * 用户点击分享图标的弹出框
     */
    private void shareNeedCallBack() {
        // Type 2, together with the PDF title and URL, configures the share dialog; the platform
        // the user picks comes back through onShareClick.
        ShareParam shareParam = new ShareParam();
        shareParam.setType(2);
        shareParam.setTradeRingpdfTitle(title);
        shareParam.setTradeRingpdfUrl(url);
        BaseRouteService.showShareDialog(this, shareParam, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                shareByPlatform(platform);
            }
        });
    }
}
