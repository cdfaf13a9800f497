package com.evdevan.comm.moduleconfig;

import android.content.Context;
import android.view.ViewGroup;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IMZLivingService extends IProvider {
    void showSmallWindow(ViewGroup arg0, Context arg1);
}
