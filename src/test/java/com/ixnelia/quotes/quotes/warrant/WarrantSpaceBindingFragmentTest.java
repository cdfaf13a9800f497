package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.http.IxneLiaCacheManage;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * An HK stock with warrants (Tencent: a call warrant of 7.04 million turnover and a put of 2.068 million, no CBBCs),
 * opened as the app's lists open one, gets the warrant tab from its static data's marks; the tab's street
 * distribution page shows the day's call and put turnover and their shares of the street's turnover (RDS 199145),
 * and the warrants' day in its history (199146) with the call/put bar; turned to CBBCs, the day has none ("--").
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantSpaceBindingFragmentTest {

    @Test
    public void theStockPagesWarrantTabShowsTheStreetDistribution() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            WarrantPages.logIn();
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            StockDetailsViewPagerActivity page = openTencent();
            ViewPager[] pagers = {page.findViewById(R.id.vp_stockmain)};
            WarrantPages.waitFor(() -> pagers[0].getAdapter() != null && pagers[0].getAdapter().getCount() > 0);
            String warrantTitle = page.getString(R.string.lunzheng);
            if (titleIndex(pagers[0], warrantTitle) < 0) {
                // The page builds its tabs once, without the warrant tab when the static data took over 1.5 s (a loaded
                // machine); the answer is kept when it comes, and the page opened again reads it.
                WarrantPages.waitFor(() -> IxneLiaCacheManage.stockHasWLNXMap.containsKey("E00700"));
                page = openTencent();
                pagers[0] = page.findViewById(R.id.vp_stockmain);
            }
            ViewPager pager = pagers[0];
            WarrantPages.waitFor(() -> titleIndex(pager, warrantTitle) >= 0);
            int tab = titleIndex(pager, warrantTitle);
            pager.setCurrentItem(tab);
            WarrantCBBCFragment warrants = (WarrantCBBCFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            WarrantPages.waitFor(() -> warrants.binding.c.getAdapter() != null);
            warrants.binding.c.setCurrentItem(titleIndex(warrants.binding.c, page.getString(R.string.haodanfengbu)));
            WarrantSpaceBindingFragment space = warrants.spaceFragment;
            WarrantPages.waitFor(() -> space.binding.q.getText().length() > 0 && space.adapter.getItemCount() == 1);

            assertEquals("77.3%", space.binding.q.getText().toString()); // calls and bulls: 7.04 of 9.108 million
            assertEquals("22.7%", space.binding.p.getText().toString());
            String today = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(new Date());
            assertTrue(space.binding.K.getText().toString(), space.binding.K.getText().toString().startsWith(today));
            String rows = texts(space.binding.o);
            System.out.println("Street distribution: " + texts(space.binding.getRoot()));
            assertTrue(rows, rows.contains("[" + today + "]") && rows.contains("[77%]") && rows.contains("[23%]"));
            assertTrue(rows, rows.contains("[" + space.binding.v.getText() + "]")); // the day's highest: the call's turnover

            // tapped as a user turns it: RadioGroup.check() also calls the page's listener for the button it unchecks, whose
            // second (warrants') history request, sent from another IO thread, may be answered after the CBBCs' one
            space.binding.getRoot().findViewById(R.id.rb_nx).performClick();
            WarrantPages.waitFor(() -> texts(space.binding.o).contains("[--]"));
            assertTrue(rds.quoteRequests().contains("GoodWeakHistory"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /** Tencent's stock page as the app's lists open a stock. */
    private static StockDetailsViewPagerActivity openTencent() {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo("E00700", "Tencent Holdings", ""));
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
    }

    private static int titleIndex(ViewPager pager, String title) {
        for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) return i;
        }
        return -1;
    }

    private static String texts(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
