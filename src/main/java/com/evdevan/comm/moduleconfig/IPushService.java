/*
 * Declares the push module's calls: initialising it with the Application, managing aliases and
 * tags, and handling incoming messages. Only getRegistrationID returns a value.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IPushService extends IProvider {
    void addSJBTag();
    void addTag(String arg0);
    void bindAliasAndSetTag();
    void changePushLanguageType();
    /**
     * Two overloads; the second adds one trailing String.
     */
    void dealWithPushMessage(Context arg0, boolean arg1, String arg2, String arg3);
    void dealWithPushMessage(Context arg0, boolean arg1, String arg2, String arg3, String arg4);
    void deleteAliasAndResetTag(String arg0);
    void deleteSJBTag();
    void deleteTag(String arg0);
    String getRegistrationID(Context arg0);
    /**
     * Takes the Application, not an Activity, so it can run before any screen exists.
     */
    void initPush(Application arg0);
    void jumpAppNotifySetActivity(Context arg0);
    void openPushMessage(Activity arg0, String arg1);
}
