package com.evdevan.comm.moduleconfig;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface ICryptoModuleService extends IProvider {
    void initCDSServer();
}
