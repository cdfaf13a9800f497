/*
 * Full-screen dialog fragment that offers an IPO-book reward, with one image for claiming and one
 * for closing; the images switch on BaseConfig.isEn(). Claiming records an analytics event and
 * opens the IPO book activity at once if the user is logged in. Otherwise it starts login and
 * opens the activity only if login succeeds. Both buttons dismiss the dialog right away.
 */
package com.velverio.market.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import unnamed.SystemBarHelper;
import unnamed.LoginNavigator;

public class AIPOBookCreatAccountDialog extends DialogFragment {
    public Context context;
    public View rootView;
    public ImageView receiveButton;
    public ImageView closeButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the passed context; onCreateView retries this if it
        // is still null.
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog theme before the view is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }

        rootView = View.inflate(context, R.layout.aipobook_creat_account_dialog, null);
        receiveButton = (ImageView) rootView.findViewById(R.id.iv1);
        closeButton = (ImageView) rootView.findViewById(R.id.iv2);
        ((ImageView)rootView.findViewById(R.id.iv0)).setImageResource(BaseConfig.isEn() ? R.drawable.aipo_book_create_ac_bg_en : R.drawable.aipo_book_create_ac_bg);
        receiveButton.setImageResource(BaseConfig.isEn() ? R.drawable.aipo_book_get_en : R.drawable.aipo_book_get);

        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticSDKUtils.getInstance().traceEvent("clickpopup_receiveVIP","clickWhich", "未注册打新记领取");
                if (AccountUtils.isLogin(context)) {
                    BaseRouteConfig.startAIPOBookActivity(true);
                } else {
                    // Login finishes asynchronously; the listener opens the book only when isLogin
                    // is true.
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                BaseRouteConfig.startAIPOBookActivity(true);
                            }
                        }
                    });
                }
                // Dismisses straight away on both paths, without waiting for the login result.
                AIPOBookCreatAccountDialog.this.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AIPOBookCreatAccountDialog.this.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up in onViewCreated, after the view exists, so the system bar styling applies to
        // this dialog.
        SystemBarHelper.with(AIPOBookCreatAccountDialog.this).init();
    }
}
