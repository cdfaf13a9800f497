package com.evdevan.comm.http;

import android.content.Context;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.JybHeader;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;

/**
 * Fills requests with the user's uid, session and organisation before they are sent.
 */
public class JybApiUtils {

    /** The broker key of this build (R.string.org_broker_key). */
    public static String getRequestOrgBrokerKey() {
        return BaseApplication.baseContext.getString(R.string.org_broker_key);
    }

    private static String getOrg() {
        return "org_" + getRequestOrgBrokerKey().toLowerCase() + "_mob";
    }

    public static String getSession(Context context) {
        return JYB_User.getInstance(context).getSession();
    }

    /** Puts uid, session, organisation, app version, network and language into the request and gives it back. */
    public static <T extends Request> T putSession(Context context, T request) {
        request.m_userId = AccountUtils.getUserId(context);
        request.m_session = getSession(context);
        request.m_org = getOrg();
        request.m_version = AppHelper.getAppVersionName(context);
        request.m_network = JNetUtil.getNetType(context);
        request.m_ver = AppHelper.getApiVersionName(context);
        request.m_lang = context.getString(R.string.base_language_type);
        return request;
    }

    /** A new RequestSmart with the session put in. */
    public static RequestSmart getRequestSmart() {
        return putSession(BaseApplication.baseContext, new RequestSmart());
    }

    public static RequestLogout getRequestLogout(Context context) {
        return putSession(context, new RequestLogout());
    }

    /** Header that identifies session, user and organisation to the servers. */
    public static JybHeader getJybHeader() {
        Context context = BaseApplication.baseContext;
        return new JybHeader(getSession(context), AccountUtils.getUserId(context),
                "org_" + getRequestOrgBrokerKey().toLowerCase());
    }

    /** News requests carry the display language ("chs", "cht" or "en"). */
    public static void setSnpNewsLanguage(RequestSmart request) {
        request.m_lang = LanguageUtil.getLang();
    }

    /** A reply's result code that tells an expired or invalid session starts the session handling (see NetSessionManager); other codes do nothing. */
    public static void handleInValidSessionError(int resultCode) {
        com.evdevan.comm.http.net.NetSessionManager.INSTANCE.dealWithSessionInvalid(resultCode, "");
    }
}
