package com.ixnelia.quotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockBriefCompanyBriefActivityBinding;
import com.ixnelia.quotes.quotes.activity.StockBriefCompanyBriefActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A Hong Kong stock's company profile, opened without a profile in hand, loads it from the server
 * and shows the chairman and the Hong Kong rows (listing date, auditors one a line), not the US ones.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBriefCompanyBriefActivityTest {

    @Test
    public void loadsAndShowsAHongKongProfile() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockBriefCompanyBriefActivity.launch(stock, "E00700", "Tencent", null, new ItemBaseInfo("E00700", "Tencent", ""));
            StockBriefCompanyBriefActivity page = Robolectric.buildActivity(StockBriefCompanyBriefActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
            // The content frame's first child is the inflated root layout, and
            // DataBindingUtil.getBinding returns the binding attached to it.
            StockBriefCompanyBriefActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            // Each pass sleeps, then idles the main looper 100 ms so that a main-thread callback
            // from the server reply can set the bean; the loop ends at the Waits deadline if the
            // bean never arrives.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && binding.getBean() == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            // Data binding applies changes on a later frame, so executePendingBindings pushes the
            // bean's values into the views before they are read.
            binding.executePendingBindings();
            assertEquals("Ma Wei", binding.chairmanText.getText().toString());
            assertEquals("Tencent Holdings Ltd.", binding.institutionNameText.getText().toString());
            assertEquals("2004/06/16", binding.listingDateText.getText().toString());
            assertEquals("Auditor A\nAuditor B", binding.auditorText.getText().toString());
            // Three visibility checks tell the layouts apart: registrarsTelText must be visible,
            // while symbolText and companyDescriptionText must be gone.
            assertEquals(View.VISIBLE, binding.registrarsTelText.getVisibility());
            assertEquals(View.GONE, binding.symbolText.getVisibility());
            assertEquals(View.GONE, binding.companyDescriptionText.getVisibility());
        } finally {
            // The server stops even when an assertion fails, so its port is free for the next
            // test.
            server.stop();
        }
    }
}
