/*
 * Declares void calls into the news and live module, each led by a Context. Most are overloads
 * under a shared name, separated by argument count and type.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.bean.OtherShareContentBean;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface INewsAndLiveRouter extends IProvider {
    void LiveXETWebViewActivityIntentMe(Context arg0, String arg1);
    void LiveXETWebViewActivityIntentMe(Context arg0, String arg1, String arg2);
    /**
     * Nine positional arguments: three Strings, four booleans, then an OtherShareContentBean.
     * Swapping any two of the booleans compiles silently.
     */
    void LiveXETWebViewActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, OtherShareContentBean arg8);
    void LiveXETWebViewActivityIntentMe(Context arg0, String arg1, String arg2, boolean arg3, boolean arg4, boolean arg5);
    void NewsDetailActivityIntentMe(Context arg0, String arg1);
    /**
     * Shares its arity with the String overload above, so a call with a bare null second argument
     * is ambiguous and does not compile.
     */
    void NewsDetailActivityIntentMe(Context arg0, NewsInList arg1);
    void NewsTagListActivityIntentMe(Context arg0, String arg1, String arg2);
    /**
     * Adds a trailing int to the two-String overload above.
     */
    void NewsTagListActivityIntentMe(Context arg0, String arg1, String arg2, int arg3);
    /**
     * Puts an int between two Strings, ahead of the share bean.
     */
    void gotoXETWebView(Context arg0, String arg1, int arg2, String arg3, OtherShareContentBean arg4);
}
