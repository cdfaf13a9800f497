package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketShzpRankItemScrollBinding;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The market's sweep and dump ranks as the home icon "saohuobang" opens them
 * (MarketSHZPRankActivity): each rank's stocks from the market socket's RankMarketSHZP, most shares
 * first; a second tap on the shares title turns the order over; the dump button shows the other rank;
 * a row opens its stock.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSHZPRankActivityTest {

    @Test
    public void sweepRankSortsAndDumpRankFollows() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Activity screen = ETFConnectListActivityTest.open(rds, "saohuobang", MarketSHZPRankActivity.class);
            ViewPager pager = screen.findViewById(R.id.viewPager);
            // sweep: Tencent 2.3M shares, HSBC 2.0M
            View sweep = page(pager, 0);
            assertEquals(Arrays.asList("Tencent Holdings", "HSBC Holdings"), names(sweep, "Tencent Holdings"));

            // the default column again: smallest first
            sweep.findViewById(R.id.tv_title_gushu).performClick();
            assertEquals(Arrays.asList("HSBC Holdings", "Tencent Holdings"), names(sweep, "HSBC Holdings"));

            // dump: HSBC 4.3M shares, Tencent 0.6M
            screen.findViewById(R.id.rb_zapanbang).performClick();
            assertEquals(1, pager.getCurrentItem());
            View dump = page(pager, 1);
            assertEquals(Arrays.asList("HSBC Holdings", "Tencent Holdings"), names(dump, "HSBC Holdings"));

            // a row opens its stock
            RecyclerView rows = dump.findViewById(R.id.shzp_recycler_view);
            ((MarketShzpRankItemScrollBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).itemContent.performClick();
            Intent next;
            do {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next != null && !StockDetailsViewPagerActivity.class.getName().equals(next.getComponent().getClassName()));
            assertTrue("the row opens the stock page", next != null);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    private static View page(ViewPager pager, int index) {
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && fragment.getView() == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return fragment.getView();
    }

    /** The rows' names once the first row is the one expected (or after 10 s). */
    private static List<String> names(View page, String first) throws Exception {
        List<String> names = new ArrayList<>();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (names.isEmpty() || !first.equals(names.get(0))); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            names.clear();
            RecyclerView rows = page.findViewById(R.id.shzp_recycler_view);
            for (int r = 0; r < rows.getChildCount(); r++) {
                MarketShzpRankItemScrollBinding row = DataBindingUtil.getBinding(rows.getChildAt(r));
                names.add(row.tvName.getText().toString());
            }
        }
        return names;
    }
}
