/*
 * Lets the new-stock subscription module reach into this market module: it records a subscription
 * in the user's new-stock account book, opens the main trade page, and opens the
 * smart-subscription web page. addEIPOApplyStockToAIPOBook first fetches the user's new-stock
 * accounts and picks one. It then hands the subscription details to addPurchaseRecord, which sends
 * a one-record add request. No state is kept between calls, and every call returns before its
 * network request finishes.
 */
package com.velverio.market.service;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.IEipoToMaketModuleService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.request.RequestAddPurchaseRecord;
import com.velverio.market.service.newstockService.response.ResponseAddPurchaseRecordBean;
import com.velverio.market.service.response.ResponseNewStockAccountBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeIconRouter;

/**
 * 打新模块调用行情模块 模块解耦
 */
public class EipoToMarketModuleService implements IEipoToMaketModuleService {

    public EipoToMarketModuleService(){

    }

    @Override
    public void init(Context context) {

    }

    //打新模块AIPO 更新行情模块的新股账户 的信息！
    private void addPurchaseRecord(final int accountId,String brokerId,String brokerName,
                                   String numw,String name,String stockCode,String subscribeHKTime,
                                   String subType, double mSubscribeFee){
        // The add request takes a list of records; here it always carries exactly one.
        List<RequestAddPurchaseRecord> list = new ArrayList<RequestAddPurchaseRecord>();
        // The record is stamped with the current time from JDate.getNowTime(); the fixed "0" and 0
        // arguments are passed as they stand.
        RequestAddPurchaseRecord addPurchaseRecord = new RequestAddPurchaseRecord(accountId, "0",
                JDate.getNowTime(),
                numw, 0, stockCode, name, 0, subscribeHKTime, brokerName, brokerId,
                subType, mSubscribeFee);
        list.add(addPurchaseRecord);
        MarketBaseService.getInstance().addPurchaseRecord(
                JybApiUtils.getRequestSmart(), list, 1, new BaseCallBack<ResponseAddPurchaseRecordBean>() {
                    // Neither outcome is passed back to the caller, so the result of the add
                    // request is not used anywhere.
                    @Override
                    public void onSuccess(ResponseAddPurchaseRecordBean responseBean) {

                    }

                    @Override
                    public void onFailure(int code, String msg, String show_msg) {

                    }
                });
    }

    @Override
    public void addEIPOApplyStockToAIPOBook(final Context context, final String stockCode,
                                            final String name, final String numw,
                                            final String subscribeHKTime, final String brokerId,
                                            final String brokerName, final String subType, final double mSubscribeFee) {

        // The user id string from AccountUtils is converted to an int by JNumber.getInteger before
        // the account lookup.
        MarketNewStockService.getInstance().
                getAIPOBookAccountFromEIPO(JNumber.getInteger(AccountUtils.getUserId(context)),
                new BaseCacheCallBack<ResponseNewStockAccountBean>() {
                    // On failure no purchase record is sent.
                    @Override
                    public void onFailure(String msg) {

                    }

                    // Cached and fresh responses are handled the same way; fromCache is not
                    // checked.
                    @Override
                    public void onFinish(ResponseNewStockAccountBean responseBean, boolean fromCache) {
                        // A null response, a null account list or an empty account list ends the
                        // flow without recording anything.
                        if(responseBean!=null&&
                                responseBean.data!=null&&responseBean.data.size()>0){
                            int accountId;
                            // With several accounts, the id stored as current is used, and -1
                            // (none stored) falls back to the first entry. For example, accounts
                            // [12, 30] with stored id 30 give 30; with a stored -1 they give 12.
                            if(responseBean.data.size()>1){
                                //拿到当前的账户ID
                                accountId = AccountUtils.getNewStockAccountId(context) ;
                                if (accountId == -1) {
                                    accountId = responseBean.data.get(0).id;
                                }

                            }else{
                                // With exactly one account, that account is used whatever id is
                                // stored locally.
                                accountId = responseBean.data.get(0).id;
                            }
                            addPurchaseRecord(accountId,brokerId,brokerName,numw,name,stockCode,
                                    subscribeHKTime,subType,mSubscribeFee);
                        }
                    }
                });
    }

    @Override
    public void gotoMainTradePage(Context context) {
        MarketActivityStartUtils.startMainActivityByWhat(context,8);
    }

    /**
     *  打开智能打新定制的 H5页面
     */
    @Override
    public void  gotoAIPOH5Activity(Context context, String title, String accessToken){
        // The forecast URL is loaded on demand the first time it is empty, so the web page is not
        // opened with a blank address.
        if (TextUtils.isEmpty(HomeIconRouter.forecastUrl)){
            HomeIconRouter.initForecastUrl();
        }

        BaseRouteConfig.gotoNewStockAIPOWebActicity(HomeIconRouter.forecastUrl, title, accessToken);

    }
}
