/*
 * Holds the context and callback passed to attach and hands the callback to whoever looks this
 * provider up; getCallback returns null until attach has run.
 */
package com.fennoto.css.app.login;

import android.content.Context;

public class CSS_LoginAfterAdvice implements ILoginAfterAdvice{

    public Context context;
    public Callback2 callback;

    @Override
    public void attach(Context context, Callback2 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Callback2 getCallback() {
        if(callback != null){
            return callback;
        }
        return null;
    }

    @Override
    public void init(Context context) {

    }
}
