/*
 * Tests the today-order tab of the trade assets page. openTodayOrderPage logs in, switches to the
 * home tab and back to the trade tab, and expects the assets page among the trade tab's children.
 * It then turns the assets page's pager to its second page and waits for the order rows. The first
 * test checks the rows, narrows them with the status filter's pop-up, cancels the remaining order
 * through its row menu and a confirm dialog, and checks that the trade server received a
 * cancel_order request. The second test checks the window's dim flag and alpha around the filter.
 * find and shows are depth-first view-tree searches that other tests in the package reuse.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The assets page's today-order tab (CommTodayOrderFragment at "/tradeOrderManage/TodayOrderFragment")
 * lists the account's orders of the day from the trade stand-in after a log-in; its status filter
 * keeps the pending ones; a row's cancel, once confirmed, cancels the order at the trade server.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTodayOrderPageTest {

    @Test
    public void theTodayOrderTabListsTheOrdersOfTheDay() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment orders = openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            assertEquals(3, list.getAdapter().getItemCount());
            assertTrue(shows(list, "TENCENT"));
            assertTrue(shows(list, "HSBC HOLDINGS"));
            assertTrue(shows(list, "CCB"));
            // shows compares whole texts, so row 0 must hold one TextView reading exactly "100"
            // and another reading exactly "0"; "1000" would not match.
            assertTrue("100 ordered, none filled", shows(list.getChildAt(0), "100") && shows(list.getChildAt(0), "0"));
            // The title pairs the chosen status with the number of orders it keeps. With all three
            // orders shown it reads "All(3)".
            assertEquals("the filter's title counts the orders", "All(3)", orders.binding.orderHeader.tvAction.getText().toString());

            // the status filter (the title's pop-up): the pending orders only
            orders.binding.orderHeader.tvAction.performClick();
            idle(0.5);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // performItemClick(null, 1, 1) picks the list's second entry (position 1, id 1). The
            // assertions that follow expect that entry to be the pending filter.
            find(popup.getContentView(), ListView.class).performItemClick(null, 1, 1);
            idle(0.5);
            // Of the three orders only TENCENT passes the filter, so the title reads "Pending(1)"
            // and the adapter holds one row.
            assertEquals("Pending(1)", orders.binding.orderHeader.tvAction.getText().toString());
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(shows(list, "TENCENT"));

            // cancel it from its row's menu and confirm: the list reloads without it
            list.getChildAt(0).findViewById(com.fennoto.module.tradeorder.R.id.itemMain).performClick();
            idle(0.5);
            // The cancel entry is looked up in the same first row after itemMain has been tapped
            // and the looper has run.
            list.getChildAt(0).findViewById(com.fennoto.module.tradeorder.R.id.tv_menu_cancelorder).performClick();
            idle(0.5);
            // getLatestDialog returns the last dialog shown, which here is the cancel
            // confirmation; tv_comfin is the control that confirms it.
            ShadowDialog.getLatestDialog().findViewById(com.fennoto.module.tradeorder.R.id.tv_comfin).performClick();
            // The reload is seen through the title. Once the cancelled order is gone, the pending
            // count drops to "Pending(0)".
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !orders.binding.orderHeader.tvAction.getText().toString().equals("Pending(0)")) idle(0.2);
            assertEquals("Pending(0)", orders.binding.orderHeader.tvAction.getText().toString());
            assertEquals(0, list.getAdapter().getItemCount());
            // The failure message lists every request the trade server recorded, so a miss shows
            // what was sent instead.
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("cancel_order")));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The status filter dims the page while it is open and leaves it undimmed once closed. */
    @Test
    public void theStatusFilterLeavesThePageUndimmedOnceClosed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment orders = openTodayOrderPage();
            orders.binding.orderHeader.tvAction.performClick();
            idle(0.5);
            WindowManager.LayoutParams window = orders.requireActivity().getWindow().getAttributes();
            // Masking the flags with FLAG_DIM_BEHIND isolates that one bit. The result equals the
            // flag when the bit is set and is 0 when it is cleared.
            assertEquals(WindowManager.LayoutParams.FLAG_DIM_BEHIND, window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            find(popup.getContentView(), ListView.class).performItemClick(null, 1, 1);
            idle(0.5);
            // The attributes are read again after the choice closes the pop-up, because the
            // earlier object reflects the state while the filter was open.
            window = orders.requireActivity().getWindow().getAttributes();
            assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // An alpha of 1.0 (within 0.001) means the window is fully opaque again.
            assertEquals(1.0f, window.alpha, 0.001f);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Logs in 80001234, opens the trade tab's assets page at its today-order page and waits for its
     * rows (built once the orders' quote query ends; no quote server: its 10 s time-out).
     */
    static CommTodayOrderFragment openTodayOrderPage() throws Exception {
        // After the log-in, the test switches to the home tab and back to the trade tab. The loop
        // below then expects a CommTradeAccountFragment among the trade tab's child fragments.
        MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
        main.findViewById(com.velverio.market.R.id.ll_home).performClick();
        idle(1);
        main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
        idle(1);
        CommTradeAccountFragment assets = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
            if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
        }
        assertNotNull("the tab shows the assets page", assets);

        // setCurrentItem(1, false) jumps to page index 1 without a smooth scroll. The idle that
        // follows lets that page's fragment be created.
        find(assets.getView(), ViewPager2.class).setCurrentItem(1, false);
        idle(1);
        CommTodayOrderFragment orders = null;
        // Each match overwrites the previous one, so the last CommTodayOrderFragment in the
        // manager's list is the one kept.
        for (Fragment f : assets.getChildFragmentManager().getFragments()) {
            if (f instanceof CommTodayOrderFragment) orders = (CommTodayOrderFragment) f;
        }
        assertNotNull("the pager's second page is the today-order page", orders);

        // Returns whether or not three rows arrived before the deadline. The calling test's
        // assertions report a shortfall.
        long end = Waits.deadline();
        while (System.currentTimeMillis() < end && orders.recyclerView.getChildCount() < 3) idle(0.2);
        return orders;
    }

    /**
     * Depth-first, pre-order search. It returns the view itself if it has the type, otherwise the
     * first match among its children in child order, and null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when any TextView in the tree shows exactly the text; for example "100" does not match
     * "1000". Visibility is not checked, so hidden views count too.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
