/*
 * Reaches the market tab the way the app starts: the splash screen with its dialogs accepted, then
 * MainTabActivity, then the market entry. It remembers the codes of the first two tabs. It opens
 * the sort screen from the tab's order button, lays its list out at a fixed size, and simulates a
 * drag with three touch events near the first row's right edge, ending over the second row. After
 * "done" and a looper idle, it checks that the two codes swapped places in tab.tabs, the list the
 * market tab itself holds.
 */
package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.activity.MarketsSortActivity;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The market tab's order button opens MarketsSortActivity with the tab's markets; dragging the
 * first market below the second by its handle and tapping "done" gives the market tab the new
 * order.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsSortActivityTest {

    @Test
    public void draggedOrderReachesTheMarketTab() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // the A-share page, first after the move, shows ten rows: eight more A shares
            for (int i = 0; i < 8; i++) {
                // The codes run from B601000 to B601007, all in CNY with identical prices, so no
                // one of them differs from the others in change.
                rds.hold(new MarketRdsStandInServer.Stock("B60100" + i, "A share " + i, "CNY", 100, 20.0, 20.0, 20.5, 19.5, 20.1, 1_000_000L));
            }
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // A showing dialog is accepted on each one-second pass until the splash screen starts
            // the main activity.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main.findViewById(R.id.ll_market).performClick();
            MarketFragment3 tab = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.tabs == null); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                tab = MarketFragment3Test.find(main.getSupportFragmentManager(), MarketFragment3.class);
            }
            // Read before any drag, so the final assertions compare against the order the tab
            // started with.
            String first = tab.tabs.get(0).marketCode, second = tab.tabs.get(1).marketCode;

            // rl_setmarket_list is the order button; the MarketsSortActivity intent it starts is
            // taken from the main activity's shadow.
            tab.binding.getRoot().findViewById(com.ixnelia.quotes.R.id.rl_setmarket_list).performClick();
            Intent sort = shadowOf(main).getNextStartedActivity();
            assertNotNull(sort);
            MarketsSortActivity screen = Robolectric.buildActivity(MarketsSortActivity.class, sort).setup().visible().get();
            ListView list = screen.dragListView;
            // Measured and laid out at 1080x1600, so rows 0 and 1 exist as child views with bounds
            // the touches can aim at.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            // One row per tab, so the sort screen received every market of the tab.
            assertEquals(tab.tabs.size(), list.getAdapter().getCount());
            View row0 = list.getChildAt(0), row1 = list.getChildAt(1);
            // x lies 10 px inside the row's right edge, where the handle is. All three events
            // share that x, so only the vertical position changes.
            float x = row0.getRight() - 10;
            // Down at the middle of row 0, then move and up at the middle of row 1, carries the
            // first market past the second.
            touch(list, MotionEvent.ACTION_DOWN, x, (row0.getTop() + row0.getBottom()) / 2f);
            touch(list, MotionEvent.ACTION_MOVE, x, (row1.getTop() + row1.getBottom()) / 2f);
            touch(list, MotionEvent.ACTION_UP, x, (row1.getTop() + row1.getBottom()) / 2f);
            // ib_title_right is the "done" button; the idle lets the new order reach the market
            // tab before the check.
            screen.titleView.ib_title_right.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            assertEquals(second, tab.tabs.get(0).marketCode);
            assertEquals(first, tab.tabs.get(1).marketCode);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Sends one touch of the given action at (x, y) straight to the view, with down time and event
     * time both now and no meta state. The event is recycled after dispatch because
     * MotionEvent.obtain takes it from a pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
