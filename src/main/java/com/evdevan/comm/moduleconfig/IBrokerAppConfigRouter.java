package com.evdevan.comm.moduleconfig;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a broker's own app settings.
 */
public interface IBrokerAppConfigRouter extends IProvider {
    /** Drawable id of the broker's splash icon. */
    int getAppLoadingIcon();

    void startBrokerPersonalActivity();

    void startBrokerAboutActivity();

    /** The broker's own message list (the first commit's CSS_AppConfigProvider implements these too). */
    void startBrokerPushMessageActivity();

    boolean showUsProPostTimeTips(android.content.Context context);

    String getPrivacyPolicyText();

    String getPrivacyPolicyLink();

    String getDisclaimerText();
}
