/*
 * Lays out six fixed-size chips in a RecyclerView under MyFlexboxLayoutManager, limited to two
 * lines, and records every fold report as "isOpen totalLines". layOut forces a 250 by 500 pixel
 * measure and layout. After each layout the test checks the child count and the latest report,
 * once folded and once after toggle.
 */
package com.ixnelia.search.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The folding flex rows (MyFlexboxLayoutManager): six chips two to a row make three rows; with
 * two rows at most it shows four chips and reports folded, toggled it shows all six and reports
 * open, each time with the three rows counted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFlexboxLayoutManagerTest {

    @Test
    public void foldsPastTheMaxLinesAndOpensOnToggle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(activity);
        manager.setMaxShowLine(2);
        List<String> states = new ArrayList<>();
        manager.setFoldStateListener((isOpen, totalLines) -> states.add(isOpen + " " + totalLines));
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView chip = new TextView(parent.getContext());
                // Chips are 100 px wide in a 250 px list. Two fit a line at 200 px, and a third
                // would need 300, so six chips make three lines.
                chip.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(chip) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("chip " + position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });

        layOut(list);
        // Two lines of two chips give four children. The report says closed while still counting
        // all three lines.
        assertEquals(4, list.getChildCount());
        assertEquals("false 3", states.get(states.size() - 1));

        // toggle alone shows nothing new; the change appears on the next layout pass.
        manager.toggle();
        layOut(list);
        assertEquals(6, list.getChildCount());
        assertEquals("true 3", states.get(states.size() - 1));
    }

    /**
     * EXACTLY specs fix the list at 250 by 500 whatever its parent is. The layout call then runs
     * the manager.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 250, 500);
    }
}
