/*
 * The first test points the news server setting at the local server, runs NewsLogic's
 * subscribed-channel query and waits for its answer. It then builds the channel activity and polls
 * until the lower grid fills. The second test builds the activity without that query and taps two
 * channels in a row before idling the looper once. Both wait by sleeping in real time and idling
 * the main looper, because responses arrive on other threads and their callbacks are posted to the
 * main thread.
 */
package com.ixnelia.newsandlive.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.module_newsandlive.R;
import com.velverio.market.Waits;
import com.velverio.market.module.news.NewsLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.MarketStandInServer;

/**
 * The channel screen of the news tab: after the tab has loaded the user's channels from the
 * stand-in, the screen shows them in the upper grid and the channels that can still be added,
 * asked from the stand-in, in the lower one; a tap on one of those adds it to the user's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsChannelActivityTest {

    @Test
    public void showsTheUsersChannelsAndTheOnesToAdd() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The news_server setting is set before any request, so the news calls go to the local
            // server's port.
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            final Response[] mine = new Response[1];
            // The answer to this query holds the user's channels, which the upper grid shows
            // later. Both callbacks store it, so the loop ends on either outcome.
            NewsLogic.getInstance(RuntimeEnvironment.getApplication()).querySubscripeChannel(
                    JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestSubscripedChannels()),
                    new ReqCallBack<ResponseSubscripedChannels>() {
                        @Override
                        public void success(ResponseSubscripedChannels response) {
                            mine[0] = response;
                        }

                        @Override
                        public void fail(Response response) {
                            mine[0] = response;
                        }
                    });
            // Sleeping lets the response's thread finish, and idling then runs what it posted. The
            // loop stops at the deadline without failing, which leaves the assertions below to
            // fail.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && mine[0] == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            NewsChannelActivity activity = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
            GridView users = activity.findViewById(R.id.news_userGridView);
            GridView others = activity.findViewById(R.id.news_otherGridView);
            // The lower grid is filled by a request of its own, so it is still empty right after
            // setup.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && others.getAdapter().getCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The local server returns 5 subscribed channels and 3 others. Item 0 of each grid is
            // checked by title.
            assertEquals(5, users.getAdapter().getCount());
            assertEquals("Headlines", ((ChannelInList) users.getAdapter().getItem(0)).m_title);
            assertEquals(3, others.getAdapter().getCount());
            assertEquals("A shares", ((ChannelInList) others.getAdapter().getItem(0)).m_title);

            // Tapping a channel to add moves it to the user's channels.
            others.performItemClick(others.getChildAt(0), 0, 0);
            // One idle runs the click's posted work. Afterwards the added channel is last in the
            // user grid, at index 5, and that grid has grown from 5 to 6.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(6, users.getAdapter().getCount());
            assertEquals("A shares", ((ChannelInList) users.getAdapter().getItem(5)).m_title);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSecondTapBeforeTheMoveStartsAddsNothing() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            NewsChannelActivity activity = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
            GridView users = activity.findViewById(R.id.news_userGridView);
            GridView others = activity.findViewById(R.id.news_otherGridView);
            // The wait needs at least two channels, because two are tapped.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && others.getAdapter().getCount() < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The starting count is read here and not assumed, because this test skips the channel
            // query the first test runs.
            int before = users.getAdapter().getCount();

            // Two channels tapped at once: only the first one moves.
            others.performItemClick(others.getChildAt(0), 0, 0);
            // Both clicks run before any idle, so the second arrives while the first move has not
            // yet started.
            others.performItemClick(others.getChildAt(1), 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            // Only one channel may be added, whichever count the grid started from.
            assertEquals(before + 1, users.getAdapter().getCount());
        } finally {
            server.stop();
        }
    }
}
