/*
 * Checks the delivery notes page, opened through the menu provider's Menu_toDeliveryList function
 * right after a trade log-in. The page's header titles are read through its view binding. The list
 * is then awaited, and its two rows are checked field by field through the view holders'
 * mTextViews. Tapping a row's content container has to show a dialog with the note's lines. The
 * market and trade servers are started for the test and stopped in finally.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommDeliveryListActivity;
import com.fennoto.module.tradefunction.viewholder.CommDeliveryListViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Delivery notes: after a trade log-in the trade function "delivery notes" (toDeliveryList) lists
 * the trades filled over the last month from the trade server (history_trade; the trade of 45 days
 * ago is outside it), newest first; a note's tap shows its lines.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryNotesPageTest {

    @Test
    public void theMonthsTradesAreListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toDeliveryList;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, logIn("80001234", "trade123"));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the delivery notes page is started", started);
            CommDeliveryListActivity page = Robolectric.buildActivity(CommDeliveryListActivity.class, started).setup().visible().get();
            // The header's first title and its child at index 4 name the columns that the row
            // texts below fill.
            assertEquals("Name", page.binding.firstTitle.getText().toString());
            assertEquals("Amount", ((TextView) page.binding.headLayout.getChildAt(4)).getText().toString());

            RecyclerView list = page.findViewById(R.id.rv_delivery_list);
            // Rows arrive from the trade server, so at least one laid-out child is awaited first.
            // findViewHolderForAdapterPosition returns null for a row that has not been laid out
            // yet.
            waitFor(() -> list.getChildCount() > 0);
            // Two rows, not three, confirm that the trade held from 45 days ago is outside the
            // month.
            assertEquals(2, list.getAdapter().getItemCount());
            CommDeliveryListViewHolder first = (CommDeliveryListViewHolder) list.findViewHolderForAdapterPosition(0);
            assertEquals("HSBC HOLDINGS", rowTitle(first));
            // mTextViews holds the row's columns: index 1 is the side, index 2 the quantity and
            // index 4 the amount, here Sell, 400 and 26,000.00.
            assertEquals("Sell", first.mTextViews.get(1).getText().toString());
            assertEquals("400", first.mTextViews.get(2).getText().toString());
            assertEquals("26,000.00", first.mTextViews.get(4).getText().toString());
            assertEquals("TENCENT", rowTitle((CommDeliveryListViewHolder) list.findViewHolderForAdapterPosition(1)));
            // tipsLayout is expected to be visible once the list has rows.
            assertEquals(View.VISIBLE, page.binding.tipsLayout.getVisibility());

            // The tap goes to ll_content_container inside the row, and the dialog it shows is read
            // back through ShadowDialog.
            first.itemView.findViewById(R.id.ll_content_container).performClick();
            Dialog note = ShadowDialog.getLatestDialog();
            assertNotNull("the note's lines are shown", note);
            assertTrue(note.isShowing());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * The title is held in the row's data binding, not in mTextViews. The holder's binding is
     * therefore cast to the delivery list item binding so tvPrimary can be read.
     */
    private static String rowTitle(CommDeliveryListViewHolder holder) {
        return ((com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListItemBinding) holder.binding)
                .tvPrimary.getText().toString();
    }
}
