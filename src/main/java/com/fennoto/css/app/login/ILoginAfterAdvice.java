/*
 * Lets the log-in flow share a completion callback through a provider fetched by route path.
 */
package com.fennoto.css.app.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginAfterAdvice extends IProvider {

    interface Callback2 {
        void execute();

    }

    void attach(Context context, Callback2 callback);

    Callback2 getCallback();

}
