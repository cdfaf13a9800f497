/*
 * Checks MarketShareRankActivity, the share page, as opened from the sweep/dump rank screen and
 * from a new stock's CCASS delivery screen, and checks the tab switch on the ARK share page. In
 * the first two tests the share control is clicked inside a polling loop, because it starts
 * nothing until the data it shares has arrived. The page is then built from the captured intent,
 * and its fragments are read by tag. The list and row helpers find a fragment's share RecyclerView
 * and force a layout, so view holders exist before their bindings are read. The rank test runs
 * against the RDS server and closes the socket service afterwards; the CCASS test runs against the
 * HTTP server with held new stocks.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.drake.brv.BindingAdapter;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ShareRankListItemBinding;
import com.ixnelia.quotes.quotes.fragment.ShareRankFragment;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.HeldNewStocks;
import standin.MarketStandInServer;

/**
 * The sweep/dump ranks' share button (MarketSHZPRankActivity, home icon "saohuobang") opens the
 * share page (MarketShareRankActivity, type 7) with the sweep rank's first three on its left tab. A new stock's CCASS delivery page shares its
 * two lists (type 9): the margin list with all columns and the explanation footer, the CCASS list
 * without the first value and the rate.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketShareRankActivityTest {

    @Test
    public void shareButtonShowsTheSweepRank() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // ETFConnectListActivityTest.open is reused to log the socket in, route the
            // "saohuobang" home icon and return the rank screen.
            Activity ranks = ETFConnectListActivityTest.open(rds, "saohuobang", MarketSHZPRankActivity.class);
            // the button starts the page once the sweep rank has come
            Intent next = null;
            // The button is clicked again on every pass because a click made before the rank
            // arrives starts nothing. next stays null until a click does start an activity; the
            // loop stops then or at the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                ranks.findViewById(R.id.common_share).performClick();
                // Activity starts from any context in the test are recorded where the
                // application's shadow can see them, so this catches the start whichever context
                // the button uses.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the share button starts the share page", next);
            assertEquals(MarketShareRankActivity.class.getName(), next.getComponent().getClassName());

            // visible() attaches the window so fragment views are created and laid out; the idle
            // that follows runs posted work such as fragment transactions.
            MarketShareRankActivity page = Robolectric.buildActivity(MarketShareRankActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
            assertEquals("Sweep Rank", page.binding.tvLeft.getText().toString());
            assertEquals("Dump Rank", page.binding.tvRight.getText().toString());
            // The left tab's fragment is added under the tag "home"; p and q hold the first and
            // second ranked names.
            ShareRankFragment sweep = (ShareRankFragment) page.getSupportFragmentManager().findFragmentByTag("home");
            assertEquals("Sweep Rank", sweep.binding.v.getText().toString());
            // Tencent 2.3M shares, HSBC 2.0M: two ranks, so no list below the first three
            assertEquals("Tencent Holdings", sweep.binding.p.getText().toString());
            assertEquals("HSBC Holdings", sweep.binding.q.getText().toString());
            assertEquals(0, sweep.binding.h.getAdapter().getItemCount());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    @Test
    public void ccassShareListsBothSides() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        // The new-stock data is held on the server before the delivery screen is built, so the
        // screen's first requests find it.
        HeldNewStocks.hold(server);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The route starts from the bare activity, so the delivery screen's intent is taken
            // from that activity's shadow.
            BaseRouteService.gotoNewStockMarginCCASSActivity(from, "E02505", "Sai Kung Foods");
            NewStockMarginCcassDeilveryActivity ccass = Robolectric.buildActivity(NewStockMarginCcassDeilveryActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            Intent next = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                // the share button asks for the CCASS list, then opens the share page
                ((TopTitleView) ccass.findViewById(R.id.top_titleview)).ib_title_right.performClick();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the share button starts the share page", next);
            MarketShareRankActivity page = Robolectric.buildActivity(MarketShareRankActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper();

            // The margin list's fragment is tagged "ccass" and the CCASS list's fragment "ccass1".
            RecyclerView margin = list(page, "ccass");
            // the stand-in's brokers, most delivered first, and the explanation footer
            ShareRankListItemBinding first = row(margin, 0);
            assertEquals("Victoria Securities", first.text1.getText().toString());
            assertEquals(View.VISIBLE, first.text2.getVisibility());
            // The footer count comes from the BindingAdapter; a count of 1 means the explanation
            // footer was added below the rows.
            assertEquals(1, ((BindingAdapter) margin.getAdapter()).getFooterCount());

            // Clicking the right tab swaps in the CCASS list; the idle runs that transaction
            // before the fragment is looked up by tag.
            page.binding.llRight.performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView delivery = list(page, "ccass1");
            // text2 and text4 are the row columns this list hides, while the margin list shows
            // text2.
            assertEquals(View.GONE, row(delivery, 0).text2.getVisibility());
            assertEquals(View.GONE, row(delivery, 0).text4.getVisibility());
            // and its header without the first value's title
            View header = page.getSupportFragmentManager().findFragmentByTag("ccass1").getView();
            assertEquals(View.GONE, header.findViewById(R.id.tvtext1).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void arkShareRightTabShowsTheOtherRank() throws Exception {
        // The ARK page takes its two beans and the type from intent extras, so beans with empty
        // lists are enough to build it without a server.
        MarketNewShareBean down = new MarketNewShareBean();
        down.titleText = "Inflow";
        down.list = new java.util.ArrayList<>();
        MarketNewShareBean up = new MarketNewShareBean();
        up.titleText = "Outflow";
        up.list = new java.util.ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketShareARKRankActivity.class)
                .putExtra("downBean", down).putExtra("upBean", up).putExtra("type", 1);
        MarketShareARKRankActivity page = Robolectric.buildActivity(MarketShareARKRankActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        page.binding.llRight.performClick();
        ShadowLooper.idleMainLooper();
        // After the right tab is clicked, currentTab is 2 and that tab's fragment is found under
        // the tag "market".
        assertEquals(2, page.currentTab);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("market"));
    }

    /**
     * This assumes the fragment has been added and has a view; a missing tag ends in a
     * NullPointerException.
     */
    private static RecyclerView list(MarketShareRankActivity page, String tag) {
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView().findViewById(R.id.share_recycler_view);
    }

    private static ShareRankListItemBinding row(RecyclerView rows, int position) {
        // A RecyclerView creates no children until it is measured and laid out, and until then
        // findViewHolderForAdapterPosition returns null. The exact 1080 by 1920 pass builds
        // holders for every row that fits.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // getBinding returns the ShareRankListItemBinding attached to the row view when the row
        // was inflated through data binding.
        return DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
    }
}
