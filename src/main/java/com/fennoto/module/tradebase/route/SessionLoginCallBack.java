/*
 * Receives the app-start session login result from preLoadTrade. On success it logs and starts a
 * PreLoginCacheTask thread to fill the session cache; on failure it only logs.
 */
package com.fennoto.module.tradebase.route;

import com.evdevan.comm.listener.CallBack;

import unnamed.AppLogger;

public class SessionLoginCallBack implements CallBack {
    public final String brokerKey;

    /**
     * The provider argument is not kept.
     */
    public SessionLoginCallBack(BTradeAgentProvier provider, String brokerKey) {
        this.brokerKey = brokerKey;
    }

    public void onLoginSuccess(String obj) {
         // 登录成功
        AppLogger.info(brokerKey+"交易登录成功");
        //缓存登录数据
        Thread thread = new Thread(new PreLoginCacheTask(this));
        thread.start();
    }

    @Override
    public void onError(String error, String errorMsg) {
        AppLogger.error(brokerKey+"-交易登录失败"+error+","+errorMsg);
    }

    @Override
    public void onSuccess(Object obj) {
        // The login result object must be a String; it is cast before being passed on.
        onLoginSuccess((String)obj);
    }
}
