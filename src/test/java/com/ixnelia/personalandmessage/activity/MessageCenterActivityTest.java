package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.example.personalandmessage.R;
import com.ixnelia.h5andpay.activity.NewStockSimulateAIPOH5Activity;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.H5UrlBuilder;
import unnamed.MessageBadgeManager;

/**
 * The personal centre's bell opens the message centre; its new stock secretary row opens the
 * secretary, whose rows open their push list for a new-stock member (remembering the visit) and
 * the rules page for anyone else; the centre's other rows open the push list of their title. (The
 * trade account's bell route to the centre: PersonalStockPriceNoticeActivityTest; BaseRouteConfig
 * and ARouter start from the first test's application only, so this class holds one test.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bellOpensTheCentreWhoseRowsOpenTheirPages() {
        MarketApplication.flag_is_app_restart = 0;
        BaseRouteConfig.startPersonalActivity();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, next()).setup().get();
        personal.findViewById(R.id.ib_title_right2).performClick();
        Intent open = next();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();

        centre.binding.rlHyfw.performClick();
        Intent secretaryOpen = next();
        assertEquals(MessageLittleSecretaryActivity.class.getName(), secretaryOpen.getComponent().getClassName());
        MessageLittleSecretaryActivity secretary =
                Robolectric.buildActivity(MessageLittleSecretaryActivity.class, secretaryOpen).setup().get();

        secretary.binding.rlZhongqianyuce.performClick();
        Intent rules = next();
        assertEquals(NewStockSimulateAIPOH5Activity.class.getName(), rules.getComponent().getClassName());
        assertEquals(H5UrlBuilder.getRulesUrl(), rules.getStringExtra("url"));

        JYB_User user = JYB_User.getInstance(app);
        user.setBoolean("is_aipo_vip", true);
        user.setLong("save_pushtype_stockwinprediction_lasttime", 1_700_000_000_000L);
        secretary.binding.rlZhongqianyuce.performClick();
        Intent list = next();
        assertEquals(PersonalPushListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(MessageBadgeManager.ZHONGQIAN_YUCE, list.getIntExtra("tp", 0));
        assertEquals(JDate.timeMillisFormatDate(1_700_000_000_000L), list.getStringExtra("lastTime"));
        assertNotEquals(1_700_000_000_000L, user.getLong("save_pushtype_stockwinprediction_lasttime", 0));

        centre.binding.rlXgtx.performClick();
        assertEquals(MessageBadgeManager.MESSAGE_XGTX, next().getIntExtra("tp", 0));
        centre.binding.itemLayout9.performClick(); // the daily push row
        assertEquals(MessageBadgeManager.EVERYDAY_PUSH, next().getIntExtra("tp", 0));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }
}
