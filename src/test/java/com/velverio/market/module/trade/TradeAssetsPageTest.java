package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.fennoto.module.tradeassets.adapter.HoldingItem;
import com.fennoto.module.tradeassets.adapter.StockHoldingAdapter;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradePrefs;

/**
 * After a trade log-in the trade tab, shown again, opens the assets page (CommTradeAccountFragment
 * at TradeConfig.assetsRoute), which shows the account's cash and total assets from the stand-in;
 * a fill pushed by the trade server shows in its positions and cash.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAssetsPageTest {

    @Test
    public void theTradeTabShowsTheAssetsPageAfterALogIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");

            // leave the tab and show it again
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommTradeAccountFragment assets = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            assertNotNull("the tab shows the assets page", assets);

            // 250,000.00 cash + 200 x 368.40 + 800 x 64.90 in positions; the positions are priced
            // once their quote query ends (no quote server here: its own 10 s time-out, real time)
            View page = assets.getView();
            TextView total = page.findViewById(com.fennoto.module.tradeassets.R.id.tv_total_cash);
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !"375,600.00".contentEquals(total.getText())) idle(0.2);
            assertEquals("375,600.00", total.getText().toString());
            assertTrue("the cash row shows the balance", shows(page.findViewById(com.fennoto.module.tradeassets.R.id.rv_assetsCard), "250,000.00"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aFillShowsInThePositionsAndTheCash() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = TradeHoldingDetailDialogTest.openAssets();
            RecyclerView list = TradeHoldingDetailDialogTest.find(main.getSupportFragmentManager()).getView()
                    .findViewById(com.fennoto.module.tradeassets.R.id.elv_stock_holding);
            waitFor(() -> "200".equals(qty(list, "00700")));
            assertEquals("200", qty(list, "00700"));

            // the queued TENCENT buy (O1001, 100 at 360.00) fills: 36,000.00 and its fees of 52.36 leave the cash
            assertEquals(1, trade.fillOrder("80001234", "O1001", 100, 360.00));
            waitFor(() -> "300".equals(qty(list, "00700")));
            assertEquals("300", qty(list, "00700"));
            View cards = main.findViewById(com.fennoto.module.tradeassets.R.id.rv_assetsCard);
            waitFor(() -> shows(cards, "213,947.64"));
            assertTrue("the cash row shows the balance left", shows(cards, "213,947.64"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aHoldingsRowShowsTheStockName() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = TradeHoldingDetailDialogTest.openAssets();
            RecyclerView list = TradeHoldingDetailDialogTest.find(main.getSupportFragmentManager()).getView()
                    .findViewById(com.fennoto.module.tradeassets.R.id.elv_stock_holding);
            waitFor(() -> "TENCENT".equals(name(list, "00700")));
            assertEquals("TENCENT", name(list, "00700"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void hidingAStockWhoseCodeEndsInAnotherHeldCodeLeavesThatRowShown() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // the Shanghai stock 600700 was hidden with the eye; TENCENT (00700) was not
            TradePrefs.setHoldstockVisible("600700,");
            MainTabActivity main = TradeHoldingDetailDialogTest.openAssets();
            RecyclerView list = TradeHoldingDetailDialogTest.find(main.getSupportFragmentManager()).getView()
                    .findViewById(com.fennoto.module.tradeassets.R.id.elv_stock_holding);
            waitFor(() -> item(list, "00700") != null);
            assertTrue("TENCENT's values stay shown", item(list, "00700").eyesOpen);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The holdings list's item of the stock, or null while it has no such row. */
    private static HoldingItem item(RecyclerView list, String code) {
        List<?> items = ((StockHoldingAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (code.equals(((HoldingItem) items.get(i)).rowItem.stock_code)) return (HoldingItem) items.get(i);
        }
        return null;
    }

    /** The name the holdings row of the stock shows, or null while the list has no such row. */
    private static String name(RecyclerView list, String code) {
        List<?> items = ((StockHoldingAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (code.equals(((HoldingItem) items.get(i)).rowItem.stock_code)) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null) return null;
                return ((TextView) holder.itemView.findViewById(com.fennoto.module.tradeassets.R.id.tv_itemA0)).getText().toString();
            }
        }
        return null;
    }

    /** The quantity the holdings list has for the stock, or null while it has no such row. */
    private static String qty(RecyclerView list, String code) {
        List<?> items = ((StockHoldingAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (code.equals(((HoldingItem) items.get(i)).rowItem.stock_code)) return ((HoldingItem) items.get(i)).rowItem.qty;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
