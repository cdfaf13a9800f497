/*
 * Builds a wrapped H5 page URL for live content and opens it in LiveXETWebViewActivity, sending
 * the user through login first if they are not signed in. shareLiveContent builds the URL with
 * buildH5Url, stores a share URL on the bean, then calls openLiveWebView. Before launching, the
 * bean's base64 data is moved into the static pendingShareBase64 field and cleared on the bean.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.ixnelia.newsandlive.LiveXETWebViewActivity;

import java.net.URLEncoder;

public abstract class LiveShareHelper {

    /**
     * Holds the base64 of the latest bean given to openLiveWebView. Each call with a non-null bean
     * overwrites it, even with an empty value.
     */
    public static String pendingShareBase64 = "";

    /**
     * Type 0 puts the url as redirect_uri on the transfer page, and any other type puts it as
     * iframe on the thirdParty page. Example: "a b" with type 0 gives the server plus
     * "/LiveSubject/transfer.html?redirect_uri=a+b". A null or empty url gives "".
     */
    public static String buildH5Url(String url, int shareType) {
        if (TextUtils.isEmpty(url)) return "";
        String prefix;
        String query;
        if (shareType == 0) {
            prefix = ServerManager.getInstance().getFinalCouldH5Server() + "/LiveSubject/transfer.html?";
            query = "redirect_uri=";
        } else {
            prefix = ServerManager.getInstance().getFinalCouldH5Server() + "/LiveSubject/thirdParty?";
            query = "iframe=";
        }
        try {
            // If encoding fails, the query keeps only its key name with no value after it.
            query += URLEncoder.encode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prefix always contains a literal path, so this test passes and the query is always
        // appended.
        if (!TextUtils.isEmpty(prefix)) {
            prefix += query;
        }
        return prefix;
    }

    public static void shareLiveContent(Context context, String url, int shareType,
                                        String title, OtherShareContentBean bean) {
        String finalUrl = buildH5Url(url, shareType);
        if (!TextUtils.isEmpty(finalUrl)) {
            // Type 0 shares the raw url; other types share the wrapped URL with the title appended
            // encoded.
            String shareUrl = finalUrl + "&title=" + Uri.encode(title);
            if (shareType == 0) {
                shareUrl = url;
            }
            if (bean != null) {
                bean.shareUrl = shareUrl;
            }
            // The original url goes in as bigContentUrl, the wrapped URL goes in as url, and all
            // three flags are passed as true.
            openLiveWebView(context, url, finalUrl, title, true, true, true, bean);
        }
    }

    public static void openLiveWebView(final Context context, final String bigContentUrl,
                                       final String url, final String title,
                                       final boolean isAll, final boolean isShare,
                                       final boolean isXEF,
                                       final OtherShareContentBean bean) {
        // The image data is kept aside so it is not passed along with the bean.
        if (bean != null) {
            pendingShareBase64 = bean.base64;
            bean.base64 = "";
        }
        // If the user is not logged in, the same launch is deferred to the login listener and runs
        // only if login succeeds. By then the base64 has already been moved out of the bean.
        if (AccountUtils.isLogin(context)) {
            // The fifth argument is always true, whatever the caller passed.
            LiveXETWebViewActivity.launchWithBean(context, bigContentUrl, url, title,
                    true, isAll, isShare, isXEF, bean);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class,
                    new Intent(), 4,
                    new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                LiveXETWebViewActivity.launchWithBean
                                        (context, bigContentUrl, url, title,
                                                true, isAll, isShare, isXEF, bean);
                            }
                        }
                    });
        }
    }
}
