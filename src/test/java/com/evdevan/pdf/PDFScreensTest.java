/*
 * Drives two routes through BaseRouteConfig. The first fills a NoticeInList, starts the download
 * screen, and builds it from the intent caught on the application's shadow, then checks its title,
 * time and type rows. The second routes the reader to a path that does not exist and checks the
 * toast raised while the reader is set up.
 */
package com.evdevan.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.pdf.ui.PDFDownActivity;
import com.evdevan.pdf.ui.PDFReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A notice's attachment opens the download screen through the app's route (it shows the notice),
 * and the reader, routed with a file path, says when the file is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFScreensTest {

    @Test
    public void routesOpenTheDownloadScreenAndTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        // The notice's public fields are set directly; only the ones the screen's rows are checked
        // against need values.
        NoticeInList notice = new NoticeInList();
        notice.m_title = "Annual results";
        notice.m_time = "2026-03-20 16:30:00";
        notice.headerTitle = "Announcement";
        notice.m_atta_url = "http://127.0.0.1:8080/notice/annual.pdf";
        BaseRouteConfig.startPDFDownActivity(notice);
        Intent down = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PDFDownActivity.class, down).setup().get();
        assertEquals("Annual results", ((TextView) screen.findViewById(R.id.tv_stock_notice_detail_title)).getText().toString());
        assertEquals("2026-03-20 16:30:00", ((TextView) screen.findViewById(R.id.tv_stock_notice_detail_time)).getText().toString());
        // The type row is checked with contains, not equals, so it only has to include the title
        // among its text.
        assertTrue(((TextView) screen.findViewById(R.id.tv_stock_notice_detail_type)).getText().toString().contains("Annual results"));

        // The path does not exist, so the reader takes its missing-file branch.
        BaseRouteConfig.startPDFReadActivity("/no/such/file.pdf", "Annual results");
        Intent read = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFReadActivity.class.getName(), read.getComponent().getClassName());
        // The built activity is not kept, because only the toast raised during create, start and
        // resume is checked.
        Robolectric.buildActivity(PDFReadActivity.class, read).setup();
        // Only the latest toast's text is read, so this is the last toast shown during setup.
        assertEquals(app.getString(R.string.wen_jian_bu_cun_zai), ShadowToast.getTextOfLatestToast());
    }
}
