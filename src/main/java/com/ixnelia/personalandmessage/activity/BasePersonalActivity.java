/*
 * Base screen that, in onCreate, gives subclasses an AccountManager bound to this activity in
 * mPersonalLogic and an ACache in PaCache; both stay null until super.onCreate has run.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;

import com.evdevan.comm.utils.ACache;
import com.velverio.market.module.base.ui.MarketBaseActivity;

import unnamed.AccountManager;

public class BasePersonalActivity extends MarketBaseActivity {

    public AccountManager mPersonalLogic;
    public ACache PaCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonalLogic = AccountManager.initWithContext(this);
        PaCache = ACache.get(this);
    }

}
