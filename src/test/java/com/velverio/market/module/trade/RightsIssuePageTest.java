/*
 * Three tests log in, open the rights issue list through the trade menu provider, and wait for its
 * one entitled right. The first checks the right's five lines and its subscribe action, then
 * subscribes. The second enters an excess application with no rights taken up and expects a
 * refusal, with nothing sent to the server. The third subscribes, removes the record from the
 * server, and expects an empty records page after a refresh. The shared subscribeAndSeeRecord
 * fills in and confirms the subscription, checks what the server received, and opens the records
 * page; value reads one line's text.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradecomm.view.dialog.CommListDialog;
import com.fennoto.module.tradefunction.activity.CommRightsIssueListActivity;
import com.fennoto.module.tradefunction.activity.CommRightsIssueRecordeActivity;
import com.fennoto.module.tradefunction.activity.CommRightsIssueSubscribeActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Rights issue: after a trade log-in the trade function "rights issue" (toRightsIssue) opens the
 * list of the rights the account may subscribe, from the trade server's rights offers on the
 * stocks it holds (800 HSBC shares, one right per 5 shares: 160 rights). A row's "subscribe" opens
 * the subscription page: its fee is asked for, confirmed, and the subscription is placed; the
 * list's "records" link then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RightsIssuePageTest {

    @Test
    public void theEntitledRightsAreListedSubscribedAndRecorded() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toRightsIssue;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the rights issue page is started", started);
            CommRightsIssueListActivity page = Robolectric.buildActivity(CommRightsIssueListActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // The list fills asynchronously; both an adapter item and a laid-out child are needed
            // before the nested line list can be read.
            waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            // Each right is a card holding a nested RecyclerView of lines, which value() reads by
            // adapter position.
            RecyclerView lines = list.getChildAt(0).findViewById(R.id.recyclerView);
            assertEquals("code, name, quantity, deadline, action", 5, lines.getAdapter().getItemCount());
            assertEquals("02894", value(lines, 0));
            assertEquals("HSBC HOLDINGS RTS", value(lines, 1));
            assertEquals("160", value(lines, 2));
            assertEquals("2026/12/30", value(lines, 3));
            // The fifth line, index 4, carries the subscribe action instead of a value, and is
            // read straight from the laid-out child.
            TextView action = lines.getChildAt(4).findViewById(R.id.tv_subscribe);
            assertEquals(View.VISIBLE, action.getVisibility());
            // The action text is compared with the string resource, so the check follows whatever
            // text the resources give.
            assertEquals(page.getString(R.string.btrade_rights_subscribe), action.getText().toString());
            subscribeAndSeeRecord(page, action, trade);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void anExcessApplicationWithoutTakingUpTheRightsIsRefused() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toRightsIssue;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommRightsIssueListActivity page = Robolectric.buildActivity(CommRightsIssueListActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            RecyclerView lines = list.getChildAt(0).findViewById(R.id.recyclerView);
            // The subscribe action of the only right starts the subscription page, which is then
            // built by hand.
            lines.getChildAt(4).findViewById(R.id.tv_subscribe).performClick();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommRightsIssueSubscribeActivity subscribe = Robolectric.buildActivity(CommRightsIssueSubscribeActivity.class, started)
                    .setup().visible().get();
            // The cash line fills once the page's query returns, so waiting on it means the form
            // is ready before it is edited.
            waitFor(() -> subscribe.binding.tvCashSecondValue.getText().length() > 0);
            // Zero rights taken up with 40 excess rights must be refused: a toast, no confirm
            // dialog, and no subscription at the server.
            subscribe.binding.etApplyAmount.setText("0");
            subscribe.binding.etExtraApplyAmount.setText("40");
            subscribe.binding.btnSubmit.performClick();
            // Idling the main looper lets the toast be shown before its text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Excess subscription is not supported for this rights issue", ShadowToast.getTextOfLatestToast());
            // A confirm dialog would be a CommListDialog; any other latest dialog, or none, means
            // the submit stopped before confirming.
            assertFalse("no subscription is confirmed", ShadowDialog.getLatestDialog() instanceof CommListDialog);
            assertTrue(trade.rightsSubscriptions().isEmpty());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aRecordNoLongerAtTheServerLeavesTheRecordsEmptyOnRefresh() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toRightsIssue;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommRightsIssueListActivity page = Robolectric.buildActivity(CommRightsIssueListActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            RecyclerView lines = list.getChildAt(0).findViewById(R.id.recyclerView);
            CommRightsIssueRecordeActivity records = subscribeAndSeeRecord(page, lines.getChildAt(4).findViewById(R.id.tv_subscribe), trade);

            // The server's private rightsSubscriptions list is emptied through reflection, so the
            // record made above is gone from the server when the page asks again.
            Field taken = TradeSocketStandInServer.class.getDeclaredField("rightsSubscriptions");
            taken.setAccessible(true);
            ((List<?>) taken.get(trade)).clear();
            // autoRefresh must return true, meaning a refresh actually began.
            assertTrue(records.binding.refreshLayout.autoRefresh());
            // With no record the list view is hidden for the empty state; GONE, rather than the
            // old row, shows the earlier record was dropped.
            waitFor(() -> records.binding.recyclerView.getVisibility() == View.GONE);
            assertEquals("the empty state, not the old record", View.GONE, records.binding.recyclerView.getVisibility());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Shared by two tests. It subscribes from the given action, checks the page and the server's
     * recorded fields, opens the records page from the list's title, checks its row, and returns
     * that page for further steps.
     */
    private static CommRightsIssueRecordeActivity subscribeAndSeeRecord(CommRightsIssueListActivity list, TextView action,
                                                                        TradeSocketStandInServer trade) throws Exception {
        action.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the subscription page is started", started);
        CommRightsIssueSubscribeActivity page = Robolectric.buildActivity(CommRightsIssueSubscribeActivity.class, started)
                .setup().visible().get();
        // The cash value arrives from the server asynchronously; the page must show 250,000.00.
        waitFor(() -> page.binding.tvCashSecondValue.getText().length() > 0);
        assertEquals("250,000.00", page.binding.tvCashSecondValue.getText().toString());
        // The page fills in all 160 entitled rights, and typing 40 excess rights makes the shown
        // sum 200.
        assertEquals("all the rights are filled in", "160", page.binding.etApplyAmount.getText().toString());
        page.binding.etExtraApplyAmount.setText("40");
        assertEquals("200", page.binding.tvApplyAmountSumSecondValue.getText().toString());
        // Submit opens a confirm dialog rather than placing the subscription, and only its confirm
        // button sends it; hence the wait for a CommListDialog.
        page.binding.btnSubmit.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommListDialog);
        CommListDialog confirm = (CommListDialog) ShadowDialog.getLatestDialog();
        confirm.binding.confirmButton.performClick();
        // The server records the subscription asynchronously after the confirm.
        waitFor(() -> !trade.rightsSubscriptions().isEmpty());
        assertEquals(1, trade.rightsSubscriptions().size());
        // Fields from index 1 are the issue id, the rights taken up, the excess rights and the
        // amount. 200 × 28.00 = 5600.00, so the 5605.00 amount includes a fee of 5.00.
        String[] taken = trade.rightsSubscriptions().get(0);
        assertEquals("RI2026001", taken[1]);
        assertEquals("160", taken[2]);
        assertEquals("40", taken[3]);
        assertEquals("200 rights at 28.00 and the fee", "5605.00", taken[4]);

        // The list page's title view is the records link, and its click starts the records page.
        list.findViewById(R.id.tv_right_title).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the records page is started", started);
        CommRightsIssueRecordeActivity records = Robolectric.buildActivity(CommRightsIssueRecordeActivity.class, started)
                .setup().visible().get();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // The records page also loads asynchronously. Its first card's lines give the code, the
        // rights, the excess, the amount, the date and the issue id, in that order.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        RecyclerView lines = rows.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("02894", value(lines, 0));
        assertEquals("160", value(lines, 1));
        assertEquals("40", value(lines, 2));
        assertEquals("5605.00", value(lines, 3));
        // Only the date's shape is checked: four, two and two digits separated by slashes.
        assertTrue(value(lines, 4).matches("\\d{4}/\\d{2}/\\d{2}"));
        assertEquals("RI2026001", value(lines, 5));
        return records;
    }

    /**
     * Reads the value text of the line at an adapter position. findViewHolderForAdapterPosition
     * returns null for a line with no laid-out holder; the cast passes that null on, so reading
     * its binding then throws.
     */
    private static String value(RecyclerView lines, int row) {
        RecyclerView.ViewHolder holder = lines.findViewHolderForAdapterPosition(row);
        return ((com.fennoto.module.tradefunction.adapter.CommRightsIssueListBaseItemAdapter.BaseItemViewHolder) holder)
                .binding.tvValue.getText().toString();
    }
}
