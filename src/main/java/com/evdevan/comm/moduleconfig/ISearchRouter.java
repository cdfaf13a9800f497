package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface ISearchRouter extends IProvider {
    void MainSearchActivityStartActivity(Context arg0, int arg1, int arg2);
    void MainSearchActivityStartActivity1(Context arg0, int arg1, int arg2);
}
