package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;

import com.fennoto.module.dataservice.http.response.BrokerDetailResponse;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.MarketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.TradeResultCallback;
import unnamed.StockServiceProxy;

/**
 * The trade module's data layer (StockServiceProxy over TradeRemoteRepository) asks the server for
 * a broker's details, as the trade log-in page does for its header: the held broker's name,
 * e-mail and phones come back and become the trade account's; an unknown broker gets result 0.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeBrokerDetailTest {

    /**
     * Returns null when no answer arrives before Waits.deadline(), so a caller's first getResult()
     * then fails with a NullPointerException rather than an assertion message.
     */
    static BrokerDetailResponse ask(String org) throws InterruptedException {
        AtomicReference<BrokerDetailResponse> answer = new AtomicReference<>();
        StockServiceProxy.getInstance().queryByName(org, new TradeResultCallback<BrokerDetailResponse>() {
            @Override
            public void onSuccess(BrokerDetailResponse data) {
                answer.set(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Any error reply is turned into an AssertionError, so a valid answer has to come
                // through onSuccess, including the result-0 answer for an unknown broker.
                throw new AssertionError(errorCode + " " + errorMessage);
            }
        });
        // Each pass runs up to 100 ms of main-looper work and then sleeps 20 ms, so a callback
        // posted from another thread gets a chance to run and set the answer.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && answer.get() == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return answer.get();
    }

    @Test
    public void theBrokersDetailsComeFromTheServer() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdBrokerDetail("css", "CSS Securities", "open@css.example", "ABC123", "Hong Kong", "+852 2000 0000");
            BrokerAccountSession.initAccount("CSS");
            BrokerDetailResponse css = ask("css");
            assertEquals(1, css.getResult());
            assertEquals("ABC123", css.getData().getCeref());
            assertEquals("[Hong Kong\uff1a+852 2000 0000]", css.getData().getTelAreaToStringList().toString());
            assertEquals("CSS Securities", BrokerAccountSession.getInstance().brokerName);
            assertEquals("open@css.example", BrokerAccountSession.getInstance().brokerEmail);
            // An unknown broker still succeeds, with result 0; an error reply would have thrown
            // inside ask instead.
            assertEquals(0, ask("nobroker").getResult());
        } finally {
            server.stop();
        }
    }
}
