/*
 * Walks from the HK new-stock screen into the applications table activity and checks its tab at
 * index 2. The IPO fragment is found among the child fragments of the screen's first fragment.
 * Clicking g on its view holder's binding starts the table, which is built from the recorded
 * intent. Rows are read by asking the list adapter for fresh views instead of reading the laid-out
 * list. After the title tap the row is built again, so its expanded state comes from a new bind.
 */
package com.ixnelia.module_newstock.fragment;

import static com.ixnelia.module_newstock.fragment.NewStockSPACFragment2Test.texts;
import static com.ixnelia.module_newstock.fragment.NewStockSPACFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockCommonActivity;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.activity.NewStockTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.HeldNewStocks;
import standin.MarketStandInServer;

/**
 * The HK applications table, opened from the new-stock screen's IPO page (its table section's
 * "more"), on its lapsed tab lists the stand-in's lapsed applications; the title bar opens every
 * row's sponsors, and a sponsor opens that sponsor's history.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockTableInvalidFragmentTest {

    @Test
    public void lapsedTabListsTheLapsedApplications() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewStockCommonActivity common = Robolectric.buildActivity(NewStockCommonActivity.class, started).setup().get();
            // The IPO fragment is nested in the child fragment manager of the screen's first
            // fragment. It does not appear in the activity's own fragment list.
            NewStockFragmentKT ipo = (NewStockFragmentKT) find(common.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments(), NewStockFragmentKT.class);
            // The click on g waits until the IPO page shows data from the server.
            waitFor(() -> texts(common.getWindow().getDecorView()).contains("Harbour Robotics"));
            ipo.getMNewStockHKDiBiaoViewHolder().getMBinding().g.performClick();
            Intent table = shadowOf(common).getNextStartedActivity();
            assertEquals(NewStockTableActivity.class.getName(), table.getComponent().getClassName());

            NewStockTableActivity page = Robolectric.buildActivity(NewStockTableActivity.class, table).setup().get();
            // The lapsed fragment is looked up after the switch, once the pager has created it.
            page.viewPager.setCurrentItem(2);
            NewStockTableInvalidFragment lapsed = (NewStockTableInvalidFragment) find(page.getSupportFragmentManager().getFragments(), NewStockTableInvalidFragment.class);
            // The pull-to-refresh wrapper holds the real ListView. That ListView's adapter
            // supplies the rows.
            ListView list = lapsed.getView().<com.pulltorefresh.library.PullToRefreshListView>findViewById(R.id.pull_refresh_expandlist).getRefreshableView();
            ListAdapter adapter = list.getAdapter();
            List<String> names = new ArrayList<>();
            waitFor(() -> {
                // Names are rebuilt from scratch on each poll, so the check sees the adapter's
                // current rows and no stale entries from an earlier poll.
                names.clear();
                for (int i = 0; i < adapter.getCount(); i++) names.addAll(texts(adapter.getView(i, null, list)));
                return names.contains("Shek O Dining");
            });
            assertTrue(names.toString(), names.containsAll(List.of("Tuen Mun Fintech", "Mong Kok Apparel", "Shek O Dining")));

            // The ListView's adapter counts header views in its positions, so the first data row
            // comes right after them. Without headers that position is 0.
            int first = list.getHeaderViewsCount();
            View row = adapter.getView(first, null, list);
            row.findViewById(R.id.rl_title).performClick();
            // The row is built again after the tap, so the extended section's visibility is read
            // from the adapter's state. The view that was tapped is not reused.
            row = adapter.getView(first, null, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.rl_extend).getVisibility());
            ViewGroup sponsors = row.findViewById(R.id.ll_baojianrencontent);
            // Takes the last child of the sponsor container. Its first text is the name the
            // history page must receive, and get(0) throws if the child has no text.
            View sponsor = sponsors.getChildAt(sponsors.getChildCount() - 1);
            String name = texts(sponsor).get(0);
            sponsor.performClick();
            Intent history = shadowOf(page).getNextStartedActivity();
            assertEquals(NewStockHistorySponsorProjectActivity.class.getName(), history.getComponent().getClassName());
            assertEquals(name, history.getStringExtra(NewStockHistorySponsorProjectActivity.EXTRA_SPONSOR));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the first fragment of the given type. get() throws NoSuchElementException when none
     * is present, which fails the test at the lookup.
     */
    private static Object find(List<?> fragments, Class<?> type) {
        return fragments.stream().filter(type::isInstance).findFirst().get();
    }
}
