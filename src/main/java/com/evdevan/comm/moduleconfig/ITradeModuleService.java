package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.utils.DialogUtils;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface ITradeModuleService extends IProvider {
    void exitTradeAgent();
    void getBrokerList();
    void logout();
    void showTradeDisclaimer(Context arg0, DialogUtils.OnConfirmDialogListener arg1);
}
