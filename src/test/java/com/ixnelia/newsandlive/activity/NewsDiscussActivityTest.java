package com.ixnelia.newsandlive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.NewsRequestService;

/** A logged-in user writes a comment on a news item; the item's comments then list it first. */
@RunWith(RobolectricTestRunner.class)
public class NewsDiscussActivityTest {

    @Test
    public void commentIsSentAndListed() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] loggedIn = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(login, "",
                    response -> loggedIn[0] = response, response -> loggedIn[0] = response);
            waitFor(() -> loggedIn[0] != null);
            assertEquals(1, loggedIn[0].m_result);

            NewsInList news = new NewsInList();
            news.m_nid = "gg1";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDiscussActivity.class);
            intent.putExtra("news", news);
            intent.putExtra("isReplyOther", false);
            NewsDiscussActivity activity = Robolectric.buildActivity(NewsDiscussActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(R.id.ed_content)).setText("Good for holders");
            activity.findViewById(R.id.tv_right_title).performClick();
            waitFor(activity::isFinishing);

            final ResponseNewsDiscussBean[] comments = new ResponseNewsDiscussBean[1];
            NewsRequestService.getInstance().loadCommentList(AccountUtils.getRequestSmart(RuntimeEnvironment.getApplication()), "gg1", 999, "",
                    new BaseCallBack<ResponseNewsDiscussBean>() {
                        @Override
                        public void onSuccess(ResponseNewsDiscussBean object) {
                            comments[0] = object;
                        }

                        @Override
                        public void onFailure(int code, String loadingTxt, String errMsg) {
                        }
                    });
            waitFor(() -> comments[0] != null);
            assertEquals("2", comments[0].getData().getTotal());
            assertEquals("Good for holders", comments[0].getData().getList().get(0).getDstr());
            assertEquals("demo", comments[0].getData().getList().get(0).getUnm());
            assertTrue(server.requests().contains("POST /jybapp/NewsService/PostComment"));
        } finally {
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
