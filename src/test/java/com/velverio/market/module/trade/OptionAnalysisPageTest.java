/*
 * Logs in to the trade server, registers an option contract with the ODS server, and opens the
 * order page for that contract through the router path, with the contract's codes in a bundle.
 * After a price and quantity are typed, tapping the analysis view opens the analysis dialog. Its
 * web view must load a URL carrying the strike, the price and the quantity, and the ODS server
 * must have logged a MarketFields request for the contract. The three servers are stopped in the
 * finally block in the reverse of their start order.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.StockOptionAnalysDialogFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.OptionOdsStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.RouterUtils;

/**
 * The order page of a US option: its profit/loss analysis asks the option's fields through the
 * quotes module's IBTradeQuotesRouter (ODS MarketFields) and opens the analysis page with the
 * contract's strike, which the ODS stand-in takes from the contract code (250 for C2500000).
 */
@RunWith(RobolectricTestRunner.class)
public class OptionAnalysisPageTest {

    @Test
    public void theAnalysisCarriesTheStrikeTheOptionServerGives() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        OptionOdsStandInServer ods = OptionOdsStandInServer.start();
        try {
            // The contract is held under the code with the leading N, the same string passed below
            // as stockCode_jyb; the five numbers go to the server as given and are not checked
            // here.
            ods.holdContract("NTSLA271217C2500000", 3.2, 2.5, 3.5, 2.1, 9000.0);
            logIn("80001234", "trade123");
            Bundle stock = new Bundle();
            // The bundle carries both codes and the USA_OPTION market, which is what makes the
            // order page show the analysis view checked below.
            stock.putString("stockCode_cms", "TSLA271217C2500000");
            stock.putString("stockCode_jyb", "NTSLA271217C2500000");
            stock.putString("marketCode", "USA_OPTION");
            RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", stock);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the order page is started", started);
            CommOrderActivity page = Robolectric.buildActivity(CommOrderActivity.class, started).setup().visible().get();
            // idle(2) lets the page finish its asynchronous loading before the fields are filled.
            idle(2);
            ((EditText) page.findViewById(R.id.et_price)).setText("3.20");
            ((EditText) page.findViewById(R.id.et_number)).setText("1");
            View analysis = page.findViewById(R.id.yingKuiView);
            assertTrue("a US option's order page offers the analysis", analysis.getVisibility() == View.VISIBLE);
            analysis.performClick();
            idle(1);
            StockOptionAnalysDialogFragment2 dialog = null;
            // The dialog is found among the page's fragments by type; it stays null if none is
            // shown, and the next assertion reports that.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof StockOptionAnalysDialogFragment2) dialog = (StockOptionAnalysDialogFragment2) f;
            }
            assertNotNull("the analysis opens", dialog);
            WebView web = dialog.webview;
            // The URL is loaded asynchronously after the tap, so the test waits until the web view
            // has loaded anything at all.
            waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
            String url = shadowOf(web).getLastLoadedUrl();
            // The URL itself is the failure message. The strike must appear as the double 250.0,
            // while orderPrice and optionQuantity keep the typed text, 3.20 and 1.
            assertTrue(url, url.contains("strikePrice=250.0") && url.contains("orderPrice=3.20") && url.contains("optionQuantity=1"));
            // The request log is printed on failure; any one request naming both MarketFields and
            // the contract code passes.
            assertTrue("asked the option server: " + ods.requests(),
                    ods.requests().stream().anyMatch(r -> r.contains("MarketFields") && r.contains("NTSLA271217C2500000")));
        } finally {
            ods.stop();
            trade.stop();
            market.stop();
        }
    }
}
