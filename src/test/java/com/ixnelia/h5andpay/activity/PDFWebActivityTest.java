/*
 * Robolectric tests that build the PDF page directly, with a NoticeInList under the "stock" extra,
 * then check what its web view loads, the title bar's right button, and how its web view client
 * treats a link no app can open.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
        // Exact equality: the attachment's address loads unchanged, with no parameters appended.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        // ib_title_right is the sharing button; it must be visible on this page.
        assertEquals(View.VISIBLE, page.findViewById(com.ixnelia.module_h5andpay.R.id.ib_title_right).getVisibility());
    }

    /** A link that no installed app opens leaves the page as it is. */
    @Test
    public void aLinkNoAppOpensKeepsThePage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PDFWebActivity.class);
        open.putExtra("stock", new NoticeInList("http://127.0.0.1:8080/notice/annual-report.pdf", "Annual report"));
        PDFWebActivity page = Robolectric.buildActivity(PDFWebActivity.class, open).setup().get();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves, so the custom scheme below has no handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "market-notice://open?id=7"));
        // The client still reports the link handled, and the failed start neither escapes as an
        // exception nor closes the page.
        assertFalse(page.isFinishing());
    }
}
