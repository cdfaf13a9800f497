/*
 * Drives the warrants page's second tab end to end. Both servers start and the socket logs in
 * before the test, and the page is opened from the other page. The test then selects pager page 1
 * and polls the tab's list until it holds three rows. It checks the row names in turnover order
 * and renders the first row through its data binding to read the text a user would see.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.ixnelia.quotes.databinding.CbbcItemLayoutBinding;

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
import com.velverio.market.module.quotes.bean.CBBCItemBean;

/**
 * The warrants page's CBBC tab (CBBCDataBindingFragment): the index's bulls and bears from the
 * market socket's 18023/18024 list (query 999), by turnover.
 */
@RunWith(RobolectricTestRunner.class)
public class CBBCDataBindingFragmentTest {

    private MarketStandInServer http;
    private MarketRdsStandInServer rds;

    @Before
    public void servers() throws Exception {
        // Both servers start before logIn, because logIn waits until the market socket reports a
        // login.
        http = MarketStandInServer.start();
        rds = MarketRdsStandInServer.start();
        WarrantPages.logIn();
    }

    @After
    public void stop() {
        // The socket service is a singleton, so it is closed before the servers stop, and the next
        // test logs in again.
        MarketSocketService.getInstance().close();
        rds.stop();
        http.stop();
    }

    @Test
    public void cbbcTabListsTheIndexBullsAndBears() throws Exception {
        WarrantCBBCActivity page = WarrantPages.openFromOtherPage();
        // The tab fragment is set late. If a field in this chain is still null, the check throws,
        // and waitFor counts that as not yet.
        WarrantPages.waitFor(() -> page.cbbcFragment.cbbcFragment != null);
        page.cbbcFragment.binding.c.setCurrentItem(1);
        ListAdapter list = WarrantPages.listOf(page.cbbcFragment.cbbcFragment.getView());
        // The adapter captured above is polled in place, and the count must reach exactly 3.
        WarrantPages.waitFor(() -> list.getCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((CBBCItemBean) list.getItem(i)).getM_ItemName());
        }
        assertEquals(Arrays.asList("HSI BULL G", "HSI BEAR H", "HSI BULL I"), names);
        // The first row through its binding: the name, the price first and the issuer after the nineteen columns.
        ListView listView = page.cbbcFragment.cbbcFragment.getView().findViewById(android.R.id.list);
        // A null convertView makes the adapter inflate a fresh row, and getBinding returns the
        // binding attached to that row.
        CbbcItemLayoutBinding row = DataBindingUtil.getBinding(list.getView(0, null, listView));
        assertEquals("HSI BULL G", row.nameText.getText().toString());
        assertEquals("0.420", row.itemMove.columns[0].getText().toString());
        assertEquals("SG", row.itemMove.columns[19].getText().toString());
    }
}
