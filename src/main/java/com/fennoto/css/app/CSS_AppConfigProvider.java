/*
 * Answers the app-wide broker configuration queries for this build. It returns the loading icon
 * and the privacy policy and disclaimer strings from resources, delegates the US pre/post-market
 * time tip check, and opens three personal-area screens by router path. init does nothing, so the
 * other methods need no setup first.
 */
package com.fennoto.css.app;

import android.content.Context;

import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;
import com.fennoto.css.R;

import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.UsProPostTipsHelper;

/**
 *Function :App内容配置
 */
public class CSS_AppConfigProvider implements IBrokerAppConfigRouter {
    @Override
    public void init(Context context) {

    }

    @Override
    public int getAppLoadingIcon() {
        return R.drawable.css_loading;
    }

    @Override
    public boolean showUsProPostTimeTips(Context mContext) {
        // Passes this provider along with the context; the yes/no answer comes entirely from
        // UsProPostTipsHelper.
        return UsProPostTipsHelper.showUsProPostTimeTips(this,mContext);
    }


    @Override
    public String getPrivacyPolicyText() {
        // The policy text and its link come from two separate string resources, so a change to one
        // may need the other updated too.
        return ResourceUtils.getString2(R.string.css_first_open_apk_privacy_policy_text);
    }

    @Override
    public String getPrivacyPolicyLink() {
        return ResourceUtils.getString2(R.string.css_first_open_apk_privacy_policy_link);
    }

    @Override
    public String getDisclaimerText() {
        return ResourceUtils.getString2(R.string.css_disclaimer_text);
    }

    @Override
    public void startBrokerPushMessageActivity() {
        RouterUtils.navigate("/tradeBrokerPersonal/BrokerPushMessageActivity");
    }

    @Override
    public void startBrokerPersonalActivity() {
        RouterUtils.navigate("/tradeBrokerPersonal/BrokerPersonalActivity");
    }

    @Override
    public void startBrokerAboutActivity() {
        RouterUtils.navigate("/tradeBrokerPersonal/BrokerAboutActivity");
    }

}
