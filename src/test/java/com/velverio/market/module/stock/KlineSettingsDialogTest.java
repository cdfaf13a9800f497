/*
 * Opens the stock page for one stock and drives the K-line settings sheet through
 * DialogHelper.showKlineSettingsDialog three times, reading each sheet's controls through the data
 * binding on its rootView. Clicks on the first sheet are checked three ways: the values handed to
 * the listener, the stored preferences, and the UpdateKlineEvent types this test receives from
 * EventBus. The second and third openings check how the stored choice is shown and which rows the
 * time-sharing window hides. The test unregisters from the default bus and stops the server in
 * finally, because the default bus outlives the test.
 */
package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.R;
import com.velverio.market.databinding.DialogKlineSetBinding;
import com.velverio.market.module.base.event.UpdateKlineEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.DialogHelper;
import unnamed.MarketPreferences;

/**
 * The K-line settings sheet (DialogKlineSet), as the stock page's chart block opens it from its
 * settings icon (StockChartAndDetailAdapter: DialogHelper.showKlineSettingsDialog with the page,
 * the stock, the chart's window and its price-adjustment listener): on the day K-line it offers
 * the price adjustment, whose choice is stored and handed to the chart, and the chart type,
 * whose choice is stored and announced; the time-sharing window offers neither.
 */
@RunWith(RobolectricTestRunner.class)
public class KlineSettingsDialogTest {
    /**
     * Event types in the order they were delivered; the test compares the whole list, so an extra
     * or a missing post makes it fail.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(UpdateKlineEvent event) {
        events.add(event.type);
    }

    @Test
    public void daySettingsAreStoredAndHandedToTheChart() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ItemBaseInfo item = new ItemBaseInfo("E00700", "Test Co", "");
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(item);
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // Registered only after the page has been set up and idled, so only events posted from
            // this point on, those of the sheet's clicks, are collected.
            EventBus.getDefault().register(this);
            List<Integer> handed = new ArrayList<>();

            // The listener is handed::add, so every price-adjustment value the sheet hands to the
            // chart lands in the list in click order.
            DialogHelper.showKlineSettingsDialog(page, item, "day", handed::add);
            DialogKlineSetBinding day = shown();
            assertEquals(View.VISIBLE, day.layoutFuQuan.getVisibility());
            assertEquals(View.VISIBLE, day.layoutKlineStyle.getVisibility());
            day.btnCumulative.performClick();
            day.btnActual.performClick();
            // Cumulative hands 2 and actual hands -1, in click order; the stored fuxuan_type keeps
            // the last choice, -1.
            assertEquals(List.of(2, -1), handed);
            assertEquals(-1, MarketPreferences.getInstance(page).getInt("fuxuan_type", 0));
            day.btnMountain.performClick();
            assertEquals(StockTypeMapper.KLINE_TYPE_MOUNTAIN, StockTypeMapper.getKLineType(page));
            // The candle-only options are hidden for the mountain type and shown again once candle
            // is chosen.
            assertEquals(View.GONE, day.layoutCandleOptions.getVisibility());
            day.btnCandle.performClick();
            assertEquals(StockTypeMapper.KLINE_TYPE_CANDLE, StockTypeMapper.getKLineType(page));
            assertEquals(View.VISIBLE, day.layoutCandleOptions.getVisibility());
            boolean gaps = day.toggleQueKou.isChecked();
            day.toggleQueKou.performClick();
            // The flag is read with the old state as its default, so the assertion holds only if
            // the click actually wrote the flipped value.
            assertEquals(!gaps, JPreferences.getInstance(page).getBoolean("flag_select_kline_quekou_status", gaps));
            // Two chart-type clicks and one gap toggle give three events; the two price-adjustment
            // clicks post none.
            assertEquals(List.of("charttype", "charttype", "quekou"), events);
            ShadowDialog.getLatestDialog().dismiss();

            // Reopened, the sheet shows the stored choice; the time-sharing window hides both rows.
            DialogHelper.showKlineSettingsDialog(page, item, "day", handed::add);
            // After the reopening, the stored -1 shows as the highlight color on the actual-price
            // text.
            assertEquals(page.getResources().getColor(R.color.jyb_base_color_308), shown().tvActual.getCurrentTextColor());
            ShadowDialog.getLatestDialog().dismiss();
            DialogHelper.showKlineSettingsDialog(page, item, "ol", handed::add);
            DialogKlineSetBinding ol = shown();
            assertEquals(View.GONE, ol.layoutFuQuan.getVisibility());
            assertEquals(View.GONE, ol.layoutKlineStyle.getVisibility());
            // The pre-market row only has to be not visible, so GONE and INVISIBLE both pass.
            assertFalse(ol.layoutPreMarket.getVisibility() == View.VISIBLE);
        } finally {
            EventBus.getDefault().unregister(this);
            server.stop();
        }
    }

    private static DialogKlineSetBinding shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // findBinding returns the binding attached to the sheet's root view, or null when that
        // view was not bound, which the assertNotNull below turns into a failure.
        DialogKlineSetBinding binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.rootView));
        assertNotNull(binding);
        return binding;
    }
}
