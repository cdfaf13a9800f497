package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.option.core.socket.ODSSocketClientManager;
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem;
import com.ixnelia.quotes.stock.data.report.OptionReportRepository;
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel;
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.OptionOdsStandInServer;

/**
 * The single-stock page's view model (StockReportInfoViewModel over StockReportRepository) asks the
 * quote server for a stock's full report (dynamic, static and price data) and its day K-lines; both
 * come from the quote stand-in, and so do the brokers' sweep rows of a stock (MarketViewKTUtils).
 * Over OptionReportRepository, a US option's day K-line comes from the option stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockReportInfoViewModelTest {

    @Test
    public void fullReportAndKLinesComeFromTheQuoteServer() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 81.0, 90.0, 79.0, 88.0, 1000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            assertTrue(MarketSocketService.getInstance().isLogined());

            StockReportInfoViewModel model = new StockReportInfoViewModel();
            StockReportAndOLUIState[] state = new StockReportAndOLUIState[1];
            // observeForever needs no lifecycle owner, so plain test code can listen; each
            // emission overwrites the slot, so only the latest state is kept.
            model.getReportAndOLResponseStateLiveData().observeForever(s -> state[0] = s);
            ResponseReportAndKLine[] kline = new ResponseReportAndKLine[1];
            model.getStockHistoryKlineLiveData().observeForever(k -> kline[0] = k);

            ResponseReportAndOL reportAndOL = new ResponseReportAndOL();
            reportAndOL.m_itemBaseInfo = new ItemBaseInfo("E09988", "Test Co", "");
            model.getStockReportFullInfo(reportAndOL, "E09988");
            model.getHistoryKlineDataByRDS(new ResponseReportAndKLine(), "E09988", "day", 0, "0", "0", false);
            // Other UI states may be posted before the full report, so the loop waits for a
            // FullInfoReportState in particular, as well as for the K-line.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (!(state[0] instanceof StockReportAndOLUIState.FullInfoReportState) || kline[0] == null); ) {
                idle();
            }
            ResponseReportAndOL full = state[0].getResponseReportAndOL();
            assertEquals(80f, full.m_report.m_prevclose, 0.001f);
            assertEquals(100, full.m_report.m_lot);
            assertEquals("HKD", full.m_report.jyhb);
            assertEquals(88f, kline[0].m_units.get(0).m_close, 0.001f);

            // the page's sweep rank of the stock: the brokers' rows, largest amount first
            java.util.List<?>[] shzp = new java.util.List<?>[1];
            // Held as List<?> because only the size and the first row are read, and that row is
            // cast where it is used.
            model.getMarketSHZPLiveData().observeForever(rows -> shzp[0] = rows);
            model.requestItemSHZPRank("E00700", 1, 0, 0, 2, 0, 20);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && shzp[0] == null; ) {
                idle();
            }
            MarketSHZPRankItem first = (MarketSHZPRankItem) shzp[0].get(0);
            assertEquals(2, shzp[0].size());
            assertEquals("Harbour Securities", first.getName());
            // get(2) is the first row's third child item, read as its shown text.
            assertEquals("383.20", first.getChildItemList().get(2).getContent());
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** A US option's view model (over OptionReportRepository, as its page makes one): the day K-line's today figures are the contract's volume and turnover. */
    @Test
    public void anOptionsDayKLineHoldsTheDaysVolumeAndTurnover() throws Exception {
        OptionOdsStandInServer ods = OptionOdsStandInServer.start();
        String code = "NTSLA271217C2500000";
        try {
            ods.holdContract(code, 12.5, 11.0, 13.0, 10.5, 900.0);
            // Starts the ODS socket client, whose connection is polled before the model is built.
            BaseRouteService.initODSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !ODSSocketClientManager.INSTANCE.checkClientConnect(""); ) {
                idle();
            }
            StockReportInfoViewModel model = new StockReportInfoViewModel(new OptionReportRepository());
            StockReportAndOLUIState[] state = new StockReportAndOLUIState[1];
            model.getReportAndOLResponseStateLiveData().observeForever(s -> state[0] = s);
            ResponseReportAndKLine[] kline = new ResponseReportAndKLine[1];
            model.getStockHistoryKlineLiveData().observeForever(k -> kline[0] = k);
            model.getStockReportFullInfo(new ResponseReportAndOL(), code);
            // The full report is awaited before the K-line request, so the two calls run in that
            // order; any state, of whatever kind, ends this wait.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && state[0] == null; ) {
                idle();
            }
            model.getHistoryKlineDataByRDS(new ResponseReportAndKLine(), code, "day", 0, "0", "0", false);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && kline[0] == null; ) {
                idle();
            }
            assertEquals(900.0, kline[0].todayBean.getZl(), 0.001);
            // 1125000 equals the held 900 × 12.5 × 100.
            assertEquals(1125000.0, kline[0].todayBean.getZe(), 0.001);
        } finally {
            // Closes the option socket so the singleton client does not stay connected into
            // another test.
            ODSSocketClientManager.INSTANCE.closeSocket(false);
            ods.stop();
        }
    }

    /**
     * Pumps the main looper for 100 ms of shadow time, then sleeps 50 ms so socket threads can
     * answer.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
