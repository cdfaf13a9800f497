/*
 * Declares void calls into the trade module: opening trade by type, exiting, fetching the broker
 * list, logging out and showing the disclaimer.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.DialogUtils;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface ITradeModuleService extends IProvider {
    /**
     * Seven positional arguments; the two trailing booleans follow the ItemBaseInfo.
     */
    void goToTradeByType(Context arg0, int arg1, String arg2, String arg3, ItemBaseInfo arg4, boolean arg5, boolean arg6);
    void exitTradeAgent();
    void getBrokerList();
    void logout();
    /**
     * The user's choice comes back through the confirm listener.
     */
    void showTradeDisclaimer(Context arg0, DialogUtils.OnConfirmDialogListener arg1);
}
