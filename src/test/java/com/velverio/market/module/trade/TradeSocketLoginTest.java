/*
 * Log-in and account tests for the CSS broker's trade service. Each test starts the trade server,
 * initialises the account session and then the provider, and logs in through TradeServiceRouter
 * using the login helper. One test checks that no log line contains the password. One checks that
 * storing a second account's password leaves the first's unchanged. One runs a full log-in, a
 * positions query and a wrong-password log-in.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.TradeSocketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.TradeModuleManager;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

/**
 * The broker module's provider (routed by ServiceLocator) registers the broker's trade service
 * (CSS_TradeDataServiceCMSP over AbstractTradeApi and CmsSocketClient) with TradeServiceRouter; it logs in to the trade stand-in at
 * the broker's configured server: the challenge, then the encrypted login
 * request; a held account gets its session and its positions, a wrong password is refused. Each
 * account keeps its own password under the broker's service key.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSocketLoginTest {

    /**
     * Builds login parameters with an empty session, as for a fresh log-in, and routes them to the
     * CSS broker. Callers check result, where "1" means success.
     */
    static TradeUserInfo login(String user, String pwd) {
        LoginRequestParams params = new LoginRequestParams();
        params.userid = user;
        params.pwd = pwd;
        params.session = "";
        return TradeServiceRouter.getInstance().login("CSS", params);
    }

    @Test
    public void theLogInRequestIsLoggedWithoutThePassword() throws Exception {
        TradeSocketStandInServer server = TradeSocketStandInServer.start();
        try {
            BrokerAccountSession.initAccount("CSS");
            TradeModuleManager.initProvider(RuntimeEnvironment.getApplication(), "CSS", false);
            assertEquals("1", login("80001234", "trade123").result);
            // Every log line Robolectric captured during setup and log-in is scanned for the plain
            // password.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse("logged in clear: " + item.msg, item.msg != null && item.msg.contains("trade123"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachAccountKeepsItsOwnTradePassword() throws Exception {
        TradeSocketStandInServer server = TradeSocketStandInServer.start();
        try {
            BrokerAccountSession.initAccount("CSS");
            TradeModuleManager.initProvider(RuntimeEnvironment.getApplication(), "CSS", false);
            assertEquals("1", login("80001234", "trade123").result);
            // The key serviceDesKey returns after a successful log-in is the one both accounts'
            // passwords are stored under.
            byte[] key = TradeServiceRouter.getInstance().serviceDesKey("CSS");
            // as the log-in page keeps the password of each account that logs in
            TradeUserSession first = TradeUserSession.getOrCreate("CSS", "80001234");
            first.setPassword("trade123", key);
            TradeUserSession.getOrCreate("CSS", "80005678").setPassword("pass5678", key);
            // Storing another account's password under the same key must leave the first session's
            // password as it was.
            assertEquals("trade123", first.getPassword());
        } finally {
            server.stop();
        }
    }

    @Test
    public void logInAgainstTheStandInsAccounts() throws Exception {
        TradeSocketStandInServer server = TradeSocketStandInServer.start();
        try {
            // as TradeModuleManager.initTradeModule does for the broker module "CSS"
            BrokerAccountSession.initAccount("CSS");
            TradeModuleManager.initProvider(RuntimeEnvironment.getApplication(), "CSS", false);
            // The configured server's port must match the local trade server's, so the log-ins
            // below reach it.
            assertEquals(TradeSocketStandInServer.PORT, BrokerAccountSession.getByBroker("CSS").getServerInfo().port);

            TradeUserInfo ok = login("80001234", "trade123");
            assertEquals("1", ok.result);
            assertEquals("80001234", ok.defaultAccount);
            // A non-empty session marks the account as logged in.
            assertTrue(ok.session.length() > 0);

            HoldingStockRequestParams hold = new HoldingStockRequestParams();
            hold.userid = "80001234";
            hold.pwd = "trade123";
            TradeHoldStockInfo positions = TradeServiceRouter.getInstance().getHoldingStockInfo("CSS", hold);
            assertEquals("1", positions.result);
            // There are two positions, with 00700 first at a market value of 73680.00.
            assertEquals(2, positions.records.row.size());
            assertEquals("00700", positions.records.row.get(0).stock_code);
            assertEquals("73680.00", positions.records.row.get(0).market_value);

            TradeUserInfo wrong = login("80001234", "nope");
            // A wrong password returns this error code as the result instead of "1".
            assertEquals("Error.InvalidUserOrPassword", wrong.result);
            // Both log-ins went through the challenge, so at least two confirmed handshakes are
            // counted.
            assertTrue(server.confirmedHandshakes() >= 2);
            // The server records the first request as "login" plus the user id, with no password.
            assertEquals("login 80001234", server.requests().get(0));
        } finally {
            server.stop();
        }
    }
}
