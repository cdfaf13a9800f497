/*
 * Shows a full-screen dialog whose first image button depends on login state. A logged-in user
 * sees an acknowledge image that just closes the dialog. Otherwise the button shows a login image
 * and starts login through LoginNavigator, and the dialog closes only after a successful login.
 * The second button always closes the dialog. Both buttons share one click handler that dispatches
 * on view id. Login state is read once to pick the image and again on click, so the click action
 * follows the state at the moment of the click.
 */
package com.velverio.market.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import unnamed.SystemBarHelper;
import unnamed.LoginNavigator;

public class NewVersionDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private ImageView iv2;
    private ImageView iv1;
    private Context mContext;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity rather than the given context; it is used for the login check
        // and for starting login.
        this.mContext = getActivity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = getActivity();
        }
        view = View.inflate(mContext, R.layout.app_new_version_dialog, null);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);

        // The image is chosen once, when the view is created. It is not refreshed if login state
        // changes while the dialog is open.
        boolean isLogin= AccountUtils.isLogin(mContext);
        if (isLogin){
            iv1.setImageResource(R.drawable.ic_new_version_know);
        }else {
            iv1.setImageResource(R.drawable.ic_new_version_login);
        }

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        return view;
    }

    /**
     * Dispatches on view id. Clicks from views other than iv1 and iv2 do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv2) {
            dismiss();
        } else if (id == R.id.iv1) {
            // Checked again here instead of reusing the earlier value, so the action matches the
            // current state even if the image is out of date.
            boolean isLogin= AccountUtils.isLogin(mContext);
            if (isLogin){
                dismiss();
            }else{
                Intent intent=new Intent();
                // Passes MainTabActivity, an empty intent and the value 4 to the navigator. The
                // dialog stays open while login runs, and a failed login leaves it open.
                LoginNavigator.startLoginWithListener(mContext,MainTabActivity.class,intent,4,new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isSuccess) {
                        // Closed here after a successful login, whether or not the fragment state
                        // is already saved. dismissAllowingStateLoss is used because a plain
                        // dismiss() commits a transaction that throws after state is saved.
                        if(isSuccess){
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies system bar styling after the view is created, as in the other dialog.
        SystemBarHelper.with(this).apply();
    }
}
