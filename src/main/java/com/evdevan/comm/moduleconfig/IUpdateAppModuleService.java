/*
 * Hands an update reply and the Activity it is for to the app-update module, through one void
 * call.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.service.response.ResponseUpdateApp;

/**
 * ARouter provider of the app-update module.
 */
public interface IUpdateAppModuleService extends IProvider {
    void setUpdateAppConfigNew(Activity activity, ResponseUpdateApp bean);
}
