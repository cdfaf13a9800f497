/*
 * Tests TradeNoticeManager on an inflated tips layout. Each test binds the views, sets a broker
 * cache key and a response holding one notice, then calls updateFloatingNotice with the activity.
 * The first test checks that a remembered show-once key for another id does not hide the notice.
 * The second taps the floating notice and reads the dialog it opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennoto.module.dataservice.http.response.TradeNoticesResponse;
import com.fennoto.module.tradecomm.databinding.TradecommTradeNoticeTipsLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The broker's notices (TradeNoticeManager): a notice meant to show once per broker shows until
 * it has been shown, and then no more; a tap on the floating notice opens it in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeNoticeManagerTest {

    @Test
    public void aShowOnceNoticeStillShowsAfterOneWithALongerIdWasShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradecommTradeNoticeTipsLayoutBinding tips = TradecommTradeNoticeTipsLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        TradeNoticeManager manager = new TradeNoticeManager();
        manager.bindViews(tips);
        manager.cacheKey = "B01";
        // The saved key ends in 50, an id whose digits start with 5. Notice 5 must still show, so
        // matching ids by text prefix would fail this test.
        manager.saveOnceKey("1_1_50");

        manager.response = responseWith(notice(5));
        manager.updateFloatingNotice(activity, true);

        assertEquals(View.VISIBLE, tips.noticeLayout.getVisibility());
        // The floating text joins the notice's title and content with a colon and a space.
        assertEquals("Notice 5: Content 5", tips.noticeText.getText().toString());
    }

    @Test
    public void tappingTheFloatingNoticeOpensItWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradecommTradeNoticeTipsLayoutBinding tips = TradecommTradeNoticeTipsLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        TradeNoticeManager manager = new TradeNoticeManager();
        manager.bindViews(tips);
        // Its own cache key keeps this test apart from the key saved under B01 in the other test.
        manager.cacheKey = "B02";
        manager.response = responseWith(notice(7));
        manager.updateFloatingNotice(activity, true);

        tips.noticeLayout.performClick();

        // The cast requires the latest dialog to be a NoticeDialog, and its content view must hold
        // the notice's whole content.
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Content 7", dialog.contentView.getText().toString());
    }

    /**
     * Result 1 with a data block holding a single notice is the whole response that
     * updateFloatingNotice reads in these tests.
     */
    private static TradeNoticesResponse responseWith(TradeNoticesResponse.Data.BrokerInfoBean notice) {
        TradeNoticesResponse response = new TradeNoticesResponse();
        response.setResult(1);
        response.data = new TradeNoticesResponse.Data();
        response.data.brokerInformInfoRtVOS = new ArrayList<>();
        response.data.brokerInformInfoRtVOS.add(notice);
        return response;
    }

    /**
     * Every notice has style 2, show page 1 and a show number of 1. Its title and content are
     * built from its id, so texts such as Notice 5 and Content 5 can be asserted exactly.
     */
    private static TradeNoticesResponse.Data.BrokerInfoBean notice(int id) {
        TradeNoticesResponse.Data.BrokerInfoBean notice = new TradeNoticesResponse.Data.BrokerInfoBean();
        notice.id = id;
        notice.title = "Notice " + id;
        notice.content = "Content " + id;
        notice.style = 2;
        notice.showPage = "1";
        notice.showNumber = 1;
        return notice;
    }
}
