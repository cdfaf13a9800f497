/*
 * No server is started and nothing is polled: open() launches the page from a plain activity and
 * idles the main looper once. The tests then read the fragment's exposed state directly:
 * currentFragment, headerTextViews, the three arrow drawables, and the scroll views linked to the
 * header.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import androidx.databinding.DataBindingUtil;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10CgmxMoreItemBinding;
import com.ixnelia.quotes.stock.activity.StockF10CGMXActivity;
import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The holding-details page of a stock: the "all" table with its eleven columns and ten rows, the
 * "new positions" tab with its own three-column table (the rows keep only their first column
 * group); a header tap moves the sort arrow there and a second tap turns it; scrolling the header
 * scrolls the rows with it.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10CGMXActivityTest {

    @Test
    public void tabsShowTheirOwnColumns() {
        StockF10CGMXActivity page = open();
        F10CMGXItemFragment all = (F10CMGXItemFragment) page.currentFragment;
        assertEquals("Holding details", ((TextView) page.binding.title.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(11, all.headerTextViews.size());
        assertEquals("Shares held", all.binding.column1.getText().toString());
        assertEquals(10, all.binding.recyclerView.getAdapter().getItemCount());

        // Switching tabs commits a fragment transaction, and idle() runs it so currentFragment
        // points at the new tab.
        page.binding.rbJiancang.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        F10CMGXItemFragment opened = (F10CMGXItemFragment) page.currentFragment;
        assertNotSame(all, opened);
        // The "all" fragment is hidden rather than removed, so the instance survives the switch.
        assertTrue(all.isHidden());
        assertEquals(3, opened.headerTextViews.size());
        // The header of this tab hides column4, while its rows still show tvColumn4 and hide
        // secondColumnTitle.
        assertEquals(View.GONE, opened.binding.column4.getVisibility());
        // findViewByPosition returns a row only once it is laid out; this works because the page
        // was made visible and the looper was idled.
        View row = opened.binding.recyclerView.getLayoutManager().findViewByPosition(0);
        StockF10CgmxMoreItemBinding cells = DataBindingUtil.getBinding(row);
        assertEquals(View.VISIBLE, cells.tvColumn4.getVisibility());
        assertEquals(View.GONE, cells.secondColumnTitle.getVisibility());
    }

    @Test
    public void headerSortsAndScrollsTheRows() {
        StockF10CGMXActivity page = open();
        F10CMGXItemFragment all = (F10CMGXItemFragment) page.currentFragment;
        all.binding.column3.performClick();
        // Index 2 of getCompoundDrawables is the right-hand drawable. After the first tap, the
        // tapped column shows downArrow and other columns show centerArrow.
        assertSame(all.downArrow, all.binding.column3.getCompoundDrawables()[2]);
        assertSame(all.centerArrow, all.binding.column1.getCompoundDrawables()[2]);
        // A second tap on the same column flips its arrow to upArrow.
        all.binding.column3.performClick();
        assertSame(all.upArrow, all.binding.column3.getCompoundDrawables()[2]);

        // Setting mainScrollView to the header makes the header the scroll source, so its scroll
        // is copied to the other scroll views once the looper runs.
        all.mainScrollView = all.binding.titleScrollView;
        all.binding.titleScrollView.scrollTo(240, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(240, all.scrollViews.get(1).getScrollX());
    }

    private static StockF10CGMXActivity open() {
        Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
        StockF10CGMXActivity.start(stock, "US", new ItemBaseInfo("AAPL", "Apple", "US"));
        // The page is built from the intent that start() recorded, so it gets the market and
        // ItemBaseInfo extras.
        StockF10CGMXActivity page = Robolectric.buildActivity(StockF10CGMXActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
