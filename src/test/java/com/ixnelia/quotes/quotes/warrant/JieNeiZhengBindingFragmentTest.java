/*
 * Opens the warrants page from the other page and moves its pager to page 2. It waits until the
 * inline tab's adapter holds exactly one item, then checks that item's name and code. The servers
 * and login are set up and torn down around the test as in the other warrant tests.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;

import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The warrants page's inline-warrant tab (JieNeiZhengBindingFragment): the index's inline warrants
 * from the market socket's 18023/18024 list (query 888), and none of its warrants or CBBCs.
 */
@RunWith(RobolectricTestRunner.class)
public class JieNeiZhengBindingFragmentTest {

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
    public void inlineTabListsTheIndexInlineWarrants() throws Exception {
        WarrantCBBCActivity page = WarrantPages.openFromOtherPage();
        WarrantPages.waitFor(() -> page.cbbcFragment.jieNeiZhengFragment != null);
        page.cbbcFragment.binding.c.setCurrentItem(2);
        JieNeiZhengBindingFragment tab = page.cbbcFragment.jieNeiZhengFragment;
        // Waiting for exactly one item means any warrant or CBBC in the answer would make this
        // wait time out.
        WarrantPages.waitFor(() -> tab.adapter != null && tab.adapter.getItemCount() == 1);
        assertEquals("HSI INLINE J", tab.adapter.getItem(0).getM_ItemName());
        assertEquals("E47001", tab.adapter.getItem(0).getM_ItemCode());
    }
}
