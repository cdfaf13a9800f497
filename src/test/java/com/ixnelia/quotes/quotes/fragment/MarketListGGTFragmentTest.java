/*
 * Checks the HK connect page that the "ggts" tab of MarketFragment3 creates: its connect card and
 * fund flow figures, and that its socket timer survives quick visibility changes. Both tests reach
 * the page through open, which launches the app, accepts any start-up dialogs, opens the market
 * tab, turns to the requested page and polls until its connect card shows counts and a signed
 * Shanghai inflow. MarketFaXianFlowFragmentTest also calls open to reach this page before going
 * further. Every test starts both servers first and, in finally, closes the socket service before
 * stopping them.
 */
package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketFundsFlowKlineBinding;
import com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The market tab's HK connect page (MarketListGGTFragment, made by MarketFragment3 for the "ggts"
 * tab): the connect card shows each link's net buying and stock count from the stand-ins, the fund
 * flow card each link's net buying over 5/20/60 days, the pager the five cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListGGTFragmentTest {

    @Test
    public void hkConnectPageShowsTheSouthboundLinks() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MarketListGGTFragment page = open("ggts", MarketListGGTFragment.class, "+");
            MarketGgtZhtTopLayoutBinding card = page.ggtAdapter.binding;
            // The fund flow figures are read through the binding already attached to
            // fundsFlowView, not through new view lookups.
            MarketFundsFlowKlineBinding flow = DataBindingUtil.getBinding(page.fundsFlowView);
            // open waited only for the card, so this loop separately waits for F, the 5-day
            // figure, to show a sign.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !flow.F.getText().toString().startsWith("+"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            System.out.println("HK connect: " + card.huNetBuy.getText() + " " + card.huStockCount.getText() + " | "
                    + card.shenNetBuy.getText() + " " + card.shenStockCount.getText() + "; 5/20/60 days "
                    + flow.F.getText() + " " + flow.D.getText() + " " + flow.H.getText() + " | " + flow.G.getText());
            // the pools hold three stocks through Shanghai, two through Shenzhen; both links bought on the day
            assertTrue(card.huStockCount.getText().toString().startsWith("3"));
            assertTrue(card.shenStockCount.getText().toString().startsWith("2"));
            // net buying: Shanghai 1,480 million on the day (5 days 6,060.75 million), Shenzhen 190 million
            assertEquals("+14.80\u00d7100M", card.huNetBuy.getText().toString());
            assertEquals("+1.90\u00d7100M", card.shenNetBuy.getText().toString());
            // 6,060.75 million is 60.6075 in units of 100 million, which rounds to 60.61.
            assertEquals("+60.61\u00d7100M", flow.F.getText().toString());
            assertEquals(5, page.binding.l.getAdapter().getCount());
            // the links' inflow has a 60-day history, so the fund tabs add "Fund flow" to "Net buying"
            assertEquals(2, page.binding.e.getAdapter().getCount());
            assertTrue(rds.quoteRequests().contains("HSGTStatHisNet"));
            assertTrue(rds.quoteRequests().contains("ItemCurrentJYE"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void hkConnectPageKeepsPollingWhenShownAgainSoon() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MarketListGGTFragment page = open("ggts", MarketListGGTFragment.class, "+");
            // leave the page and come back twice, the second time within four seconds
            page.setUserVisibleHint(false);
            page.setUserVisibleHint(true);
            page.setUserVisibleHint(false);
            page.setUserVisibleHint(true);
            // The timer must still exist after the quick return.
            assertNotNull(page.socketTimer);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Starts the app as MarketFragment3Test does and turns the market tab to the given page. */
    static <T extends Fragment> T open(String market, Class<T> type, String huSign) throws Exception {
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
        Intent next = null;
        // The launch steps match MarketFragment3Test's: accept any showing dialog, then wait for
        // the splash to start the next activity.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.findViewById(R.id.ll_market).performClick();
        MarketFragment3 tab = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.tabs == null); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            tab = MarketFragment3Test.find(main.getSupportFragmentManager(), MarketFragment3.class);
        }
        for (int i = 0; i < tab.tabs.size(); i++) {
            // If no tab carries the given market code, the pager stays on its current page and the
            // wait below looks for the fragment there.
            if (market.equals(tab.tabs.get(i).marketCode)) tab.binding.h.setCurrentItem(i);
        }
        // wait for the connect card's counts, the Shanghai link's flow and the fund flow table
        T page = null;
        // This loop leaves only by break or at the deadline; on timeout it still returns the last
        // page found, so callers' assertions report what the card actually showed.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            page = MarketFragment3Test.find(main.getSupportFragmentManager(), type);
            View tip = page == null || page.getView() == null ? null : page.getView().findViewById(com.ixnelia.quotes.R.id.ll_tip);
            // The card binding is found through ll_tip's parent; if that parent is not a bound
            // root, getBinding gives null and the loop keeps waiting.
            MarketGgtZhtTopLayoutBinding card = tip == null ? null : DataBindingUtil.getBinding((View) tip.getParent());
            String flow = card == null ? "" : card.huNetInflow.getText().toString();
            // "--" stands until the socket answers
            if (card != null && card.huStockCount.getText().length() > 0 && flow.startsWith(huSign) && !flow.startsWith("--")) break;
        }
        // This only proves the fragment was found, not that the card reached the awaited state.
        assertNotNull("the " + market + " tab makes its page", page);
        return page;
    }
}
