/*
 * Checks MarketStockNewRankActivity, the STAR Market change list. The first test holds four stocks
 * on the RDS server, logs the socket in, routes the "KCB" home icon and waits for the list to
 * fill. It then checks the row order, the header titles and one row's formatted price and change,
 * and that tapping the row opens StockDetailsViewPagerActivity with that stock's code. The second
 * test skips the socket and passes a page straight to setTwoItemData at a chosen position, to
 * check that only existing rows are filled. Both tests use the HTTP server; the first also closes
 * the socket service singleton and stops the RDS server in finally.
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

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketStockNewRankItemBinding;
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankEntity;
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankItemEntity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The home menu's "KCB" icon: the quotes router opens the STAR Market list, which asks the market
 * socket for the board (TopN, K on B) and lists the held 688 stocks by change, biggest first, with
 * their price and change under the reply's column titles; a row opens the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketStockNewRankActivityTest {

    @Test
    public void kcbIconListsTheStarMarketByChangeAndOpensAStock() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Four stocks are held, but only the three with 688 codes are expected in the list.
            // Ordered by change, biggest first, they should come back as B688111, B688981 and
            // B688599; B600519 is held so that its absence is checked.
            rds.hold(new Stock("B688981", "SMIC", "CNY", 100, 50.0, 50.0, 52.0, 49.5, 51.0, 8_000_000L));
            rds.hold(new Stock("B688111", "Kingsoft Office", "CNY", 100, 300.0, 300.0, 312.0, 298.0, 309.0, 900_000L));
            rds.hold(new Stock("B688599", "Trina Solar", "CNY", 100, 20.0, 20.0, 20.1, 19.2, 19.4, 5_000_000L));
            rds.hold(new Stock("B600519", "Kweichow Moutai", "CNY", 100, 1500.0, 1500.0, 1560.0, 1490.0, 1550.0, 300_000L));
            // The splash activity logs the socket in with this user name; the loop below waits for
            // that login or the deadline, whichever comes first.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The router may start more than one activity, so the loop below drains the started
            // queue until it reaches the rank screen.
            HomeIconRouter.handleHomeIconClick(from, "KCB", "", "STAR Market", "");
            Intent next;
            // Intents for other activities are skipped. If the rank screen was never started, the
            // queue empties, next ends up null and assertNotNull fails.
            do {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next != null && !MarketStockNewRankActivity.class.getName().equals(next.getComponent().getClassName()));
            assertNotNull(next);
            MarketStockNewRankActivity screen = Robolectric.buildActivity(MarketStockNewRankActivity.class, next).setup().visible().get();
            // The wait needs three rows and a non-empty name on the third, because a row whose
            // name is still empty has not been filled yet. The cast assumes every list entry is a
            // MarketStockNewRankItemEntity.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (screen.getList().size() < 3 || ((MarketStockNewRankItemEntity) screen.getList().get(2)).getName().isEmpty()); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            // TopN is the request name the RDS server recorded for the board query.
            assertTrue(rds.quoteRequests().contains("TopN"));
            assertEquals(3, screen.getList().size());
            assertEquals("Kingsoft Office", name(screen, 0));
            assertEquals("SMIC", name(screen, 1));
            assertEquals("Trina Solar", name(screen, 2));

            // The table view keeps its header and its rows in two separate RecyclerViews, each
            // reached through its own getter.
            BaseTableWithIconOrTextRecycleView table = screen.findViewById(com.ixnelia.quotes.R.id.recycler_view);
            RecyclerView header = table.getRecyclerViewHeader();
            // The header creates its title cells only after it has been measured and laid out;
            // then getChildAt can reach the two columns.
            header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, 1080, 100);
            assertEquals(2, header.getChildCount());
            assertEquals("Last", title(header, 0));
            // The change column's title is compared with the app's string resource rather than a
            // literal.
            assertEquals(screen.getString(com.ixnelia.quotes.R.string.zhang_die_fu), title(header, 1));

            RecyclerView rows = table.getRecyclerViewItem();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
            // findBinding searches up from a view inside the row to the row's binding root;
            // tv_text1 serves only as a view known to sit in the row.
            MarketStockNewRankItemBinding cells = androidx.databinding.DataBindingUtil.findBinding(
                    first.itemView.findViewById(com.ixnelia.quotes.R.id.tv_text1));
            // Price and change are shown with two decimals, and the change carries an explicit
            // plus sign and a percent sign.
            assertEquals("309.00", cells.priceText.getText().toString());
            assertEquals("+3.00%", cells.changeText.getText().toString());

            // The stock page's intent carries a bundle "stock_info" whose "stockInfos" list holds
            // the tapped stock first.
            first.itemView.performClick();
            Intent stock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(StockDetailsViewPagerActivity.class.getName(), stock.getComponent().getClassName());
            ItemBaseInfo opened = stock.getBundleExtra("stock_info").<ItemBaseInfo>getParcelableArrayList("stockInfos").get(0);
            assertEquals("B688111", opened.m_itemcode);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void aPageNearTheEndFillsOnlyTheRowsThatExist() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            RequestBlockSortInfo sortInfo = new RequestBlockSortInfo();
            // The sort info is built by hand because this test feeds the screen directly; it is
            // only passed through intentMe.
            sortInfo.m_blockType = 2;
            sortInfo.m_market = "mkt_hs";
            sortInfo.m_code = "K";
            MarketStockNewRankActivity.Companion.intentMe(from, "STAR Market", sortInfo, true, true, false);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MarketStockNewRankActivity screen = Robolectric.buildActivity(MarketStockNewRankActivity.class, next).setup().get();
            ArrayList<IBaseTableViewWithIconOrTextItemEntity> page = new ArrayList<>();
            page.add(new MarketStockNewRankItemEntity("SMIC", "B688981", 2f, 51f, "B"));
            page.add(new MarketStockNewRankItemEntity("Trina Solar", "B688599", -3f, 19.4f, "B"));
            // The entity says 3 rows in total, and the page of two items starts at position 2.
            // Only index 2 exists to be filled, so the list should stay at three rows with the
            // page's first item at index 2 and the second item dropped.
            screen.setPosition(2);
            screen.setTwoItemData(new MarketStockNewRankEntity(3, page));
            assertEquals(3, screen.getList().size());
            assertEquals("SMIC", name(screen, 2));
        } finally {
            http.stop();
        }
    }

    /**
     * Needs the header measured and laid out first, otherwise getChildAt returns null.
     */
    private static String title(RecyclerView header, int column) {
        return ((TextView) header.getChildAt(column).findViewById(com.ixnelia.quotes.R.id.tv_header_title)).getText().toString();
    }

    private static String name(MarketStockNewRankActivity screen, int row) {
        // The cast assumes the row holds a MarketStockNewRankItemEntity.
        return ((MarketStockNewRankItemEntity) screen.getList().get(row)).getName();
    }
}
