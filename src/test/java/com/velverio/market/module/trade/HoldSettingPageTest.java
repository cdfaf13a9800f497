/*
 * Two tests edit the holdings columns on the settings page and check what is stored. Each logs in,
 * switches from the home tab to the trade tab, finds the holdings fragment with the recursive find
 * and waits for the head to include TodayPL. It then opens the settings page from the iv_setting
 * button. The first test hides the fourth shown column and sorts by the first head cell to see the
 * rebuilt head without it. The second first moves that column down with DragSortAdapter.moveItem
 * and expects the same stored order. headKeys reads the head adapter's column keys.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.CommStockHoldingFragment;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.adapter.StockHoldingHeadHorizontalAdapter;
import com.fennoto.module.tradeassets.holdsetting.CommStockHoldSettingActivity;
import com.fennoto.module.tradeassets.holdsetting.DragSortAdapter;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import com.fennoto.module.tradeassets.adapter.HoldingItem;
import unnamed.TradePrefs;

/**
 * The holdings list's settings button opens the holdings settings page (the CSS broker offers more
 * than the three fixed columns); hiding "Today's P/L" there stores the columns, and the holdings
 * list, rebuilt when the user sorts it, no longer has that column.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldSettingPageTest {

    @Test
    public void hidingAColumnTakesItOffTheHoldingsList() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            // Clicking home first makes the following trade click an actual switch of tabs after
            // the log-in.
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommStockHoldingFragment holdings = find(main.getSupportFragmentManager());
            assertNotNull("the assets page shows the holdings list", holdings);
            RecyclerView head = holdings.getView().findViewById(R.id.rv_head);
            // The head fills in after the holdings data arrives, so its keys are polled. The
            // assertion below repeats the check with the keys in its message.
            waitFor(() -> headKeys(head).contains("TodayPL"));
            assertTrue("head: " + headKeys(head), headKeys(head).contains("TodayPL"));

            View setting = holdings.getView().findViewById(R.id.iv_setting);
            assertEquals(View.VISIBLE, setting.getVisibility());
            setting.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the settings page is started", started);
            CommStockHoldSettingActivity page = Robolectric.buildActivity(CommStockHoldSettingActivity.class, started)
                    .setup().visible().get();
            RecyclerView shown = page.findViewById(R.id.show_recycler_view);
            RecyclerView hidden = page.findViewById(R.id.hide_recycler_view);
            idle(0.5);
            // Six shown and none hidden is the starting state the later counts build on: hiding
            // one column gives 5 and 1.
            assertEquals("six columns shown", 6, shown.getAdapter().getItemCount());
            assertEquals(0, hidden.getAdapter().getItemCount());

            // Child 3 is the fourth shown column. Its title is checked before the click, so a
            // changed order fails here.
            View todayRow = shown.getChildAt(3);
            assertEquals("Today's P/L", ((TextView) todayRow.findViewById(R.id.tv_title)).getText().toString());
            todayRow.findViewById(R.id.iv_select).performClick();
            idle(0.5);
            assertEquals(5, shown.getAdapter().getItemCount());
            assertEquals("it can be added again", 1, hidden.getAdapter().getItemCount());
            // The stored value is a JSON array of the shown keys in order. With TodayPL hidden,
            // the other five keep their order: MarketValue, Price, PL, HoldRatio, CCY.
            assertEquals("[\"MarketValue\",\"Price\",\"PL\",\"HoldRatio\",\"CCY\"]", TradePrefs.getHoldstockHeadSort());
            // After finish, the head still comes from the holdings fragment built earlier. The
            // click on its first cell below triggers the rebuild that the wait looks for.
            page.finish();

            // back on the holdings list, sorting by market value rebuilds the list and its head
            head.getChildAt(0).findViewById(R.id.rl_head_root).performClick();
            // Polls until the head is rebuilt without TodayPL. HoldRatio must still be there,
            // which shows that only the hidden column went.
            waitFor(() -> !headKeys(head).contains("TodayPL"));
            List<String> keys = headKeys(head);
            assertFalse("head: " + keys, keys.contains("TodayPL"));
            assertTrue(keys.contains("HoldRatio"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void hidingAColumnAfterADragHidesThatColumn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommStockHoldingFragment holdings = find(main.getSupportFragmentManager());
            assertNotNull("the assets page shows the holdings list", holdings);
            RecyclerView head = holdings.getView().findViewById(R.id.rv_head);
            waitFor(() -> headKeys(head).contains("TodayPL"));
            holdings.getView().findViewById(R.id.iv_setting).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the settings page is started", started);
            CommStockHoldSettingActivity page = Robolectric.buildActivity(CommStockHoldSettingActivity.class, started)
                    .setup().visible().get();
            RecyclerView shown = page.findViewById(R.id.show_recycler_view);
            idle(0.5);

            // "Today's P/L" is dragged one place down, below "HoldRatio", then hidden
            ((DragSortAdapter) shown.getAdapter()).moveItem(3, 4);
            idle(0.5);
            View todayRow = null;
            // Scans the laid-out rows for the one titled Today's P/L. If several matched, the last
            // would be kept; if none matches, todayRow stays null for the assertion.
            for (int i = 0; i < shown.getChildCount(); i++) {
                if ("Today's P/L".contentEquals(((TextView) shown.getChildAt(i).findViewById(R.id.tv_title)).getText())) todayRow = shown.getChildAt(i);
            }
            assertNotNull(todayRow);
            todayRow.findViewById(R.id.iv_select).performClick();
            idle(0.5);
            // The expected order matches the first test: moving TodayPL past HoldRatio and hiding
            // it leaves the other five in their original order. If the click had hidden whatever
            // now sits at index 3, HoldRatio would be missing and TodayPL stored instead.
            assertEquals("[\"MarketValue\",\"Price\",\"PL\",\"HoldRatio\",\"CCY\"]", TradePrefs.getHoldstockHeadSort());
            page.finish();
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Collects the key of each column in the head adapter's data, in order. Null data gives an
     * empty list, so waits built on it keep polling.
     */
    private static List<String> headKeys(RecyclerView head) {
        List<String> keys = new ArrayList<>();
        ArrayList<HoldingItem.HoldingItemInfo> data = ((StockHoldingHeadHorizontalAdapter) head.getAdapter()).getData();
        if (data != null) for (HoldingItem.HoldingItemInfo info : data) keys.add(info.key);
        return keys;
    }

    /**
     * Depth-first search: each fragment is tested, then its child fragments, before the next
     * sibling. It returns the first match, or null if none matches.
     */
    private static CommStockHoldingFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof CommStockHoldingFragment) return (CommStockHoldingFragment) f;
            CommStockHoldingFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
