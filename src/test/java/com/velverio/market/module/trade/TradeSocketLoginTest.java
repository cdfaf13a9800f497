package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import standin.TradeSocketStandInServer;
import unnamed.AccountSession2;
import unnamed.BrokerConfig;
import unnamed.ChallengeSocketProtocol;

/**
 * The trade socket layer (ChallengeSocketProtocol over AbstractTradeApi and CmsSocketClient) logs in
 * to the trade stand-in at the broker's configured server: the challenge, then the encrypted login
 * request; a held account gets its session, a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSocketLoginTest {

    /** The broker's hooks (no broker-specific answers or codes). */
    static ChallengeSocketProtocol api() {
        return new ChallengeSocketProtocol() {
            @Override
            public boolean handleResponse(Element element, String content) {
                return false;
            }

            @Override
            public void handleResultCode(BaseResponse response) {
            }
        };
    }

    static TradeUserInfo login(String user, String pwd) {
        LoginRequestParams params = new LoginRequestParams();
        params.userid = user;
        params.pwd = pwd;
        params.session = "";
        return api().login("CSS", params);
    }

    @Test
    public void logInAgainstTheStandInsAccounts() throws Exception {
        TradeSocketStandInServer server = TradeSocketStandInServer.start();
        try {
            AccountSession2.putAccount("CSS", new BrokerConfig());
            assertEquals(TradeSocketStandInServer.PORT, AccountSession2.getByBroker("CSS").getServerInfo().port);

            TradeUserInfo ok = login("80001234", "trade123");
            assertEquals("1", ok.result);
            assertEquals("80001234", ok.defaultAccount);
            assertTrue(ok.session.length() > 0);

            TradeUserInfo wrong = login("80001234", "nope");
            assertEquals("Error.InvalidUserOrPassword", wrong.result);
            assertTrue(server.confirmedHandshakes() >= 2);
            assertEquals("login 80001234", server.requests().get(0));
        } finally {
            server.stop();
        }
    }
}
