/*
 * Counts taps on the current-server label; while the broker session is in debug mode, one tap
 * opens an input dialog whose confirmation navigates to a settings route.
 */
package com.fennoto.loginmodule;

import android.view.View;

import unnamed.BrokerAccountSession;
import unnamed.InputDialog;
import unnamed.RouterUtils;

public class DebugUnlockClickListener implements View.OnClickListener {
    public int clickCount = 0;

    public DebugUnlockClickListener(AlphaTradeLoginFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // The post-increment compares the old count, so the dialog opens on the sixth tap; only
        // confirming resets the count.
        if (clickCount++ == 5 && BrokerAccountSession.getInstance().debugMode) {
            new InputDialog(v.getContext(), new InputDialog.InputListener() {
                @Override
                public void onInputConfirmed(String value) {
                    RouterUtils.navigate("/tradeSettings/DebugPollLoginActivity");
                    clickCount = 0;
                }
            }).show();
        }
    }
}
