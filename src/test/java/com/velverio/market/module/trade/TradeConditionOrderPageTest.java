package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.CommTodayConditionOrderFragment;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.MarketCodeUtils;
import unnamed.RouterUtils;

/**
 * Condition orders: the order page opened for a stop-loss limit order (the "stock_info" bundle's
 * tradeType, as a condition order's "order again" opens it) places the order with its trigger price;
 * the trade server keeps it waiting for its trigger and the page's condition-order tab
 * ("/tradeOrderManage/ConditionOrderFragment") lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeConditionOrderPageTest {

    @Test
    public void aStopLossOrderPlacedOnTheOrderPageIsListedAsAConditionOrder() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayConditionOrderFragment placed = placeStopLossSale(trade);
            RecyclerView list = placed.binding.recyclerView;
            List<String[]> kept = trade.conditionOrders("80001234");
            assertEquals("00700", kept.get(0)[1]);
            assertEquals("S", kept.get(0)[3]);
            assertEquals("a stop-loss sale waits for the price to fall to its trigger", "DT", kept.get(0)[7]);
            assertEquals(340.0, Double.parseDouble(kept.get(0)[8]), 0.001);
            assertEquals("TENCENT at 368.40 has not fallen to 340: waiting", "1", kept.get(0)[9]);
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(shows(list, "TENCENT"));
            assertTrue(shows(list, "Waiting for trigger"));
            assertTrue(showsPart(list, "Falls to 340"));
            assertEquals("the type filter's title counts the orders", "All orders(1)",
                    placed.binding.orderHeader.tvSeletOrderType.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Places a stop-loss sale of 100 TENCENT at 339.00, triggered at 340.00, on the order page (which
     * names its order type) and returns the page's condition-order tab once it lists the order.
     */
    static CommTodayConditionOrderFragment placeStopLossSale(TradeSocketStandInServer trade) throws Exception {
        CommOrderActivity page = openConditionOrderPage("ZSXJP");
        assertEquals("the page names the order type, not its key", "Stop-loss limit order",
                ((TextView) page.findViewById(R.id.tv_tradeType)).getText().toString());
        ((EditText) page.findViewById(R.id.et_TargerPrice)).setText("340.00");
        PopupWindow confirm = TradeOrderPageTest.confirmOrder(page, R.id.ib_order_sell, "339.00", "100");
        confirm.getContentView().findViewById(R.id.btn_confirm_submit).performClick();
        long end = Waits.deadline();
        while (System.currentTimeMillis() < end && trade.conditionOrders("80001234").isEmpty()) idle(0.2);
        assertEquals(trade.requests().toString(), 1, trade.conditionOrders("80001234").size());

        CommTodayConditionOrderFragment conditions = conditionTab(page);
        RecyclerView list = conditions.binding.recyclerView;
        // The order tabs share one debounced today's-orders request that answers its latest asker, so
        // the tab may show the today's-orders answer for a moment before its own.
        end = Waits.deadline();
        while (System.currentTimeMillis() < end && !(list.getAdapter().getItemCount() == 1 && showsPart(list, "Falls to 340"))) idle(0.2);
        return conditions;
    }

    static boolean showsPart(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPart(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Logs in the demo account and opens the order page for TENCENT with a condition trade type. */
    static CommOrderActivity openConditionOrderPage(String tradeType) throws Exception {
        logIn("80001234", "trade123");
        Bundle stock = new Bundle();
        stock.putString("stockCode_cms", "00700");
        stock.putString("stockCode_jyb", MarketCodeUtils.buildFullCode("00700", "HK"));
        stock.putString("marketCode", "HK");
        stock.putString("tradeType", tradeType);
        RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", stock);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the order page is started", started);
        CommOrderActivity page = Robolectric.buildActivity(CommOrderActivity.class, started).setup().visible().get();
        idle(2);
        return page;
    }

    /** The order page's condition-order tab, shown. */
    static CommTodayConditionOrderFragment conditionTab(CommOrderActivity page) throws Exception {
        page.viewPager.setCurrentItem(2, false);
        idle(1);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommTodayConditionOrderFragment) return (CommTodayConditionOrderFragment) f;
        }
        throw new AssertionError("the order page has no condition-order tab");
    }
}
