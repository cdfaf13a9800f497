package com.ixnelia.quotes.ark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ArkGatherItemBinding;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK fund list as the home icon "ArkFundList" opens it: the funds' day changes come from the
 * HTTP stand-in, their prices from the market socket; the biggest change comes first, and a tap on
 * the 5-day header sorts by that column. Without the US market right a row shows no code.
 */
@RunWith(RobolectricTestRunner.class)
public class ARKGatherListActivityTest {

    @Test
    public void listsTheFundsAndSortsByColumn() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            ARKGatherListActivity screen = openWithThreeFunds(rds);
            RecyclerView list = screen.findViewById(R.id.fund_recycler_view);
            // Before any header click the rows keep the list's default order, biggest day change
            // first, so ARKG leads.
            assertEquals("ARK Genomic Revolution ETF", row(list, 0).tvStockName.getText().toString());
            assertEquals("+2.03%", row(list, 0).tvChange.getText().toString());
            // 5 days: ARKK +4.56%, ARKW +2.29%, ARKG -2.64%
            screen.binding.tvTitle4.performClick();
            // The header click's re-sort is posted, so the looper is drained before the rows are
            // read again.
            ShadowLooper.idleMainLooper();
            assertEquals("ARK Innovation ETF", row(list, 0).tvStockName.getText().toString());
            // ARKK has the largest 5-day change of the three, so sorting by that column moves it
            // to the top.
            assertEquals("+4.56%", row(list, 0).tvFiveDay.getText().toString());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void aRowWithoutTheUsRightShowsNoEarlierRowsCode() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            ARKGatherListActivity screen = openWithThreeFunds(rds);
            RecyclerView list = screen.findViewById(R.id.fund_recycler_view);
            // With the US right, the code is shown with its market suffix.
            assertEquals("ARKG.US", row(list, 0).tvStockCode.getText().toString());
            // the account changes to one without the US market right, then a header sorts the rows again
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setBoolean("openUsMarket", false);
            screen.binding.tvTitle4.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("ARK Innovation ETF", row(list, 0).tvStockName.getText().toString());
            // After the re-sort ARKK's row must show an empty code, not the code bound earlier to
            // the view holder it now reuses.
            assertEquals("", row(list, 0).tvStockCode.getText().toString());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Three ARK funds on the market socket; logs in and opens the list from the home icon once it shows them. */
    private static ARKGatherListActivity openWithThreeFunds(MarketRdsStandInServer rds) throws InterruptedException {
        rds.hold(new Stock("NARKK", "ARK Innovation ETF", "USD", 1, 47.5, 47.6, 48.5, 47.2, 48.2, 9_000_000L));
        rds.hold(new Stock("NARKW", "ARK Next Generation Internet ETF", "USD", 1, 71.9, 71.8, 72.0, 71.0, 71.4, 500_000L));
        rds.hold(new Stock("NARKG", "ARK Genomic Revolution ETF", "USD", 1, 27.1, 27.2, 27.8, 27.0, 27.65, 3_000_000L));
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        // The user name and the US market right are stored before the socket logs in and the list
        // opens, so the rows are bound with codes.
        user.setString("key_UserName", "demo01");
        user.setBoolean("openUsMarket", true);
        // After FlashADActivity is built, the loop waits up to Waits.deadline for the market
        // socket to report it is logged in, draining the looper in 100 ms slices.
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The home icon starts the screen from the given activity, so the intent is read from that
        // activity's shadow.
        HomeIconRouter.handleHomeIconClick(from, "ArkFundList", "", "ARK", "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the screen", next);
        ARKGatherListActivity screen = Robolectric.buildActivity(ARKGatherListActivity.class, next).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.fund_recycler_view);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() < 3; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        return screen;
    }

    /**
     * Measure with zero specs and a 1080x2000 layout make the RecyclerView bind holders for the
     * visible positions. findViewHolderForAdapterPosition returns null for a position that has no
     * laid-out holder; otherwise the data binding attached to its item view is returned.
     */
    private static ArkGatherItemBinding row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
