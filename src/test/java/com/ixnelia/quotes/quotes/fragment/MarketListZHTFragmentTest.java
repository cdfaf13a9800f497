package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The market tab's China connect page (MarketListZHTFragment, made by MarketFragment3 for the "zht"
 * tab): the connect card shows the northbound links' net inflow and stock counts from the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListZHTFragmentTest {

    @Test
    public void chinaConnectPageShowsTheNorthboundLinks() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MarketListZHTFragment page = MarketListGGTFragmentTest.open("zht", MarketListZHTFragment.class, "-");
            MarketGgtZhtTopLayoutBinding card = DataBindingUtil.getBinding((View) page.getView().findViewById(com.ixnelia.quotes.R.id.ll_tip).getParent());
            System.out.println("China connect: " + card.huNetInflow.getText() + " " + card.huStockCount.getText() + " | "
                    + card.shenNetInflow.getText() + " " + card.shenStockCount.getText());
            // northbound: Shanghai sold on the day, Shenzhen bought; two stocks in each pool; no net buy row
            assertEquals("-3.10\u00d7100M", card.huNetInflow.getText().toString());
            assertEquals("+3000.00\u00d710K", card.shenNetInflow.getText().toString());
            assertEquals('2', card.huStockCount.getText().charAt(0));
            assertEquals(View.GONE, card.huNetBuy.getVisibility());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

}
