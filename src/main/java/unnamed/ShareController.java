/*
 * Holds one AuthCallback and passes it, with the context and info, to the PreLoginAuthHelper
 * singleton: share opens the auth page with UI options, and shareSimple runs pre-login.
 */
package unnamed;

import android.content.Context;

public class ShareController {

    public AuthCallback shareService;

    public ShareController(AuthCallback shareService) {
        this.shareService = shareService;
    }

    public void share(Context context, InitBean.Info shareInfo, UiConfig options) {
        PreLoginAuthHelper.getInstance().initAuthPage(context,shareService,shareInfo,options);
    }

    public void shareSimple(Context context, InitBean.Info shareInfo) {
        PreLoginAuthHelper.getInstance().preLogin(context,shareService, shareInfo);
    }
}
