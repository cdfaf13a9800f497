/*
 * The SIEFA settings provider. It changes the keep-online default, the unlock-mode default and the
 * password rules in checkPermission; everything else is inherited.
 */
package com.fennoto.module.tradebase.mvp;

import android.text.TextUtils;

import unnamed.TradePrefs;
import unnamed.TradeUserSession;

public class SIEFA_TradeSetConfigProvider extends CommTradeSetConfigProvider {

    @Override
    public int getDisplayMode() {
        return TradePrefs.getKeepOnlineTime(525600);
    }

    @Override
    public String getLastAccount() {
        return TradePrefs.getUnlockTradeValue("0");
    }

    /**
     * An empty trade account id means logged out, and the method returns true. ModifyOrder,
     * CancelOrder and FastModifyOrder never ask. Modes 0 to 4 skip within 30 minutes, 1, 2, 4 or 8
     * hours, mode 5 always asks, and everything else falls back to a 30-minute window. For
     * example, mode 3 with input 5 hours ago fails the 4-hour test; 5 hours is past 30 minutes, so
     * it returns true.
     */
    @Override
    public boolean checkPermission(String methodName) {
        if (TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            // 此时为 未登录状态 直接返回true
            return true;
        }
        if (TextUtils.equals(methodName, "ModifyOrder") || TextUtils.equals(methodName, "CancelOrder")
                || TextUtils.equals(methodName, "FastModifyOrder")) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        checkMode = Integer.parseInt(getLastAccount());
        lastCheckTime = getLastInputTime();
        if (checkMode == 0 && nowTime - lastCheckTime < 30 * 60 * 1000) {
            return false;
        } else if (checkMode == 1 && nowTime - lastCheckTime < 1 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 2 && nowTime - lastCheckTime < 2 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 3 && nowTime - lastCheckTime < 4 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 4 && nowTime - lastCheckTime < 8 * 60 * 60 * 1000) {
            return false;
        } else if (checkMode == 5) {
            return true;
        }
        if (nowTime - lastCheckTime < 30 * 60 * 1000) {
            return false;
        } else {
            return true;
        }

    }
}
