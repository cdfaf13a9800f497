/*
 * Older PDF viewer that opens a local file path in a PDFView, with this activity as the
 * page-change, load and scroll listener. The path and display name come either from the
 * "pdfFilePath" and "pdfFileName" intent extras or from static fields that startActivity sets
 * before launching. A loading dialog opens in initView and closes when loading completes, when no
 * path is set, or when the file is missing.
 */
package com.evdevan.pdf.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.pdf.R;

import java.io.File;

@Deprecated
public class PDFReadActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageScrollListener {
    private TopTitleView topView;
    private PDFView pdfView;
    private int pageNumber;
    /**
     * Static, so the value is shared by every instance and stays until startActivity or the intent
     * extras overwrite it.
     */
    private static String pdfFilePath;
    private static String pdfFileName;
    private double count = 1;

    /**
     * Stores path and name in the static fields, not the intent; initData reads them from there
     * when no path extra is present.
     */
    public static void startActivity(Context context, String path, String name) {
        pdfFilePath = path;
        pdfFileName = name;
        Intent intent = new Intent(context, PDFReadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_pdf_read);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Extras take precedence, but the name is read only when a path extra exists; otherwise
        // both static values stay as they were.
        if (intent.getStringExtra("pdfFilePath") != null) {
            pdfFilePath = intent.getStringExtra("pdfFilePath");
            pdfFileName = intent.getStringExtra("pdfFileName");
        }
        if (TextUtils.isEmpty(pdfFilePath)) {
            closeLoadingDialog();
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
                    .load();
        } else {
            closeLoadingDialog();
            JToast.toast(context, context.getResources().getString(R.string.wen_jian_bu_cun_zai));
        }
    }

    private void initView() {
        showLoadingDialog();
        pdfView = (PDFView) findViewById(R.id.pdfView);
        topView = (TopTitleView) findViewById(R.id.top_view);
        topView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parity is the reverse of PDFNewReadActivity: the first tap makes count 2 and
                // sets the bar VISIBLE, the second hides it.
                count++;
                topView.setVisibility(count % 2 == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The zero-based page is shown one-based, so page 4 of 10 reads "name 5 / 10".
        topView.setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        closeLoadingDialog();
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }
}
