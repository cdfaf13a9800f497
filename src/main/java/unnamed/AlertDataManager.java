package unnamed;

import android.content.Context;

import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.service.account.RequestAlarmStocksList;
import com.evdevan.comm.service.account.ResponseAlarmStocksList;
import com.evdevan.comm.service.account.impl.IJYB_Account_Impl;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.utils.RxJavaUtils;
import com.ixnelia.personalandmessage.bean.BeanAlert;

import java.util.ArrayList;

/**
 * The user's price alerts, shared by the alert list page and its edit page: one list, seen as
 * alerts by the list page and as alertList by the edit page, and the request for the codes the
 * user has alerts for.
 */
public class AlertDataManager {

    private static AlertDataManager instance;

    public final ArrayList<BeanAlert> alertList = new ArrayList<>();
    public final ArrayList alerts = alertList;

    public static synchronized AlertDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlertDataManager();
        }
        return instance;
    }

    /** Result 1 goes to successCallBack (on the main thread), any other to failedCallBack. */
    public void requestAlertList(final RequestAlarmStocksList request, final SuccessCallBack successCallBack,
                                 final FailedCallBack failedCallBack) {
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseAlarmStocksList>() {
            @Override
            public ResponseAlarmStocksList doOnIOThread() {
                return IJYB_Account_Impl.getInstance().queryAlarmStocksList(request);
            }
        }, new UITaskCallBack<ResponseAlarmStocksList>() {
            @Override
            public void doOnUIThread(ResponseAlarmStocksList response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    failedCallBack.failed(response);
                }
            }
        });
    }
}
