package com.ixnelia.quotes.stock.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The constituents' ranking page opens on the index it is given: a Hong Kong index such as the
 * Hang Seng shows the contribution header.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTestContributionActivityTest {

    @Test
    public void theHangSengIndexShowsItsContributionHeader() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StockTestContributionActivity.Companion.intentMe(from, new ItemBaseInfo("EHSI", "Hang Seng Index", "I"));
        StockTestContributionActivity page = Robolectric.buildActivity(StockTestContributionActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.index_hk).getVisibility());
    }
}
