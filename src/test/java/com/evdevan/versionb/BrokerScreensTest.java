/*
 * Tests two screens against one local server. Two notices are held before the notices screen is
 * built, and the test polls until its adapter has two rows. The list is then measured and laid out
 * by hand so it creates row views and getChildAt can return the first. The contact screen's list
 * is checked right away with no polling, and its second row is clicked to fill the clipboard.
 */
package com.evdevan.versionb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.versionb.ui.BrokerContactServiceActivity;
import com.evdevan.versionb.ui.PushMessageActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The broker's notices screen lists the notices the cloud server gives, newest first; the contact
 * screen lists the broker's contacts and copies the e-mail address when it is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerScreensTest {

    @Test
    public void noticesComeFromTheServerAndContactsCanBeCopied() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdNotice("org_market_mob", "n1", "Holiday hours", "Closed on 25 December.", "2026-12-20");
            // n2 has the later date, so a newest-first list puts it at the top.
            server.holdNotice("org_market_mob", "n2", "New fees", "Fees change on 1 January.", "2026-12-21");
            Activity notices = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
            ListView list = notices.findViewById(R.id.contact_service_listview);
            // The count reaches two only after the server's reply is handled on the main looper,
            // so the loop sleeps and idles until then or until the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getCount() < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(2, list.getAdapter().getCount());
            // measure(0, 0) passes unspecified specs, and layout with a fixed frame gives the list
            // a height to fill with rows, so child 0 exists.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("New fees", ((TextView) list.getChildAt(0).findViewById(R.id.tv_push_title)).getText().toString());

            Activity contacts = Robolectric.buildActivity(BrokerContactServiceActivity.class).setup().get();
            ListView rows = contacts.findViewById(R.id.contact_service_listview);
            // Checked without waiting, so this screen's two rows exist as soon as setup finishes.
            assertEquals(2, rows.getAdapter().getCount());
            // performItemClick runs the list's item-click listener for position 1, the second row.
            shadowOf(rows).performItemClick(1);
            ClipboardManager clipboard = (ClipboardManager) contacts.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is read from the first item of the primary clip.
            assertEquals("service@market.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.stop();
        }
    }
}
