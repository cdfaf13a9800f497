/*
 * ARouter service contract for trade settings, fetched through the IProvider lookup. It declares
 * boolean and string getters and setters covering lock state, last and default account, order
 * confirmation, and display switches such as sound, vibration, hints, volume, amount and profit.
 * It also declares a refresh interval setter, a display-mode integer and a permission check.
 */
package com.fennoto.module.tradebase.route.iprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISettingsModConfigProvider extends IProvider {
    void setRefreshInterval(long time);

    boolean isLocked();

    String getLastAccount();

    boolean isDebugMode();

    int getDisplayMode();

    void setLocked(boolean islock);

    boolean isTradeEnabled();

    void setSoundEnabled(boolean isenabled);

    void setVibrate(boolean isenabled);

    void setShowHint(boolean isenabled);

    boolean isEnabled();

    void setShowVolume(boolean isenabled);

    String getDefaultAccount();

    boolean isShowPrice();

    boolean checkPermission(String permission);

    void setAutoRefresh(boolean isenabled);

    void setShowAmount(boolean isenabled);

    void setLastAccount(String account);

    boolean isConfirmOrder();

    boolean isNotifyEnabled();

    void setShowProfit(boolean isenabled);

    void setConfirmOrder(boolean isconfirm);

    boolean isFingerprintEnabled();

    void setDefaultAccount(String account);
}
