/*
 * Follows one user path from login to a news page. It logs in against the local server and routes
 * to the common new-stock screen for the US market. It finds the Brooklyn Health row in the US
 * page's expandable list, opens that row's details activity, turns its pager to page 1 and clicks
 * the notice. Robolectric records activity starts without launching them. So each hop takes the
 * next started intent from a shadow and builds that activity by hand. The server is stopped in
 * finally whatever the outcome.
 */
package com.ixnelia.module_newstock.fragment;

import static com.ixnelia.module_newstock.fragment.NewStockSPACFragment2Test.find;
import static com.ixnelia.module_newstock.fragment.NewStockSPACFragment2Test.texts;
import static com.ixnelia.module_newstock.fragment.NewStockSPACFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.newsService.NewsInList;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockCommonActivity;
import com.ixnelia.module_newstock.activity.NewStockDetailUSAActivity;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.pulltorefresh.library.PullToRefreshExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The news tab of a US new stock's details page (opened from the new-stock screen's US page):
 * a tap on one of the stand-in's notices opens the news page of that notice.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockNewsFragment1Test {

    @Test
    public void aNoticeOpensItsNewsPage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            // the US page opens a row's details for a logged-in user
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            // Both callbacks store the response, so the wait ends on either a success or a
            // failure. This test does not check which one came back.
            Object[] loggedIn = new Object[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(login, "", r -> loggedIn[0] = r, r -> loggedIn[0] = r);
            waitFor(() -> loggedIn[0] != null);
            // The route only records a start request. The application's shadow hands that intent
            // back so the activity can be built from it.
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_us", false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewStockCommonActivity common = Robolectric.buildActivity(NewStockCommonActivity.class, started).setup().get();
            // get() throws if no US page fragment is present, which fails the test at this step.
            NewStockUSAFragment page = (NewStockUSAFragment) common.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NewStockUSAFragment).findFirst().get();
            ExpandableListView[] list = new ExpandableListView[1];
            // The list is looked up inside the wait because the fragment's view and its
            // pull-to-refresh wrapper may not exist yet when setup returns. The rows also arrive
            // only after the server answers.
            waitFor(() -> {
                PullToRefreshExpandableListView pull = page.getView() == null ? null : page.getView().findViewById(R.id.newstock_a_listview);
                list[0] = pull == null ? null : pull.getRefreshableView();
                return list[0] != null && texts(list[0]).contains("Brooklyn Health");
            });
            // Each child view is built through the adapter and is not read from the list's
            // laid-out children. The packed group and child position is converted to the flat
            // position that performItemClick takes. Every child whose texts include the name is
            // clicked.
            ExpandableListAdapter adapter = list[0].getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (texts(adapter.getChildView(g, c, false, null, list[0])).contains("Brooklyn Health")) {
                        list[0].performItemClick(null, list[0].getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    }
                }
            }
            // The item click starts the details page from the common activity, so that activity's
            // shadow holds the intent.
            Intent detailsIntent = shadowOf(common).getNextStartedActivity();
            // visible() attaches the window, so the pager's pages get laid out and their texts can
            // be read from the decor view.
            NewStockDetailUSAActivity details = Robolectric.buildActivity(NewStockDetailUSAActivity.class, detailsIntent).setup().visible().get();
            // Page index 1 is the news tab, whose notices load only after the switch.
            details.binding.viewPager.setCurrentItem(1);
            View root = details.getWindow().getDecorView();
            waitFor(() -> texts(root).contains("Brooklyn Health begins trading"));

            View row = find(root, "Brooklyn Health begins trading");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            Intent news = shadowOf(details).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
            // The news page receives the whole NewsInList item as a serializable extra. Its m_nid
            // is the id the server gave this notice.
            assertEquals("NBRKN--7", ((NewsInList) news.getSerializableExtra("NEWS_ITEM")).m_nid);
        } finally {
            server.stop();
        }
    }
}
