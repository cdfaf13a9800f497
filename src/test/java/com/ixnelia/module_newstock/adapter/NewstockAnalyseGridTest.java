/*
 * Builds the adapter over three stocks whose first-day changes are 12.5, 0 and -3.1, then places
 * it in a horizontal staggered grid with 5 spans, so each column holds 5 cells. The grid is
 * measured and laid out at 2000 by 1000 pixels before any cell is checked. The adapter's callback
 * writes the tapped index and the column count into the told array, which the assertions read. The
 * beans' choose flags hold the selection, which a tap moves from stock 0 to stock 2.
 */
package com.ixnelia.module_newstock.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixnelia.module_newstock.response.NewStockAnalyseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-stock analysis grid (the grade tab's up/flat/down cells): the grid is padded to whole
 * rows, each cell shows its stock's first-day direction, and a tap selects that one cell and tells
 * the page which cell and how many columns the grid has.
 */
@RunWith(RobolectricTestRunner.class)
public class NewstockAnalyseGridTest {

    /**
     * Only fistdaychg varies between stocks; graypricechg is the same "--" on each.
     */
    private static NewStockAnalyseBean.Data stock(String firstDay) {
        NewStockAnalyseBean.Data d = new NewStockAnalyseBean.Data();
        d.fistdaychg = firstDay;
        d.graypricechg = "--";
        return d;
    }

    @Test
    public void tapSelectsOneCellOfThePaddedGrid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<NewStockAnalyseBean.Data> stocks = new ArrayList<>();
        stocks.add(stock("12.5"));
        stocks.add(stock("0"));
        stocks.add(stock("-3.1"));
        // Stock 0 starts selected, so the tap on stock 2 can be shown to clear it.
        stocks.get(0).setChoose(true);
        // Starting at -1 tells a callback that never fired apart from one that reported index 0.
        final int[] told = {-1, -1};
        NewstockAnalyseAdapter adapter = new NewstockAnalyseAdapter(activity, 1, stocks,
                (index, columns) -> { told[0] = index; told[1] = columns; });

        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
        grid.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(grid, new FrameLayout.LayoutParams(2000, 1000));
        activity.setContentView(root);
        // RecyclerView creates and binds its view holders only during layout. Without this pass,
        // findViewHolderForAdapterPosition would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 2000, 1000);

        // The count is padded to largeColumns times 5, so the cells fill whole columns. With three
        // stocks, every position from 3 up is an empty filler cell.
        assertEquals(adapter.largeColumns * 5, adapter.getItemCount());
        NewstockAnalyseAdapter.ViewHolder up = (NewstockAnalyseAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0);
        NewstockAnalyseAdapter.ViewHolder down = (NewstockAnalyseAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(2);
        // Position 3 is the first filler cell after the three stocks.
        NewstockAnalyseAdapter.ViewHolder filler = (NewstockAnalyseAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(3);
        assertEquals("Up", up.statusText.getText().toString());
        assertEquals("Down", down.statusText.getText().toString());
        assertEquals(View.GONE, filler.statusIcon.getVisibility());
        assertEquals(View.VISIBLE, up.imaginaryTop.getVisibility());

        // The click goes through the bound root layout, the same listener a user's tap reaches.
        down.binding.rootLayout.performClick();

        assertEquals(2, told[0]);
        assertEquals(adapter.largeColumns, told[1]);
        assertTrue(stocks.get(2).isChoose());
        assertFalse(stocks.get(0).isChoose());
    }
}
