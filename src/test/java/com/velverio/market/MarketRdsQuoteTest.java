/*
 * Checks four quote requests end to end over the market socket. A MarketRdsStandInServer holds one
 * stock, E09988, and the splash is started with the account demo01 so that MarketSocketService
 * connects and logs in. Once logged in, the test sends a multi-price request, a single-price
 * request, a rank request and a pkg100 request through RDSRequestUtils. Every reply lands in one
 * list, and the test waits for four replies before it checks them. The finally block closes the
 * socket singleton before stopping the server.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100;
import com.velverio.market.service.stockSocket.response.RDSRankResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * Quote requests that the app sends over its market socket come back from the stand-in, and the
 * app's parser turns them into the values the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRdsQuoteTest {

    @Test
    public void quoteRequestsAreAnsweredFromTheHeldStocks() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The checks below expect 88, 80, 90 and 1000 from this row; 8 and 10 equal 88 − 80
            // and 8 / 80 × 100.
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.0, 1000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            // Nothing can be requested before login, so the test polls isLogined, driving the main
            // looper and sleeping, until the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());

            List<BaseRDSResponse> replies = new ArrayList<>();
            // Only E09988 is held in this test, yet the second row for E00700 is still checked,
            // for the price 388.
            RDSRequestUtils.getInstance().requestMultiPrices("E09988,E00700", replies::add);
            RDSRequestUtils.getInstance().requestStockPriceByRDSCallBack("E09988", replies::add);
            RDSRequestUtils.getInstance().requestRankWithCallBack("hk", 16, 0, 20, "", "", "zdf", 0, 2, replies::add);
            RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
                    new BaseRDSRequestProtocol(new RequestRDSPkg100("E09988", "pkg100")), replies::add);
            // Replies can arrive on the main looper, so it is idled while fewer than four have
            // come back.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && replies.size() < 4; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // On a shortfall, the message shows what the server received, who logged in and the
            // app's socket log, to show where the chain stopped.
            assertEquals("replies (the stand-in saw " + server.quoteRequests() + ", logins " + server.loggedInAccounts()
                    + "; the app's socket log: " + socketLog() + ")", 4, replies.size());
            // Replies can arrive in any order, so each one is checked by its type. The final else
            // casts to RDSRankResponse, so any other type fails with a ClassCastException.
            for (BaseRDSResponse r : replies) {
                if (r instanceof RDSStockPriceResponse) {
                    List<RDSStockPriceResponse.Stextbean.DataArrbean> rows = ((RDSStockPriceResponse) r).stext.dataArr;
                    assertEquals("88", rows.get(0).price);
                    assertEquals("80", rows.get(0).close);
                    assertEquals("388", rows.get(1).price);
                } else if (r instanceof RDSStockRPResponse) {
                    RDSStockRPResponse.StextBean.DataBean.QtBean qt = ((RDSStockRPResponse) r).stext.data.qt;
                    assertEquals("8", qt.zd);
                    assertEquals("10", qt.zdf);
                } else if (r instanceof RDSStockPriceInfoResponse) {
                    RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO row = ((RDSStockPriceInfoResponse) r).getStextDTO().data.list.get(0);
                    assertEquals("88", row.xj);
                    assertEquals("90", row.hi);
                    assertEquals("1000", row.zl);
                } else {
                    RDSRankResponse.StextBean rank = ((RDSRankResponse) r).stext;
                    assertEquals(5, rank.total);
                    assertEquals("E09988", rank.list.get(0).code);
                    assertEquals(2, rank.list.size());
                }
            }
        } finally {
            // MarketSocketService is a singleton, so its connection is closed before the server it
            // points at stops.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** The app's market-socket log lines (connects, log-ins, closes), for a failure's message. */
    private static String socketLog() {
        // Keeps MarketRDS lines that do not start with "RDS", plus every RDS_login line. Each is
        // written as its time and message, with " | " between them.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (("MarketRDS".equals(item.tag) && !item.msg.startsWith("RDS")) || "RDS_login".equals(item.tag)) {
                log.append(item.timeString).append(' ').append(item.msg).append(" | ");
            }
        }
        return log.toString();
    }
}
