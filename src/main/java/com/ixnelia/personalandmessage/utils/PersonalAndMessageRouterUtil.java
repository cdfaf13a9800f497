/*
 * Implements the shared IPersonalAndMessageRouter so other modules can open or close this module's
 * screens without referring to its activities directly. Most methods pass their arguments
 * unchanged to a static starter on the target activity. The logout and push-list screens are
 * reached instead through PersonalPageStarter.call, which takes the screen name and method name as
 * strings. The finish methods close activities of a given class through BaseApplication. The
 * speed-test callback forwards its results only to the server setting screen.
 */
package com.ixnelia.personalandmessage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.ixnelia.personalandmessage.PersonalPageStarter;
import com.ixnelia.personalandmessage.activity.LoginActivity;
import com.ixnelia.personalandmessage.activity.LoginedAndNoPhoneOpenActivity;
import com.ixnelia.personalandmessage.activity.LoginedAndNoPhoneOpenUSActivity;
import com.ixnelia.personalandmessage.activity.RDSServiceSettingActivity;
import com.ixnelia.personalandmessage.activity.StockPriceAlertActivity;
import com.ixnelia.personalandmessage.activity.VerificationCodeLoginActivity;

import java.util.ArrayList;

public class PersonalAndMessageRouterUtil implements IPersonalAndMessageRouter {

    @Override
    public void init(Context context) {

    }

    @Override
    public void LoginActivityIntentMe(Context context, int loginWay) {
        LoginActivity.intentMe(context,loginWay);
    }

    @Override
    public void PersonalLogoutActivityIntentMe(Context context, boolean isUS) {
        // isUS is passed as the last argument after the context.
        PersonalPageStarter.call("PersonalLogoutActivity", "intentMe", context, isUS);
    }

    @Override
    public void VerificationCodeLoginActivityIntentMe(Context context, Class goalClass, Intent intent, int loginWay) {
        VerificationCodeLoginActivity.startLogin(context, goalClass, intent, loginWay);
    }

    @Override
    public void VerificationCodeLoginActivityIntentMe(Context context, Class goalClass, Intent intent, int loginWay, IPersonalAndMessageRouter.LoginListener listener) {
        VerificationCodeLoginActivity.startLoginWithListener(context, goalClass, intent, loginWay, listener);
    }

    @Override
    public void StockPriceAlertActivityIntentMe(Context context, String stockCode, String stockName, String timeStr, String settingNum, String currentNum) {
        // The five strings are passed in the same order that launch receives them.
        StockPriceAlertActivity.launch(context,stockCode,stockName,timeStr,settingNum,currentNum);
    }

    @Override
    public void RDSServiceTestQueryCallBack(Activity activity, boolean complete, ArrayList serverList, String bestServer) {
        // Results for any other activity, or for null, are dropped, since instanceof is false in
        // those cases.
        if (activity instanceof RDSServiceSettingActivity) {
            ((RDSServiceSettingActivity) activity).onSpeedTestFinished(complete, serverList, bestServer);
        }
    }

    public Class getLoginClass() throws ClassNotFoundException {
        // Looks up the class by LoginActivity's own name, so it yields LoginActivity. The checked
        // exception comes from the Class.forName signature.
        return Class.forName(LoginActivity.class.getName());
    }

    @Override
    public void finishLoginActivity() {
        // Closes an open LoginActivity through BaseApplication's activity tracking.
        BaseApplication.finishActivity(LoginActivity.class);
    }

    @Override
    public void PersonalPushListActivityStartActivity(Context context, int type, String title) {
        // type and title follow the context as arguments to the screen's launch method.
        PersonalPageStarter.call("PersonalPushListActivity", "launch", context, type, title);
    }

    @Override
    public void finishVerificationCodeLoginActivity() {
        BaseApplication.finishActivity(VerificationCodeLoginActivity.class);
    }

    @Override
    public void LoginedAndNoPhoneOpenActivityStartActivity(Context context, int loginWay) {
        LoginedAndNoPhoneOpenActivity.launch(context, loginWay);
    }

    @Override
    public void LoginedAndNoPhoneOpenUSActivityStartActivity(Context context, int loginWay) {
        LoginedAndNoPhoneOpenUSActivity.start(context, loginWay);
    }
}
