/*
 * After broker log-in, holds back the main tab until the account's signing status is known.
 * openMainTab attaches a callback to the advice provider it looks up, then starts a background
 * account query; that callback later opens the main tab through the base class. The query result
 * decides whether the tab opens at once or the sign screen is shown first, and that screen's
 * buttons run the same callback.
 */
package com.fennoto.css.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fennoto.module.dataservice.socket.request.QueryAccRequestParams;
import com.fennoto.module.dataservice.socket.response.QueryAccDetailResponse;

import unnamed.BrokerLoginNavigator;
import unnamed.RouterUtils;
import unnamed.TradeServiceRouter;

public class AccountSignChecker extends BrokerLoginNavigator{
    public Context context;
    public ILoginAfterAdvice advice;

    @Override
    public void init(Context context, Bundle bundle) {
        super.init(context, bundle);
        // init must run before openMainTab, as the attach call and the sign screen both use this
        // context.
        this.context = context;
    }

    @Override
    public void openMainTab() {
        advice = (ILoginAfterAdvice) RouterUtils.getProvider("/CSSTrade/CSS_LoginAfterAdvice");
        // With no provider found, neither the query nor the main tab runs.
        if(advice != null){
            advice.attach(context, new ILoginAfterAdvice.Callback2() {
                @Override
                public void execute() {
                    continueAfterAdvice();
                }
            });
            queryAccount();
        }
    }

    public final void continueAfterAdvice(){
        super.openMainTab();
    }

    public final void queryAccount(){
        AsyncTask<Void, Void, QueryAccDetailResponse> queryAccDetailResponseAsyncTask = new AsyncTask<Void, Void, QueryAccDetailResponse>() {
            @Override
            public QueryAccDetailResponse doInBackground(Void... voids) {
                QueryAccRequestParams params = new QueryAccRequestParams();
                return TradeServiceRouter.getInstance().getQueryAccDetail("", params);
            }

            @Override
            public void onPostExecute(QueryAccDetailResponse queryAccDetailResponse) {
                super.onPostExecute(queryAccDetailResponse);
                if(queryAccDetailResponse == null){
                    advice.getCallback().execute();
                    return;
                }
                // Only result "1" with signed "Y" continues at once. Result "1" with any other
                // flag opens the sign screen and leaves the main tab to that screen. Any other
                // result continues.
                if(queryAccDetailResponse.result.equals("1")){
                    if(queryAccDetailResponse.signed.equals("Y")){
                        advice.getCallback().execute();
                    }else{
                        Intent intent = new Intent(context, CSS_SignHkidrActivity.class);
                        context.startActivity(intent);
                    }

                }else if(!queryAccDetailResponse.result.equals("1")){
                    advice.getCallback().execute();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        };
        queryAccDetailResponseAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
