/*
 * Logs in from the app's start, opens the trade tab and waits for the holdings list to show a held
 * stock. The row's menu then opens the detail dialog, whose name and value rows are read.
 * openAssets brings the app to the assets page after a log-in and is also called from another test
 * in this package. row maps a stock code to its bound row view through the adapter's items and
 * view holders. value scans the dialog list's attached rows, and find searches fragment managers
 * depth first for the holdings fragment.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.CommStockHoldingFragment;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.adapter.HoldingItem;
import com.fennoto.module.tradeassets.adapter.StockHoldingAdapter;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.HoldStockDetailDialog;

/**
 * A holding's detail from the assets page's holdings list, after a log-in from the app's start: a
 * tap on the row opens its menu, whose "Details" opens HoldStockDetailDialog with the position as
 * the trade server gives it; OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeHoldingDetailDialogTest {

    @Test
    public void aHoldingsDetailShowsThePosition() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = openAssets();
            // The holdings fragment sits inside the trade tab's child fragment managers, not the
            // activity's own, hence the recursive find.
            RecyclerView list = find(main.getSupportFragmentManager()).getView().findViewById(R.id.elv_stock_holding);
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && row(list, "00700") == null) idle(0.2);
            row(list, "00700").findViewById(R.id.stockHoldItemMain).performClick();
            idle(0.5);
            View menu = row(list, "00700").findViewById(R.id.stockHoldItemMore);
            assertEquals("the row's menu opens", View.VISIBLE, menu.getVisibility());
            menu.findViewById(R.id.tv_detail).performClick();
            idle(0.5);

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof HoldStockDetailDialog && dialog.isShowing());
            RecyclerView rows = ((HoldStockDetailDialog) dialog).recyclerView;
            assertTrue(shows(dialog.getWindow().getDecorView(), "Position details"));
            // These are the position's values as the trade server returns them for 00700: 200
            // held, all 200 sellable.
            assertEquals("TENCENT", value(rows, "Stock name"));
            assertEquals("00700", value(rows, "Stock code"));
            assertEquals("200", value(rows, "Quantity"));
            assertEquals("200", value(rows, "Sellable quantity"));
            dialog.findViewById(R.id.tv_confirm).performClick();
            // Checked with no idling, so OK must dismiss the dialog within the click itself.
            assertFalse("OK closes it", dialog.isShowing());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    static MainTabActivity openAssets() throws Exception {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run (else the main tab finishes itself)
        MainTabActivity main = logIn("80001234", "trade123");
        main.findViewById(com.velverio.market.R.id.ll_home).performClick();
        idle(1);
        main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
        idle(1);
        return main;
    }

    /** The row of the held stock, once the list shows it. */
    private static View row(RecyclerView list, String code) {
        List<?> items = ((StockHoldingAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (code.equals(((HoldingItem) items.get(i)).rowItem.stock_code)) {
                // findViewHolderForAdapterPosition gives null for a position that is not laid out,
                // such as one off screen or not yet bound, so a found item can still yield no row.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /**
     * Only the children attached to the dialog's list are scanned, so a row scrolled out of view
     * counts as absent and ends in the AssertionError.
     */
    private static String value(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // contentEquals compares the label with the view's CharSequence text whether it is a
            // String or a styled text.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_itemName)).getText())) {
                return ((TextView) row.findViewById(R.id.tv_itemValue)).getText().toString();
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Each fragment is checked before its own children and before its later siblings, so the first
     * match in that order is returned. The result is null when none is found at any depth.
     */
    static CommStockHoldingFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof CommStockHoldingFragment) return (CommStockHoldingFragment) f;
            CommStockHoldingFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
