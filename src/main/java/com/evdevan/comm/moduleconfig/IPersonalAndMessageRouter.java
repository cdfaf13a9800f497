/*
 * Declares calls into the personal and message module that open login and settings screens. The
 * login flow can report back through LoginListener; the other calls return void and report
 * nothing.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * ARouter provider of the personal-centre and message module (login, settings, push lists).
 */
public interface IPersonalAndMessageRouter extends IProvider {

    /** Told whether the login that was started succeeded. */
    interface LoginListener {
        /**
         * Called with a single flag; the listener gets no other detail.
         */
        void login(boolean success);
    }

    /**
     * Takes an int code alongside the Context.
     */
    void LoginActivityIntentMe(Context context, int code);

    /**
     * The Class and Intent name what to open after login; this overload has no listener.
     */
    void VerificationCodeLoginActivityIntentMe(Context context, Class<?> targetClz, Intent intent, int code);

    /**
     * Same as the overload above, with a LoginListener added to learn the outcome.
     */
    void VerificationCodeLoginActivityIntentMe(Context context, Class<?> targetClz, Intent intent, int code, LoginListener listener);

    /**
     * Takes no arguments, so the implementer must find the screen to close from its own state.
     */
    void finishLoginActivity();

    void finishVerificationCodeLoginActivity();

    /**
     * Five positional Strings after the Context, all of the same type.
     */
    void StockPriceAlertActivityIntentMe(Context context, String code, String name, String type, String marketCode, String aipo);

    void LoginedAndNoPhoneOpenActivityStartActivity(Context context, int code);

    void LoginedAndNoPhoneOpenUSActivityStartActivity(Context context, int code);

    /**
     * Takes the boolean isLogout alongside the Context.
     */
    void PersonalLogoutActivityIntentMe(Context context, boolean isLogout);

    void PersonalPushListActivityStartActivity(Context context, int type, String title);

    /** Speed-test result; serverList holds the tested RDS sites. */
    void RDSServiceTestQueryCallBack(Activity activity, boolean isSuccess, ArrayList serverList, String result);
}
