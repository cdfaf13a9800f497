package com.evdevan.comm.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;

/**
 * Base of the app's fragments: keeps the context it is attached to in {@link #context}, set
 * before Fragment's onAttach, so subclasses' onAttach code (either overload) can use it.
 */
public class BaseFragment extends Fragment {

    public Context context;

    /** The signed-in user's store, as in BaseActivity; set on attach. */
    public JYB_User mUserContext;

    private LoadingDialog loading;

    /** Kinds of empty view a subclass shows, as in BaseActivity: no data, or a failed load. */
    protected int NODATA = 1;
    protected int FAILURE = 0;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        mUserContext = JYB_User.getInstance(context);
        super.onAttach(context);
    }

    /*** 打开加载对话框*/
    public void showLoadingDialog() {
        if (loading == null) {
            loading = new LoadingDialog(context);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    /*** 打开加载对话框 (made with the given context)*/
    public void showLoadingDialog(Context context) {
        if (loading == null) {
            loading = new LoadingDialog(context);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    /*** 关闭加载对话框*/
    public void closeLoadingDialog() {
        if (loading != null && loading.isShowing()) {
            loading.cancel();
        }
    }

    /** The skin changed (day/night): pages that paint by skin repaint here. */
    public void changeSkinEvent() {
    }

    @Override
    public void onDestroy() {
        closeLoadingDialog();
        loading = null;
        super.onDestroy();
    }

    /** The signed-in user's id. */
    public String getUseId() {
        return mUserContext.getUid();
    }

    public Request putSession(Request request) {
        return JybApiUtils.putSession(context, request);
    }

    public RequestSmart putSession(RequestSmart requestSmart) {
        return JybApiUtils.putSession(context, requestSmart);
    }
}
