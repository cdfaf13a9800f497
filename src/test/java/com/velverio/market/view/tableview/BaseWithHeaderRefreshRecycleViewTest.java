/*
 * Checks under Robolectric that a reused table row is rebuilt from the new entry alone. The table
 * goes into a real activity and gets a one-row list whose entry has one cell, then a second
 * one-row list whose entry has null cells. The test then reads back the visible row's data
 * binding.
 */
package com.velverio.market.view.tableview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListData;
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListItemData;
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemBinding;
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The table with a fixed first column: each row shows its name and its own cells.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWithHeaderRefreshRecycleViewTest {

    @Test
    public void aRowWithoutCellsKeepsNoneOfTheRowShownBefore() {
        // setup() takes the activity through create, start and resume, so the table can attach and
        // lay out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWithHeaderRefreshRecycleView table = new BaseWithHeaderRefreshRecycleView(activity);
        // -1 is MATCH_PARENT on both sides, which gives the list room to create its row view.
        activity.setContentView(table, new ViewGroup.LayoutParams(-1, -1));
        ArrayList<IBaseTableViewMoveItemContentEntity> cells = new ArrayList<>();
        cells.add(new CryptoETFFutureListItemData("1.2B", 0, "", 0, 0, false, 15f, 100));
        table.setItemListData(Collections.singletonList(new CryptoETFFutureListData("", "OKX", "", null, cells)));
        // Idling the main looper runs the posted layout passes, so the first row is bound before
        // the next list arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // the row is shown again for the next list, whose entry has no cells
        table.setItemListData(Collections.singletonList(new CryptoETFFutureListData("", "HTX", "", null, null)));
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of the inner list is the only row; getBinding finds it because the row was
        // inflated through data binding.
        BaseWithheaderRecycleviewItemBinding row = DataBindingUtil.getBinding(table.mBaseRefreshRecycleView.mRecycleView.getChildAt(0));
        assertEquals("HTX", row.tvFirstItemName.getText().toString());
        // Zero children means the cell from the first entry was removed rather than left beside
        // the new name.
        assertEquals(0, row.childItemContainer.getChildCount());
    }
}
