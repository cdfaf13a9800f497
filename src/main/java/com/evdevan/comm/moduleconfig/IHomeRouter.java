package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IHomeRouter extends IProvider {
    void HomeInstitutionNumberActivityIntentMe(Context arg0);
    void HomeNewAllMenuActivityStartMe(Context arg0);
}
