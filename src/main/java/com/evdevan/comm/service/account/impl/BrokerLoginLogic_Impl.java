package com.evdevan.comm.service.account.impl;

import android.content.Context;

import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestBrokerAdminLogin;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;

import org.greenrobot.eventbus.EventBus;

import unnamed.TradePrefs;

/**
 * The market-data side of a broker log-in: after a trade log-in the broker's customer is logged in
 * to the market-data server (silent broker log-in) and bound to the trade account; the outcome is
 * posted as a BrokerAccountEvent (status 1: logged in).
 */
public class BrokerLoginLogic_Impl {

    private static BrokerLoginLogic_Impl instance;
    private final Context context;

    private BrokerLoginLogic_Impl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BrokerLoginLogic_Impl getInstance(Context context) {
        if (instance == null) {
            instance = new BrokerLoginLogic_Impl(context);
        }
        return instance;
    }

    /** Reloads the user's picture from the server. */
    public void updateFavicon() {
        BaseService.getInstance().updateFavicon(context);
    }

    /** Silent log-in of the broker's customer brokerNo; successCallBack (may be null) gets the answer. */
    public void brokerLogin(String org, String brokerNo, String password, String key, SuccessCallBack successCallBack) {
        RequestBrokerAdminLogin req = JybApiUtils.putSession(context, new RequestBrokerAdminLogin());
        req.m_userName = brokerNo;
        req.m_passowrd = password;
        req.m_key = org;
        PortfolioLogic.getInstance(context).brokerAdminLogin(req, "", "", response -> {
            EventBus.getDefault().post(new BrokerAccountEvent(1));
            if (successCallBack != null) {
                successCallBack.success(response);
            }
        }, response -> EventBus.getDefault().post(new BrokerAccountEvent(0)),
                (response, brokerKey, bindAccount) -> brokerAccountBinding(org, bindAccount, "1"));
    }

    /** Silent log-in of the broker's customer brokerNo, the answer only posted as a BrokerAccountEvent. */
    public void brokerLogin(String org, String brokerNo, String password, String key) {
        brokerLogin(org, brokerNo, password, key, null);
    }

    /** Binds the market-data user quotationUid to the broker's last trade account (operateType "1": bind). */
    public void brokerAccountBinding(String org, String quotationUid, String operateType) {
        RequestSmart req = JybApiUtils.putSession(context, new RequestSmart());
        PortfolioLogic.getInstance(context).brokerAccountBinding(req, org, quotationUid, TradePrefs.getPreferLoginName(org), operateType,
                response -> EventBus.getDefault().post(new BrokerAccountEvent(1)),
                response -> EventBus.getDefault().post(new BrokerAccountEvent(0)));
    }
}
