package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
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

    /**
     * The note over the chart tells of missing quote rights only to a user without them: a US stock's chart has it
     * for a user without the US package, and no text for one with it once the day's intraday answer is drawn.
     */
    @Test
    public void theNoQuoteRightsNoteOnlyWithoutTheRights() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        Stock stock = new Stock("NMSFT", "Microsoft Corp", "USD", 1, 410.0, 411.0, 415.0, 409.0, 414.0, 20_000_000L);
        try {
            user.setString("USER_UsDelayQuotation", "0");
            MainTabActivity main = start(http, quotes, stock);
            ActivityController<StockBigChartActivity> without = chart(main, stock);
            StockBigChartActivity page = without.get();
            String note = page.getString(R.string.market_no_quote_right);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && !note.equals(text(page.getWindow().getDecorView(), R.id.tv_kline_error)); ) idle(0.2);
            assertEquals(note, text(page.getWindow().getDecorView(), R.id.tv_kline_error));

            without.pause().stop().destroy(); // the chart left, and opened again with the US package
            user.setBoolean("openUsMarket", true);
            page = chart(main, stock).get();
            // shown (empty) once the day's intraday answer is drawn
            View error = page.findViewById(R.id.tv_kline_error);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && error.getVisibility() != View.VISIBLE; ) idle(0.2);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals("", text(page.getWindow().getDecorView(), R.id.tv_kline_error));
        } finally {
            user.setBoolean("openUsMarket", false);
            quotes.stop();
            http.stop();
        }
    }

    /**
     * A pushed report moves the day K-line's last bar: the long-pressed bar shows its date and the day's new volume and
     * turnover, and the SMA label its new close.
     */
    @Test
    public void theLastDayBarFollowsThePushedReport() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            // a long press shows the bar in the top layer (the user's setting)
            StockTypeMapper.setKLineLongPressType(RuntimeEnvironment.getApplication(), StockTypeMapper.KLINE_LONG_PRESS_TYPE_TOPLAYER);
            StockBigChartActivity page = open(http, quotes, TENCENT);
            MyCandleChart chart = page.findViewById(R.id.cv_kline);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.endIndex == 0; ) idle(0.2);
            quotes.hold(new Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 396.0, 378.2, 394.0, 5_700_000L));
            String volume = page.getString(R.string.big_chart_volume) + " 5.70M";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && !volume.equals(text(page.getWindow().getDecorView(), R.id.tv_header_volume)); ) idle(0.2);
            idle(1);
            assertEquals("SMA5:394.000", text(page.getWindow().getDecorView(), R.id.tv_sma5));

            // the chart laid out and drawn (it places its bars when drawn), then pressed long: the one bar is picked
            chart.layout(0, 0, 600, 300);
            chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
            long down = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 100, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
            View window = page.findViewById(R.id.stock_top_window_price_info_layout);
            assertEquals("570.00×10K", text(window, R.id.tvcjl1));
            assertEquals("2.21B", text(window, R.id.tvcje1));
            // the readout names the held bar's day (today, as the stand-in dates it) before its weekday
            assertTrue(text(window, R.id.tvdate), text(window, R.id.tvdate).startsWith(new SimpleDateFormat("yyyy-MM-dd  ", Locale.ROOT).format(new Date())));
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    /** The first day bar has no close before it: held long, the top layer shows no amplitude rather than an infinite one. */
    @Test
    public void theFirstDayBarShowsNoAmplitude() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            StockBigChartActivity page = open(http, quotes);
            KLine_Unit first = new KLine_Unit(); // the quote server's day bar carries no previous close
            first.m_date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()));
            first.m_open = 382f;
            first.m_high = 391.8f;
            first.m_low = 378.2f;
            first.m_close = 388f;
            page.showTopWindow(true, 0, first, 0f, 1);
            assertEquals("--", text(page.findViewById(R.id.stock_top_window_price_info_layout), R.id.tvzf1));
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    /** An index has no order book: its big chart opens on the trade detail, with the detail's button checked. */
    @Test
    public void anIndexOpensOnTheTradeDetail() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            Stock index = new Stock("B000001", "SSE Composite Index", "CNY", 1, 3300.0, 3302.0, 3320.0, 3295.0, 3315.0, 0L, "I");
            StockBigChartActivity page = chart(start(http, quotes, index), index, "I", "ol").get();
            View detail = page.findViewById(R.id.rl_bj);
            assertTrue(((android.widget.RadioButton) detail.findViewById(R.id.rb_mx)).isChecked());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.refreshLayout).getVisibility());
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    private static final Stock TENCENT = new Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 391.8, 378.2, 388.0, 2_500_000L);

    private static StockBigChartActivity open(MarketStandInServer http, MarketRdsStandInServer quotes) throws Exception {
        return open(http, quotes, TENCENT);
    }

    /** Opens the big chart of a held stock on the day K-line, as the stock page's chart does. */
    private static StockBigChartActivity open(MarketStandInServer http, MarketRdsStandInServer quotes, Stock stock) throws Exception {
        return chart(start(http, quotes, stock), stock).get();
    }

    /** The app started with the stock held, at its main tabs. */
    private static MainTabActivity start(MarketStandInServer http, MarketRdsStandInServer quotes, Stock stock) throws Exception {
        http.useQuotes(quotes);
        quotes.hold(stock);
        ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        idle(2);
        return main;
    }

    /** The stock's big chart on the day K-line, opened from the main tabs as the stock page's chart opens it. */
    private static ActivityController<StockBigChartActivity> chart(MainTabActivity main, Stock stock) {
        return chart(main, stock, "1", "day");
    }

    /** The stock's big chart, of the given security type, opened from the main tabs on the given chart. */
    private static ActivityController<StockBigChartActivity> chart(MainTabActivity main, Stock stock, String type, String kLineType) {
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = stock.code;
        info.m_name = stock.name;
        info.m_type = type;
        StockDetailActivityIntent.INSTANCE.intentMeBigChartActivity(main, info, kLineType, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StockBigChartActivity.class, intent).setup().visible();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 300));
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }
}
