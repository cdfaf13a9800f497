/*
 * Opens the warrants page and waits for its four warrants. It then taps the tab's filter button,
 * picks the third direction row in the dialog and confirms. The dialog's request must carry
 * flagCallPut 2, and the list, read afresh on each poll, must shrink to the two puts in their
 * order.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.databinding.WarrantDataBindingLayoutBinding;

import org.robolectric.shadows.ShadowDialog;

import unnamed.WarrantCbbcSelectDialog;

/**
 * The warrants tab's filter dialog (WarrantCbbcSelectDialog): the direction "Put" and confirm send
 * the list request with direction 2, and the tab lists the index's two puts.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantCbbcSelectDialogTest {

    private MarketStandInServer http;
    private MarketRdsStandInServer rds;

    @Before
    public void servers() throws Exception {
        http = MarketStandInServer.start();
        rds = MarketRdsStandInServer.start();
        WarrantPages.logIn();
    }

    @After
    public void stop() {
        MarketSocketService.getInstance().close();
        rds.stop();
        http.stop();
    }

    @Test
    public void filterDirectionNarrowsTheWarrantList() throws Exception {
        WarrantCBBCActivity page = WarrantPages.openFromOtherPage();
        WarrantPages.waitFor(() -> warrantNames(page).size() == 4);
        WarrantDataBindingLayoutBinding tab = DataBindingUtil.getBinding(page.cbbcFragment.warrantFragment.getView());
        tab.filterButton.performClick();
        // ShadowDialog returns the last dialog shown, and the cast fails if the filter button
        // shows any other kind.
        WarrantCbbcSelectDialog dialog = (WarrantCbbcSelectDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView direction = dialog.directionList;
        // The dialog's RecyclerView gets no layout pass here, so it is measured at 900 wide and up
        // to 300 high and laid out by hand. Otherwise it has no attached view holders to find.
        direction.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        direction.layout(0, 0, 900, 300);
        // Positions count from 0, so this clicks the third row.
        direction.findViewHolderForAdapterPosition(2).itemView.performClick(); // "Put"
        dialog.confirmButton.performClick();
        // The flag is read right after the confirm click, before any new list arrives, so the
        // click itself must set it on the request.
        assertEquals(2, dialog.request.flagCallPut);
        // Waiting for exactly 2 passes only once the narrowed answer has replaced the four-row
        // list.
        WarrantPages.waitFor(() -> warrantNames(page).size() == 2);
        assertEquals(Arrays.asList("HSI PUT B", "HSI PUT D"), warrantNames(page));
    }

    private static List<String> warrantNames(WarrantCBBCActivity page) {
        ListAdapter list = WarrantPages.listOf(page.cbbcFragment.warrantFragment.getView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((com.velverio.market.module.quotes.bean.WarrantItemBean) list.getItem(i)).getM_ItemName());
        }
        return names;
    }
}
