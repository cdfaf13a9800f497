package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockBigChartActivity;
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.kline.MyCandleChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The landscape big chart, opened as the stock page's chart opens it
 * (StockDetailActivityIntent.intentMeBigChartActivity) on the day K-line: it draws the day bar the
 * quote server gives for the stock under the stock's name, and the head's volume the stock's volume.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBigChartActivityTest {

    @Test
    public void theBigChartShowsTheDayKLine() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            StockBigChartActivity page = open(http, quotes);
            MyCandleChart chart = page.findViewById(R.id.cv_kline);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.endIndex == 0; ) idle(0.2);
            assertTrue(((android.widget.RadioButton) page.findViewById(R.id.rb_rk)).isChecked());
            assertEquals(1, chart.endIndex);

            assertTrue(text(page.getWindow().getDecorView(), R.id.tv_stock_name),
                    text(page.getWindow().getDecorView(), R.id.tv_stock_name).contains("Tencent"));
            String volume = page.getString(R.string.big_chart_volume) + " 2.50M";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && !volume.equals(text(page.getWindow().getDecorView(), R.id.tv_header_volume)); ) idle(0.2);
            assertEquals(volume, text(page.getWindow().getDecorView(), R.id.tv_header_volume));
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    /** The head's turnover stays the day's turnover (volume at the day's mean price) while the quote is pushed again. */
    @Test
    public void theHeadShowsTheDayTurnoverThroughRepeatedPushes() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            StockBigChartActivity page = open(http, quotes);
            String amount = page.getString(R.string.big_chart_amount) + " 962.50M";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && !amount.equals(text(page.getWindow().getDecorView(), R.id.tv_header_amount)); ) idle(0.2);
            for (int i = 0; i < 10; i++) idle(1);
            assertEquals(amount, text(page.getWindow().getDecorView(), R.id.tv_header_amount));
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    /** Opens the big chart of a held E00700 on the day K-line, as the stock page's chart does. */
    private static StockBigChartActivity open(MarketStandInServer http, MarketRdsStandInServer quotes) throws Exception {
        http.useQuotes(quotes);
        quotes.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 391.8, 378.2, 388.0, 2_500_000L));
        ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        idle(2);
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = "E00700";
        info.m_name = "Tencent Holdings";
        info.m_type = "1";
        StockDetailActivityIntent.INSTANCE.intentMeBigChartActivity(main, info, "day", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StockBigChartActivity.class, intent).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 300));
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }
}
