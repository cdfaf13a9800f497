package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.VCMInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;
import unnamed.VcmInfoPanel;

/**
 * The quote tab's price header (StockTopReportPriceAdapter with its VcmInfoPanel) for an HK stock in a
 * volatility-control cooling-off, as the market stand-in's quote reply carries it: from the app's start to the
 * stock's page, the header's VCM row shows the reference price and the band; a tap explains it with the
 * cooling-off's start and end. The row alone is also bound with the other kinds of info a report can carry.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPriceHeaderVcmTest {

    @Test
    public void theVcmRowShowsTheCoolingOffAndATapExplainsIt() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The last two numbers are seconds after midnight: 36000 is 10 h and 36300 is 10 h 5
            // min, the start and end the dialog must show.
            rds.holdVcm("E00700", "388.00", "368.60", "407.40", 36000, 36300); // 10:00:00 to 10:05:00
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Polls until the market socket service reports a login; the assert after it turns a
            // timeout into a failure instead of opening the page with no connection.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            assertTrue(MarketSocketService.getInstance().isLogined());

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Tencent Holdings", ""));
            // Drains every intent started so far, so the next getNextStartedActivity returns the
            // one sent by the route call below.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Builds the detail page from that routed intent, so it receives the stock list the
            // route call put in it.
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();

            View row = null;
            // The row is looked up again on each round because it may appear or turn visible only
            // after the quote reply arrives; the loop ends once it is visible or at the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (row == null || row.getVisibility() != View.VISIBLE); ) {
                idle();
                row = page.findViewById(R.id.vcm_base_bg);
            }
            assertNotNull(row);
            assertEquals(View.VISIBLE, row.getVisibility());
            assertEquals("Market reference price", text(row, R.id.market_left_title));
            assertEquals("388.00", text(row, R.id.market_left_value));
            assertEquals("Price limit band", text(row, R.id.market_right_title));
            // The header joins the band's lower and upper limits with a slash.
            assertEquals("368.60/407.40", text(row, R.id.market_right_value));

            // One idle after the click lets any work it posted run before the latest dialog is
            // read.
            row.performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            // The explanation reuses the CAS layout: cas_ckj holds the band, cas_ord the start and
            // cas_ce the end.
            View explained = dialog.findViewById(R.id.casLayout);
            assertEquals(View.VISIBLE, explained.getVisibility());
            assertEquals("368.60/407.40", text(explained, R.id.cas_ckj));
            assertEquals("10:00:00", text(explained, R.id.cas_ord));
            assertEquals("10:05:00", text(explained, R.id.cas_ce));
        } finally {
            // The market socket service is a singleton that outlives the test, so it is closed
            // before the servers stop.
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aClosingAuctionRowTitlesItsPriceAsTheCasReferencePrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, because the view is only searched and never attached to a
        // window.
        View view = LayoutInflater.from(activity).inflate(R.layout.vcm_view_layout3, null);
        VcmInfoPanel panel = new VcmInfoPanel(activity);
        panel.bindViews(view);
        ResponseReportAndOL report = new ResponseReportAndOL();
        CASInfo cas = new CASInfo();
        cas.price = "388.00";
        cas.lower = "368.60";
        cas.upper = "407.40";
        report.setCasInfo(cas);

        panel.bindReport(report);

        // For a closing auction the panel puts the range, joined with a hyphen, on the left and
        // the reference price on the right, the reverse of the VCM row's order.
        assertEquals("CAS price range", text(view, R.id.market_left_title));
        assertEquals("368.60-407.40", text(view, R.id.market_left_value));
        assertEquals("CAS reference price", text(view, R.id.market_right_title));
        assertEquals("388.00", text(view, R.id.market_right_value));
    }

    @Test
    public void aTransferCodeShowsAfterAnExchangeMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.vcm_view_layout3, null);
        VcmInfoPanel panel = new VcmInfoPanel(activity);
        panel.bindViews(view);
        ResponseReportAndOL notice = new ResponseReportAndOL();
        // A report with an exchange message is bound first, so the test checks that a later
        // transfer code takes over the left cells it used.
        notice.m_report.shc_msg = "Trading halted";
        panel.bindReport(notice);
        ResponseReportAndOL transfer = new ResponseReportAndOL();
        transfer.m_report.zbdm = "E02800";

        panel.bindReport(transfer);

        assertEquals("Transferred to", text(view, R.id.market_left_title));
        // The shown code drops the leading E of E02800.
        assertEquals("02800", text(view, R.id.market_left_value));
        assertEquals(View.VISIBLE, view.findViewById(R.id.market_left_value).getVisibility());
    }

    @Test
    public void aTapExplainsTheCoolingOffAgainAfterATransferCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.vcm_view_layout3, null);
        VcmInfoPanel panel = new VcmInfoPanel(activity);
        panel.bindViews(view);
        ResponseReportAndOL transfer = new ResponseReportAndOL();
        transfer.m_report.zbdm = "E02800";
        // The row last showed a transfer code when the VCM report is bound, so the tap below
        // checks that the cooling-off takes the click back.
        panel.bindReport(transfer);
        ResponseReportAndOL cooling = new ResponseReportAndOL();
        VCMInfo vcm = new VCMInfo();
        vcm.price = "388.00";
        vcm.lower = "368.60";
        vcm.upper = "407.40";
        cooling.setVcmInfo(vcm);
        panel.bindReport(cooling);
        // Drains started intents so the null check below sees only what the click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        view.findViewById(R.id.vcm_base_bg).performClick();

        // The tap must open no activity, only the explaining dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("368.60/407.40", text(dialog.findViewById(R.id.casLayout), R.id.cas_ckj));
    }

    /**
     * Throws if the id is not under root, because the found view is then null, or if it is not a
     * TextView, because the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs main-looper tasks due in the next 100 ms of the shadow clock, then sleeps 50 ms of real
     * time so socket threads can deliver replies; callers loop on it until a deadline.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
