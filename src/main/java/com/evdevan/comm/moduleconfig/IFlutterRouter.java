/*
 * Declares void calls that open Flutter pages, each led by a Context; two share a name and differ
 * only by a trailing String.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IFlutterRouter extends IProvider {
    void FlutterActivityIntentMe(Context arg0, String arg1);
    void FlutterActivityIntentMe(Context arg0, String arg1, String arg2);
    /**
     * The two booleans are positional, so swapping them compiles without warning.
     */
    void FlutterHKSellingActivityIntentMe(Context arg0, boolean arg1, boolean arg2);
}
