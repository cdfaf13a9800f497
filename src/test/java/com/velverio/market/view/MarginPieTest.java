/*
 * Runs the pie views under Robolectric with no real screen. Each test binds a list of labelled
 * values, gives the view 400 by 400 bounds and draws it once onto a bitmap canvas. It then checks
 * the item order and colours the view reports. The first test also sends one tap, steps the pie's
 * animation by hand, and reads the listener's output from an array that the lambda writes into.
 */
package com.velverio.market.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.velverio.market.view.chart.margin.pietable.LineText;
import com.velverio.market.view.chart.margin.pietable.PercentLineText;
import com.velverio.market.view.chart.margin.pietable.PercentPie;
import com.velverio.market.view.chart.margin.pietable.Pie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PickerItem;

/**
 * The margin pie (the new-stock margin page's chart): a tap on a slice turns that slice to the
 * top, and when the turn ends the pie lists it first and tells its listener which item it is.
 */
@RunWith(RobolectricTestRunner.class)
public class MarginPieTest {

    @Test
    public void tappedSliceTurnsToTheFront() {
        PercentPie pie = new PercentPie(RuntimeEnvironment.getApplication(), null);
        // The items are given out of order (B, A, C with values 30, 50, 20), so the first
        // assertion shows that the pie itself moved the largest, A, to the front.
        List<PickerItem> items = new ArrayList<>(Arrays.asList(
                new PickerItem("B", 30), new PickerItem("A", 50), new PickerItem("C", 20)));
        pie.bindData(items, new PercentLineText(RuntimeEnvironment.getApplication(), null));
        // A lambda can only capture effectively final locals, so the listener writes the label and
        // the position into this array for the assertions to read.
        final String[] told = new String[2];
        pie.setPieSelectedListener((entry, position) -> {
            told[0] = entry.getLabel();
            told[1] = String.valueOf(position);
        });
        // The view gets its bounds and one draw before the tap, and the tap below aims from (200,
        // 200), the middle of these bounds.
        pie.layout(0, 0, 400, 400);
        pie.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        assertEquals("A", pie.getCurrentList().get(0).getLabel());

        // Slices run clockwise from A (half, centred at the top): B covers 0..108 degrees.
        double angle = Math.toRadians(54);
        // Worked point: 54 degrees is the middle of B's 108-degree slice (30 per cent of 360). At
        // radius 120 this gives about (270.5, 297.1), below and right of centre, because screen y
        // grows downward.
        float x = (float) (200 + 120 * Math.cos(angle)), y = (float) (200 + 120 * Math.sin(angle));
        pie.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Animation turn = pie.getAnimation();
        // An Android animation takes its start time from the first getTransformation call. This
        // call at 1000 starts the turn, and the next, one millisecond past the duration, finishes
        // it and fires the end callback without waiting on a clock.
        turn.getTransformation(1000, new Transformation());
        turn.getTransformation(1000 + turn.getDuration() + 1, new Transformation());

        // B sat at position 1 in the list A, B, C drawn first, and that is the position the
        // listener reports.
        assertEquals("B", told[0]);
        assertEquals("1", told[1]);
        assertEquals("B", pie.getCurrentList().get(0).getLabel());
        assertEquals("A", pie.getCurrentList().get(2).getLabel());
    }

    @Test
    public void twentyOneBrokersAllGetASlice() {
        Pie pie = new Pie(RuntimeEnvironment.getApplication(), null);
        LineText lineText = new LineText(RuntimeEnvironment.getApplication(), null);
        List<PickerItem> items = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            items.add(new PickerItem("Broker " + i, 21 - i));
        }
        // The values run from 21 down to 1 and are already descending; with sorting off, the first
        // label confirms that the given order is kept.
        pie.setSort(false);
        // The line text and the pie are each handed the other, line text first, before the layout
        // and draw.
        lineText.setData(items, pie);
        pie.setData(items, lineText);
        pie.layout(0, 0, 400, 400);
        pie.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // One colour per item; a count of 21 shows that no item was left without a slice.
        assertEquals(21, pie.getColorsUse().size());
        assertEquals("Broker 0", pie.getList().get(0).getLabel());
    }
}
