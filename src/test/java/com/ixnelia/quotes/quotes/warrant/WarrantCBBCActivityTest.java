/*
 * Opens the warrants page from the other page and waits until its first tab's list holds four
 * warrants. It checks their names in order and that the RDS server saw a request of type 18023,
 * then renders the first row through its binding. warrantNames reads the list afresh on each call,
 * so polling it follows the adapter as data arrives.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.ixnelia.quotes.databinding.WarrantItemLayoutBinding;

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

/**
 * The warrants page (WarrantCBBCActivity) as the market tab's "other" page opens it ("Bull/bear
 * certificates": the Hang Seng Index, first tab): the index's warrants from the market socket's
 * 18023/18024 list (WarrantCbbcStandIn), by turnover.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantCBBCActivityTest {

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
    public void otherPageEntryShowsTheIndexWarrantsByTurnover() throws Exception {
        WarrantCBBCActivity page = WarrantPages.openFromOtherPage();
        WarrantPages.waitFor(() -> warrantNames(page).size() == 4);
        assertEquals(Arrays.asList("HSI CALL A", "HSI CALL C", "HSI PUT B", "HSI PUT D"), warrantNames(page));
        // The RDS server must have received a request of type 18023.
        assertTrue(rds.requestTypes().contains(18023));
        // The first row as the list draws it, through its binding: the name, the price first and the issuer last.
        ListView listView = page.cbbcFragment.warrantFragment.getView().findViewById(android.R.id.list);
        // A null convertView makes the adapter inflate a fresh row, and getBinding returns the
        // binding attached to it.
        WarrantItemLayoutBinding row = DataBindingUtil.getBinding(
                WarrantPages.listOf(page.cbbcFragment.warrantFragment.getView()).getView(0, null, listView));
        assertEquals("HSI CALL A", row.stockNameText.getText().toString());
        assertEquals("0.215", row.moveLayout.columns[0].getText().toString());
        // Here the issuer sits at columns[16], while the CBBC row binding reads it from
        // columns[19].
        assertEquals("HS", row.moveLayout.columns[16].getText().toString());
    }

    /**
     * Each item is cast to WarrantItemBean, so an item of another type throws ClassCastException,
     * which waitFor treats as not yet.
     */
    private static List<String> warrantNames(WarrantCBBCActivity page) {
        ListAdapter list = WarrantPages.listOf(page.cbbcFragment.warrantFragment.getView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((com.velverio.market.module.quotes.bean.WarrantItemBean) list.getItem(i)).getM_ItemName());
        }
        return names;
    }
}
