/*
 * Declares void calls into the new EIPO module that open dialogs or disclaimer screens. Outcomes
 * reach the caller only through the listener arguments, since every method returns void.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.bean.NewEipoApplyStockItemBean;
import com.evdevan.comm.bean.NewEipoZhongQianItemBean;
import com.evdevan.comm.listener.OnActivityFinishListener;
import com.evdevan.comm.utils.DialogUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface INewEIPOModuleService extends IProvider {
    /**
     * The result comes back through the confirm listener, not a return value. arg3 is a
     * List<String> placed between Strings.
     */
    void getZhongQianResultAndShowDialog(Context arg0, String arg1, String arg2, List<String> arg3, String arg4, DialogUtils.OnConfirmDialogListener arg5);
    /**
     * Takes a typed ArrayList of NewEipoApplyStockItemBean plus a confirm listener.
     */
    void showEIPOApplyStockDialog(Context arg0, ArrayList<NewEipoApplyStockItemBean> arg1, DialogUtils.OnConfirmDialogListener arg2);
    void showEIPOZhongQianPushDialog(Context arg0, NewEipoZhongQianItemBean arg1, DialogUtils.OnConfirmDialogListener arg2);
    void startNewEIPODisclaimerActivity(Context arg0, String arg1, String arg2, String arg3);
    /**
     * Same four leading arguments as startNewEIPODisclaimerActivity, plus a listener for when the
     * opened screen finishes.
     */
    void startNewEIPODisclaimerActivityWithCallBack(Context arg0, String arg1, String arg2, String arg3, OnActivityFinishListener arg4);
}
