/*
 * Carries an adapter and a category code through login; once login reports success it opens the
 * announcement list screen for that code with the adapter's context, and does nothing otherwise.
 */
package com.ixnelia.module_newstock.adapter;

import com.ixnelia.module_newstock.activity.NewstockHKSPACAftAnnouncementActivity;

import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;

public class LoginCallback implements IPersonalAndMessageRouter.LoginListener {
    
    public final NewStockHKSPACAdapter2 adapter;
    
    public final int code;
    
    public LoginCallback(NewStockHKSPACAdapter2 adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }
    
    @Override
    public void login(boolean isSucc) {
        if (isSucc) {
            NewstockHKSPACAftAnnouncementActivity.start(adapter.context, code);
        }
    }
}
