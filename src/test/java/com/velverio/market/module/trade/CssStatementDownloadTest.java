package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_BillDownloadActivity;
import com.fennoto.css.app.more.CSS_BillQueryActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * A CSS statement is downloaded: the log-in reads the broker's TradeMode.ini through the CSS session
 * helper (EstatementUrlParser), which keeps the e-statement address; a statement row opens the
 * download page, which posts the statement's date and type there and hands the PDF it gets to its viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class CssStatementDownloadTest {

    @Test
    public void aDailyStatementIsDownloadedAndShown() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            market.holdTradeServer("css", "Hong Kong", "127.0.0.1", TradeSocketStandInServer.PORT, "1");
            MainTabActivity main = logIn("80001234", "trade123");
            MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toBillQuery";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CSS_BillQueryActivity page = Robolectric.buildActivity(CSS_BillQueryActivity.class, started).setup().visible().get();
            ListView list = page.findViewById(R.id.lv_transfer);
            waitFor(() -> list.getAdapter().getCount() == 5);

            list.performItemClick(list.getChildAt(0), 0, 0);
            Intent opened = shadowOf(page).getNextStartedActivity();
            CSS_BillDownloadActivity statement = Robolectric.buildActivity(CSS_BillDownloadActivity.class, opened).setup().visible().get();
            // The viewer keeps the document it is handed in the cache directory (the framework's PDF
            // renderer, which draws it, has no host implementation under Robolectric).
            String title = "(Statement " + opened.getStringExtra("type") + " " + opened.getStringExtra("date") + ")";
            waitFor(() -> shownPdf(statement).contains(title));
            assertTrue("the statement's PDF handed to the viewer", shownPdf(statement).startsWith("%PDF") && shownPdf(statement).contains(title));
            assertEquals(1, market.estatementRequests().size());
            assertEquals(opened.getStringExtra("date"), market.estatementRequests().get(0)[0]);
            assertEquals(opened.getStringExtra("type"), market.estatementRequests().get(0)[1]);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The newest document the page's viewer was handed ("" if none yet). */
    private static String shownPdf(CSS_BillDownloadActivity page) {
        File[] files = page.getCacheDir().listFiles((dir, name) -> name.startsWith("pdfview-"));
        if (files == null || files.length == 0) return "";
        try {
            return new String(Files.readAllBytes(files[files.length - 1].toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
