/*
 * Tests the order page's bid/ask levels in three ways. The first test starts the market, quote
 * (RDS) and trade servers and logs the quote socket in through the splash activity. It then opens
 * the 00700 order page, waits for level rows, checks the first row and taps its ask to fill the
 * price field. The second feeds CommBidAskPriceAdapter an A-share quote, then an HK one, and
 * checks the row count. The third asks StockServiceProxy for levels with no quote server running
 * and expects the error callback.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeOrderPageTest.openOrderPage;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.adapter.CommBidAskPriceAdapter;
import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.BrokerTradeConfig;
import unnamed.MarketConstants;
import unnamed.MarketUtils3;
import unnamed.OrderPagePresenter;
import unnamed.StockServiceProxy;

/**
 * The order page's bid/ask list (BidAskHolder with the first commit's CommBidAskPriceAdapter):
 * the stock's levels from the quote server (RDS ItemRP) are drawn as rows, bid and ask side by
 * side, and a tapped ask fills the order price. A request for the levels that gets no answer is
 * reported to its caller as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderBidAskTest {

    @Test
    public void theLevelsAreDrawnAndATappedAskFillsThePrice() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // the quote socket logged in (the levels come over it), as StockBaseTopPriceActivityTest does
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Polls in 0.1-second idles until MarketSocketService reports logged in or the
            // deadline passes. The loop does not fail on timeout; the assertion message further
            // down prints the socket state instead.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
            CommOrderActivity page = openOrderPage("00700");
            // The level list is the first child of the bidaskView container.
            RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(R.id.bidaskView)).getChildAt(0);
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && list.getChildCount() == 0) idle(0.2);
            // The printed adapter count and row texts are diagnostics only and assert nothing.
            System.out.println("bid/ask rows: " + list.getAdapter().getItemCount());
            for (int i = 0; i < list.getChildCount(); i++) System.out.println("row " + i + ": " + texts(list.getChildAt(i)));
            // The presenter is cast so that its registered codes, quote and ten-level data can go
            // into the failure message below.
            OrderPagePresenter presenter = (OrderPagePresenter) page.orderPresenter;
            assertTrue("the levels are drawn; socket " + MarketSocketService.getInstance().isLogined() + ", registered "
                    + presenter.mRegisterCodes_jyb + ", quote " + presenter.mQuotationInfo.m_result + " " + presenter.mQuotationInfo.nowPrice
                    + ", hk right " + MarketUtils3.isHkTradeEnabled() + ", ten " + presenter.mStockPriceTen.stockCode_jyb
                    + " " + presenter.mStockPriceTen.m_buyPrice[0], list.getChildCount() > 0);
            View first = list.getChildAt(0);
            // The first level is bid 387.8 for 12,000 and ask 388.0 for 5,400. Prices are parsed
            // as doubles so their decimal formatting does not matter, while quantities are
            // compared as formatted text with thousands separators.
            assertEquals(387.8, Double.parseDouble(text(first, R.id.tv_buyPrice)), 0.0001);
            assertEquals("12,000", text(first, R.id.tv_buyNumber));
            assertEquals(388.0, Double.parseDouble(text(first, R.id.tv_sell_price)), 0.0001);
            assertEquals("5,400", text(first, R.id.tv_sell_number));

            // Tapping the ask half of the row is expected to copy its price, 388.0, into the
            // order's price field.
            first.findViewById(R.id.sellItemLayout).performClick();
            idle(1);
            String price = ((EditText) page.findViewById(R.id.et_price)).getText().toString();
            System.out.println("price after the tap: " + price);
            // Commas are removed before parsing because the field may show a thousands separator.
            assertEquals(388.0, Double.parseDouble(price.replace(",", "")), 0.0001);
        } finally {
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aHongKongStockAfterAnAShareStillShowsFiveLevels() {
        // The two trailing constructor arguments are empty strings; only setData and getItemCount
        // are exercised here.
        CommBidAskPriceAdapter adapter = new CommBidAskPriceAdapter(RuntimeEnvironment.getApplication(), "", "");
        StockTenPrice aShare = new StockTenPrice();
        aShare.stockCode_jyb = "600000";
        aShare.marketCode = BrokerTradeConfig.marketCn;
        adapter.setData(aShare);
        // An A-share quote with no levels filled in gives a single row.
        assertEquals(1, adapter.getItemCount());
        StockTenPrice hk = new StockTenPrice();
        hk.stockCode_jyb = "00700";
        hk.marketCode = MarketConstants.hkAlt;
        adapter.setData(hk);
        // The HK quote set after the A-share must bring the count back to five, so the adapter
        // must not keep the A-share's one-row count.
        assertEquals("the default five levels", 5, adapter.getItemCount());
    }

    @Test
    public void aLevelsRequestThatGetsNoAnswerIsReportedAsFailed() throws Exception {
        // no quote server runs, so the request for the levels fails
        AtomicReference<String> error = new AtomicReference<>();
        // Requests five levels of E00700. With no quote server running, the request fails and
        // onError receives the error code.
        StockServiceProxy.getInstance().fetchRange("E00700", "5", new CallBack<StockTenPrice>() {
            @Override
            public void onSuccess(StockTenPrice result) {
                // Throwing from onSuccess fails the test if levels ever arrive.
                throw new AssertionError("levels without a quote server");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                error.set(errorCode);
            }
        });
        // Idles until onError has stored a code or the deadline passes. On timeout the stored
        // value stays null and the assertion fails, comparing "-1" with null.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && error.get() == null; ) idle(0.2);
        assertEquals("-1", error.get());
    }

    /**
     * Reads a TextView's text by id. An id missing from the row gives a NullPointerException
     * rather than an assertion failure.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Joins a row's bid fields and its ask fields, separated by a bar, for the printed
     * diagnostics.
     */
    private static String texts(View row) {
        return text(row, R.id.tv_buyTitle) + " " + text(row, R.id.tv_buyPrice) + " " + text(row, R.id.tv_buyNumber) + " "
                + text(row, R.id.tv_buyBrokerCount) + " | " + text(row, R.id.tv_sell_title) + " " + text(row, R.id.tv_sell_price)
                + " " + text(row, R.id.tv_sell_number) + " " + text(row, R.id.tv_sellBrokerCount);
    }
}
