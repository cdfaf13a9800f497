/*
 * Supplies the account-cancellation screen with three LiveData streams. The first holds reasons
 * built from a localized string array. The second holds causes parsed from a comma-separated
 * server field. The third holds the result of a cancellation request. loadReasons and
 * loadCancelCauses each build a new list and post it whole, so observers always receive a complete
 * list. submitCancel shows a loading dialog and sends the type and reason. When the request
 * finishes it closes the dialog, posts a result whose flag depends on the type, and toasts a
 * message. Values are delivered with postValue, so callbacks may run on any thread.
 */
package com.ixnelia.personalandmessage.mvvm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.R;
import com.velverio.market.module.newstock.mvvm.BaseViewModel;
import com.velverio.market.service.personalService.PersonalService;
import com.ixnelia.personalandmessage.bean.PersonalLogoutItemBean;
import com.ixnelia.personalandmessage.bean.PersonalResponseResultBean;

import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.ResourceLoader;

public class PersonalLogoutViewModel extends BaseViewModel {

    private MutableLiveData<PersonalResponseResultBean> resultLiveData ;
    private MutableLiveData<ArrayList<PersonalLogoutItemBean>> causeList ;

    /**
     * Filled by loadReasons. It is public and also returned by getReasonList.
     */
    public MutableLiveData<ArrayList<PersonalLogoutItemBean>> reasonList;

    public PersonalLogoutViewModel() {
        reasonList = new MutableLiveData<>();
        causeList = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<PersonalLogoutItemBean>> getReasonList() {
        return reasonList;
    }

    /**
     * 获取注销原因列表
     */
    public void loadCancelCauses() {
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        // Attaches the session from the application context to the request before it is sent.
        JybApiUtils.putSession(BaseApplication.baseContext, request);
        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(request, new ReqCallBack() {
            @Override
            public void success(Response data) {
                // The success response is cast to ResponseUserServicePkgs, so the service must
                // return that type for this request.
                handleCauses((ResponseUserServicePkgs) data);
            }

            @Override
            public void fail(Response data) {

            }
        });
    }

    private void handleCauses(ResponseUserServicePkgs data) {
        String causes = data.CancelAccountCause;
        // A null or empty field posts nothing, so causeList keeps whatever value it already held.
        if (!TextUtils.isEmpty(causes)) {
            ArrayList<PersonalLogoutItemBean> causesList = new ArrayList<>();
            // "a,b" gives two items, and "a" gives one item holding the whole string. String.split
            // drops trailing empty strings, so "a,b," also gives two items.
            if (causes.contains(",")) {
                String[] reason1 = causes.split(",");
                addReasons(reason1, causesList);
            } else {
                causesList.add(new PersonalLogoutItemBean(causes));
            }
            causeList.postValue(causesList);
        }
    }

    /**
     * 获取注销原因
     */
    public void loadReasons() {
        try {
            String[] reasonStringList ;
            // The English config is checked first. Otherwise language type 3 selects the _hk
            // array, and every other type selects the default array.
            if (BaseConfig.isEn()){
                reasonStringList = ResourceLoader.loadStringArray(BaseApplication.context_language, R.array.personal_logout_reason_list_en);
            }else if (LanguageUtil.getInstance().getLanguageType() == 3){
                reasonStringList = ResourceLoader.loadStringArray(BaseApplication.context_language, R.array.personal_logout_reason_list_hk);
            }else {
                reasonStringList = ResourceLoader.loadStringArray(BaseApplication.context_language, R.array.personal_logout_reason_list);
            }
            ArrayList<PersonalLogoutItemBean> reason = new ArrayList<>();
            addReasons(reasonStringList, reason);
            reasonList.postValue(reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addReasons(String[] strings, ArrayList<PersonalLogoutItemBean> reasonList) {
        // A null array adds nothing, and the caller then posts an empty list.
        if (strings != null) {
            for (String str : strings) {
                reasonList.add(new PersonalLogoutItemBean(str));
            }
        }
    }

    public MutableLiveData<PersonalResponseResultBean> getResultLiveData() {
        return resultLiveData;
    }

    public MutableLiveData<ArrayList<PersonalLogoutItemBean>> getCauseList() {
        return causeList;
    }

    public void submitCancel(Context context,String type,String reason) {
        showLoadingDialog(context);
        // One result object is made per call and filled by whichever callback runs.
        PersonalResponseResultBean result = new PersonalResponseResultBean();
        PersonalService.getInstance().cancelAccountApply(JybApiUtils.getRequestSmart(), type, reason, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFinish(BaseResponseBean data, boolean isSuccess) {
                closeLoadingDialog();
                // Type "0" sets isCancelLoutSuccess, and any other type sets isLogoutSuccess. The
                // flag that is not set keeps its default in the posted object.
                if (TextUtils.equals(type,"0")) {
                    result.isCancelLoutSuccess = true;
                } else {
                    result.isLogoutSuccess = true;
                }
                resultLiveData.postValue(result);
                // Shows the message carried in the server response, centred on screen.
                JToast.toastCenter(data.getMsg());
            }

            @Override
            public void onFailure(String message) {
                closeLoadingDialog();
                if (TextUtils.equals(type,"0")) {
                    result.isCancelLoutSuccess = false;
                } else {
                    result.isLogoutSuccess = false;
                }
                resultLiveData.postValue(result);
                JToast.toastCenter(message);
            }
        });
    }

}
