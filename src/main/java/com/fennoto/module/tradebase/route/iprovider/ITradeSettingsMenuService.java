/*
 * ARouter service that opens a settings menu by code for a given user and mobile, optionally as a
 * pop-up window.
 */
package com.fennoto.module.tradebase.route.iprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITradeSettingsMenuService extends IProvider {
    void openSettingsMenu(Context context, String menuCode, String userId, String mobile, boolean isPopWindow);
}
