/*
 * Loads one page of sponsor project rows and publishes it to observers, choosing between two
 * NewStockApi endpoints by the market argument. Both endpoints answer with
 * ResponseSpoHisProjectsList, so a single projectsLiveData serves either branch. Any failure posts
 * null on errorLiveData, which acts only as a signal. Results arrive through postValue, so callers
 * may start the load from any thread.
 */
package com.ixnelia.module_newstock.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.ixnelia.module_newstock.response.ResponseSpoHisProjectsList;

import unnamed.NewStockApi;

public class NewStockStockPeopleViewModel extends BaseViewModel {
    public MutableLiveData projectsLiveData = new MutableLiveData<>();
    public MutableLiveData errorLiveData = new MutableLiveData<>();

    public MutableLiveData getProjectsLiveData() {
        return projectsLiveData;
    }

    public MutableLiveData getErrorLiveData() {
        return errorLiveData;
    }

    /**
     *  历史保荐人h股或排行
     */
    public void loadStockPeopleProjects(Context context, int market, int pageNo, int pageSize, String orderColumn, int orderType) {

        // orderType 1 becomes true and every other value becomes false; this flag is used only by
        // the first endpoint.
        String sortValue = orderColumn;
        boolean orderFlag = false;
        if (1 == orderType) {
            orderFlag = true;
        }
        // 历史保荐人h股接口
        if (market != 1000) {

            // Taken for every market except 1000; orderColumn goes to the server unchanged as the
            // sort key.
            NewStockApi.getInstance().getSponsorHistoryProjects(JybApiUtils.getRequestSmart(), market, pageNo, pageSize, sortValue, orderFlag,
                    new BaseCallBack<ResponseSpoHisProjectsList>(){

                        @Override
                        public void onFailure(int mStateCode, String responseString, String message) {

                            // The posted value is null, so observers learn only that a failure
                            // happened, not its code or message.
                            getErrorLiveData().postValue(null);
                        }

                        @Override
                        public void onSuccess(ResponseSpoHisProjectsList responseSpoHisProjectsList) {

                            getProjectsLiveData().postValue(responseSpoHisProjectsList);
                        }
                    });
        // 历史保荐人排行
        } else {

            // For market 1000 the column name is mapped to a table index: Companies gives 0,
            // TotalInvestment gives 1, DarkMarketRiserCompanies gives 2, FirsDayFallCompanies
            // gives 3, and any other name stays at 0. orderColumn must be non-null here because
            // equals is called on it.
            int tableType = 0;
            if (orderColumn.equals("Companies")) {

                tableType = 0;
            }  else if (orderColumn.equals("TotalInvestment")) {

                tableType = 1;
            }  else if (orderColumn.equals("DarkMarketRiserCompanies")) {

                tableType = 2;
            }  else if (orderColumn.equals("FirsDayFallCompanies")) {

                tableType = 3;
            }

            // This endpoint receives the raw orderType integer, not the boolean flag built above.
            NewStockApi.getInstance().getIpoInvestorList(JybApiUtils.getRequestSmart(), pageNo, pageSize, tableType, orderType,
                    new BaseCallBack<ResponseSpoHisProjectsList>(){

                        @Override
                        public void onFailure(int mStateCode, String responseString, String message) {

                            getErrorLiveData().postValue(null);
                        }

                        @Override
                        public void onSuccess(ResponseSpoHisProjectsList responseSpoHisProjectsList) {

                            getProjectsLiveData().postValue(responseSpoHisProjectsList);
                        }
                    });
        }
    }
}
