package com.evdevan.comm.moduleconfig;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IEipoApiModuleService extends IProvider {
    String getNewEIPOKYZJ();
}
