package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.fennoto.module.tradeorder.CommEditOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.OrderPagePresenter;

/**
 * The order edit page's quote and confirmation: a today-order row's edit opens the page, which
 * takes the stock's quote and levels from the quote server, and its confirmation names the stock
 * and lists the order's fees.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeEditOrderConfirmTest {

    /**
     * With the quote server holding the stock, the edit page of a pending buy of 500 02318 gets the
     * current price and levels (no "Unable to get the current price"); changed to 40.80, its
     * confirmation names the stock and gives the amount with the trade server's fees.
     */
    @Test
    public void theEditConfirmationNamesTheStockAndItsFees() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E02318", "Ping An Insurance", "HKD", 500, 40.0, 40.2, 41.6, 39.8, 41.2, 9_800_000L));
            trade.account("80001234").order("O1004", "02318", "PING AN", "B", 41.00, 500, 0, "PAIDUI", "11:20:05");
            // the quote socket logged in (the edit page's quote and levels come over it)
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Setting up the splash activity with a stored user name is what this test relies on
            // to log in the quote socket. The loop waits for isLogined() up to the deadline and
            // carries on even if it never becomes true.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
            RecyclerView list = TradeTodayOrderPageTest.openTodayOrderPage().recyclerView;
            View row = null;
            // The search gets its own 30-second limit instead of Waits.deadline().
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end && row == null) {
                // Scrolling to the last item brings the new order on screen, since RecyclerView
                // holds child views only for visible rows; the inner loop scans those children,
                // and a later match replaces an earlier one.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idle(0.2);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (TradeConditionOrderPageTest.showsPart(list.getChildAt(i), "02318")) row = list.getChildAt(i);
                }
            }
            assertNotNull("the 02318 order is listed", row);
            row.findViewById(R.id.itemMain).performClick();
            idle(0.5);
            row.findViewById(R.id.tv_menu_editorder).performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommEditOrderActivity page = Robolectric.buildActivity(CommEditOrderActivity.class, started).setup().visible().get();
            end = System.currentTimeMillis() + 30_000;
            // The cast reaches the presenter's mStockPriceTen, whose stockCode_jyb becoming
            // "E02318" marks the quote as received.
            OrderPagePresenter presenter = (OrderPagePresenter) page.orderPresenter;
            // The loop stops on either outcome, a toast or the quote arriving, so the assert below
            // can tell a failure (a toast) apart from success.
            while (System.currentTimeMillis() < end && ShadowToast.getTextOfLatestToast() == null
                    && !"E02318".equals(presenter.mStockPriceTen.stockCode_jyb)) idle(0.2);
            assertEquals("the current price, no failure", null, ShadowToast.getTextOfLatestToast());

            ((EditText) page.findViewById(R.id.et_price)).setText("40.80");
            page.findViewById(R.id.ib_order_buy).performClick();
            idle(1);
            PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the confirmation opens", confirm);
            end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end && !shows(confirm.getContentView(), "20,431.350")) idle(0.2);
            assertTrue("the stock's name and code", shows(confirm.getContentView(), "Ping An Insurance 02318.HK"));
            // 500 × 40.80 = 20,400.00, plus 31.35 in fees gives 20,431.35, shown with three
            // decimals.
            assertTrue("500 at 40.80 with the trade server's fees (31.35)", shows(confirm.getContentView(), "20,431.350"));
        } finally {
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }

    /**
     * With no quote for the stock, the confirmation of the pending TENCENT buy changed to 200 at
     * 358.00 names the stock as the order does and adds the trade server's fees to the amount.
     */
    @Test
    public void beforeAQuoteTheConfirmationNamesTheOrdersStockWithItsFees() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            RecyclerView list = TradeTodayOrderPageTest.openTodayOrderPage().recyclerView;
            // The first row is the pending TENCENT buy; the row is clicked before its edit action
            // is looked up again in the same child.
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_menu_editorder).performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommEditOrderActivity page = Robolectric.buildActivity(CommEditOrderActivity.class, started).setup().visible().get();
            // With no quote server the page gets no quote, and the confirmation names the stock
            // from the order itself: "TENCENT 00700.HK".
            idle(1);
            ((EditText) page.findViewById(R.id.et_price)).setText("358.00");
            ((EditText) page.findViewById(R.id.et_number)).setText("200");
            page.findViewById(R.id.ib_order_buy).performClick();
            idle(1);
            PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the confirmation opens", confirm);
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end && !shows(confirm.getContentView(), "71,702.07")) idle(0.2);
            assertTrue("the order's stock name and code", shows(confirm.getContentView(), "TENCENT 00700.HK"));
            // 200 × 358.00 = 71,600.00, plus 102.07 in fees gives 71,702.07.
            assertTrue("200 at 358.00 with the trade server's fees (102.07)", shows(confirm.getContentView(), "71,702.07"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
