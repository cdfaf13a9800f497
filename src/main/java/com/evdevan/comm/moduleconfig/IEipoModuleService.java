/*
 * Declares void entry calls into the EIPO module; each takes a Context followed by strings, so
 * nothing comes back and results must surface elsewhere.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IEipoModuleService extends IProvider {
    void startDisclaimerActivity(Context arg0, String arg1);
    /**
     * Differs from the two-argument overload only by a trailing String.
     */
    void startDisclaimerActivity(Context arg0, String arg1, String arg2);
    void startEIPOMainActivity(Context arg0, String arg1);
}
