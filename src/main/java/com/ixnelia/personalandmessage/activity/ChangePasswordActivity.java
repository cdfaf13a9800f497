/*
 * Lets a logged-in user change the login password. onCreate creates the loading dialog, finds the
 * views, applies day or night colours and wires the Back and Next buttons. Next checks the fields
 * in a fixed order and shows only the first failing message; submitPasswordChange then rejects an
 * unchanged password, picks a sub type from the stored login type and sends the request through
 * mPersonalLogic from BasePersonalActivity. onStop dismisses the dialog and cancels the account
 * manager's login task.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestSetUserPassword;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.LoadingDialog;

/**
 * 修改登录密码界面
 *
 */
public class ChangePasswordActivity extends BasePersonalActivity implements View.OnClickListener {
    public RelativeLayout titleBar;
    public LinearLayout contentLayout;
    public ImageButton backButton;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public Button nextButton;
    /**
     * These three fields are filled on each Next click; submitPasswordChange reads the old and new
     * values.
     */
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public LoadingDialog loadingDialog;
    public TextView statusBarView;
    public RelativeLayout oldPasswordLayout,newPasswordLayout,confirmPasswordLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BasePersonalActivity sets mPersonalLogic here, and both onStop and submitPasswordChange
        // depend on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_changepassword);
        // The dialog is created first because onStop dismisses it without a null check.
        initLoadingDialog();
        setViews();
        // Must follow setViews, because it recolours layouts and inputs that setViews looks up.
        changeViewSkin();
        setListeners();
        init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public void onStop() {
        // Hides any progress shown for a request still running and calls cancelLoginTask on the
        // account manager before the screen stops.
        loadingDialog.dismiss();
        mPersonalLogic.cancelLoginTask();
        super.onStop();
    }

    /**
     * 初始化加载页
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(oldPasswordInput,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(newPasswordInput,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(confirmPasswordInput,BaseConfig.IS_NIGHT_SKIN);

        // Night and day each set their own status bar handling, field drawables, hint colours and
        // text colours; both branches end with setStatusBarTheme below.
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(ChangePasswordActivity.this, R.color.night_base_bg, statusBarView);
            oldPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg_night));
            newPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg_night));
            confirmPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg_night));

            oldPasswordInput.setHintTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
            newPasswordInput.setHintTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
            confirmPasswordInput.setHintTextColor(context.getResources().getColor(R.color.night_base_text_color_666));

            oldPasswordInput.setTextColor(getResources().getColor(R.color.night_base_text_color_333));
            newPasswordInput.setTextColor(getResources().getColor(R.color.night_base_text_color_333));
            confirmPasswordInput.setTextColor(getResources().getColor(R.color.night_base_text_color_333));
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this,statusBarView);

            oldPasswordInput.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
            newPasswordInput.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
            confirmPasswordInput.setTextColor(getResources().getColor(R.color.jyb_base_color_333));

            oldPasswordInput.setHintTextColor(context.getResources().getColor(R.color.skin_base_text_color_666));
            newPasswordInput.setHintTextColor(context.getResources().getColor(R.color.skin_base_text_color_666));
            confirmPasswordInput.setHintTextColor(context.getResources().getColor(R.color.skin_base_text_color_666));

            oldPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg));
            newPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg));
            confirmPasswordLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_setphone_bg));
        }
        setStatusBarTheme(statusBarView);
    }

    private void init() {
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void setViews() {
        this.oldPasswordLayout = (RelativeLayout) findViewById(R.id.rl_old);
        this.newPasswordLayout = (RelativeLayout) findViewById(R.id.rl_new1);
        this.confirmPasswordLayout = (RelativeLayout) findViewById(R.id.rl_new2);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // Same placeholder rule as the other screens: it is sized to the status bar height in
        // translucent mode and hidden otherwise.
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight(); //设置高度
        } else {
            statusBarView.setVisibility(View.GONE);

        }
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        oldPasswordInput = (EditText) findViewById(R.id.et_oldpassword);
        newPasswordInput = (EditText) findViewById(R.id.et_newpassword);
        confirmPasswordInput = (EditText) findViewById(R.id.et_newpassword2);
        nextButton = (Button) findViewById(R.id.bt_next);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.bt_next) {
            oldPassword = oldPasswordInput.getText().toString().trim();
            newPassword = newPasswordInput.getText().toString().trim();
            confirmPassword = confirmPasswordInput.getText().toString().trim();
            // Checks run in order and stop at the first failure: old "a", new "abc", confirm "abc"
            // passes the empty and match checks and then fails the 6 to 15 length check. Because
            // of trim, an input of only spaces counts as empty.
            if (oldPassword.length() == 0) {
                JToast.toast(ChangePasswordActivity.this, context.getResources().getString(R.string.entry_origin_password));
            } else if (newPassword.length() == 0) {
                JToast.toast(ChangePasswordActivity.this, context.getResources().getString(R.string.entry_new_password));
            } else if (!newPassword.equals(confirmPassword)) {
                JToast.toast(ChangePasswordActivity.this, context.getResources().getString(R.string.both_of_the_password_different));
            } else if (newPassword.length() > 15 || newPassword.length() < 6) {
                JToast.toast(ChangePasswordActivity.this, context.getResources().getString(R.string.password_just_need_615));
            } else {
                submitPasswordChange();
            }
        }
    }

    public final void submitPasswordChange() {
        RequestSetUserPassword request = (RequestSetUserPassword) putSession(new RequestSetUserPassword());
        request.m_old = oldPassword;
        request.m_new = newPassword;
        // Checked before the dialog is shown, so for example old "abc123" and new "abc123" give a
        // toast and return without sending anything.
        if (request.m_old.equals(request.m_new)) {
            JToast.toast(ChangePasswordActivity.this, context.getResources().getString(R.string.old_and_new_can_not_be_same));
            return;
        }
        // 0: 通行证, 1: 手机, 2: 邮箱
        switch (mUserContext.getInt("logintype", 0)){
            case 0: {
                request.m_subType = "txz";
            }
            break;
            case 1: {
                request.m_subType = "mobile";
            }
            break;
            case 2: {
                request.m_subType = "mail";
            }
            break;

        }
        // Shown only after every check has passed, so the early return above never leaves the
        // dialog on screen.
        loadingDialog.show();
        mPersonalLogic.setUserPassword(request,
                new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ChangePasswordActivity.this, response.m_msg);
                        // Success closes the screen. On failure the screen stays open with the
                        // typed fields, so the user can correct them and retry.
                        finish();
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ChangePasswordActivity.this, response.m_msg);
                    }
                });
    }

}
