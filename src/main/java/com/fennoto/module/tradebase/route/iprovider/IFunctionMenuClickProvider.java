/*
 * ARouter service contract for function menus: it looks up a FunctionMenuInfo by name, routes a
 * path with a key and Bundle and returns a boolean, reacts to menu clicks and navigates an
 * Activity by action string.
 */
package com.fennoto.module.tradebase.route.iprovider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

public interface IFunctionMenuClickProvider extends IProvider {
    FunctionMenuInfo getFunctionMenu(Context context, String menuName);

    boolean handleNavigation(Context context, String path, String key, Bundle bundle);

    void onMenuClick(FunctionMenuInfo functionMenuInfo, Context context);

    void navigateTo(String navAction, Activity activity);
}
