package com.ixnelia.quotes.ark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.fragment.ARKHoldFenJieFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK positions as the home icon "ArkPostion" opens them: the core position's page shows the
 * stocks the HTTP stand-in files under it (weight of 5% or more), biggest first, with their share
 * of the position, and the position's stock count; the "Main" tab shows the main position's stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ARKStockHoldFenJieActivityTest {

    @Test
    public void showsTheCorePositionsHoldings() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "ArkPostion", "", "ARK", "");
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull("the home icon starts the screen", next);
            ARKStockHoldFenJieActivity screen = Robolectric.buildActivity(ARKStockHoldFenJieActivity.class, next).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.recycler_zhanbi_detail);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            // core on 2026-12-14: TSLA, COIN, ROKU, PLTR, CRSP, SHOP, PATH (of 6.18bn)
            assertEquals(7, list.getAdapter().getItemCount());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Tesla", ((TextView) first.findViewById(R.id.tv_fenjie_stock_name)).getText().toString());
            // 1.62bn of the core's 5.38bn
            assertEquals("30.11%", ((TextView) first.findViewById(R.id.tv_fenjie_percent_position)).getText().toString());
            ARKHoldFenJieFragment core = (ARKHoldFenJieFragment) screen.getSupportFragmentManager().getFragments().get(0);
            assertEquals("7 stocks", core.mBinding.tvTotalStockCount.getText().toString());
            // the "Main" tab: DKNG, TWLO, BEAM (2% to 5% of the whole)
            screen.mBinding.tabLayout.setCurrentTab(1);
            ARKHoldFenJieFragment main = (ARKHoldFenJieFragment) screen.getSupportFragmentManager().getFragments().get(1);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && main.mBinding.recyclerView.getAdapter().getItemCount() == 0; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals(1, screen.mBinding.viewPager.getCurrentItem());
            assertEquals(3, main.mBinding.recyclerView.getAdapter().getItemCount());
        } finally {
            http.stop();
        }
    }
}
