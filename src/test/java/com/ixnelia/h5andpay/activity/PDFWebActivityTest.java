package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdevan.comm.service.newsService.NoticeInList;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An announcement's PDF page (extra "stock") loads the notice's attachment and offers sharing. */
@RunWith(RobolectricTestRunner.class)
public class PDFWebActivityTest {

    @Test
    public void loadsTheNoticesAttachment() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        String url = "http://127.0.0.1:8080/notice/annual-report.pdf";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PDFWebActivity.class);
        open.putExtra("stock", new NoticeInList(url, "Annual report"));
        PDFWebActivity page = Robolectric.buildActivity(PDFWebActivity.class, open).setup().get();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(com.ixnelia.module_h5andpay.R.id.ib_title_right).getVisibility());
    }
}
