/*
 * Lays out a MyCandleChart at 600 by 400 pixels, draws it onto offscreen bitmaps and drives it
 * with synthetic touch events, reading its startIndex and endIndex fields and the strings its
 * listeners write into events. chart() builds each chart with listeners for long presses, the left
 * scroll end and moving-average values, and days() builds the daily bars. longPress() places a
 * touch in the middle of a slot, counting 60 slots for the K-line window and 121 once time-sharing
 * data is loaded, so the tests' slot numbers map directly to bars or minutes.
 */
package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.velverio.market.view.kline.MyCandleChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import unnamed.ChartClickListener;
import unnamed.IndicatorDataListener;
import unnamed.ScrollEndListener;

/**
 * The stock chart: the K-line window over the newest bars with their moving averages, a long press
 * picking a bar, scrolling to the oldest bar, and a long press on the time-sharing line naming its
 * minute.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCandleChartTest {

    /**
     * Listener output in call order; the tests read the last entry or search for one.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The three values of the latest getsmaData call, overwritten on each callback.
     */
    private final float[] sma = new float[3];

    @Test
    public void klineWindowLongPressAndScroll() {
        MyCandleChart chart = chart();
        Vector<KLine_Unit> bars = new Vector<>();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 1);
        // Builds 80 consecutive calendar days, each bar 0.1 above the one before, the same series
        // days(2024, Calendar.JANUARY, 1, 80) returns.
        for (int i = 0; i < 80; i++) {
            KLine_Unit u = new KLine_Unit();
            // Dates are yyyymmdd numbers: 2024-01-01 gives 20240101; Calendar months count from 0,
            // hence the +1.
            u.m_date = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
            u.m_open = 10 + i * 0.1f;
            u.m_close = u.m_open + 0.05f;
            u.m_high = u.m_close + 0.1f;
            u.m_low = u.m_open - 0.1f;
            u.m_prevclose = u.m_open - 0.05f;
            u.m_shares = 1000 + i;
            bars.add(u);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        chart.setKLineData("E09988", 18f, 17.9f, 0, bars, "day", false, "");
        // With 80 bars the window shows the newest 60: startIndex 20 up to endIndex 80, one past
        // the last index.
        assertEquals(20, chart.startIndex);
        assertEquals(80, chart.endIndex);
        // MA5 of the newest bar: closes of bars 75..79, i.e. 10.05 + 7.7 on average.
        assertEquals(17.75f, sma[0], 0.001f);

        // Slot 10 of the 60-slot window is bar startIndex + 10 = 30, so the reported date is that
        // of bar 30.
        longPress(chart, 10);
        draw(chart);
        assertEquals("kline " + bars.get(30).m_date + " true", events.get(events.size() - 1));

        // Scrolling 30 bars back from startIndex 20 would pass the first bar; the index stops at 0
        // and the left-end listener fires.
        chart.scrollByUnits(-30);
        assertEquals(0, chart.startIndex);
        assertTrue(events.contains("left end"));
    }

    @Test
    public void draggingTheKlineRightShowsOlderBars() {
        MyCandleChart chart = chart();
        chart.setKLineData("E09988", 18f, 17.9f, 0, days(2024, Calendar.JANUARY, 1, 80), "day", false, "");
        draw(chart);
        assertEquals(20, chart.startIndex);

        long down = SystemClock.uptimeMillis();
        // The finger goes down at x 200, moves right in five 40-pixel steps 10 ms apart and lifts
        // at 400; a rightward drag brings earlier bars in, so startIndex must fall below 20.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int i = 1; i <= 5; i++) {
            chart.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 200 + i * 40, 100, 0));
        }
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 400, 100, 0));

        assertTrue("start " + chart.startIndex, chart.startIndex < 20);
    }

    @Test
    public void olderBarsFromTheYearBeforeGoInFront() {
        MyCandleChart chart = chart();
        chart.setKLineData("E00005", 18f, 17.9f, 0, days(1998, Calendar.JANUARY, 2, 80), "day", false, "");
        // The second call passes true with 30 bars from the year before; they go in front, giving
        // 110 bars, and the window keeps showing the same bars, startIndex moving from 20 to 50
        // (20 + 30) and endIndex to 110.
        chart.setKLineData("E00005", 18f, 17.9f, 0, days(1997, Calendar.DECEMBER, 2, 30), "day", true, "");
        assertEquals(50, chart.startIndex);
        assertEquals(110, chart.endIndex);
    }

    @Test
    public void timeSharingLongPressNamesTheMinute() {
        MyCandleChart chart = chart();
        OL_Data ol = new OL_Data();
        TradeSession morning = new TradeSession();
        // Session bounds are HHMMSS numbers: 93000 is 09:30:00 and 113000 is 11:30:00.
        morning.m_begin = 93000;
        morning.m_end = 113000;
        ol.m_tses.add(morning);
        for (int i = 0; i < 60; i++) {
            OL_Unit u = new OL_Unit();
            int minute = 570 + i;
            // Turns the minute of the day into HHMMSS: minute 570 is 9 h 30 min, giving (900 + 30)
            // * 100 = 93000.
            u.m_time = (minute / 60 * 100 + minute % 60) * 100;
            u.m_price = 10 + (i % 7) * 0.01f;
            u.m_avgPrice = 10.02f;
            u.m_shares = 100 + i;
            ol.m_units.add(u);
        }
        // isOlEmpty is also what longPress reads to choose between the K-line and the time-sharing
        // slot layout.
        assertTrue(chart.isOlEmpty());
        chart.loadOlData("E09988", ol, 10f);
        assertFalse(chart.isOlEmpty());
        draw(chart);

        // With time-sharing data longPress uses 121 slots, one per minute from 09:30 to 11:30;
        // slot 31 is minute 570 + 31 = 601, that is 10:01.
        longPress(chart, 31);
        draw(chart);
        assertEquals("ol 10:01 true", events.get(events.size() - 1));
    }

    @Test
    public void timeSharingMinuteWithoutAverageDropsNoOtherMinute() {
        MyCandleChart chart = chart();
        OL_Data ol = new OL_Data();
        TradeSession morning = new TradeSession();
        morning.m_begin = 93000;
        morning.m_end = 113000;
        ol.m_tses.add(morning);
        for (int i = 0; i < 60; i++) {
            OL_Unit u = new OL_Unit();
            int minute = 570 + i;
            u.m_time = (minute / 60 * 100 + minute % 60) * 100;
            u.m_price = 10 + (i % 7) * 0.01f;
            // 09:40 comes without an average price, so it is not drawn
            u.m_avgPrice = i == 10 ? 0 : 10.02f;
            u.m_shares = 100 + i;
            ol.m_units.add(u);
        }
        chart.loadOlData("E09988", ol, 10f);
        draw(chart);

        // Slot 10 is where 09:40 would be; the chart names 09:41, the minute after the one it
        // leaves out.
        longPress(chart, 10);
        draw(chart);
        assertEquals("ol 09:41 true", events.get(events.size() - 1));
    }

    /** count daily bars from the given day on, rising 0.1 a day. */
    private static Vector<KLine_Unit> days(int year, int month, int dayOfMonth, int count) {
        Vector<KLine_Unit> bars = new Vector<>();
        Calendar day = Calendar.getInstance();
        day.set(year, month, dayOfMonth);
        for (int i = 0; i < count; i++) {
            KLine_Unit u = new KLine_Unit();
            u.m_date = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
            u.m_open = 10 + i * 0.1f;
            u.m_close = u.m_open + 0.05f;
            u.m_high = u.m_close + 0.1f;
            u.m_low = u.m_open - 0.1f;
            u.m_prevclose = u.m_open - 0.05f;
            u.m_shares = 1000 + i;
            bars.add(u);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return bars;
    }

    private MyCandleChart chart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyCandleChart chart = new MyCandleChart(activity);
        // An exact 600 by 400 measure and layout fix the width that longPress and draw() assume.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        // Each long-press callback is written as "kline <date> <selected>" or "ol <time>
        // <selected>", the strings the tests compare.
        chart.setClickListener(new ChartClickListener() {
            @Override
            public void onKlineLongClick(String dateStr, String time, boolean isSelected) {
                events.add("kline " + dateStr + " " + isSelected);
            }

            @Override
            public void onOLLongClick(String dateStr, boolean isSelected) {
                events.add("ol " + dateStr + " " + isSelected);
            }
        });
        chart.setOnScrollEndListener(new ScrollEndListener() {
            @Override
            public void onScrollLeftEnd() {
                events.add("left end");
            }
        });
        // Only getsmaData is recorded; the other indicator callbacks are left empty.
        chart.setOnGetSmaDataListener(new IndicatorDataListener() {
            public void getsmaData(float timing, float five, float ten) {
                sma[0] = timing;
                sma[1] = five;
                sma[2] = ten;
            }

            public void getSARDate(float data) {
            }

            public void getemaData(float timing, float five, float ten) {
            }

            public void getebollData(float timing, float five, float ten) {
            }

            public void geteMAHLData(float timing, float five, float ten) {
            }

            public void getSARVDate(float data) {
            }
        });
        return chart;
    }

    /** Draws once (the chart lays out its panels when drawn) and presses slot's middle long. */
    private static void longPress(MyCandleChart chart, int slot) {
        draw(chart);
        // 60 slots for the K-line window's 60 bars, 121 for the minutes of the morning session
        // from 09:30 to 11:30 inclusive.
        float slots = chart.isOlEmpty() ? 60 : 121;
        // The plot runs from the left padding plus 5 dp to 5 dp short of the 600-pixel right edge,
        // with dp converted by the display density.
        float left = chart.getPaddingLeft() + 5 * chart.getResources().getDisplayMetrics().density;
        float right = 600 - 5 * chart.getResources().getDisplayMetrics().density;
        // The x is the middle of the slot: for slot 10 of 60 it lies 10.5 slot widths right of the
        // plot's left edge.
        float x = left + (right - left) / slots * (slot + 0.5f);
        long down = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, so the finger stays down; idling the main looper for a second
        // lets the long-press timeout pass with the press still held.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void draw(MyCandleChart chart) {
        // Draws onto a fresh bitmap the size of the layout; nothing is shown on a screen.
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
    }
}
