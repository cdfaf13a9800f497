/*
 * Checks the two "more" pages of stock selection against MarketStandInServer, and also checks the
 * classic page with no server running. waitForRows finds each page's ListView and polls until the
 * wrapped adapter reaches the wanted row count. rows strips header and footer views so that counts
 * refer to subjects only. A tapped row is checked through the intent the page records on its
 * shadow, whose "SubjectInList" extra carries the subject's serial number.
 */
package com.velverio.market.module.stockselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.stockselection.activity.ClassicMoreActivity;
import com.velverio.market.module.stockselection.activity.RecommentMoreActivity;
import com.velverio.market.module.stockselection.activity.SubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * "More" pages of the stock selection: the classic one lists the classic subjects and opens the
 * tapped one; the recommended one lists the recommended subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectMoreActivitiesTest {

    @Test
    public void listTheirSubjectsAndOpenTheTappedOne() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // There is one recommended subject and two classic ones, so the classic page expects 2
            // rows and the recommended page expects 1.
            server.holdSubject("S001", "recommend", "Electric vehicles", "Cars and batteries");
            server.holdSubject("S002", "classic", "Dividend payers", "Steady dividends");
            server.holdSubject("S003", "classic", "Chip makers", "Semiconductors");

            Activity classic = Robolectric.buildActivity(ClassicMoreActivity.class).setup().get();
            ListView classicList = waitForRows(classic, 2);
            assertEquals(2, rows(classicList).getCount());
            // ListView positions count header views first, so headerViewsCount + 1 is the second
            // subject row. With the held order S002 then S003, the assertions below expect it to
            // be S003.
            shadowOf(classicList).performItemClick(classicList.getHeaderViewsCount() + 1);
            Intent opened = shadowOf(classic).getNextStartedActivity();
            assertEquals(SubjectActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("S003", ((SubjectInList) opened.getSerializableExtra("SubjectInList")).m_serialno);

            Activity recommended = Robolectric.buildActivity(RecommentMoreActivity.class).setup().get();
            assertEquals(1, rows(waitForRows(recommended, 1)).getCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theClassicPageShowsTheNetworkErrorWhenTheServerCannotBeReached() throws Exception {
        // No server is started in this test, so the page's request cannot reach one.
        Activity classic = Robolectric.buildActivity(ClassicMoreActivity.class).setup().get();
        ListView list = findList(classic.getWindow().getDecorView());
        ListAdapter adapter = list.getAdapter();
        // The outer adapter's last position is the footer view. The loop below waits while its
        // hint text is empty, and the text is then expected to be the network error string.
        TextView footer = adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.pull_to_load_footer_hint_textview);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && footer.getText().length() == 0; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(classic.getString(R.string.base_net_work_error4), footer.getText().toString());
    }

    /**
     * Returns the list even if the deadline passes with fewer rows, leaving the caller's assertion
     * to report the shortfall. The sleep gives work off the main thread time to run, and idleFor
     * runs what that work posted to the main looper.
     */
    private static ListView waitForRows(Activity page, int count) throws InterruptedException {
        ListView list = findList(page.getWindow().getDecorView());
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows(list).getCount() < count; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        return list;
    }

    /**
     * A HeaderViewListAdapter's count includes header and footer views, while its wrapped adapter
     * counts data rows only. An unwrapped adapter is returned as it is.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Searches depth-first; the first ListView in child order wins, and the result is null when
     * the tree holds none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
